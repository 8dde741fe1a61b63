/*
 * Fills a carousel row for a loan payment option, taking its name, colours and logo from the
 * JSONModo config and only the id from the Loan. bind sets the product name, recolours the
 * background, loads the bank logo through SearchAsset and Coil, attaches rewards filtered by loan
 * id from the shared AmplitudeManager counter, and then styles the loan-available badge and the
 * reward label.
 */
package com.cynorix.main.presentation.payment.holder

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.databinding.LoanCardItemBinding
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.SearchAsset

class LoanViewHolder(private val context: Context,
private val jsonModo: JSONModo,
private val params: ViewGroup.LayoutParams,
private val binding: LoanCardItemBinding) : RecyclerView.ViewHolder(binding.root) {
    
    fun bind(loan: Loan)
    {
        val components = jsonModo.components
        binding.root.layoutParams = params
        binding.root.tag = loan
        // The product name combines the bank name and the configured product name through a
        // formatted string resource.
        binding.productName.text = context.getString(R.string.bnpl_product_name, jsonModo.bankName, components.loanProduct.productName)
        binding.productName.setProperties(components.loanProduct.fontColor, components.loanProduct.fontStyle, jsonModo)
        
        val bg: GradientDrawable = binding.background.background as GradientDrawable
        // mutate keeps this tint from spreading to other rows that share the same background
        // drawable.
        val mutatedBg = bg.mutate() as GradientDrawable
        mutatedBg.setColor(components.loanCard.backgroundColor.parseColorFromJSON(jsonModo))
        // The holder's context must be an Activity here; any other Context makes this cast throw
        // ClassCastException.
        val image = SearchAsset.getImage(context as Activity, components.loanCard.bankLogo)
        // If the logo cannot be loaded, Coil shows the generic alert drawable in its place.
        binding.ivBankLogo.load(image) { error(R.drawable.ic_generic_alert) }
        
        // Only promotion entries whose paymentMethodId equals the loan's id are shown.
        val paymentMethodsReward = AmplitudeManager.dataHelper.totalPromotionPaymentMethodsCounter.filter { it.paymentMethodId == loan.id }
        
        binding.rewardOnPaymentMethod.processRewardByPaymentMethod(paymentMethodsReward)
    
        binding.loanAvailable.root.background.setTint(jsonModo.components.loanAvailable.backgroundColor.parseColorFromJSON(jsonModo))
        binding.loanAvailable.text.setProperties(jsonModo.components.loanAvailable.fontColor, jsonModo.components.loanAvailable.fontStyle, jsonModo)
        binding.root.contentDescription = "Medio de pago Banco ${jsonModo.bankName}, ${components.loanProduct.productName}, " + context.getString(R.string.loanAvailable)

        binding.rewardOnPaymentMethod.getLabel().setProperties(jsonModo.components.rewardTooltip.fontColor, "primary.semibold", jsonModo)
    }
}
