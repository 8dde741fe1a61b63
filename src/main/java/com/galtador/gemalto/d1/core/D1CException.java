/*
 * Carries a core ErrorCode alongside the Throwable cause, which a caller reads back with
 * getCoreErrorCode. The constructor is protected, so code outside the package and subclasses
 * builds instances through the static with and from factories. The message comes from the cause
 * when the cause has one, and from the code's name otherwise. from() wraps any foreign failure
 * under ERROR_UNKNOWN_ERROR but hands back an existing D1CException unchanged, so wrapping twice
 * keeps the first code.
 */
package com.galtador.gemalto.d1.core;

/**
 * The error of the card SDK core: an error code, and the cause.
 */
public class D1CException extends Exception {

    /**
     * Each constant carries a fixed number that getCode returns. The numbers start at 1000 and
     * leave gaps, for example between 1022 and 1030.
     */
    public enum ErrorCode {
        ERROR_UNKNOWN_ERROR(1000),
        ERROR_CORE(1001),
        ERROR_CARD(1002),
        ERROR_D1PAY(1003),
        ERROR_INVALID_ARGUMENT(1004),
        ERROR_DEVICE_ENVIRONMENT_UNSAFE(1005),
        ERROR_NOT_LOGGED_IN(1006),
        ERROR_NOT_AUTHORIZED(1007),
        ERROR_NO_CARD_ACTIVATION_METHOD(1008),
        ERROR_UI_COMPONENT_NOT_FOUND(1009),
        ERROR_PIN_MISMATCH(1010),
        ERROR_PIN_INVALID(1011),
        ERROR_PIN_CHANGE_FORBIDDEN(1012),
        ERROR_CARD_NOT_FOUND(1013),
        ERROR_NOT_ACTIVE(1014),
        ERROR_UNKNOWN_CONSUMER(1015),
        ERROR_CARD_OPERATION_NOT_ALLOWED(1016),
        ERROR_CARD_OPERATION_INVALID_REASON(1017),
        ERROR_PUSH_TOKEN_NOT_FOUND(1018),
        ERROR_CARD_SETTINGS_INVALID_FORMAT(1019),
        ERROR_CARD_SETTINGS_INVALID_VALUE(1020),
        ERROR_CARD_SETTINGS_OPERATION_NOT_ALLOWED(1021),
        ERROR_D1PAY_NO_CARD_ART_CACHE(1022),
        ERROR_GPAY(1030),
        ERROR_GPAY_NOT_SUPPORTED(1031),
        ERROR_SPAY_APP_NOT_FOUND(1040),
        ERROR_SPAY_NEED_TO_UPDATE(1041),
        ERROR_SPAY_NOT_SUPPORTED(1042),
        ERROR_SPAY_SETUP_NOT_COMPLETED(1043);

        private final int code;

        ErrorCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    private final ErrorCode errorCode;

    protected D1CException(ErrorCode errorCode, Throwable cause) {
        // with(ERROR_PIN_INVALID) gets the message "ERROR_PIN_INVALID". with(ERROR_CORE, new
        // IOException("timeout")) gets "timeout". A cause whose message is null falls back to the
        // code's name.
        super(cause != null && cause.getMessage() != null ? cause.getMessage() : errorCode.name(), cause);
        this.errorCode = errorCode;
    }

    public static D1CException with(ErrorCode errorCode) {
        return new D1CException(errorCode, null);
    }

    public static D1CException with(ErrorCode errorCode, Throwable cause) {
        return new D1CException(errorCode, cause);
    }

    /** Wraps a lower layer's failure; a D1CException passes through as it is. */
    public static D1CException from(Throwable cause) {
        // The pass-through keeps the original code and stack, so from(from(x)) returns the same
        // object as from(x). from(null) fails the instanceof test and yields ERROR_UNKNOWN_ERROR
        // with no cause and the message "ERROR_UNKNOWN_ERROR".
        if (cause instanceof D1CException) {
            return (D1CException) cause;
        }
        return new D1CException(ErrorCode.ERROR_UNKNOWN_ERROR, cause);
    }

    public ErrorCode getCoreErrorCode() {
        return errorCode;
    }
}
