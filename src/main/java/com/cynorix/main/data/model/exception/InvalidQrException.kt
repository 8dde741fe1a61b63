/*
 * parseErrorCode returns this memberless NetworkException subtype for the INVALID_QR code.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class InvalidQrException : NetworkException()
