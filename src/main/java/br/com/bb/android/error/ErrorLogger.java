/*
 * ErrorLogController calls saveLog on each logger that its factory creates.
 */
package br.com.bb.android.error;

public interface ErrorLogger {

	void saveLog();

}
