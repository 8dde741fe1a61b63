/*
 * parseErrorCode returns this memberless NetworkException subtype for AUTHENTICATION_FAIL.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class UnAuthorizedException : NetworkException()
