/*
 * Mutable holder for a call's outcome: status code, parsed body, success flag and error text.
 */
package com.cynorix.main.data.model.response

class ResponseResult<RESPONSE> {
    /**
     * Starts at 0, the same value as HTTP_UNDEFINED, so a code that was never set reads as
     * undefined.
     */
    var code = 0
    var response: RESPONSE? = null
    var isSuccessful = false
    var error: String = ""

    companion object {
        const val HTTP_UNDEFINED = 0
    }
}
