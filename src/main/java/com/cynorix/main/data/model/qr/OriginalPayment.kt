/*
 * Holds an earlier payment's id, status, bank payment id and a nested QrPaymentMethod.
 */
package com.cynorix.main.data.model.qr

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists.
 */
data class OriginalPayment(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("status")
    val status: String = "",
    @SerializedName("payment_method")
    val paymentMethod: QrPaymentMethod? = null,
    @SerializedName("bank_payment_id")
    val bankPaymentId: String = ""
)
