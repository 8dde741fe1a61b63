/*
 * A hidden-by-default row that shows either an installment summary or a reward count beside an
 * icon, for a payment method. Callers use processInstallments or processRewardByPaymentMethod.
 * Each one sets the label text and decides the row's visibility. customUI restyles the same label
 * from the JSONModo theme. getIcon and getLabel expose the bound views so outside code can adjust
 * them.
 */
package com.cynorix.main.presentation.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cynorix.main.R
import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.model.rewards.RewardResponse
import com.cynorix.main.databinding.ItemRewardsOnPaymentMethodsBinding
import com.cynorix.main.presentation.base.setProperties

internal class RewardOnPaymentMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemRewardsOnPaymentMethodsBinding

    init {
        init()
    }

    private fun init() {
        // Attaching to this view makes the inflated layout its child. The row stays hidden until a
        // process method finds something to show.
        binding = ItemRewardsOnPaymentMethodsBinding.inflate(LayoutInflater.from(context), this, true)
        binding.root.visibility = View.GONE
    }

    /**
     * Prefers the longest interest-free plan. An option qualifies only with total financial cost
     * and annual nominal rate both exactly 0.0 and more than one installment. Example: options 1
     * (free), 3 (free) and 6 (with cost) give "Hasta 3 cuotas sin interés". A null or empty list
     * gives "".
     */
    private fun setInstallmentsAmount(installments: List<InstallmentOption>?): String {
        if (installments.isNullOrEmpty()) return ""

        val highestSingleInstallmentsAmount = installments
            .filter {
                it.totalFinancialCost == 0.0
                        && it.annualNominalRate == 0.0
                        && it.installment.realQuantity > 1
            }
            .maxByOrNull { it.installment.realQuantity }

        if (highestSingleInstallmentsAmount != null) {
            return "Hasta ${highestSingleInstallmentsAmount.installment.realQuantity} cuotas sin interés"
        }

        // Fallback when no option is interest-free. The list is non-empty here, so a maximum
        // exists. Only quantities above 1 get the plural "s", so a lone 1-installment option
        // yields "Hasta 1 cuota".
        val highestInstallmentsAmount = installments.maxByOrNull { it.installment.realQuantity }
        if (highestInstallmentsAmount != null) {
            return "Hasta ${highestInstallmentsAmount.installment.realQuantity} cuota${if (highestInstallmentsAmount.installment.realQuantity > 1) "s" else ""}"
        }

        return ""
    }

    internal fun customUI(jsonModo: JSONModo) {
        getLabel().setProperties(
            jsonModo.components.rewardTooltip.fontColor,
            jsonModo.fonts.primary.bold,
            jsonModo
        )
    }

    fun getIcon(): ImageView {
        return binding.ivDiamond
    }

    fun getLabel(): TextView {
        return binding.labelRewards
    }

    /**
     * The icon is switched to the confetti drawable even when the row ends up hidden.
     */
    internal fun processInstallments(installmentList: List<InstallmentOption>) {
        binding.root.visibility = View.VISIBLE
        binding.ivDiamond.setImageResource(R.drawable.ic_confetti_on_payment_method)
        getLabel().text = setInstallmentsAmount(installmentList)

        // The summary is computed a second time here. An empty result hides the row again, so a
        // list with nothing to show leaves it invisible.
        if (setInstallmentsAmount(installmentList).isEmpty()) binding.root.visibility = View.GONE
    }

    /**
     * Returns whether the row is shown. The label is the count followed by the singular or plural
     * string resource, so 2 rewards give "2 " plus the plural text. An empty list hides the row
     * and returns false.
     */
    internal fun processRewardByPaymentMethod(rewards: List<RewardResponse>): Boolean {
        return when {
            rewards.isEmpty() -> {
                binding.root.visibility = View.GONE
                false
            }
            rewards.size == 1 -> {
                binding.root.visibility = View.VISIBLE
                getLabel().text = "${rewards.size} ${context.getString(R.string.reward_on_payment_method_single)}"
                true
            }
            else -> {
                binding.root.visibility = View.VISIBLE
                getLabel().text = "${rewards.size} ${context.getString(R.string.reward_on_payment_method_plural)}"
                true
            }
        }
    }
}
