package br.com.bb.android.app.webview;

import android.content.Context;
import android.util.AttributeSet;

import br.com.bb.android.webview.BBWebView;

/**
 *  The default screen URL will be the portal home page.
 *
 */
public class PortalBBView extends BBWebView {
	/**
	 * Start page for both constructors, set right after the BBWebView constructor runs.
	 */
	private String mUrlHome = "http://www.portal.example/";
	
	public PortalBBView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setURL(mUrlHome);
	}

	public PortalBBView(Context context) {
		super(context);
		this.setURL(mUrlHome);
	}
}
