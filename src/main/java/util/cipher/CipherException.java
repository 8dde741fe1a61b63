/*
 * Checked exception built either empty or from a message and cause.
 */
package util.cipher;

public final class CipherException extends Exception {

    public CipherException() {
    }

    public CipherException(final String message, final Throwable cause) {
        super(message, cause);
    }

}
