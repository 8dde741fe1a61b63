/*
 * Holds one process-wide error logger factory in static fields, and initialize must run before
 * saveError does anything. saveError ignores null messages and strips double quotes from the rest.
 * If a factory is set, it creates a logger for that service and message and calls saveLog.
 */
package br.com.bb.android.error;

import android.content.Context;

public class ErrorLogController {

	public static ErrorLoggerFactory mRequestServerFactory;

	public static boolean mEnable = false;

	public static void initialize(ErrorLoggerFactory factory){
		mEnable = true;
		mRequestServerFactory = factory;
	}

	public static void saveError(Context context, String serviceId, String errorMessage) {
		if (errorMessage != null) {
			
			errorMessage = errorMessage.replace("\"", "");
			
			if (isEnable()) {
				getErrorLogger(context, serviceId, errorMessage).saveLog();
			}
		}
	}

	public static boolean isEnable() {
		return mEnable && mRequestServerFactory != null;
	}

	/**
	 * With no factory set, this reports true.
	 */
	public static boolean isFinished() {
		return mRequestServerFactory == null ? true : mRequestServerFactory.isFinished();
	}

	public static ErrorLogger getErrorLogger(Context context, String serviceId, String errorMessage) {
		if (mEnable) {
			return mRequestServerFactory.createLogger(context, serviceId, errorMessage);
		}
		return null;
	}
}
