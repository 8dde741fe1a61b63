/*
 * Gson-mapped cancellation result carrying the bank payment id and a status string.
 */
package com.cynorix.main.data.model.cancellation

import com.google.gson.annotations.SerializedName

data class CancellationResponse(
    @SerializedName("bank_payment_id")
    val bankPaymentId: String,
    @SerializedName("status")
    val status: String
)
