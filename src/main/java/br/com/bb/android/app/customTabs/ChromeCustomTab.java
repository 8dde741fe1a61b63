/*
 * Opens mUrl in a custom tab. show() looks for a package offering the custom tabs service; with
 * none it launches at once without a package, otherwise it binds the service and launches pinned
 * to that package from the connection callback, or straight away if binding fails. mConnection
 * holds the binding so the caller can release it with unbindCustomTabsService.
 */
package br.com.bb.android.app.customTabs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;

/**
 * Opens an address in a browser custom tab: binds the browser's custom tabs service when one is
 * installed and launches the tab once connected; with no such browser the address opens in any
 * browser.
 */
public class ChromeCustomTab {

	private final Activity mActivity;
	private final String mUrl;
	private CustomTabsServiceConnection mConnection;

	public ChromeCustomTab(Activity activity, String url) {
		mActivity = activity;
		mUrl = url;
	}

	public void show() {
		// A null package list means no preference; null comes back when no installed browser
		// offers the service.
		String packageName = CustomTabsClient.getPackageName(mActivity, null);
		if (packageName == null) {
			launch(null);
			return;
		}
		mConnection = new CustomTabsServiceConnection() {
			@Override
			public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
				client.warmup(0L);
				launch(name.getPackageName());
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		};
		// A false return means binding could not start; the tab then opens pinned to the package
		// without warmup, and mConnection is cleared so there is nothing to unbind.
		if (!CustomTabsClient.bindCustomTabsService(mActivity, packageName, mConnection)) {
			mConnection = null;
			launch(packageName);
		}
	}

	private void launch(String packageName) {
		CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().setShowTitle(true).build();
		if (packageName != null) {
			customTabsIntent.intent.setPackage(packageName);
		}
		customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		customTabsIntent.launchUrl(mActivity, Uri.parse(mUrl));
	}

	/**
	 * Does nothing when never bound or already unbound; clearing the field keeps a second call
	 * from unbinding twice.
	 */
	public void unbindCustomTabsService() {
		if (mConnection != null) {
			mActivity.unbindService(mConnection);
			mConnection = null;
		}
	}
}
