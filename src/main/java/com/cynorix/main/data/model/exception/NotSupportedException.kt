/*
 * Returned only for the exact code INVALID_OPERATION_TYPE_ERROR; the suffixed refund and annulment
 * variants map elsewhere.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class NotSupportedException : NetworkException()
