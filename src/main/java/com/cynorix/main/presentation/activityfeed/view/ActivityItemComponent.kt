/*
 * Fills and themes one activity feed row from an ActivityItem. loadData writes the merchant,
 * status text, signed amount, icon and date, and style applies fonts and colors from the JSONModo
 * theme. Both methods work out on their own whether the item is a refund: its status is ANNULED or
 * REFUNDED. They share no state, so callers run both on the same binding to get a complete row.
 */
package com.cynorix.main.presentation.activityfeed.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.cynorix.main.R
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.model.payments.PaymentStatusEnum
import com.cynorix.main.databinding.ItemActivityBinding
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.utils.FormatUtils

class ActivityItemComponent {

    companion object {

        fun loadData(context: Context, binding: ItemActivityBinding, activityItem: ActivityItem){
            binding.textviewMerchant.text = activityItem.merchantName
            // Only the listed statuses set text (ANNULED and REFUNDED share one string); any other
            // status, null included, leaves the previous text in place.
            when(activityItem.status){
                PaymentStatusEnum.APPROVED.name -> binding.textviewStatus.text = context.getString(R.string.pagaste)
                PaymentStatusEnum.ANNULED.name -> binding.textviewStatus.text = context.getString(R.string.cancelacion_exitosa)
                PaymentStatusEnum.REFUNDED.name -> binding.textviewStatus.text = context.getString(R.string.cancelacion_exitosa)
                PaymentStatusEnum.REJECTED.name -> binding.textviewStatus.text = context.getString(R.string.rechazado)
                PaymentStatusEnum.PENDING.name -> binding.textviewStatus.text = context.getString(R.string.pendiente)
                PaymentStatusEnum.IN_PROCESS.name -> binding.textviewStatus.text = context.getString(R.string.en_proceso)
            }
            val formattedMoney = "$" + FormatUtils.formatMoney(activityItem.totalAmount.toDouble())
            val isRefund = (activityItem.status == PaymentStatusEnum.ANNULED.name || activityItem.status == PaymentStatusEnum.REFUNDED.name)
            // Refunds show the plain amount and every other status is prefixed with a minus, e.g.
            // "$" plus the formatted 150.0 becomes "-$…" for an approved payment.
            val formattedAmount = if (isRefund) formattedMoney else "-$formattedMoney"
            // Uses the raw double, not the formatted text, with no sign, so an amount of 150 is
            // read out as "150.0 pesos" whether or not it is a refund.
            binding.textviewAmount.contentDescription = "${activityItem.totalAmount.toDouble()} pesos"
            binding.textviewAmount.text = formattedAmount
            binding.imageview.setImageResource(if (isRefund) R.drawable.ic_image_cancellation else R.drawable.ic_paying)
            binding.textviewDate.text = StringBuilder().append("· ").append(FormatUtils.formatDate(activityItem.createdAt)).toString()

        }

        fun style(binding: ItemActivityBinding, activityItem: ActivityItem, jsonModo: JSONModo){
            val isRefund = (activityItem.status == PaymentStatusEnum.ANNULED.name || activityItem.status == PaymentStatusEnum.REFUNDED.name)
            //Styles
            setProperties(binding.textviewMerchant, jsonModo.components.historyPurchases.merchantFontColor, jsonModo.components.historyPurchases.merchantNameFontType, jsonModo.components.historyPurchases.merchantNameFontSize, jsonModo)
            // Only REJECTED uses the error color; every other status, refunds included, uses the
            // normal status color.
            setProperties(binding.textviewStatus, if(activityItem.status == PaymentStatusEnum.REJECTED.name) jsonModo.components.historyPurchases.statusErrorFontColor else jsonModo.components.historyPurchases.statusFontColor, jsonModo.components.historyPurchases.statusFontType, jsonModo.components.historyPurchases.statusFontSize, jsonModo)
            setProperties(binding.textviewAmount, jsonModo.components.historyPurchases.amountFontColor, jsonModo.components.historyPurchases.amountFontType, jsonModo.components.historyPurchases.amountFontSize, jsonModo)
            setProperties(binding.textviewDate, jsonModo.components.historyPurchases.dateFontColor, jsonModo.components.historyPurchases.dateFontType, jsonModo.components.historyPurchases.dateFontSize, jsonModo)

            // The icon sits on an oval drawn behind it, so the color set here is the circle behind
            // the icon and the color filter below tints the icon itself.
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.OVAL
            gradientDrawable.cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            // Refunds take both colors from merchantPlaceHolder; other items use baseScalePrimary
            // behind and grayScaleLevel1 on the icon.
            gradientDrawable.setColor(parseColorFromJSON(if(isRefund) jsonModo.components.merchantPlaceHolder.backgroundColor else jsonModo.colors.baseScalePrimary, jsonModo))
            binding.imageview.background = gradientDrawable
            binding.imageview.setColorFilter(parseColorFromJSON(if(isRefund) jsonModo.components.merchantPlaceHolder.iconColor else jsonModo.colors.grayScaleLevel1, jsonModo))
        }
    }

}
