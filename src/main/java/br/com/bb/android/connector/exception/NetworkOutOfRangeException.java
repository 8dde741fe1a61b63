/*
 * Common checked parent of the network failure exceptions, keeping a message and a cause.
 */
package br.com.bb.android.connector.exception;

public class NetworkOutOfRangeException extends Exception {

    private static final long serialVersionUID = 6379414883976982072L;

    public NetworkOutOfRangeException(String message, Throwable cause) {
        super(message, cause);
    }
}
