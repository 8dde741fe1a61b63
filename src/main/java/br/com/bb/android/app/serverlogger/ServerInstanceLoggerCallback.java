/*
 * Receives the result of an active-instance request and, when it holds no error, stores that
 * instance through ServerLoggerDAO after pruning older entries. Only actionDone does work; the
 * context and screen-opening hooks of ActionCallback have empty bodies here.
 */
package br.com.bb.android.app.serverlogger;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.AsyncResult;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.serverlogger.ActiveInstance;
import br.com.bb.android.serverlogger.ServerLoggerDAO;

public class ServerInstanceLoggerCallback implements ActionCallback<ActiveInstance, Activity> {

	/**
	 * Passed to clearOldErrorMessages before each insert, so pruning always runs ahead of the new
	 * record.
	 */
	private final int MAX_ERROR_MESSAGES_SAVED = 1;
	private Context mContext;

	public ServerInstanceLoggerCallback(Context mContext){
		this.mContext = mContext;
	}

	@Override
	public void updateContextActivity(Activity activity) {

	}

	@Override
	public void actionDone(AsyncResult<ActiveInstance> error) {
		// Without a context no DAO can be built, so the result is dropped silently.
		if(this.mContext == null){
			return;
		}

		// Despite its name, the parameter is the whole async result; results that contain an error
		// are ignored and nothing is written.
		if (!error.containsError()) {
			new ServerLoggerDAO(this.mContext).clearOldErrorMessages(MAX_ERROR_MESSAGES_SAVED);
			new ServerLoggerDAO(this.mContext).insert(error.getResult());
		}
	}

	@Override
	public void actionOpenANativeScreen(String linkKey) {

	}

	@Override
	public void actionOpenANativeScreen(String linkKey, boolean force) {

	}

	@Override
	public void actionOpenLectorQR(Context context, boolean requestCheckAppToken, boolean openOnFailureCheckAppToken) {

	}
}
