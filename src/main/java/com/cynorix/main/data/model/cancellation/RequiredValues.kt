/*
 * One required field name with its value, as listed in CancellationDetailsResponse.
 */
package com.cynorix.main.data.model.cancellation

data class RequiredValues(
    val field: String,
    val value: String
)
