/*
 * Turns an error code string into a typed NetworkException subclass, so callers can branch on the
 * exception's class instead of comparing raw strings.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

/**
 * Matching is exact and case-sensitive, and several codes share one type: QR_ALREADY_PROCESSED and
 * QR_PARSE_ERROR_EXPIRED both yield ExpiredQrException.
 */
fun parseErrorCode(internalCode: String): NetworkException {
    // Codes not listed fall through to GeneralException, so the result is never null. "Not Found"
    // is matched literally, with its space and capitals.
    return when (internalCode) {
        "QR_ALREADY_PROCESSED" -> ExpiredQrException()
        "QR_PARSE_ERROR_EXPIRED" -> ExpiredQrException()
        "INVALID_QR" -> InvalidQrException()

        "INVALID_ENCRYPTED_CVV" -> InvalidEncryptedCVV()
        "PAYMENT_DAILY_LIMIT_EXCEEDED" -> MaximumAmountException()
        "AUTHENTICATION_FAIL" -> UnAuthorizedException()
        "LOAN_CREATION_FAILED" -> LoanCreationFailedException()
        "INVALID_PAYMENT_REQUEST" -> LoanCreationFailedException()
        "INVALID_OPERATION_TYPE_ERROR" -> NotSupportedException()
        "MINIMUM_AMOUNT_ERROR" -> MinimumAmountException()

        "PENDING_QR" -> PendingQrException()

        "Not Found" -> NotFoundCvvException()

        "ALREADY_CANCELED" -> AlreadyCanceledException()
        "INVALID_OPERATION_TYPE_ERROR_MESSAGE_REFUND" -> CancellationWrongFlowException()
        "INVALID_OPERATION_TYPE_ERROR_MESSAGE_ANNULMENT" -> CancellationWrongFlowException()
        else -> GeneralException()
    }
}
