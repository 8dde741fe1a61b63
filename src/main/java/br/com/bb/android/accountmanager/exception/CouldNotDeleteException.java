/*
 * Checked exception signalling that a delete could not be done, carrying a message and cause.
 */
package br.com.bb.android.accountmanager.exception;

public class CouldNotDeleteException extends Exception {

	private static final long serialVersionUID = 6838945840724172512L;

	public CouldNotDeleteException(String message, Throwable cause) {
		super(message, cause);
	}

}
