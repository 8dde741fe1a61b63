/*
 * Carries a qr string and a payment method, sent under snake_case keys.
 */
package com.cynorix.main.data.model.intentions

import com.google.gson.annotations.SerializedName

data class IntentionsRequest (
    @SerializedName("qr")
    val qr: String,
    @SerializedName("payment_method")
    val paymentMethod: PaymentMethodIntentions,
)
