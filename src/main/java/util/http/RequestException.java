package util.http;

/**
 * A card request that failed: before an answer (network, TLS, encoding, crypto), or with an HTTP status outside
 * 2xx, whose body is kept as the message.
 */
public class RequestException extends Exception {
    // Plain counters the callers' branch steps read (state only).
    public static int counter;
    public static int activationFailureCounter;
    public static int parseFailureCounter;

    public enum ErrorCode {
        NETWORK_FAILURE,
        SSL_FAILURE,
        REQUEST_FAILED,
        STORAGE_WIPE_FAILED,
        CIPHER_ERROR,
        CRYPTO_FAILURE,
        INVALID_RESPONSE,
        HTTP_ERROR
    }

    /** Which service answered with the error status. */
    public enum ErrorType {
        GENERIC,
        CARD_SERVICE
    }

    private final ErrorCode errorCode;
    private final ErrorType errorType;
    private final int statusCode;

    public RequestException(ErrorCode errorCode, Throwable cause) {
        super(errorCode.name(), cause);
        this.errorCode = errorCode;
        this.errorType = ErrorType.GENERIC;
        this.statusCode = 0;
    }

    public RequestException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
        this.errorType = ErrorType.GENERIC;
        this.statusCode = 0;
    }

    public RequestException(int statusCode, String body, ErrorType errorType) {
        super(body);
        this.errorCode = ErrorCode.HTTP_ERROR;
        this.errorType = errorType;
        this.statusCode = statusCode;
    }

    public RequestException(int statusCode, String body) {
        this(statusCode, body, ErrorType.GENERIC);
    }

    public RequestException(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = ErrorCode.HTTP_ERROR;
        this.errorType = ErrorType.GENERIC;
        this.statusCode = statusCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    /** The HTTP status of the answer, or 0 when the request failed before one came. */
    public int getStatusCode() {
        return statusCode;
    }
}
