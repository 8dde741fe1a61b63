/*
 * Maps a loan payment response from snake_case JSON keys to camelCase properties through Gson's
 * SerializedName, with the bank nested as a Bank object.
 */
package com.cynorix.main.data.model.payments

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so callers must handle absent rates, amounts,
 * term, bank or deep link.
 */
data class LoanPaymentResponse(
    @SerializedName("annual_effective_rate")
    val annualEffectiveRate: Double? = null,
    @SerializedName("annual_nominal_rate")
    val annualNominalRate: Double? = null,
    @SerializedName("bank")
    val bank: Bank? = null,
    @SerializedName("deep_link")
    val deepLink: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("installment_amount")
    val installmentAmount: Double? = null,
    @SerializedName("term")
    val term: Int? = null,
    @SerializedName("total_amount")
    val totalAmount: Double? = null,
    @SerializedName("total_financial_cost")
    val totalFinancialCost: Double? = null
)
