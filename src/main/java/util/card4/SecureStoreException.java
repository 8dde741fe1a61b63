package util.card4;

/** A failure of the card's secure store (Digitizer): reading or writing one of its entries. */
public class SecureStoreException extends Exception {

    public enum ErrorType {
        /** An entry couldn't be read back. */
        onViewTranslationResponse,
        /** An entry couldn't be written. */
        setViewTranslationCallback
    }

    private final ErrorType errorType;

    public SecureStoreException(ErrorType errorType, Throwable cause) {
        super(errorType.name(), cause);
        this.errorType = errorType;
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
