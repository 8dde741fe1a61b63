/*
 * parseErrorCode returns this for the literal code "Not Found"; it has no members.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class NotFoundCvvException : NetworkException()
