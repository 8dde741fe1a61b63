/*
 * Turns an exception or an AsyncError into a message string, with a Context passed to each call.
 */
package br.com.bb.android.error;

import android.content.Context;

import br.com.bb.android.AsyncError;

public interface ExceptionConverter {

	String getMessageByException(Context context, Exception e);

	String getMessageByAsyncError(Context context, AsyncError error);

}
