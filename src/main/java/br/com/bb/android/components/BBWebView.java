/*
 * A WebView for a parsed Component that loads either a page address or an inline HTML string.
 * loadWebView clears the error flag, then uses the address and falls back to the HTML only when
 * the address is null or empty. An address without the text http gets the configured server URL
 * put in front of it. Touches ask enclosing views not to intercept, so the page keeps its own
 * gestures.
 */
package br.com.bb.android.components;

import android.content.Context;
import android.view.MotionEvent;
import android.webkit.WebView;

import br.com.bb.android.config.ServerConfig;
import br.com.bb.android.parser.Component;

public class BBWebView extends WebView implements BBViewComponent {

	private String mUrl = null;
	private String mHtml = null;
	private int mCustomHeight = 0;
	private BBErrorView mErrorView;
	private Validation mValidation;
	private Component mComponent = null;
	private boolean mSegmented = false;
	private boolean mError = false;
	
	public BBWebView(Context context) {
		super(context);
	}
	
	private void loadURL(String url) {
		
		// URLs sem protocolo são relativas ao servidor configurado
		if (!url.contains("http")) {
			// For example, a value of /extrato is loaded as the server URL followed by /extrato,
			// while any value containing http anywhere is used unchanged.
			super.loadUrl(ServerConfig.getInstance().getURL() + url);
		} else {
			super.loadUrl(url);
		}
	}
	
	private void loadHTML(String html) {
		super.loadData(html, "text/html; charset=UTF-8", null);
	}
	
	/**
	 * When both url and html are null or empty nothing is loaded, though the error flag is still
	 * cleared.
	 */
	public void loadWebView(Context context, String url, String html, int customHeight) {
		setError(false);

		if (url != null && !url.isEmpty()) {

			loadURL(url);

		} else if (html != null && !html.isEmpty()) {

			loadHTML(html);
		}
	}

	public int getCustomHeight() {
		return mCustomHeight;
	}

	public void setCustomHeight(int customHeight) {
		this.mCustomHeight = customHeight;
	}

	@Override
	public String getUrl() {
		return mUrl;
	}

	public void setUrl(String url) {
		this.mUrl = url;
	}

	public String getHtml() {
		return mHtml;
	}

	public void setHtml(String html) {
		this.mHtml = html;
	}
	
	public BBErrorView getErrorView() {
		return mErrorView;
	}

	public void setErrorView(BBErrorView errorView) {
		this.mErrorView = errorView;
	}
	
	@Override
	public Validation getValidation() {
		return this.mValidation;
	}
	
	@Override
	public void setValidation(Validation validation) {
		this.mValidation = validation;
	}
	
	@Override
	public Component getComponent() {
		return this.mComponent;
	}

	@Override
	public void setComponent(Component component) {
		this.mComponent = component;
	}

	@Override
	public boolean hasName() {
		// Always false, whatever component is set.
		return false;
	}

	@Override
	public void setSegmented(boolean mustSegmented) {
		this.mSegmented = mustSegmented;
	}

	@Override
	public boolean isSegmented() {
		return this.mSegmented;
	}

	public boolean getError() {
		return mError; 
	}

	public void setError(boolean isError) {
		this.mError = isError; 
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Asks every ancestor to stop intercepting this gesture, so scrolling containers do not
		// take over drags inside the page.
		requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(event);
	}
	
}
