/*
 * Checked exception signalling a failed insert, carrying the message and the cause behind it.
 */
package br.com.bb.android.accountmanager.exception;

public class CouldNotInsertException extends Exception {

	private static final long serialVersionUID = 6626958198478312408L;

	public CouldNotInsertException(String message, Throwable cause) {
		super(message, cause);
	}

}
