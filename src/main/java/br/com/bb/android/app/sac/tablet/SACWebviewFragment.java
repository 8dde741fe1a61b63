/*
 * Fragment that shows a SACWebView for one SAC route and passes back presses to it. The route is
 * stored in the fragment's arguments, so a fragment the system recreates with the no-arg
 * constructor still finds it. The web view's state is saved into and restored from the fragment's
 * state bundle.
 */
package br.com.bb.android.app.sac.tablet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.SideFragmentLandscapeScreenMode;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;

public class SACWebviewFragment extends SideFragment {

	/**
	 * Uses SACContainerFragment's class name, so this key is the same as that fragment's TAG.
	 */
	public static final String TAG = SACContainerFragment.class.getSimpleName();

	private static final String URL = "url";

	private SACWebView mSAC;

	/**
	 * Used by the system when it recreates the fragment; the url comes back with the arguments.
	 */
	public SACWebviewFragment() {
	}

	/**
	 * Stores the route in arguments rather than a field, so it survives recreation of the
	 * fragment.
	 */
	public SACWebviewFragment(String url) {
		Bundle args = new Bundle();
		args.putString(URL, url);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Requires arguments holding the route, as the url constructor or the system's restored
		// arguments provide.
		mSAC = new SACWebView(getActivity(), getArguments().getString(URL));
		mSAC.setActivity(getActivity());
		if (savedInstanceState != null) {
			// Restored after the view is built, so the new view takes up its saved state.
			mSAC.onRestoreInstanceState(savedInstanceState);
		}
		return mSAC.getView();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putBoolean(TAG, true);
		// Relies on onCreateView having assigned mSAC.
		mSAC.onSaveInstanceState(savedInstanceState);
	}

	public SACWebView getSACView() {
		return mSAC;
	}

	@Override
	public boolean onBackPressed() {
		// True means the web view consumed the press; SACContainerFragment pops its stack only
		// when this is false.
		return mSAC.onBackPressed();
	}

	@Override
	public void setFragmentLandscapeScreenMode(SideFragmentLandscapeScreenMode fragmentLandscapeScreenMode) {
	}

	@Override
	public SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode() {
		return null;
	}

	/**
	 * Ignores transactional fragments.
	 */
	@Override
	public void addTransactionalFragment(TransactionalFragment<BaseLoginContainerActivity> fragment) {
	}
}
