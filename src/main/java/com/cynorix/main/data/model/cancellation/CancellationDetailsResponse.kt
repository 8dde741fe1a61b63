/*
 * Gson-mapped cancellation details: the type, the QR payment method, and the named values the
 * cancellation requires.
 */
package com.cynorix.main.data.model.cancellation

import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.qr.QrPaymentMethod

data class CancellationDetailsResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("payment_method")
    val paymentMethod: QrPaymentMethod,
    @SerializedName("required_values")
    val requiredValues: List<RequiredValues>
)
