/*
 * Memberless NetworkException subtype, told apart from other failures only by its class.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class CancellationWrongQrException : NetworkException()
