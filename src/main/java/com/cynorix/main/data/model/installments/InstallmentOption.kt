/*
 * Gson-mapped, serializable installment offer for one payment method: the per-installment
 * breakdown plus total amount, total financial cost, and annual nominal and effective rates.
 */
package com.cynorix.main.data.model.installments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InstallmentOption(
    @SerializedName("payment_method_id") val paymentMethodId: String,
    @SerializedName("installment") val installment: Installments,
    @SerializedName("total_amount") val totalAmount: Double,
    @SerializedName("total_financial_cost") val totalFinancialCost: Double,
    @SerializedName("annual_nominal_rate") val annualNominalRate: Double,
    @SerializedName("annual_effective_rate") val annualEffectiveRate: Double
) : Serializable
