/*
 * Holds a JSON response that Gson reads into one immutable-by-default data class, with each
 * snake_case key mapped to a camelCase property through @SerializedName; nested objects and lists
 * map to their own model types.
 */
package com.cynorix.main.data.model.qr

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use; keys
 * missing from the JSON keep these defaults (empty string, zero, false, or null for nested
 * values). totalAmount is the only var, so only it can change after parsing.
 */
data class QrResponse(
    @SerializedName("merchant_name") val merchantName: String = "",
    @SerializedName("merchant_tax_id") val merchantTaxId: String = "",
    @SerializedName("terminal_id") val terminalId: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("retry_delay_in_seconds") val retryDelayInSeconds: Int = 0,
    @SerializedName("min_amount") val minAmount: Float = 0f,
    @SerializedName("max_amount") val maxAmount: Float = 0f,
    @SerializedName("installments") val installments: QrInstallments? = null,
    @SerializedName("supported_payment_types") val supportedPaymentTypes: List<String>? = null,
    @SerializedName("supported_payment_methods") val supportedPaymentMethods: List<QrPaymentMethod>? = null,
    @SerializedName("currency") val currency: String = "",
    @SerializedName("total_amount") var totalAmount: Double = 0.0,
    @SerializedName("user_available_limit") val userAvailableLimit: Double = 0.0,
    @SerializedName("exceed_user_available_limit") val exceedUserAvailableLimit: Boolean = false,
    @SerializedName("installments_financing_enable") val installmentsFinancingEnable: Boolean = false,
    @SerializedName("select_payment_method") val selectPaymentMethod: Boolean = false,
    @SerializedName("may_doubled") val mayDoubled: Boolean = false,
    @SerializedName("operation_type") val operationType: String = "",
    @SerializedName("acquirer") val acquirer: String = "",
    @SerializedName("internal_code") val internalCode: String? = null,
    @SerializedName("original_payment") val originalPayment: OriginalPayment? = null
)
