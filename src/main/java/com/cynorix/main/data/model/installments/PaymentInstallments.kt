/*
 * Describes one installment plan that Gson maps from snake_case keys, where planText and label may
 * be absent and stay null.
 */
package com.cynorix.main.data.model.installments

import com.google.gson.annotations.SerializedName

data class PaymentInstallments(
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("real_quantity")
    val realQuantity: Int,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("plan_text")
    val planText: String? = null,
    @SerializedName("label")
    val label: String? = null
)
