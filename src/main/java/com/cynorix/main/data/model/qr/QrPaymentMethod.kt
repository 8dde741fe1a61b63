/*
 * Describes a payment method read from JSON, with an optional hash and an optional security-code
 * flag.
 */
package com.cynorix.main.data.model.qr

import com.google.gson.annotations.SerializedName

data class QrPaymentMethod(
    @SerializedName("type")
    val type: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("cbu_hash")
    val cbuHash: String?,
    @SerializedName("related_payment_method")
    var relatedPaymentMethodId: String? = "",
    @SerializedName("require_security_code")
    val requireSecurityCode: Boolean? = false
)
