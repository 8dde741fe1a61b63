/*
 * Gson-mapped error body: an optional untyped errors list and a required internal code.
 */
package com.cynorix.main.data.model.response

import com.google.gson.annotations.SerializedName

data class ResponseError(
    @SerializedName("errors") val errors: List<Any>?,
    @SerializedName("internal_code") val internalCode: String
)
