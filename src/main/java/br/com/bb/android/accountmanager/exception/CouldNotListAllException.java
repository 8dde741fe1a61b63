/*
 * Checked exception signalling that listing every record failed, carrying a message and cause.
 */
package br.com.bb.android.accountmanager.exception;

public class CouldNotListAllException extends Exception {

	private static final long serialVersionUID = 3634777271684841826L;

	public CouldNotListAllException(String message, Throwable cause) {
		super(message, cause);
	}

}
