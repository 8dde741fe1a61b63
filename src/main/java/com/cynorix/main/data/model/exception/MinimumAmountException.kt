/*
 * parseErrorCode returns this memberless NetworkException subtype for MINIMUM_AMOUNT_ERROR.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class MinimumAmountException : NetworkException()
