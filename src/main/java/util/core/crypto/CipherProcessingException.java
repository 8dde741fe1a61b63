package util.core.crypto;

/** A block that the padded cipher could not process (BouncyCastle's InvalidCipherTextException as its cause). */
public class CipherProcessingException extends Exception {
    public CipherProcessingException(String message, Throwable cause) {
        super(message, cause);
    }
}
