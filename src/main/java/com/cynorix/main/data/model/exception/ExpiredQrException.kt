/*
 * parseErrorCode returns this for both the already-processed and the expired QR codes.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class ExpiredQrException : NetworkException()
