/*
 * parseErrorCode shares this subtype between LOAN_CREATION_FAILED and INVALID_PAYMENT_REQUEST
 * codes.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class LoanCreationFailedException : NetworkException()
