/*
 * Wraps an Android WebView that loads a home page, keeps the screen on and shows a progress dialog
 * until the page is mostly loaded. Callers must call setActivity before getView, loadUrl or
 * postUrl, because the activity hosts the dialog, runs UI-thread loads and opens mailto and tel
 * links. loadUrl and postUrl load only when a usable network is active. postUrl also requires the
 * target URL to pass a connection check against a bundled keystore, and the result is remembered
 * in a small shared cache of recently validated URLs.
 */
package br.com.bb.android.webview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import br.com.bb.android.log.BBLog;
import br.com.bb.android.ssl.BBHttpURLConnectionFactory;
import br.com.bb.android.ssl.BBSSLKeyStoreFactoryException;
import br.com.bb.android.utils.StringUtil;

import java.io.IOException;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BBWebView extends WebView {
	public static final String TAG = BBWebView.class.getSimpleName();

	/**
	 * Network type codes that isConnected treats as unusable, compared against the active
	 * network's type.
	 */
	private static final int TYPE_BLUETOOTH = 7;
	private static final int TYPE_DUMMY = 8;
	private static final int TYPE_MOBILE_MMS = 2;
	private Activity mActivity;
	private ProgressDialog mProgressDialog;
	private String mUrlHome = "http://mobile.example/portalmobi/";

	public BBWebView(Context context) {
		super(context);
		setScrollContainer(true);
	}

	public BBWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScrollContainer(true);
	}

	/**
	 * Define a uri home da webview
	 */

	public void setURL(String strUrlHome) {
		mUrlHome = strUrlHome;
	}

	public void setActivity(Activity activity) {
		mActivity = activity;
	}

	/**
	 * Configures settings and clients, then loads the home page only when nothing is loaded yet,
	 * so a reused view keeps its page. Needs setActivity first, since the activity's window and
	 * startActivity are used.
	 */
	public View getView() {
		mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The indeterminate dialog stays up until innerOnProgressChanged sees progress of 80 or
		// more.
		mProgressDialog = ProgressDialog.show(getContext(), "Cargando", "cargando...", true, false);
		mProgressDialog.setCancelable(true);
		getSettings().setUseWideViewPort(true);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setCacheMode(WebSettings.LOAD_NORMAL);
		getSettings().setUserAgentString("Android");
		getSettings().setSavePassword(false);
		getSettings().setSupportZoom(true);
		getSettings().setSupportMultipleWindows(false);
		requestFocus(View.FOCUS_DOWN);
		setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				BBWebView.this.innerOnProgressChanged(view, newProgress);
			}
			
			@Override
			public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
				BBLog.d(TAG + " ", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber()
								+ " of " + consoleMessage.sourceId());
				return true;
			}
		});

		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// mailto: and tel: links are handed to the system as an ACTION_VIEW intent and are
				// not loaded; returning false lets the view load every other URL itself.
				if (url.startsWith("mailto:") || url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					mActivity.startActivity(intent);
					return true;
				}
				return false;
			}
			
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Any certificate error shows its text and cancels the load instead of proceeding.
				Toast.makeText(view.getContext(), "SSL ERROR: " + error.toString(), Toast.LENGTH_LONG).show();
				handler.cancel();
			}
		});

		if (getUrl() == null) {
			loadAsync(mUrlHome);
		}

		return this;
	}

	/**
	 * Calls loadUrl from a new thread; the overridden loadUrl posts the real load back to the UI
	 * thread, so only the network check runs on the worker thread.
	 */
	protected void loadAsync(final String urlHome) {
		Runnable runnable = new Runnable() {
			public void run() {
				BBWebView.this.loadUrl(urlHome);
			}
		};
		Thread thread = new Thread(runnable);
		thread.start();
	}

	@SuppressWarnings("deprecation")
	private void innerOnProgressChanged(WebView view, int newProgress) {
		if (view != null) {
			view.getBackground();
		}
		// WebView progress runs from 0 to 100, while Activity.setProgress uses a 0 to 10000 scale,
		// so 50 percent becomes 5000.
		mActivity.setProgress(newProgress * 100);
		// Dismisses once and clears the field so later callbacks skip it; for example, progress 85
		// closes the dialog and a later 90 finds null.
		if (newProgress >= 80) {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
				mProgressDialog = null;
			}
		}
	}

	public void onSaveInstanceState(Bundle outState) {
		saveState(outState);
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		restoreState(savedInstanceState);
	}

	/**
	 * Clears existing session cookies, then sets each given cookie as name=value for the URL and
	 * syncs the cookie store; other cookie attributes are not passed on.
	 */
	protected void addCookies(String url, List<HttpCookie> cookies) {
		CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(getContext());

		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.acceptCookie();
		cookieManager.removeSessionCookie();
		for (HttpCookie c : cookies) {
			cookieManager.setCookie(url, c.getName() + "=" + c.getValue());
		}

		cookieSyncManager.sync();
	}

	/**
	 * Returns true only when it navigated back, which needs a non-empty current URL that differs
	 * from the home URL and has history; otherwise it does nothing and returns false.
	 */
	public boolean onBackPressed() {

		boolean result = false;

		if (!StringUtil.isEmptyString(getUrl()) && !getUrl().equals(mUrlHome) && canGoBack()) {
			this.goBack();
			result = true;
		}

		return result;
	}
	
	@Override
	public void loadUrl(final String url) {
		// Loads only when an activity is set and a usable network is active; otherwise the call
		// does nothing. The load itself is posted to the UI thread, which is what lets loadAsync
		// call this from a worker thread.
		if(mActivity != null && isConnected( mActivity.getApplicationContext())){
					mActivity.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							BBWebView.super.loadUrl(url);
					}
				});
		}
	};
	
	@Override
	public void postUrl(final String url, final byte[] postData) {
		if(mActivity != null && isConnected( mActivity.getApplicationContext())){
			// The URL must pass validation before posting, and a failed validation throws
			// BBSSLKeyStoreFactoryException instead of posting. Without an activity or a network,
			// nothing happens.
			if(validate(url , mActivity.getApplicationContext())){
				mActivity.runOnUiThread(new Runnable() {
	
					@Override
					public void run() {
						BBWebView.super.postUrl(url, postData);
				}
				});
			}else{
				throw new BBSSLKeyStoreFactoryException(new Exception(""));
			}
		}
	}

	/**
	 * Uses the cached result first and opens a validating connection only on a miss.
	 */
	private boolean validate(String url, Context applicationContext) {
		boolean isValzdated = BBWebViewSSLStatusHandler.getInstance().isValidated(url);
		
		if(!isValzdated){
			isValzdated = BBWebViewSSLStatusHandler.getInstance().validated(url , applicationContext);
		}
		
		return isValzdated;
	}
	
	/**
	 * Returns false with no active network or when its type is Bluetooth, MMS or dummy; otherwise
	 * returns whether that network is connected.
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		int networkType = -1;
		if (mgr.getActiveNetworkInfo() != null) {
			networkType = mgr.getActiveNetworkInfo().getType();
		}
		
        if (networkType == -1 || networkType == TYPE_BLUETOOTH
                || networkType == TYPE_MOBILE_MMS || networkType == TYPE_DUMMY) {
            return false;
        }
        
		return mgr.getActiveNetworkInfo().isConnected();
	}
	
	
	/**
	 * Process-wide cache of URLs that connected successfully: mPool keeps them newest first and
	 * mValidatedMap answers lookups, and managePool keeps the pool at POOL_SIZE entries at most.
	 */
	private static final  class BBWebViewSSLStatusHandler{
		
		private static final BBWebViewSSLStatusHandler SINGLETON = new BBWebViewSSLStatusHandler();
		private final String KEYSTOREFILEASSETSPATH = "trustedcas.bks";
		private final String KEYSTOREPASSWORD = "KEYSTORE_PASSWORD"; 
		
		private  final Map<String,Boolean> mValidatedMap;
		private final List<String> mPool;
		private final int  POOL_SIZE = 7 ;
		
		
		private  BBWebViewSSLStatusHandler() {
			mValidatedMap = new HashMap<String, Boolean>();
			mPool = new ArrayList<String>();
		}
		
		static BBWebViewSSLStatusHandler getInstance(){
			return SINGLETON;
		}
		
		/**
		 * A URL absent from the map counts as not validated.
		 */
		boolean isValidated(String url){
			return mValidatedMap.containsKey(url) && mValidatedMap.get(url);
		}
		
		/**
		 * Opens a connection through the keystore-backed factory and connects. Success records the
		 * URL, while a malformed URL, an I/O error or a keystore failure drops it, so the final
		 * lookup returns true only after success. Any opened connection is disconnected
		 * afterwards.
		 */
		synchronized boolean validated(String url, Context context){
			HttpURLConnection con = null;
			try{
				URL connectionURL = new URL(url);
				con = openHttpURLConnection(connectionURL,context);
				con.connect();
				managePool(url);
			}catch (IllegalArgumentException e) {
				removeFromPool(url);
			}catch (IOException e) {
				removeFromPool(url);
			}catch (BBSSLKeyStoreFactoryException e) {
				removeFromPool(url);
			}finally {
				if (con != null) {
					try {
						con.disconnect();
					} catch (Exception e) {
						// ignored: the connection was only used for validation
					}
				}
			}
			

			return isValidated(url);
		}
		
		/**
		 * Adds the URL at the front and, when that pushes the list past POOL_SIZE, evicts the last
		 * entry from both list and map; for example, the eighth URL added evicts the first one.
		 */
		private synchronized void managePool(String url){
			mPool.add(0,url);
			mValidatedMap.put(url, true);
			
			boolean mayBeRemoved  = mPool.size() > POOL_SIZE;
			
			if(mayBeRemoved){
				String removedURL = mPool.remove(mPool.size() - 1);
				mValidatedMap.remove(removedURL);
			}
		}
		
		/**
		 * Removes the map entry and only the first matching list entry.
		 */
		private synchronized void removeFromPool(String url) {
			mValidatedMap.remove(url);
			
			for (int i = 0; i < mPool.size(); i++) {
				if(mPool.get(i).equals(url)){
					mPool.remove(i);
					break;
				}
			}
			
		}
		
		/**
		 * Delegates to the shared factory, passing the bundled keystore asset name and its
		 * password.
		 */
		private HttpURLConnection openHttpURLConnection(URL connectionURL, Context context) throws IOException {
			return BBHttpURLConnectionFactory.getInstance().newURLConnection(
					connectionURL,context,KEYSTOREFILEASSETSPATH,KEYSTOREPASSWORD);
		}

	}
	
}
