/*
 * parseErrorCode returns this memberless NetworkException subtype for
 * PAYMENT_DAILY_LIMIT_EXCEEDED.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class MaximumAmountException : NetworkException()
