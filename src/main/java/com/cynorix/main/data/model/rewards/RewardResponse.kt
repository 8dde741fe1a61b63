/*
 * Gson-mapped description of one reward for a payment: its promotion, title, amount, promotional
 * value and type, discount mode, calculated cap and the payment method it applies to. It is
 * Serializable, as its RewardsResponse container requires.
 */
package com.cynorix.main.data.model.rewards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * forceLabel is the only nullable field; Gson can still leave the others null when a key is
 * missing, since it does not check Kotlin's nullability.
 */
data class RewardResponse(
    @SerializedName("promotion_id") val promotionId: String,
    @SerializedName("title") val title: String,
    @SerializedName("amount") val amount: Double,
    @SerializedName("slug") val slug: String,
    @SerializedName("promo_value_type") val promoValueType: String,
    @SerializedName("promo_value") val promoValue: Double,
    @SerializedName("cashback_method") val cashBackMethod: Boolean,
    @SerializedName("discount_mode") val discountMode: String,
    @SerializedName("force_label") val forceLabel: String?,
    @SerializedName("calculated_cap") val calculatedCap: Double,
    @SerializedName("payment_method_id") val paymentMethodId: String
) : Serializable
