/*
 * Gson-mapped QR cancellation summary; each field is nullable, so a missing JSON key leaves it
 * null.
 */
package com.cynorix.main.data.model.cancellation

import com.google.gson.annotations.SerializedName

data class QrCancellationResponse(
    @SerializedName("merchant_name")
    val merchantName: String?,
    @SerializedName("total_amount")
    val totalAmount: Double?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("operation_type")
    val operationType: String?,
    @SerializedName("status")
    val status: String?
)
