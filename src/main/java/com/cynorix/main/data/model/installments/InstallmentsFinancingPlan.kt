/*
 * Gson-mapped financing plan tied to a card by card_id. It holds the same breakdown, total, cost
 * and rate fields as InstallmentOption.
 */
package com.cynorix.main.data.model.installments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InstallmentsFinancingPlan(
    @SerializedName("card_id")
    val cardId: String,
    @SerializedName("installment")
    val installment: Installments,
    @SerializedName("total_amount")
    val totalAmount: Double,
    @SerializedName("total_financial_cost")
    val totalFinancialCost: Double,
    @SerializedName("annual_nominal_rate")
    val annualNominalRate: Double,
    @SerializedName("annual_effective_rate")
    val annualEffectiveRate: Double
) : Serializable
