/*
 * Network failure subtype that passes its message and cause straight to its parent.
 */
package br.com.bb.android.connector.exception;

public class NetworkOffException extends NetworkOutOfRangeException {

    private static final long serialVersionUID = 1L;

    public NetworkOffException(String message, Throwable cause) {
        super(message, cause);
    }
}
