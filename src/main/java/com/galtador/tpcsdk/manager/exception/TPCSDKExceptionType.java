/*
 * Each failure kind pairs a fixed message with an error code that can be changed. Enum constants
 * exist once per class loader, so every place that uses a given type shares that one code field. A
 * write through setErrorCode is seen by every later reader of the same constant, whichever failure
 * set it.
 */
package com.galtador.tpcsdk.manager.exception;

/**
 * The kinds of failure of the provisioning layer, each with its message. The error code is the
 * last HTTP or wallet code a TPCSDKException wrote onto the type (0 until then).
 */
public enum TPCSDKExceptionType {
    TPC_INIT_FAILED("Provisioning layer not configured"),
    TPC_DEVELOPER_ERROR("Provisioning layer configuration incomplete"),
    TPC_INVALID_CARD_SCHEME("Card scheme not supported"),
    TPC_REQUEST_TERMINATED("Request terminated"),
    TPC_SERVER_MISSING_PARAM("Server answer misses a parameter"),
    TPC_SERVER_CARD_IS_NOT_DIGITIZED("Card is not digitized"),
    TPC_GPAY_UNAVAILABLE("Wallet unavailable"),
    TPC_GPAY_NO_ACTIVE_WALLET("No active wallet"),
    TPC_GPAY_WRONG_ACTIVITY("Wallet needs an activity"),
    TPC_GPAY_INTERNAL_ERROR("Wallet internal error"),
    TPC_HPAY_DEVICE_INFO_ERROR("Device information unavailable"),
    TPC_SDK_BAD_PARAM("Bad parameter"),
    TPC_SDK_MISSING_PARAM("Missing parameter"),
    TPC_DEVICE_SUSPICIOUS("Device environment unsafe"),
    TPC_SPAY_NOT_SAMSUNG_DEVICE("Not a Samsung device"),
    TPC_SPAY_PARTNER_APP_VERSION_NOT_SUPPORTED("Partner app version not supported"),
    TPC_SPAY_APP_NEED_TO_UPDATE("Samsung Pay needs an update"),
    TPC_SPAY_APP_SETUP_NOT_COMPLETED("Samsung Pay set-up not completed"),
    TPC_SPAY_APP_NOT_FOUND("Samsung Pay not found"),
    TPC_SPAY_INVALID_SERVICE_ID("Invalid service id"),
    TPC_SPAY_INVALID_SERVICE_TYPE("Invalid service type"),
    TPC_SPAY_PARTNER_APP_SIGNATURE_MISMATCH("Partner app signature mismatch");

    private final String errorMsg;
    /**
     * This is not final, and its default is Java's 0. If one caller sets 404 and another later
     * sets 500 on the same constant, getErrorCode returns 500 to both.
     */
    private int errorCode;

    TPCSDKExceptionType(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Any int is kept, including negative numbers and zero. The new value replaces the old one for
     * every holder of this constant.
     */
    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
