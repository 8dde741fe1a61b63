/*
 * Renders reward details into a PurchaseRewardViewBinding supplied by the caller and keeps the
 * Payment's isReward and rewards fields consistent with what is shown. setReward stores a
 * non-empty list on the payment and then renders it, while hideReward clears both fields and hides
 * the root. showReward re-renders from the rewards the payment already holds. The rendering picks
 * either a forced label or formatted reward text plus an optional cap line.
 */
package com.cynorix.main.presentation.components.promoview

import android.view.View.GONE
import android.view.View.VISIBLE
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.rewards.RewardResponse
import com.cynorix.main.databinding.PurchaseRewardViewBinding
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.RewardUtils

class PurchaseRewardView(var payment: Payment, var rlPromo: PurchaseRewardViewBinding) {

    /**
     * An empty list changes nothing: the payment and the visibility stay as they were, so callers
     * must call hideReward themselves to clear a reward.
     */
    fun setReward(rewards: List<RewardResponse>) {
        if (rewards.isNotEmpty()) {
            payment.isReward = true
            payment.rewards = rewards
            rlPromo.root.visibility = VISIBLE
            rewardToVisible(rewards)
        }
    }

    fun hideReward() {
        payment.isReward = false
        payment.rewards = null
        rlPromo.root.visibility = GONE
    }

    /**
     * Visibility is set here as well because showReward reaches this method without going through
     * setReward.
     */
    private fun rewardToVisible(rewardsList: List<RewardResponse>) {
        rlPromo.root.visibility = VISIBLE
        if (RewardUtils.hasForceLabel(rewardsList)) {
            val stringLabel: String = RewardUtils.formatForceLabel(rewardsList)
            rlPromo.textViewMsgToolTip.text = stringLabel
            rlPromo.textViewMsgToolTip.contentDescription = stringLabel
            rlPromo.textViewMsgDiscount.visibility = GONE
        } else {
            rlPromo.textViewMsgToolTip.text = RewardUtils.formatRewards(rewardsList)
            rlPromo.textViewMsgToolTip.contentDescription = RewardUtils.setMsgToolTipContentDescription(rewardsList)
            if (RewardUtils.hasRewardFixedAmount(rewardsList) && !RewardUtils.hasRewardPercent(rewardsList)) {
                rlPromo.textViewMsgDiscount.visibility = GONE
            } else {
                rlPromo.textViewMsgDiscount.visibility = VISIBLE
                val discount: Double = RewardUtils.formatDiscount(rewardsList)
                val valor = FormatUtils.formatMoneyReward(discount)
                // The cap line stays visible in both branches. A discount of 0 or less leaves it
                // visible with empty text, while a positive discount, for example 150.0, gets the
                // "Tope de $" text.
                if (discount > 0) {
                    rlPromo.textViewMsgDiscount.text =  "Tope de $$valor"
                    try {
                        rlPromo.textViewMsgDiscount.contentDescription = "Tope de " + FormatUtils.formatCentsForAccessibility(discount)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                } else {
                    rlPromo.textViewMsgDiscount.text = ""
                }
            }
        }
    }

    fun showReward() {
        if (RewardUtils.hasReward(payment)) {
            // The !! throws a NullPointerException if rewards is null even though hasReward
            // returned true.
            val rewards = payment.rewards!!
            rewardToVisible(rewards)
        }
    }

}
