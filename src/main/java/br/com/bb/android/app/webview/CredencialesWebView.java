/*
 * Web view that opens either a default page or a URL given by the caller.
 */
package br.com.bb.android.app.webview;

import android.content.Context;
import android.util.AttributeSet;

import br.com.bb.android.webview.BBWebView;

public class CredencialesWebView extends BBWebView {
	private String mUrlHome = "http://www.portal.example/";

	public CredencialesWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setURL(mUrlHome);
	}

	public CredencialesWebView(Context context, String url) {
		super(context);
		// Field initializers run after super returns, so this replaces the default before setURL
		// reads it.
		mUrlHome = url;
		this.setURL(mUrlHome);
	}
}
