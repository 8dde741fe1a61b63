/*
 * Full-screen activity that shows a PortalBBView with the action bar hidden, passes saved state to
 * and from the view, and gives the view the first chance at each back press.
 */
package br.com.bb.android.app.webview;

import android.os.Bundle;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;

public class PortalBBActivity extends BaseActivity {
	private static final String TAG = PortalBBActivity.class.getSimpleName();

	private PortalBBView mPortalBBView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getSupportActionBar().hide();
		mPortalBBView = new PortalBBView(this);
		mPortalBBView.setActivity(this);
		this.setContentView(mPortalBBView.getView());

		if (savedInstanceState != null) {
			mPortalBBView.onRestoreInstanceState(savedInstanceState);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(TAG, true);
		mPortalBBView.onSaveInstanceState(outState);
	}

	/**
	 * Hardware event for back button
	 */
	@Override
	public void onBackPressed() {
		// The activity closes only when the view's onBackPressed returns false, and the animation
		// is set right after so it applies to that exit.
		if (!mPortalBBView.onBackPressed()) {
			super.onBackPressed(); 
			overridePendingTransition(R.anim.push_back_up_bottom_out, R.anim.push_back_up_bottom_in);
		}
	}
}
