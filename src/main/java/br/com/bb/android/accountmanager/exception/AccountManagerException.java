/*
 * Checked exception that wraps a failed account-manager operation, keeping its message and
 * underlying cause.
 */
package br.com.bb.android.accountmanager.exception;

public class AccountManagerException extends Exception {

	private static final long serialVersionUID = 4555378445728210789L;

	public AccountManagerException(String message, Throwable cause) {
		super(message, cause);
	}

}
