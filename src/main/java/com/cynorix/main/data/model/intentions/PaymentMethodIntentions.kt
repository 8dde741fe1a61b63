/*
 * Pairs a payment method type with its id, serialized under these names.
 */
package com.cynorix.main.data.model.intentions

data class PaymentMethodIntentions(
    val type: String,
    val id: String,
)
