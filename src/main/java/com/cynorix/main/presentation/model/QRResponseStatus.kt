/*
 * Holds status strings compared elsewhere; the casing is mixed, and two values are lowercase, so
 * matching on them is case-sensitive.
 */
package com.cynorix.main.presentation.model

object QRResponseStatus {
    const val QR_OPEN = "OPEN"
    const val UNSUPPORTED = "UNSUPPORTED"
    const val QR_CLOSED = "CLOSED"
    const val INVALID_OPERATION_TYPE_ERROR = "INVALID_OPERATION_TYPE_ERROR"
    /**
     * Unlike the other values here, this one and EXCEED_USER_AVAILABLE_LIMIT are lowercase.
     */
    const val MAY_DOUBLED = "may_doubled"
    const val EXCEED_USER_AVAILABLE_LIMIT = "exceed_user_available_limit"
    const val TIMEOUT = "TIMEOUT"
    /**
     * This is the same string as ViewManager.PENDING, so passing it to getDrawableByError selects
     * the PENDING image.
     */
    const val PENDING = "PENDING"
    const val INVALID_QR = "INVALID_QR"
}
