/*
 * Shows the page from SegundaViaBoletoView full screen in its own activity. It hides the action
 * bar, carries the page's history across recreation in the saved-state bundle, and lets the page
 * use the back key before the activity closes.
 */
package br.com.bb.android.app.boleto;

import android.os.Bundle;
import android.widget.RelativeLayout;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;

public class SegundaViaBoletoActivity extends BaseActivity {

	private static final String TAG = SegundaViaBoletoActivity.class.getSimpleName();
	private SegundaViaBoletoView mSegundaViaBoletoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_webview);
		getSupportActionBar().hide();

		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rlContainerWebView);

		mSegundaViaBoletoView = new SegundaViaBoletoView(this);
		mSegundaViaBoletoView.setActivity(this);
		mSegundaViaBoletoView.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		if (savedInstanceState != null) {
			mSegundaViaBoletoView.onRestoreInstanceState(savedInstanceState);
		}
		relativeLayout.addView(mSegundaViaBoletoView.getView());

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(TAG, true);
		mSegundaViaBoletoView.onSaveInstanceState(outState);
	}

	@Override
	public void onBackPressed() {

		/*
		 * Manejo del onBackPressed, le pasamos acciona la webview (si es pertinente), si falso llamamos al onBackPressed normal
		 */

		if (!mSegundaViaBoletoView.onBackPressed()) {
			super.onBackPressed();
			// Runs only when the view did not consume the key, right after super.onBackPressed, so
			// these animations play as the activity closes.
			overridePendingTransition(R.anim.push_back_up_bottom_out,R.anim.push_back_up_bottom_in);
		}
	}

}
