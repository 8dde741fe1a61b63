/*
 * Hosts a BBWebView as the whole content view, taking its home URL from the launching intent's
 * "url" extra and applying an optional transition from two int extras. The view's navigation state
 * is saved with the activity and restored after the view is built.
 */
package br.com.bb.android.webview;

import android.app.Activity;
import android.os.Bundle;

public class WebViewActivity extends Activity {

	private static final String TAG = WebViewActivity.class.getSimpleName();
	private BBWebView mBBWebView;
	public static String ENTRANCE_ANIMATION = "";
	public static String EXIT_ANIMATION = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		// The transition is overridden only when the extras hold both animation keys.
		if(getIntent().getExtras().containsKey(ENTRANCE_ANIMATION)&& getIntent().getExtras().containsKey(EXIT_ANIMATION)){
			overridePendingTransition(getIntent().getExtras().getInt(ENTRANCE_ANIMATION), getIntent().getExtras().getInt(EXIT_ANIMATION));
		}
		
		String url = getIntent().getStringExtra("url");
		mBBWebView = new BBWebView(this);
		mBBWebView.setActivity(this);
		mBBWebView.setURL(url);
		// setActivity must come before getView, which uses the activity for its window flags and
		// progress dialog.
		setContentView(mBBWebView.getView());
		
		if (savedInstanceState != null) {
			mBBWebView.onRestoreInstanceState(savedInstanceState);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(TAG, true);
		mBBWebView.onSaveInstanceState(outState);
	}

}
