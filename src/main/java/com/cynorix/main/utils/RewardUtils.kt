/*
 * Builds totals and Spanish display strings from lists of RewardResponse, sorting each entry by
 * its promoValueType into percent rewards and fixed-amount rewards. formatRewards and
 * setMsgToolTipContentDescription add up amount or promoValue for each kind, then build the label
 * from the word and symbol helpers; formatRewards and formatForceLabel join their parts with " +
 * ". The has* checks report whether a payment or list carries rewards of a given kind. All members
 * sit in the companion object and keep no state.
 */
package com.cynorix.main.utils

import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.rewards.RewardResponse

class RewardUtils {

    companion object {

        /**
         * Type strings compared with promoValueType; most checks need an exact match, but
         * setMsgToolTipContentDescription uses contains.
         */
        private const val FIXED_AMOUNT = "fixed_amount"
        private const val PERCENT = "percent"
        private const val SEPARATOR = " + "

        /**
         * Adds the amount field, not promoValue, of percent rewards only; an empty list gives 0.0.
         */
        fun formatDiscount(rewards: List<RewardResponse>): Double {
            var totalDiscount = 0.0
            rewards.forEach {
                if (it.promoValueType == PERCENT) totalDiscount += it.amount
            }
            return totalDiscount
        }

        /**
         * Collects each non-blank forceLabel in list order, e.g. "A" and "B" give "A + B"; if
         * there are none, the result is empty.
         */
        fun formatForceLabel(rewards: List<RewardResponse>): String {
            val labels = mutableListOf<String>()
            rewards.forEach {
                if (messageToolTipForceLabel(it).isNotEmpty()) {
                    labels.add(messageToolTipForceLabel(it))
                }
            }
            return labels.joinToString(SEPARATOR)
        }

        /**
         * Fixed-amount rewards add their amount; any other type, not only percent, adds its
         * promoValue to the percent total.
         */
        fun formatRewards(rewards: List<RewardResponse>): String {
            var totalPercentReward = 0.0
            var totalRewardFixedAmount = 0.0
            rewards.forEach {
                if (it.promoValueType == FIXED_AMOUNT) {
                    totalRewardFixedAmount += it.amount
                } else {
                    totalPercentReward += it.promoValue
                }
            }

            var percentResponse = ""
            var moneyReward = ""
            // Each matching reward overwrites the same string built from the totals, so the result
            // holds at most one part per kind. The percent part takes its symbol and word from the
            // last reward that is not fixed_amount.
            rewards.forEach {
                if (it.promoValueType == FIXED_AMOUNT) {
                    if (totalRewardFixedAmount > 0) moneyReward = "$" + FormatUtils.formatMoneyReward(
                        totalRewardFixedAmount
                    ) + " " + promoValueTypeWord(it.promoValueType)
                } else {
                    // %.0f rounds the total to a whole number, so 10 and 2.5 give "13";
                    // messagePercent then adds "% REINTEGRO", e.g. "13% REINTEGRO".
                    val percent = String.format("%.0f", totalPercentReward)
                    percentResponse = percent + messagePercent(it)
                }
            }

            val parts = mutableListOf<String>()
            // Fixed and percent totals of 150 and 10 give "$" plus FormatUtils' rendering of 150,
            // then " PREMIO + 10% REINTEGRO".
            if (moneyReward.isNotEmpty()) parts.add(moneyReward)
            if (percentResponse.isNotEmpty()) parts.add(percentResponse)
            return parts.joinToString(SEPARATOR)
        }

        private fun messageToolTipForceLabel(reward: RewardResponse): String {
            return if (reward.forceLabel.isNullOrBlank()) {
                ""
            } else {
                reward.forceLabel
            }
        }

        /**
         * Needs both a non-null rewards list and the isReward flag.
         */
        fun hasReward(payment: Payment) = payment.rewards != null && payment.isReward

        /**
         * True if any reward has a non-blank forceLabel.
         */
        fun hasForceLabel(rewards: List<RewardResponse>): Boolean {
            var forceLabel = false
            rewards.forEach {
                if (!it.forceLabel.isNullOrBlank()) {
                    forceLabel = true
                }
            }
            return forceLabel
        }

        /**
         * True if any reward's type is exactly fixed_amount.
         */
        fun hasRewardFixedAmount(rewards: List<RewardResponse>): Boolean {
            var isRewardFixedAmount = false
            rewards.forEach {
                if (it.promoValueType == FIXED_AMOUNT) isRewardFixedAmount = true
            }
            return isRewardFixedAmount
        }

        /**
         * True if any reward's type is exactly percent.
         */
        fun hasRewardPercent(rewards: List<RewardResponse>): Boolean {
            var isRewardPercentAmount: Boolean = false
            rewards.forEach {
                if (it.promoValueType == PERCENT) isRewardPercentAmount = true
            }
            return isRewardPercentAmount
        }

        /**
         * Percent rewards show their calculatedCap after " $"; other types give an empty string.
         */
        fun messageDiscount(reward: RewardResponse): String {
            return if (reward.promoValueType == PERCENT) {
                " $" + FormatUtils.formatMoneyReward(reward.calculatedCap)
            } else {
                ""
            }
        }

        /**
         * A fixed-amount reward with promoValue 200 gives "$ 200 PREMIO".
         */
        fun messageFixedAmount(reward: RewardResponse): String {
            return promoValueTypeChar(reward.promoValueType) + " " + String.format(
                "%.0f",
                reward.promoValue
            ) + " " + promoValueTypeWord(reward.promoValueType)
        }

        /**
         * Gives only symbol and word, e.g. "% REINTEGRO"; callers put the number in front.
         */
        fun messagePercent(reward: RewardResponse): String {
            return promoValueTypeChar(reward.promoValueType) + " " + promoValueTypeWord(reward.promoValueType)
        }

        /**
         * Any type other than percent counts as "PREMIO".
         */
        fun promoValueTypeWord(promoValueType: String): String {
            return if (promoValueType == PERCENT) {
                "REINTEGRO"
            } else {
                "PREMIO"
            }
        }

        fun promoValueTypeChar(promoValueType: String): String {
            return if (promoValueType == PERCENT) {
                "%"
            } else {
                "$"
            }
        }

        /**
         * Totals are cut to whole numbers by toInt, so fixed 150.0 and percent 10.0 give
         * "Promoción de 150 pesos de premio más 10 porciento de reintegro"; if both are zero, the
         * text is empty.
         */
        fun setMsgToolTipContentDescription(rewards: List<RewardResponse>): String {
            var totalPercentReward = 0.0
            rewards.forEach {
                if (it.promoValueType.contains(PERCENT)) {
                    totalPercentReward += it.promoValue
                }
            }

            var totalRewardFixedAmount = 0.0
            rewards.forEach {
                if (it.promoValueType.contains(FIXED_AMOUNT)) {
                    totalRewardFixedAmount += it.amount
                }
            }

            var msg = ""
            msg =
                if (totalPercentReward != 0.0 && totalRewardFixedAmount != 0.0) {
                    "Promoción de ${totalRewardFixedAmount.toInt()} pesos de premio más ${totalPercentReward.toInt()} porciento de reintegro"
                } else if (totalPercentReward == 0.0 && totalRewardFixedAmount != 0.0) {
                    "Promoción de ${totalRewardFixedAmount.toInt()} pesos de premio"
                } else if (totalPercentReward != 0.0 && totalRewardFixedAmount == 0.0) {
                    "Promoción de ${totalPercentReward.toInt()} porciento de reintegro"
                } else {
                    ""
                }

            return msg
        }
    }

}
