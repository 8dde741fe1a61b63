/*
 * Binds one bank account into a RecyclerView card for picking a payment method, and themes the
 * card from the JSONModo configuration. bind is the entry point. It fills the availability tag,
 * type label, logo, balance, last digits and promotion count, and it sets rewardsCount and
 * isRewardTooltipVisible before setContentDescription reads them. It calls addEyeListener last,
 * which reads the show/hide-balance preference, applies it at once and installs a click toggle.
 * Each toggle saves the choice, notifies onEyeClickListener and writes balance-visibility flags
 * into AmplitudeManager.dataHelper.
 */
package com.cynorix.main.presentation.payment.holder

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.databinding.AccountCardItemViewBinding
import com.cynorix.main.presentation.base.getColorFromJSON
import com.cynorix.main.presentation.base.setFontStyle
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.base.SearchAsset
import com.cynorix.main.presentation.payment.adapter.PaymentMethodAdapter
import com.cynorix.main.utils.FormatUtils

/**
 * context must be an Activity, because bind casts it to one to look up the bank logo.
 */
class AccountViewHolder(
    private val context: Context,
    private val jsonModo: JSONModo,
    private val params: ViewGroup.LayoutParams,
    private val accountBinding: AccountCardItemViewBinding,
    private val onEyeClickListener: PaymentMethodAdapter.OnEyeClickListener
) : RecyclerView.ViewHolder(accountBinding.root) {

    /**
     * Set by each bind from processRewardByPaymentMethod; it decides whether the spoken
     * descriptions mention promotions.
     */
    private var isRewardTooltipVisible = false
    /**
     * Promotion text spoken in the content description; it stays empty until the first bind.
     */
    private var rewardsCount = ""

    fun bind(account: Account) {
        with(accountBinding) {
            root.run {
                /** Set order for accessibility TalkBack between the card and the show/hide amount button **/
                setAccessibilityTraversalAfter(ivShowAmount.id)
                // Together with the call above, TalkBack reads the show/hide button before the
                // card itself.
                ivShowAmount.setAccessibilityTraversalBefore(root.id)
            }

            root.layoutParams = params
            // The tag is overwritten on every bind, so a recycled view always carries the account
            // it currently shows.
            root.tag = account

            // A disabled account takes precedence, so an account that is both disabled and short
            // of funds shows only the not-accepted message.
            if (!account.enabled) {
                tagNoAvailablePaymentMethod.visibility = View.VISIBLE
                tvNoAvailablePaymentMethod.text =
                    context.getString(R.string.no_aceptada_para_este_comercio)
            } else if (account.insufficientFunds) {
                tagNoAvailablePaymentMethod.visibility = View.VISIBLE
                tvNoAvailablePaymentMethod.text = context.getString(R.string.saldo_insuficiente)
            } else {
                // GONE is needed in this branch because a recycled view may still show the tag
                // from a previous account.
                tagNoAvailablePaymentMethod.visibility = View.GONE
            }

            // Any account type other than CURRENT gets the savings label.
            if (account.accountType == PaymentMethod.CURRENT) {
                tvAccountType.text = context.getString(R.string.account_card_item_current)
            } else {
                tvAccountType.text = context.getString(R.string.account_card_item_savings)
            }

            textViewNameBank.text = jsonModo.bankName

            // The cast throws ClassCastException if the holder was built with a non-Activity
            // context.
            val bankLogo = SearchAsset.getImage(context as Activity, jsonModo.components.loanCard.bankLogo)
            val imageLoader: ImageLoader = Coil.imageLoader(ivBankLogo.context)
            imageLoader.enqueue(
                ImageRequest.Builder(ivBankLogo.context).data(bankLogo).target(ivBankLogo).build()
            )

            // A null balance yields null text, so the amount appears empty.
            tvAmount.text = account.balance?.toDouble()?.let { FormatUtils.formatMoneyWithSymbol(it) }

            tvLastDigits.text = account.lastDigits

            // Keeps the promotion entries whose paymentMethodId equals this account's accountId.
            val rewards = AmplitudeManager.dataHelper.totalPromotionPaymentMethodsCounter.filter {
                it.paymentMethodId == account.accountId
            }

            // With exactly one match the string is used alone; any other count, zero included, is
            // prepended without a space, for example 3 gives "3" followed by the string.
            rewardsCount = if (rewards.count() == 1) {
                context.getString(R.string.account_holder_content_description_una_promocion)
            } else {
                "${rewards.count()}${context.getString(R.string.account_holder_content_description_una_promocion)}"
            }

            ivShowAmount.visibility = View.VISIBLE
            tvAccountMoney.visibility = View.VISIBLE
            tvAmount.visibility = View.VISIBLE
            // The returned flag has to be stored before setContentDescription runs, because that
            // method chooses its wording from it.
            isRewardTooltipVisible =
                accountBinding.rewardOnPaymentMethod.processRewardByPaymentMethod(rewards)

            // This first description assumes the balance is visible; addEyeListener replaces it
            // when the stored preference hides the balance.
            setContentDescription(account)

            styleView(accountBinding)

            addEyeListener(account)
        }
    }

    /**
     * When the key has never been written the default is true, so a balance is shown until the
     * user hides it.
     */
    private fun getShowAccountAmount(): Boolean {
        val sharedPrefs = context.getSharedPreferences(MY_SHARED_PREFERENCES, Context.MODE_PRIVATE)
        return sharedPrefs?.getBoolean(SHOW_ACCOUNT_AMOUNT, true) == true
    }

    /**
     * apply() writes asynchronously; the listener is notified right after the write is queued, not
     * after it reaches disk.
     */
    private fun setShowAccountAmount(show: Boolean) {
        val editor = context.getSharedPreferences(MY_SHARED_PREFERENCES, Context.MODE_PRIVATE).edit()
        editor.putBoolean(SHOW_ACCOUNT_AMOUNT, show)
        editor.apply()
        onEyeClickListener.onEyeClick()
    }

    /**
     * show is read from preferences once per bind and captured by the click lambda; a new bind
     * replaces the listener along with its captured state.
     */
    private fun addEyeListener(account: Account) {
        var show = getShowAccountAmount()
        with(accountBinding) {
            ivShowAmount.setOnClickListener {
                // Only the captured local is flipped; the next click toggles from it rather than
                // re-reading preferences.
                show = !show
                setShowAccountAmount(show)
                if (show) {
                    tvAmount.text = account.balance?.toDouble()?.let { FormatUtils.formatMoneyWithSymbol(it) }
                    ivShowAmount.setImageResource(R.drawable.ic_show_amount_modo)
                    ivShowAmount.contentDescription =
                        context.getString(R.string.account_holder_content_description_ocultar_saldo_de_cuenta)
                    AmplitudeManager.dataHelper.isBalanceVisible = true
                    AmplitudeManager.dataHelper.balanceInteracted = true
                    setContentDescriptionMethodPayment(account = account)
                } else {
                    tvAmount.text = context.getString(R.string.account_item_hide_amount)
                    ivShowAmount.setImageResource(R.drawable.ic_hide_amount_modo)
                    ivShowAmount.contentDescription =
                        context.getString(R.string.account_holder_content_description_mostrar_saldo_de_cuenta)
                    AmplitudeManager.dataHelper.isBalanceVisible = false
                    AmplitudeManager.dataHelper.balanceInteracted = true
                    setContentDescriptionMethodPayment(false, account)
                }
            }

            // Applies the stored state at bind time, and this also sets balanceInteracted to true
            // even when nothing was clicked.
            if (show) {
                tvAmount.text = account.balance?.toDouble()?.let { FormatUtils.formatMoneyWithSymbol(it) }
                ivShowAmount.setImageResource(R.drawable.ic_show_amount_modo)
                ivShowAmount.contentDescription =
                    context.getString(R.string.account_holder_content_description_ocultar_saldo_de_cuenta)
                AmplitudeManager.dataHelper.isBalanceVisible = true
                AmplitudeManager.dataHelper.balanceInteracted = true
                setContentDescriptionMethodPayment(account = account)
            } else {
                tvAmount.text = context.getString(R.string.account_item_hide_amount)
                ivShowAmount.contentDescription =
                    context.getString(R.string.account_holder_content_description_mostrar_saldo_de_cuenta)
                ivShowAmount.setImageResource(R.drawable.ic_hide_amount_modo)
                AmplitudeManager.dataHelper.isBalanceVisible = false
                AmplitudeManager.dataHelper.balanceInteracted = true
                setContentDescriptionMethodPayment(false, account)
            }
        }
    }

    /**
     * The spoken amount uses formatMoney followed by the word pesos, while the visible amount uses
     * formatMoneyWithSymbol. The label is read from tvAccountType, so bind must set the type text
     * before calling this.
     */
    private fun setContentDescription(account: Account) {
        if (isRewardTooltipVisible) {
            accountBinding.root.contentDescription =
                "${accountBinding.tvAccountType.text} ${account.lastDigits} tu dinero en cuenta es ${account.balance?.toDouble()
                    ?.let { FormatUtils.formatMoney(it) }} pesos, ésta cuenta tiene $rewardsCount, toca dos veces para seleccionar como medio de pago."
        } else {
            accountBinding.root.contentDescription =
                "${accountBinding.tvAccountType.text} ${account.lastDigits} tu dinero en cuenta es ${account.balance?.toDouble()
                    ?.let { FormatUtils.formatMoney(it) }} pesos, toca dos veces para seleccionar como medio de pago."
        }
    }

    /**
     * showAmount defaults to true, so a call that passes only the account delegates to
     * setContentDescription.
     */
    private fun setContentDescriptionMethodPayment(showAmount: Boolean = true, account: Account) {
        if (showAmount)
            setContentDescription(account)
        else {
            // The hidden-balance wording leaves out the amount and keeps the same promotion and
            // selection phrasing as the visible case.
            accountBinding.root.contentDescription =
                if (isRewardTooltipVisible)
                    "${accountBinding.tvAccountType.text} ${account.lastDigits} tu dinero en cuenta esta oculto, ésta cuenta tiene $rewardsCount, toca dos veces para seleccionar como medio de pago."
                else
                    "${accountBinding.tvAccountType.text} ${account.lastDigits} tu dinero en cuenta esta oculto, toca dos veces para seleccionar como medio de pago."
        }
    }

    /**
     * The bank name takes the amount's font color, and the type, point and last-digit labels all
     * share the last-digits style.
     */
    private fun styleView(binding: AccountCardItemViewBinding) =
        with(binding) {
            setProperties(
                textViewNameBank,
                fontColor = jsonModo.components.accountCardAmount.fontColor,
                fontStyle = "primary.semibold",
                jsonModo = jsonModo
            )
            setProperties(
                tvAccountMoney, fontColor = jsonModo.components.accountCardAmountLabel.fontColor,
                jsonModo.components.accountCardAmountLabel.fontType,
                jsonModo.components.accountCardAmountLabel.fontSize,
                jsonModo = jsonModo,
            )
            setProperties(
                tvAmount, fontColor = jsonModo.components.accountCardAmount.fontColor,
                jsonModo.components.accountCardAmount.fontType,
                jsonModo.components.accountCardAmount.fontSize,
                jsonModo = jsonModo,
            )
            setProperties(
                tvAccountType, fontColor = jsonModo.components.accountCardLastDigits.fontColor,
                jsonModo.components.accountCardLastDigits.fontType,
                jsonModo.components.accountCardLastDigits.fontSize,
                jsonModo = jsonModo,
            )
            setProperties(
                tvAccountPoint,
                fontColor = jsonModo.components.accountCardLastDigits.fontColor,
                jsonModo.components.accountCardLastDigits.fontType,
                jsonModo.components.accountCardLastDigits.fontSize,
                jsonModo = jsonModo,
            )
            setProperties(
                tvLastDigits, fontColor = jsonModo.components.accountCardLastDigits.fontColor,
                jsonModo.components.accountCardLastDigits.fontType,
                jsonModo.components.accountCardLastDigits.fontSize,
                jsonModo = jsonModo,
            )
            setFontStyle(
                tvNoAvailablePaymentMethod, jsonModo.fonts.primary.semibold, jsonModo = jsonModo
            )
            // Color.parseColor throws IllegalArgumentException if getColorFromJSON returns a
            // string it cannot parse.
            background.background.setTint(
                Color.parseColor(
                    getColorFromJSON(
                        jsonModo.components.accountCardBackground.color,
                        jsonModo
                    )
                )
            )
            setProperties(
                ivShowAmount,
                jsonModo.components.accountCardBackground.color,
                jsonModo.components.accountCardShowAmountIcon.color,
                jsonModo,
            )
            // The reward label's style is reapplied on every bind, after
            // processRewardByPaymentMethod has updated that view.
            setProperties(
                rewardOnPaymentMethod.getLabel(),
                jsonModo.components.rewardTooltip.fontColor,
                "primary.semibold",
                jsonModo
            )
        }

    companion object {
        /**
         * getShowAccountAmount and setShowAccountAmount use the same file and key, so the choice
         * persists across binds and holders.
         */
        private const val MY_SHARED_PREFERENCES = "my_shared_preferences"
        private const val SHOW_ACCOUNT_AMOUNT = "show_account_amount"
    }

}
