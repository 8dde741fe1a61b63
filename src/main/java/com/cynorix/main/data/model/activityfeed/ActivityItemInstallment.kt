/*
 * Installment details nested in ActivityItem, which Gson reads from JSON.
 */
package com.cynorix.main.data.model.activityfeed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * It is Serializable so the enclosing ActivityItem can be serialized whole.
 */
data class ActivityItemInstallment(
    @SerializedName("amount")
    val amount: Float,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("real_quantity")
    val realQuantity: Int
) : Serializable
