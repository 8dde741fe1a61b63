/*
 * Side fragment that inflates the mobileredraw layout; its landscape-mode, transactional-fragment
 * and back-press hooks do nothing.
 */
package br.com.bb.android.app.ourocard_e;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.SideFragmentLandscapeScreenMode;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;

/**
 * OurocardE Screen fragment
 */
public class OurocardEFragment extends SideFragment {

	public static final String TAG = "OurocardEFragment";

	private static final String URI = "tela/CartaoVirtual/entrada?idEvento=0005";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework attaches the returned view to the
		// container.
		return inflater.inflate(R.layout.mobileredraw, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * The landscape mode passed in is ignored, and getFragmentLandscapeScreenMode always returns
	 * null.
	 */
	@Override
	public void setFragmentLandscapeScreenMode(SideFragmentLandscapeScreenMode pSideFragmentLandscapeScreenMode) {

	}

	@Override
	public void addTransactionalFragment(final TransactionalFragment<BaseLoginContainerActivity> newScreen) {

	}

	@Override
	public SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode() {
		return null;
	}

	@Override
	public boolean onBackPressed() {
		// Always returns false for a back press.
		return false;
	}

}
