package br.com.bb.android.app.webview;

import android.content.Context;
import android.util.AttributeSet;

import br.com.bb.android.webview.BBWebView;

/**
 *  The default screen URL will be the service network locator page.
 *
 */
public class ServiceNetworkView extends BBWebView {
	/**
	 * Start page for both constructors, set right after the BBWebView constructor runs.
	 */
	private String mUrlHome = "http://www.service-network.example/";
	
	public ServiceNetworkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setURL(mUrlHome);
	}

	public ServiceNetworkView(Context context) {
		super(context);
		this.setURL(mUrlHome);
	}
}
