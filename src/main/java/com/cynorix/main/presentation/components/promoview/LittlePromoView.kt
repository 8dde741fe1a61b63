/*
 * Shows a compact promotion badge for a Payment and styles it from theme data. showReward hides
 * the badge when RewardUtils reports no reward. Otherwise it fills the tooltip text with either a
 * forced label or computed reward text, and shows a cap ("Tope") line only for some reward mixes.
 * customView is separate from the reward state: it sets fonts and colours from a JSONModo and
 * builds the rounded tooltip background. The layout is inflated in init, so every accessor and
 * method depends on that having run first.
 */
package com.cynorix.main.presentation.components.promoview

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.rewards.RewardResponse
import com.cynorix.main.databinding.ViewPromoLittleBinding
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.RewardUtils

class LittlePromoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ViewPromoLittleBinding

    init {
        // Passing this as parent with attach set to true inflates the layout as a child of this
        // view, so the public getters below read from it.
        binding = ViewPromoLittleBinding.inflate(LayoutInflater.from(context), this, true)
    }

    val viewTooltip: ConstraintLayout
        get() = binding.viewTooltip
    val textViewToolTip: TextView
        get() = binding.textviewTooltip
    val textViewTope: TextView
        get() = binding.textviewTope

    fun showReward(payment: Payment) {
        if (RewardUtils.hasReward(payment)) {
            rewardsPositive(payment)
        } else {
            binding.root.visibility = GONE
        }
    }

    /**
     * If payment.rewards is null, the view is still made visible but its texts keep whatever they
     * held before.
     */
    private fun rewardsPositive(payment: Payment) {
        binding.root.visibility = VISIBLE
        val rewards = payment.rewards
        if (rewards != null) {
            if (RewardUtils.hasForceLabel(rewards)) {
                hasForceLabelIsPositive(rewards)
            } else {
                hasForceLabelIsNegative(rewards)
            }
        }
    }

    /**
     * The forced label replaces the computed reward text, is reused as the spoken description, and
     * always hides the cap line.
     */
    private fun hasForceLabelIsPositive(rewardList: List<RewardResponse>) {
        val stringLabel = RewardUtils.formatForceLabel(rewardList)
        binding.textviewTooltip.text = stringLabel
        binding.textviewTooltip.contentDescription = stringLabel
        binding.textviewTope.visibility = GONE
    }

    private fun hasForceLabelIsNegative(rewardList: List<RewardResponse>) {
        binding.textviewTooltip.text = RewardUtils.formatRewards(rewardList)
        binding.textviewTooltip.contentDescription = RewardUtils.setMsgToolTipContentDescription(rewardList)
        // The cap line is hidden only when there is a fixed-amount reward and no percentage
        // reward. With a percentage reward, with or without a fixed one, the cap line is shown.
        if (RewardUtils.hasRewardFixedAmount(rewardList) && !RewardUtils.hasRewardPercent(rewardList)) {
            binding.textviewTope.visibility = GONE
        } else {
            binding.textviewTope.visibility = VISIBLE
            if (RewardUtils.formatDiscount(rewardList).toString().isNotBlank()) {
                val formatDiscount = RewardUtils.formatDiscount(rewardList)
                val valor = FormatUtils.formatMoney(formatDiscount)
                binding.textviewTope.text =  "Tope de $$valor"
                // The visible cap text is already set, so if accessibility formatting throws, only
                // the content description keeps its previous value.
                try {
                    binding.textviewTope.contentDescription =  "Tope de " + FormatUtils.formatCentsForAccessibility(formatDiscount)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            } else {
                binding.textviewTope.text = ""
            }
        }
    }

    /**
     * Both texts use size 12. The tooltip takes its colour and font from rewardTooltip, while the
     * cap text uses grayScaleLevel3 and the primary medium font.
     */
    fun customView(json: JSONModo) {
        setProperties(
            textViewToolTip, json.components.rewardTooltip.fontColor, json.components.rewardTooltip.fontType, 12f, json
        )
        setProperties(
            textViewTope, json.colors.grayScaleLevel3, json.fonts.primary.medium, 12f, json
        )
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.setColor(parseColorFromJSON(json.components.rewardTooltip.backgroundColor, json))
        // GradientDrawable corner radius is in pixels, so 45 is not scaled by screen density.
        shape.cornerRadius = 45F
        viewTooltip.background = shape
    }
}
