/*
 * Mutable per-session state for analytics events: payment flow settings, payment methods, swipe
 * and position counters, reward sets, and the payment result.
 */
package com.cynorix.main.data.model.amplitude

import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.payments.PaymentsDetailsResponse
import com.cynorix.main.data.model.rewards.RewardResponse

internal class AmplitudeData {
    internal var isBalanceVisible: Boolean = true

    internal var paymentFlow: String = "presencial"
    internal var operationType: String? = null
    internal var appSource: String = ""
    internal var qrValue: String = ""
    /**
     * Declared as a read-only List, so code holding this type cannot add to it.
     */
    internal var lsPaymentMethod: List<PaymentMethod> = mutableListOf()
    internal var swipesCounter: Int = 0
    internal var paymentMethodPosition: Int = 0
    /**
     * Duplicate rewards are dropped according to RewardResponse equality.
     */
    internal val rewardIds = HashSet<RewardResponse>()
    internal var totalPromotionPaymentMethodsCounter: HashSet<RewardResponse> = HashSet()
    /**
     * As a set of strings, each value counts once, so its size gives the unique count.
     */
    internal val counterUniquePaymentMethodList = HashSet<String>()
    internal var balanceInteracted: Boolean = false
    internal var merchantName: String? = null

    /**
     * Reading either lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var paymentDetailsResponse: PaymentsDetailsResponse
    internal lateinit var payment: Payment
    internal var amount: Double? = null
    internal var prize: Double? = null
    internal var rewardsApplied: Boolean = false
}
