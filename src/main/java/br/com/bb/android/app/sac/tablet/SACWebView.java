/*
 * Web view that loads the server's SAC base address followed by a route, where no route leaves the
 * base address alone. Field initialisers run after the super constructor returns and before each
 * constructor body, so URLServer is ready when setURL is called.
 */
package br.com.bb.android.app.sac.tablet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.webview.BBWebView;

/**
 * Responsible for setting SAC URL into da BBWebView.
 */
public class SACWebView extends BBWebView {
	
	private String URLServer = ServerConfig.getInstance().getURL() + "sacAtendimento/#/";
	/**
	 * Empty, so the first two constructors load the base address itself.
	 */
	private String mUrlSAC = "";

	public SACWebView(Context context) {
		super(context);
		// Fills the parent only when created in code; the attribute constructor keeps the XML
		// layout.
		this.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT));
		this.setURL(URLServer + mUrlSAC);
	}

	public SACWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setURL(URLServer + mUrlSAC);
	}

	public SACWebView(Context context, String url) {
		super(context);
		// The route is appended as given; a null route appears as the text "null".
		this.setURL(URLServer + url);
	}
}
