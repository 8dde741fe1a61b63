package util.modes;

/**
 * Raised when the device check that guards a card request fails: the challenge answer's checksum does not
 * add up, or its status byte is one of the refusing statuses (19, 20, 22) or none known.
 */
public class ActivationException extends Exception {

    public enum ErrorCode {
        CHECKSUM_MISMATCH,
        STATUS_19,
        STATUS_20,
        STATUS_22,
        UNEXPECTED_STATUS
    }

    private final ErrorCode errorCode;

    public ActivationException(ErrorCode errorCode) {
        super(errorCode.name());
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
