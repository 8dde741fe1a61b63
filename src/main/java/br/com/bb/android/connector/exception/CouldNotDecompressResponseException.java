/*
 * Checked exception that only wraps the cause raised while decompressing a response.
 */
package br.com.bb.android.connector.exception;

public class CouldNotDecompressResponseException extends Exception {

    private static final long serialVersionUID = -3682329318974568091L;

    public CouldNotDecompressResponseException(Throwable cause) {
        super(cause);
    }

}
