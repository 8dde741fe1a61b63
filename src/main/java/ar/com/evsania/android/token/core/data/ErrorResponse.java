package ar.com.evsania.android.token.core.data;

/**
 * A failed call: the error code (see ApiUtils) and, when the server sent one, its message.
 */
public class ErrorResponse<T> extends ApiModelResponse<T> {

    private final int errorCode;
    private final String errorMessage;

    public ErrorResponse(int errorCode) {
        this(errorCode, null);
    }

    public ErrorResponse(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
