package com.galtador.gemalto.d1;

/**
 * The error that the card SDK's callbacks report: an error code (the SDK layer or wallet that
 * failed), the cause, and the numeric code the failing layer gave, if any.
 */
public class D1Exception extends Exception {

    public enum ErrorCode {
        ERROR_CORE(1),
        ERROR_CARD(2),
        ERROR_D1PAY(3),
        ERROR_INVALID_ARGUMENT(4),
        ERROR_DEVICE_ENVIRONMENT_UNSAFE(5),
        ERROR_GPAY(10),
        ERROR_GPAY_NOT_SUPPORTED(11),
        ERROR_SPAY_APP_NOT_FOUND(20),
        ERROR_SPAY_NEED_TO_UPDATE(21),
        ERROR_SPAY_NOT_SUPPORTED(22),
        ERROR_SPAY_SETUP_NOT_COMPLETED(23);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private final ErrorCode errorCode;
    private final int causeCode;

    public D1Exception(ErrorCode errorCode) {
        this(errorCode, null, 0, null);
    }

    public D1Exception(ErrorCode errorCode, Throwable cause) {
        this(errorCode, cause, 0, null);
    }

    public D1Exception(ErrorCode errorCode, Throwable cause, int causeCode) {
        this(errorCode, cause, causeCode, null);
    }

    public D1Exception(ErrorCode errorCode, Throwable cause, int causeCode, String message) {
        super(message != null ? message : cause != null ? cause.getMessage() : errorCode.name(), cause);
        this.errorCode = errorCode;
        this.causeCode = causeCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }

    public int getCauseCode() {
        return causeCode;
    }
}
