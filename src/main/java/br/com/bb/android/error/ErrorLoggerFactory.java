/*
 * ErrorLogController asks this factory for one logger per saved error and passes on its isFinished
 * answer.
 */
package br.com.bb.android.error;

import android.content.Context;

public interface ErrorLoggerFactory {

	ErrorLogger createLogger(Context context, String serviceId, String errorMessage);

	boolean isFinished();

}
