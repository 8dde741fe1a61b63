/*
 * Checked exception signalling that an update failed, carrying the message and the underlying
 * cause.
 */
package br.com.bb.android.accountmanager.exception;

public class CouldNotUpdateException extends Exception {

    private static final long serialVersionUID = -399440418190378080L;


    public CouldNotUpdateException(String message, Throwable cause) {
        super(message, cause);
    }

}
