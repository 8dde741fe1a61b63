/*
 * Gson model for the payment details JSON, with each snake_case key mapped onto a camelCase
 * property through @SerializedName.
 */
package com.cynorix.main.data.model.payments

import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.installments.PaymentInstallments
import com.cynorix.main.data.model.qr.QrPaymentMethod

/**
 * Only operationError, installments, loanId and loan are nullable, so those are the fields allowed
 * to be absent. The payment method reuses the QR model's QrPaymentMethod type, and totalAmount is
 * a Float here.
 */
data class PaymentsDetailsResponse(
    @SerializedName("bank_payment_id")
    val bankPaymentId: String,
    @SerializedName("payment_method")
    val paymentMethod: QrPaymentMethod,
    @SerializedName("reference_id")
    val referenceId: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("merchant_name")
    val merchantName: String,
    @SerializedName("total_amount")
    val totalAmount: Float,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("operation_error")
    val operationError: String?,
    @SerializedName("installments")
    val installments: PaymentInstallments?,
    @SerializedName("terminal_id")
    val terminalId: String,
    @SerializedName("qr_acquirer_name")
    val qrAcquirerName: String,
    @SerializedName("loan_id")
    val loanId: String?,
    @SerializedName("loan")
    val loan: LoanPaymentResponse?,
)
