/*
 * Reports whether an error is ready and builds its text from a given Context.
 */
package br.com.bb.android.error;

import android.content.Context;

public interface ReportErrorBuilder {

	boolean isErrorReady();

	String getError(Context context);

}
