package br.com.bb.android.app.boleto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.SideFragment;
import br.com.bb.android.app.fragments.SideFragmentLandscapeScreenMode;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.app.login.BaseLoginContainerActivity;

public class SegundaViaBoletoFragment extends SideFragment {

	/**
	 * Taken from SegundaViaBoletoActivity's class name, so this key equals the one the activity
	 * writes into its bundle.
	 */
	public static final String TAG = SegundaViaBoletoActivity.class.getSimpleName();
		
	private SegundaViaBoletoView mSegundaViaBoletoView;

	public SegundaViaBoletoFragment() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// attachToRoot is false because the framework itself adds the returned view to container.
		View viewContainerInicial = inflater.inflate(R.layout.activity_webview, container, false);
		
		RelativeLayout relativeLayout = (RelativeLayout) viewContainerInicial.findViewById(R.id.rlContainerWebView);

		mSegundaViaBoletoView = new SegundaViaBoletoView(getActivity());
		mSegundaViaBoletoView.setActivity(getActivity());
		mSegundaViaBoletoView.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		if (savedInstanceState != null) {
			mSegundaViaBoletoView.onRestoreInstanceState(savedInstanceState);
		}
		relativeLayout.addView(mSegundaViaBoletoView.getView());	
		
		return viewContainerInicial;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(TAG, true);
		// The check covers a state save that happens before onCreateView has set the field.
		if (mSegundaViaBoletoView != null) {
			mSegundaViaBoletoView.onSaveInstanceState(outState);
		}
	}	

	/**
	 * Returns null until onCreateView has run.
	 */
	public SegundaViaBoletoView getSegundaViaBoletoView() {
		return mSegundaViaBoletoView;
	}

	@Override
	public SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode() {
		return null;
	}

	@Override
	public boolean onBackPressed() {
		// Always false, so this fragment never consumes the back key; the view's own onBackPressed
		// is not called from here.
		return false;
	}

	@Override
	public void setFragmentLandscapeScreenMode(
			SideFragmentLandscapeScreenMode fragmentLandscapeScreenMode) {
		
	}

	@Override
	public void addTransactionalFragment(
			TransactionalFragment<BaseLoginContainerActivity> transactionalFragment) {
		
	}

}
