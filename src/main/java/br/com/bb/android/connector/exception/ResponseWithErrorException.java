/*
 * Checked exception for a response that came back with an error. Besides a custom message, it
 * keeps the raw JSON error body and an ErrorCode category, and both have getters so the caller can
 * decide how to react.
 */
package br.com.bb.android.connector.exception;

public class ResponseWithErrorException extends Exception {

    private static final long serialVersionUID = 1769060942355702379L;

    private String mJsonResponseError;

    private ErrorCode mErrorStatusCode;

    public ResponseWithErrorException(String customMessage,
                                      String jsonResponseError, ErrorCode errorStatusCode) {

        super(customMessage);

        mJsonResponseError = jsonResponseError;

        mErrorStatusCode = errorStatusCode;

    }

    public ErrorCode getErrorStatusCode() {
        return mErrorStatusCode;
    }

    public String getJsonResponseError() {
        return mJsonResponseError;
    }

    public enum ErrorCode {
        UNAUTHORIZED, SERVICE_ERROR, CLIENT_ERROR, SERVER_NOT_FOUND;
    }

}
