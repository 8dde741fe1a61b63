package util.crypto.exceptions;

/** A failed cipher operation of the card SDK (a bad tag, a bad length). */
public class CryptoException extends Exception {
    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
