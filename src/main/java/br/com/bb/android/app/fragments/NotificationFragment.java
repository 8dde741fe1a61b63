/*
 * Handles a pending notification action once, when the fragment is created, and otherwise shows a
 * white container view. onCreate resolves the action's URL pattern and hands the action to the
 * protocol handler, with a callback that pushes the result into the login area. On every resume
 * the landscape mode is recomputed: half screen with an animation in landscape, full screen
 * otherwise. setNotificationAction must run before onCreate, the only place the action is read.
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

import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.app.actioncallback.PushOnLoginAreaActionCallback;
import br.com.bb.android.app.login.BaseLoginContainerActivity;
import br.com.bb.android.config.ProtocolsConfig;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ProtocolAccessor;
import br.com.bb.android.protocol.ProtocolExecutorConfigException;
import br.com.bb.android.utils.StringUtil;

public class NotificationFragment extends BaseFragment {
	
	public static final String TAG = NotificationFragment.class.getSimpleName();
	
	/**
	 * Overwritten by configLandscapeCreation on every resume.
	 */
	private SideFragmentLandscapeScreenMode mFragmentLandscapeScreenMode = SideFragmentLandscapeScreenMode.HALF_SCREEN;
	private View mView;
	private String mNotificationAction = null;
	
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A retained instance skips onCreate when the activity is recreated, so the action is not
		// dispatched again on rotation.
		this.setRetainInstance(true);

		try {
			// An unset or empty action skips the protocol call entirely.
			if (!StringUtil.isEmptyString(mNotificationAction)) {
				
				ProtocolsConfig protocol = ProtocolsConfig.getInstance();
				// The handler is looked up by the pattern of the adapted URI, but handle receives
				// the raw action. The callback's cast requires a BaseLoginContainerActivity host.
				String urlPattern = protocol.findPattern(StringUtil.adaptUri(mNotificationAction));

				new ProtocolAccessor(urlPattern, this.getActivity())
					.getProtocolHandler().handle(
							getActivity(),
							new PushOnLoginAreaActionCallback((BaseLoginContainerActivity) this.getActivity(),BaseLoginContainerActivity.PendingSource.NOTIFICATION),
							mNotificationAction, null, null);
			}
		} catch (final ProtocolExecutorConfigException e) {
			// On configuration failure creation continues without opening anything; only a debug
			// message is logged.
			BBLog.d(TAG, "N\u00c3\u00a3o foi poss\u00c3\u00advel criar o Protocol Accessor");
		}		 
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		
		// Uses the activity's inflater rather than the one passed in.
		mView = this.getActivity().getLayoutInflater().inflate(R.layout.other_app_container, container, false);
		mView.setBackgroundColor(Color.WHITE);
		return mView;
	}
	

	
	@Override
	public void onResume() {
		super.onResume();
		// Because this runs on each resume, a mode set through the setter lasts only until the
		// next resume.
		configLandscapeCreation();
	}
	
	public void configLandscapeCreation() {
		// mView comes from onCreateView, which runs before onResume.
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mFragmentLandscapeScreenMode = SideFragmentLandscapeScreenMode.HALF_SCREEN;
			Animation anim = AnimationUtils.loadAnimation(
					this.getActivity(), R.anim.other_app_half_screen); 
			mView.startAnimation(anim);
		} else {
			mFragmentLandscapeScreenMode = SideFragmentLandscapeScreenMode.FULL_SCREEN;	
		} 
	}
	
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(TAG, true);
	}

	public boolean onBackPressed() {
		// Always false: back presses are not handled here.
		return false;
	}

	public void setFragmentLandscapeScreenMode(final SideFragmentLandscapeScreenMode fragmentLandscapeScreenMode) {
		this.mFragmentLandscapeScreenMode = fragmentLandscapeScreenMode;
	}

	public SideFragmentLandscapeScreenMode getFragmentLandscapeScreenMode() {
		return this.mFragmentLandscapeScreenMode;
	}

	public void setNotificationAction(final String notificationAction) {
		// Has an effect only before onCreate.
		this.mNotificationAction = notificationAction;		
	}
	
}
