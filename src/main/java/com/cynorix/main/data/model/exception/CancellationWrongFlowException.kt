/*
 * parseErrorCode returns this memberless subtype for both the refund and annulment operation-type
 * codes.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class CancellationWrongFlowException : NetworkException()
