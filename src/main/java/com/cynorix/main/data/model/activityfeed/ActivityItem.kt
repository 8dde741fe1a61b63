/*
 * Gson maps one activity-feed entry from JSON into this class, with each snake_case key in
 * @SerializedName filling its camelCase property, and the installments and payment method nested
 * as their own classes.
 */
package com.cynorix.main.data.model.activityfeed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only paymentFlow is declared nullable, so callers must handle its absence. Java serialization of
 * the item works because both nested types also implement Serializable.
 */
data class ActivityItem(
    @SerializedName("bank_payment_id")
    val bankPaymentId: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("installments")
    val installments: ActivityItemInstallment,
    @SerializedName("merchant_name")
    val merchantName: String,
    @SerializedName("operation_code")
    val operationCode: String,
    @SerializedName("payment_method")
    val paymentMethod: ActivityPaymentMethod,
    @SerializedName("qr_acquirer_name")
    val qrAcquirerName: String,
    @SerializedName("reference_id")
    val referenceId: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("terminal_id")
    val terminalId: String,
    @SerializedName("total_amount")
    val totalAmount: Float,
    @SerializedName("payment_flow")
    val paymentFlow: String?
) : Serializable
