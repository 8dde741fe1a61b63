/*
 * Web view that loads a page chosen at construction, starting from the default held in mUrlHome.
 */
package br.com.bb.android.app.webview;

import android.content.Context;
import android.util.AttributeSet;

import br.com.bb.android.webview.BBWebView;

public class MediosDePagoView extends BBWebView {
	
	private String mUrlHome = "http://www.portal.example/";
	
	public MediosDePagoView(final Context context, AttributeSet attrs, String url) {
		super(context, attrs);	
		this.setURL(mUrlHome);
	}

	public MediosDePagoView(Context context, String url) {
		super(context);
		// Overwrites the default before loading, so the given url is the page shown.
		mUrlHome = url;
		this.setURL(mUrlHome);
	}
}
