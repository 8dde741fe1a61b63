/*
 * Catch-all subtype that parseErrorCode returns for any code it does not list.
 */
package com.cynorix.main.data.model.exception

import com.cynorix.main.data.model.response.NetworkException

class GeneralException : NetworkException()
