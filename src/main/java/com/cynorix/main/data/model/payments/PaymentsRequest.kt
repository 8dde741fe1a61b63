/*
 * Gson request body that pairs a bank payment id with a payment method, an optional installment,
 * the QR string and the amount.
 */
package com.cynorix.main.data.model.payments

import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.installments.PaymentInstallments

/**
 * totalAmount is a Double here, while PaymentsDetailsResponse reads the amount back as a Float.
 */
data class PaymentsRequest(
    @SerializedName("bank_payment_id")
    val bankPaymentId: String,
    @SerializedName("payment_method")
    val paymentMethod: PaymentsMethod,
    @SerializedName("installment")
    val installment: PaymentInstallments?,
    @SerializedName("qr")
    val qr: String,
    @SerializedName("total_amount")
    val totalAmount: Double
)
