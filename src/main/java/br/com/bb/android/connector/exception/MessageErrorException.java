/*
 * Checked exception that stores its own message field. getMessage returns that field, so the
 * superclass message stays unset.
 */
package br.com.bb.android.connector.exception;

public class MessageErrorException extends Exception {

    private static final long serialVersionUID = 1L;

    private String mMessage;

    public MessageErrorException(String message) {
        this.mMessage = message;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }
}
