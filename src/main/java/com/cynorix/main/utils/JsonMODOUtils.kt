/*
 * Styles the five text views of an amount layout with the subtotal font color and font type from a
 * JSONModo configuration. Each view gets a size from one of two dimension resources divided by
 * 1.8: tvInteger and tvComma use the big subtotal size, while tvSymbol, tvZeros and tvDecimal use
 * the small one. The styling itself is done by the setProperties extension, which also receives
 * the whole jsonModo.
 */
package com.cynorix.main.utils

import android.content.Context
import com.cynorix.main.R
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.databinding.AmountIncludeViewBinding
import com.cynorix.main.presentation.base.setProperties

object JsonMODOUtils {

    fun customSubtotalAmountView(
        context: Context,
        amountIncludeViewBinding: AmountIncludeViewBinding,
        jsonModo: JSONModo
    ) {
        // getDimension returns the size in pixels as a Float, and the divided value is worked out
        // again for each view.
        amountIncludeViewBinding.tvSymbol.setProperties(
            jsonModo.components.subtotalAmount.fontColor,
            jsonModo.components.subtotalAmount.fontType,
            context.resources.getDimension(R.dimen.subtotalSmallAmount) / 1.8f,
            jsonModo
        )
        amountIncludeViewBinding.tvInteger.setProperties(
            jsonModo.components.subtotalAmount.fontColor,
            jsonModo.components.subtotalAmount.fontType,
            context.resources.getDimension(R.dimen.subtotalBigAmount) / 1.8f,
            jsonModo
        )
        amountIncludeViewBinding.tvComma.setProperties(
            jsonModo.components.subtotalAmount.fontColor,
            jsonModo.components.subtotalAmount.fontType,
            context.resources.getDimension(R.dimen.subtotalBigAmount) / 1.8f,
            jsonModo
        )
        amountIncludeViewBinding.tvZeros.setProperties(
            jsonModo.components.subtotalAmount.fontColor,
            jsonModo.components.subtotalAmount.fontType,
            context.resources.getDimension(R.dimen.subtotalSmallAmount) / 1.8f,
            jsonModo
        )
        amountIncludeViewBinding.tvDecimal.setProperties(
            jsonModo.components.subtotalAmount.fontColor,
            jsonModo.components.subtotalAmount.fontType,
            context.resources.getDimension(R.dimen.subtotalSmallAmount) / 1.8f,
            jsonModo
        )
    }
}
