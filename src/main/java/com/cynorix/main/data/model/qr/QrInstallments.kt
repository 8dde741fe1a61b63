/*
 * Carries one installment plan read from JSON: two counts, an amount, and two display texts.
 */
package com.cynorix.main.data.model.qr

import com.google.gson.annotations.SerializedName

data class QrInstallments(
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("real_quantity")
    val realQuantity: Int,
    @SerializedName("amount")
    val amount: Float,
    @SerializedName("plan_text")
    val planText: String,
    @SerializedName("label")
    val label: String
)
