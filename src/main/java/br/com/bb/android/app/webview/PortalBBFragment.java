/*
 * Builds a new PortalBBView in code on every onCreateView, restores its state from the fragment's
 * Bundle and saves it back there. PortalBBController reaches the view through getPortalBBView to
 * route back presses.
 */
package br.com.bb.android.app.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.SideFragmentLandscapeScreenMode;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.webview.BBWebView;

/**
 * Side fragment whose content is a PortalBBView.
 */
public class PortalBBFragment extends SideFragment {
	public static final String TAG = PortalBBFragment.class.getSimpleName();

	private PortalBBView mPortalBB;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mPortalBB = new PortalBBView(getActivity());
		mPortalBB.setActivity(getActivity());
		// The saved state is restored on the newly built view before it is returned to the
		// fragment framework.
		BBWebView rootView = (BBWebView) mPortalBB.getView();
		if (savedInstanceState != null) {
			mPortalBB.onRestoreInstanceState(savedInstanceState);
		}
		return (View) rootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores true under TAG next to the state the view writes itself.
		outState.putBoolean(TAG, true);
		mPortalBB.onSaveInstanceState(outState);
	}
	
	public PortalBBView getPortalBBView() {
		return mPortalBB;
	}

	@Override
	public void setFragmentLandscapeScreenMode(SideFragmentLandscapeScreenMode fragmentLandscapeScreenMode) {
		// unused
	}

	@Override
	public SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode() {
		return null;
	}

	@Override
	public void addTransactionalFragment(TransactionalFragment<BaseLoginContainerActivity> transactionalFragment) {
		// unused
	}
	
	@Override
	public boolean onBackPressed() {
		// Always returns false; for this screen, PortalBBController.backPressed asks the view
		// directly instead.
		return false;
	}
}
