/*
 * Checked exception that records a TPCSDKExceptionType and, optionally, a request id. Its message
 * is the type's error message, optionally followed by an HTTP code or by extra builder text.
 * Constructors given an httpCode store it with setErrorCode on the type object itself.
 */
package com.galtador.tpcsdk.manager.exception;

public class TPCSDKException extends Exception {

    private TPCSDKExceptionType exceptionType;

    /**
     * Stays null unless a constructor with a requestId parameter is used.
     */
    private String requestId = null;

    public TPCSDKException(TPCSDKExceptionType type) {
        super(type.getErrorMsg());
        exceptionType = type;
    }

    public TPCSDKException(TPCSDKExceptionType type, Throwable cause) {
        super(type.getErrorMsg(), cause);
        exceptionType = type;
    }

    public TPCSDKException(TPCSDKExceptionType type, int httpCode) {
        // An httpCode of 404 gives the type's message followed by " Error Code:404".
        super(type.getErrorMsg() + " Error Code:" + httpCode);
        // The code is written into the passed type object, so any other holder of that object sees
        // it too.
        type.setErrorCode(httpCode);
        exceptionType = type;
    }

    public TPCSDKException(TPCSDKExceptionType type, StringBuilder sb) {
        // The builder text is appended with no separator; a null builder throws
        // NullPointerException.
        super(type.getErrorMsg() + sb.toString());
        exceptionType = type;
    }

    public TPCSDKException(TPCSDKExceptionType type, int httpCode, Throwable cause) {
        super(type.getErrorMsg() + " Error Code:" + httpCode, cause);
        type.setErrorCode(httpCode);
        exceptionType = type;
    }

    public TPCSDKException(TPCSDKExceptionType type, Throwable cause, String requestId) {
        super(type.getErrorMsg(), cause);
        exceptionType = type;
        this.requestId = requestId;
    }

    public TPCSDKException(TPCSDKExceptionType type, String requestId) {
        super(type.getErrorMsg());
        exceptionType = type;
        this.requestId = requestId;
    }

    public TPCSDKException(TPCSDKExceptionType type, int httpCode, String requestId) {
        super(type.getErrorMsg() + " Error Code:" + httpCode);
        type.setErrorCode(httpCode);
        exceptionType = type;
        this.requestId = requestId;
    }

    public TPCSDKExceptionType getExceptionType() {
        return exceptionType;
    }

    public String getRequestId() {
        return requestId;
    }

}
