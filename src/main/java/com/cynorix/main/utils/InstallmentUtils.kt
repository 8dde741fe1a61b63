/*
 * Builds the text shown for installment plans and their interest rates. calculateTea turns a
 * nominal annual rate into an effective annual percentage, getInterestRateLabel pairs that with
 * the nominal rate, and getCfTeaLabel shows the cft value, with both labels following the same
 * loan-or-positive-cft rule. Installment labels read strings from the held Context and format
 * amounts through FormatUtils.formatMoney.
 */
package com.cynorix.main.utils

import android.content.Context
import com.cynorix.main.R
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.Installments
import java.math.BigDecimal
import java.math.RoundingMode

class InstallmentUtils(context: Context) {

    private val mContext: Context = context

    /**
     * Method used for get TEA using the formula (1 + tna / 12) ^ 12 - 1
     */
    fun calculateTea(cft: Double?, tna: Double?, methodType: String?): Double? {
        var tea: Double? = null

        // A result exists only when cft and tna are both non-null and either methodType is
        // PaymentMethod.LOAN or cft is above zero; in every other case null is returned.
        cft?.let {
            if (tna != null) {
                if (methodType == PaymentMethod.LOAN) {
                    // tna is a percentage compounded monthly: tna 12 gives 1.01^12 - 1 =
                    // 0.126825..., times 100 = 12.6825.
                    tea = (Math.pow((1 + tna / 100 / 12), 12.0) - 1).times(100)
                    // Truncates to two decimals instead of rounding, so 12.6825 becomes 12.68.
                    tea = BigDecimal(tea!!).setScale(2, RoundingMode.DOWN).toDouble()
                } else if (cft > 0) {
                    tea = (Math.pow((1 + tna / 100 / 12), 12.0) - 1).times(100)
                    tea = BigDecimal(tea!!).setScale(2, RoundingMode.DOWN).toDouble()
                }
            }
        }
        return tea
    }

    internal fun formatLabelInstallments(installments: Installments): String {
        val label = installments.label
        val quantity = installments.quantity
        // The single-payment string is used only when quantity is at most 1 and there is no label;
        // the other branches print realQuantity, not quantity.
        val formattedText = if (quantity <= 1 && label.isNullOrEmpty()) {
            mContext.getString(R.string.inACreditPayment)
        } else if (label.isNullOrEmpty()) {
            "En ${installments.realQuantity} x $${FormatUtils.formatMoney(installments.amount)}"
        } else {
            "${installments.label} ${installments.realQuantity}x $${FormatUtils.formatMoney(installments.amount)}"
        }
        return formattedText
    }

    internal fun formatLoanInstallments(installments: Installments, stringRes: Int): String {
        return mContext.getString(
            stringRes,
            installments.quantity.toString(),
            FormatUtils.formatMoney(installments.amount)
        )
    }

    fun getInterestRateLabel(cft: Double?, tna: Double?, methodType: String?): String? {
        val tea: Double?
        return if (tna != null && cft != null) {
            tea = calculateTea(cft, tna, methodType)
            tea?.let {
                "TEA: ${FormatUtils.formatInterestRates(it)}% TNA: ${FormatUtils.formatInterestRates(tna)}%"
            }
        } else null
    }

    fun getCfTeaLabel(cft: Double?, paymentMethodType: String?): String? {
        val text = when {
            cft != null -> {
                if (paymentMethodType == PaymentMethod.LOAN) {
                    "CFTEA: ${FormatUtils.formatInterestRates(cft)}%"
                } else {
                    // For non-loan methods, a cft of zero or below hides the label.
                    if (cft > 0) "CFTEA: ${FormatUtils.formatInterestRates(cft)}%" else null
                }
            }
            else -> null
        }
        return text
    }
}
