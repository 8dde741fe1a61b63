/*
 * Renders one selectable row per InstallmentOption, showing the per-installment amount, the total,
 * and either an interest-free badge or the financial-cost rate, with fonts and colors taken from
 * the JSONModo config. idxInstallment is the only selection state, and bind reads it to decide
 * which row gets the highlighted style. Clicks are only forwarded to onInstallmentsItemClick with
 * the option and its position. Nothing in this class writes idxInstallment, so the highlight moves
 * only when outside code sets that field and the rows are bound again.
 */
package com.cynorix.main.presentation.payment.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cynorix.main.R
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.databinding.ItemInstallmentsSelectorBinding
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setProperties

class InstallmentsSelectorAdapter(
    val context: Context,
    val jsonConfig: JSONModo,
    val methodType: PaymentMethod,
    private val dataSource: ArrayList<InstallmentOption>,
    private val onInstallmentsItemClick: Companion.OnInstallmentsItemClick
): RecyclerView.Adapter<InstallmentsSelectorAdapter.ViewHolder>() {
    /**
     * -1 means no option is chosen; for non-loan methods that state still highlights the row at
     * position 0.
     */
    var idxInstallment: Int = -1

    inner class ViewHolder(private val binding: ItemInstallmentsSelectorBinding) :
        RecyclerView.ViewHolder(binding.root) {
            fun bind(installmentOption: InstallmentOption, position: Int) {
                // Tags the row view with its option, so code that holds only the view can read the
                // option back.
                binding.root.tag = installmentOption
                if (!installmentOption.installment.label.isNullOrEmpty()) {
                    binding.labelLoaded.visibility = View.VISIBLE
                    binding.labelLoaded.text = installmentOption.installment.label
                } else {
                    binding.labelLoaded.visibility = View.GONE
                }
                val installmentLabel = if(installmentOption.installment.label.isNullOrEmpty()) installmentOption.installment.realQuantity.toString() else installmentOption.installment.label

                // A quantity of exactly 1 uses the singular string; any other quantity is passed
                // into the plural template.
                binding.tvInfo.contentDescription =
                if(installmentOption.installment.realQuantity == 1)
                    (context.getString(R.string.installment_label_amount_content_description_1_cuota) + com.cynorix.main.utils.FormatUtils.formatCentsForAccessibility(installmentOption.installment.amount))
                else
                    (context.getString(R.string.installment_label_amount_content_description, installmentOption.installment.realQuantity.toString()) + com.cynorix.main.utils.FormatUtils.formatCentsForAccessibility(installmentOption.installment.amount))
                binding.tvInfo.text = "$installmentLabel" + "x $ " + com.cynorix.main.utils.FormatUtils.formatMoney(installmentOption.installment.amount)
                jsonConfig.components.installmentCell.run {
                    setProperties(binding.tvInfo, fontColor, fontType, jsonConfig)
                    setProperties(binding.labelLoaded, fontColor, fontType, jsonConfig)
                }
                // Loans only highlight the chosen option; otherwise the first option is selected by default
                styleBackground(
                    if(methodType.type == PaymentMethod.LOAN) {
                        // Worked cases: with idxInstallment -1, a loan highlights no row while
                        // other methods highlight row 0; with idxInstallment 2, both highlight
                        // only row 2.
                        idxInstallment == position
                    } else {
                        (idxInstallment == -1 && position == 0) || idxInstallment == position
                    }
                )


                setProperties(
                    binding.tvAmount,
                    jsonConfig.components.installmentCell.fontColor,
                    jsonConfig.components.installmentCell.fontType,
                    jsonConfig
                )
                binding.tvAmount.contentDescription = "Monto total " + com.cynorix.main.utils.FormatUtils.formatCentsForAccessibility(installmentOption.totalAmount)
                binding.tvAmount.text =
                    com.cynorix.main.utils.FormatUtils.formatMoneyWithSymbol(installmentOption.totalAmount)

                // Only a cost that compares equal to 0.0 shows the interest-free badge; any other
                // value, such as 0.01, takes the else branch and shows the rate.
                if (installmentOption.totalFinancialCost.compareTo(0.0) == 0) {
                    binding.tvSinInteres.visibility = View.VISIBLE
                    val cft = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        setColor(
                            parseColorFromJSON(
                                jsonConfig.components.rewardTooltip.backgroundColor,
                                jsonConfig
                            )
                        )
                        // GradientDrawable reads these as x/y pairs for top-left, top-right,
                        // bottom-right and bottom-left, so the top-right corner stays square and
                        // the other three are rounded.
                        cornerRadii = floatArrayOf(45f, 45f, 0f, 0f, 55f, 55f, 45f, 45f)
                    }
                    binding.tvSinInteres.background = cft
                    // Both branches set the visibility of both labels because a recycled holder
                    // keeps whatever the previous row showed.
                    binding.tvCft.visibility = View.GONE

                    binding.tvSinInteres.text = context.getString(R.string.sin_inter_s)
                    setProperties(
                        binding.tvSinInteres,
                        jsonConfig.components.rewardTooltip.fontColor,
                        "primary.semibold",
                        jsonConfig
                    )
                } else {
                    binding.tvSinInteres.visibility = View.GONE
                    binding.tvCft.visibility = View.VISIBLE
                    binding.tvCft.text = context.getString(
                        R.string.cft_double_dot, com.cynorix.main.utils.FormatUtils.formatInterestRates(installmentOption.totalFinancialCost) + "%"
                    )
                    binding.tvCft.contentDescription = "Costo financiero total efectivo anual " + com.cynorix.main.utils.FormatUtils.formatPercentage(installmentOption.totalFinancialCost)
                    setProperties(
                        binding.tvCft,
                        jsonConfig.components.installmentCell.fontColor,
                        "primary.bold",
                        jsonConfig
                    )
                }
                // The listener is replaced on every bind so it captures this row's option and
                // position rather than those of the row the holder showed before.
                itemView.setOnClickListener {
                    onInstallmentsItemClick.onInstallmentsClick(installmentOption, position)
                }
            }

            /**
             * Rebuilds the row background, check circle and check mark from the config on each
             * call, so the look depends only on the selected flag.
             */
            private fun styleBackground(selected: Boolean) {
                if(selected) {
                    binding.rootLL.background = ContextCompat.getDrawable(context, R.drawable.bg_installment)

                    jsonConfig.components.run {
                        // The stroke is twice the configured border width (a width of 1 gives 2)
                        // and the corners are three times the primary button radius. The fill uses
                        // the unselected color, so the stroke and the check icons are what mark
                        // the selected row.
                        val strokeWidth = installmentCell.borderWidth * 2
                        val strokeColor = parseColorFromJSON(installmentCell.borderColor, this@InstallmentsSelectorAdapter.jsonConfig)
                        val backColor = parseColorFromJSON(installmentCell.backgroundColorUnselected, this@InstallmentsSelectorAdapter.jsonConfig)
                        val shape = GradientDrawable()
                        shape.setColor(backColor)
                        shape.shape = GradientDrawable.RECTANGLE
                        shape.cornerRadius = primaryButton.radius.times(3)
                        shape.setStroke(strokeWidth, strokeColor)
                        binding.rootLL.background = shape

                        val drawableCircle: Drawable? = ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_circle_background_modo
                        )
                        // The drawable is mutated before tinting so the tint does not carry over
                        // to other users of the same resource drawable.
                        val mutableDrawableCircle: Drawable? = drawableCircle?.mutate()
                        mutableDrawableCircle?.setTint(
                            parseColorFromJSON(
                                jsonConfig.components.primaryButton.backgroundColor,
                                this@InstallmentsSelectorAdapter.jsonConfig
                            )
                        )
                        binding.imageviewCheckboxCircle.setImageDrawable(mutableDrawableCircle)

                        binding.imageviewCheckbox.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.ic_check_white_modo
                            )?.mutate()
                        )
                        binding.imageviewCheckbox.visibility = View.VISIBLE
                    }
            } else {
                // The unselected style has no stroke, swaps in the unselected circle and hides the
                // check mark.
                val shape = GradientDrawable()
                shape.setColor(
                    parseColorFromJSON(
                        jsonConfig.components.installmentCell.backgroundColorUnselected,
                        jsonConfig
                    )
                )
                shape.cornerRadius = jsonConfig.components.primaryButton.radius.times(3)
                shape.shape = GradientDrawable.RECTANGLE
                binding.rootLL.background = shape
                binding.imageviewCheckboxCircle.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_check_installment_unselected
                    )?.mutate()
                )
                binding.imageviewCheckbox.visibility = View.GONE
            }
        }
    }

    /**
     * As a fun interface it can be supplied as a lambda.
     */
    companion object {
        fun interface OnInstallmentsItemClick {
            fun onInstallmentsClick(installmentOption: InstallmentOption, position: Int)
        }
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(dataSource[position], position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInstallmentsSelectorBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Ids equal positions, so an id names a slot in the list and not a particular option.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
