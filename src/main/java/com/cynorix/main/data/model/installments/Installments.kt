/*
 * Serializable installment breakdown: count, per-installment amount and a separate real count.
 * planText and label stay null when the JSON omits them.
 */
package com.cynorix.main.data.model.installments

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Installments(
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("amount") val amount: Double,
    @SerializedName("real_quantity") val realQuantity: Int,
    @SerializedName("plan_text") val planText: String? = null,
    @SerializedName("label") val label: String? = null
) : Serializable
