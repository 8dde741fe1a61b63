/*
 * Checked exception for a failed lookup; it carries either a message alone or a message together
 * with its underlying cause.
 */
package br.com.bb.android.accountmanager.exception;

public class CouldNotFindException extends Exception {

	private static final long serialVersionUID = -3905022760147726153L;

	public CouldNotFindException(String message) {
		super(message);
	}

	public CouldNotFindException(String message, Throwable cause) {
		super(message, cause);
	}
}
