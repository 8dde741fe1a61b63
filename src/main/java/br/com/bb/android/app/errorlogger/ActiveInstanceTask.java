/*
 * Logs a client error asynchronously by implementing ErrorLogger as an AsyncTask. saveLog starts
 * the task, the background step builds an ActiveInstance, and onPostExecute passes it, wrapped in
 * a GenericAsyncResult, to the callback on the main thread.
 */
package br.com.bb.android.app.errorlogger;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import br.com.bb.android.AsyncError;
import br.com.bb.android.GenericAsyncResult;
import br.com.bb.android.error.ErrorLogger;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.serverlogger.ActiveInstance;

/**
 * 
 * Essa classe é responsável por logar um erro de Cliente.
 *
 */
public class ActiveInstanceTask extends AsyncTask<Void, Void, ActiveInstance> implements ErrorLogger{
	
	private Context mContext;
	private ActionCallback<ActiveInstance, Activity> mCallback;
	
	@Override
	protected void onPreExecute() {
		
	}
	public ActiveInstanceTask(final Context context, ActionCallback<ActiveInstance, Activity> callback) {
		this.mContext = context;
		this.mCallback = callback;
	}

	@Override
	protected ActiveInstance doInBackground(Void... params) {
		ActiveInstance activeInstance = new ActiveInstance();
		return activeInstance;
	}

	@Override
	protected void onProgressUpdate(Void... values) {

	}

	/**
	 * With no callback the result is dropped. A null result is reported as
	 * COULD_NOT_CONNECT_TO_SERVER rather than being passed through.
	 */
	@Override
	protected void onPostExecute(ActiveInstance result) {
		
		//if there is no callback to notify
		if(this.mCallback == null) return;
		
		if(result != null){
			this.mCallback.actionDone(new GenericAsyncResult<ActiveInstance>(result));
		}
		else{
			this.mCallback.actionDone(new GenericAsyncResult<ActiveInstance>(AsyncError.COULD_NOT_CONNECT_TO_SERVER));
		}
	}

	/**
	 * @see br.com.bb.android.error.ErrorLogger#saveLog()
	 */
	@Override
	public void saveLog() {
		// An AsyncTask runs only once per instance, so a second saveLog on the same task throws
		// IllegalStateException; a new task is needed for each error.
		execute();
	}
}
