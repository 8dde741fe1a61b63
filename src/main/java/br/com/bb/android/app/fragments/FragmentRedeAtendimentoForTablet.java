/*
 * Tablet side panel that, once on creation, reads a configured URL and passes it to a protocol
 * handler whose callback pushes results into the login container activity. Its view is a plain
 * white container, and child transactional fragments replace the content of the container view,
 * with each one after the first going onto the back stack. On every resume the screen mode is set
 * from the current orientation: half screen with an animation in landscape, full screen otherwise.
 * The instance is retained, so its fields survive configuration changes.
 */
package br.com.bb.android.app.fragments;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.app.AppParam;
import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.PushOnLoginAreaActionCallback;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.config.AppParamsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;

public class FragmentRedeAtendimentoForTablet extends SideFragment {
	
	public static final String TAG = FragmentRedeAtendimentoForTablet.class.getSimpleName();
	
	/**
	 * Starts as full screen but is overwritten on each resume by configLandscapeCreation, or by
	 * the host through the setter.
	 */
	private SideFragmentLandscapeScreenMode mFragmentLandscapeScreenMode = SideFragmentLandscapeScreenMode.FULL_SCREEN;
	
	private View mView;
	private String mLastFragmentId = "";
	/**
	 * Stays true only until the first addTransactionalFragment call; retention keeps it false
	 * across rotations.
	 */
	private boolean m_bFirstFragment = true;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A retained fragment does not get onCreate again after rotation, so the URL request below
		// is issued once per instance rather than once per rotation.
		setRetainInstance(true);
		
		try {
			String urlRedesAtendimento = AppParamsConfig.getInstance().getParam(AppParam.PARAM_URL_REDES_ATENDIMENTO.toString());
			// The cast requires a BaseLoginContainerActivity host; any other activity makes it
			// throw ClassCastException.
			new ProtocolAccessor(urlRedesAtendimento, getActivity()).getProtocolHandler().handle(getActivity(), new PushOnLoginAreaActionCallback((BaseLoginContainerActivity) getActivity()), urlRedesAtendimento, null, null);
		} catch ( ProtocolExecutorConfigException pece ) {
			// A configuration failure is only logged, and the fragment still shows its empty
			// container.
			BBLog.d(FragmentRedeAtendimentoForTablet.TAG, "N\u00c3\u00a3o foi poss\u00c3\u00advel criar o Protocol Accessor");	
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = getActivity().getLayoutInflater().inflate(R.layout.other_app_container, null, false);
		mView.setBackgroundColor(Color.WHITE);
		return mView;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Re-evaluated on every resume, so returning in a new orientation updates the mode; mView
		// must already exist from onCreateView.
		configLandscapeCreation();
	}
	
	/**
	 * Configures visual and logical aspects of landscape mode
	 */
	public void configLandscapeCreation() {
		int orientation = this.getResources().getConfiguration().orientation;
		
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mFragmentLandscapeScreenMode = SideFragmentLandscapeScreenMode.HALF_SCREEN;
			Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.other_app_half_screen);
			mView.startAnimation(animation);
		} else {
			mFragmentLandscapeScreenMode = SideFragmentLandscapeScreenMode.FULL_SCREEN;
		}
	}
	
	/**
	 * Marks this fragment as present in the saved state
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// The key is the class simple name, stored as true whenever state is saved.
		outState.putBoolean(FragmentRedeAtendimentoForTablet.TAG, true);
	}
	
	@Override
	public void setFragmentLandscapeScreenMode(SideFragmentLandscapeScreenMode fragmentLandscapeScreenMode) {
		mFragmentLandscapeScreenMode = fragmentLandscapeScreenMode;
	}
	
	@Override
	public SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode() {
		return mFragmentLandscapeScreenMode;
	}
	
	/**
	 * Replaces the container content with the given fragment, adding it to the
	 * back stack unless it is the first one.
	 */
	@Override
	public void addTransactionalFragment(TransactionalFragment<BaseLoginContainerActivity> fragment) {
		// The identifier also names the back stack entry below.
		mLastFragmentId = fragment.getIdentifier();
		
		FragmentTransaction fTransaction = getFragmentManager().beginTransaction();
		fTransaction.replace(R.id.container, fragment);
		// Skipping the back stack for the first fragment means pops stop at it rather than
		// emptying the container; for example, after adding A, B and C, two pops return to A.
		if (!m_bFirstFragment) {
			fTransaction.addToBackStack(mLastFragmentId);
		}
		fTransaction.commit();
		
		m_bFirstFragment = false;
	}
	
	@Override
	public boolean onBackPressed() {
		// Always false, so the back press is never consumed here.
		return false;
	}
}
