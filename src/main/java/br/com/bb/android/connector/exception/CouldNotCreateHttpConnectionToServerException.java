/*
 * Checked exception with a fixed message about failing to open an HTTP connection to the server,
 * wrapping the cause.
 */
package br.com.bb.android.connector.exception;

public class CouldNotCreateHttpConnectionToServerException extends Exception {

    private static final long serialVersionUID = -6127815670148987689L;

    public CouldNotCreateHttpConnectionToServerException(Throwable cause) {
        super("Could not create HTTP connection to server.", cause);
    }

}
