/*
 * Opens an installed app, or sends the user to the store to install it. handle takes the text
 * after "url=" up to the first "&" and appends "://?" when it has no scheme separator. launch
 * takes the package name after "id=" from that string. It opens the package if it is installed and
 * otherwise opens the store page. Only a missing activity reaches the callback, as
 * INVALID_NATIVE_APP.
 */
package br.com.bb.android.protocols;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;

import br.com.bb.android.AsyncError;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.protocol.ProtocolAsyncResult;
import br.com.bb.android.protocol.ProtocolHandler;
import br.com.bb.android.session.SessionAccounts;
import br.com.bb.android.utils.AndroidUtil;

import java.util.Map;

public class NativeAppProtocolHandler<T, A extends Activity> implements ProtocolHandler<T, A> {

	@Override
	public void handle(Context ctx, ActionCallback<T, A> actionCallback,
			String actionName, Map<String, String> parameters,
			SessionAccounts sessionAccounts) {
		
		String nativeAppAction = cutProtocol(actionName, "url=");
		if (!nativeAppAction.contains("://")) {
			nativeAppAction = nativeAppAction + "://?";
		}
		this.launch(ctx, actionCallback, nativeAppAction);
	}

	/**
	 * Tries to open the Application. If needed redirects the user to the store
	 * to download it.
	 * 
	 * @param ctx
	 *            - Context
	 * @param actionCallback
	 *            - Callback to for Async call
	 * @param nativeAppAction
	 *            - the actionName
	 */
	private void launch(Context ctx, ActionCallback<T, A> actionCallback,
			String nativeAppAction) {
		try {
			String appPackage = this.cutPackage(nativeAppAction);

			// Both branches start activities, so either can throw the ActivityNotFoundException
			// caught below.
			if (AndroidUtil.isPackageInstalled(appPackage, ctx)) {
				AndroidUtil.launchInstalledPackage(appPackage, ctx);
			} else {
				AndroidUtil.lauchGooglePlayToInstallApp(nativeAppAction, ctx);
			}
		} catch (ActivityNotFoundException e) {
			BBLog.e("NativeAppProtocolHandler", "", e);
			actionCallback.actionDone(new ProtocolAsyncResult<T>(
					AsyncError.INVALID_NATIVE_APP));
		}
	}

	/**
	 * Returns the text after the first occurrence of cut, up to the first "&", or "" when cut is
	 * absent.
	 */
	private String cutProtocol(final String actionName, final String cut) {
		if (actionName.contains(cut)) {
			String cutedProtocol = actionName.substring(
					actionName.indexOf(cut) + cut.length(),
					actionName.length());

			if (cutedProtocol.contains("&")) {
				cutedProtocol = cutedProtocol.substring(0,
						cutedProtocol.indexOf("&"));
			}
			return cutedProtocol;
		}
		return "";
	}

	private String cutPackage(String actionName) {
		// Takes the text after the first "id="; without it, indexOf gives -1 and the first two
		// characters are dropped.
		return actionName.substring(actionName.indexOf("id=") + 3);
	}
}
