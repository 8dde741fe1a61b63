/*
 * Creates error loggers that pair an ActiveInstanceTask with a LatestErrorCallback, and reports
 * whether the latest one has finished storing its error.
 */
package br.com.bb.android.app.errorlogger;

import android.app.Activity;
import android.content.Context;

import br.com.bb.android.error.ErrorLogger;
import br.com.bb.android.error.ErrorLoggerFactory;
import br.com.bb.android.protocol.ActionCallback;
import br.com.bb.android.serverlogger.ActiveInstance;

public class ResponsiveErrorLoggerFactory implements ErrorLoggerFactory {

	private ActionCallback<ActiveInstance, Activity> mLastCallback;

	@Override
	public ErrorLogger createLogger(Context context, String errorOrigin, String message) {
		// Only the newest callback is kept, so each new logger replaces it and isFinished says
		// nothing about earlier ones.
		this.mLastCallback = new LatestErrorCallback(context, errorOrigin, message);
		return new ActiveInstanceTask(context, this.mLastCallback);
	}

	@Override
	public boolean isFinished() {
		if(this.mLastCallback != null) {
			LatestErrorCallback callback = ((LatestErrorCallback) this.mLastCallback);
			return callback.isFinished();
		}
		// No logger created yet means nothing is pending.
		return true;
	}
}
