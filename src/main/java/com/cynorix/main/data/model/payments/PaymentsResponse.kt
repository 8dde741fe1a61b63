/*
 * Maps one payment record from JSON, with each property bound by @SerializedName to a snake_case
 * key such as card_id.
 */
package com.cynorix.main.data.model.payments

import com.google.gson.annotations.SerializedName

/**
 * Amounts are Float while tip and installments are Int, and renaming a Kotlin property leaves its
 * JSON key unchanged.
 */
data class PaymentsResponse(
    @SerializedName("card_id")
    val cardId: String,
    @SerializedName("bank_payment_id")
    val bankPaymentId: String,
    @SerializedName("reference_id")
    val referenceId: String,
    @SerializedName("merchant_name")
    val merchantName: String,
    @SerializedName("tip_type")
    val tipType: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("tip")
    val tip: Int,
    @SerializedName("transaction_amount")
    val transactionAmount: Float,
    @SerializedName("transaction_currency")
    val transactionCurrency: String,
    @SerializedName("installments")
    val installments: Int,
    @SerializedName("installments_amount")
    val installmentsAmount: Float
)
