/*
 * Fills an included selected-payment-method header from one PaymentMethod, and does all of it from
 * init, so constructing the object is the whole call sequence. For cards and accounts, the label
 * is built by substituting tokens already present in the layout's text. For loans, the label is
 * overwritten outright. The logo step then differs by kind: a bundled issuer image for cards, no
 * image for accounts, and a loaded bank image for loans.
 */
package com.cynorix.main.presentation.payment.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import coil.load
import com.cynorix.main.R
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cards.CardIssuerType
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.databinding.IncludeCardSelectedBinding
import com.cynorix.main.presentation.base.SearchAsset

/**
 * bankName feeds the account and loan labels, bankLogo is used only for the loan image, and a
 * non-null productName switches the loan label format.
 */
class PaymentMethodDetailView(
    val context: Context,
    val binding: IncludeCardSelectedBinding,
    val paymentMethod: PaymentMethod,
    val bankName: String? = null,
    val bankLogo: String? = null,
    val productName: String? = null
) {
    init {
        fillPaymentMethod(context, paymentMethod)
    }

    private fun fillPaymentMethod(context: Context, paymentMethod: PaymentMethod) {
        when {
            paymentMethod is CardsCard -> {
                // Stays empty when the type is neither credit nor debit, leaving only the bank
                // name and a trailing space in the substitution.
                var cardType = ""

                when {
                    paymentMethod.type == PaymentMethod.CREDIT -> cardType = context.getString(R.string.credit)
                    paymentMethod.type == PaymentMethod.DEBIT -> cardType = context.getString(R.string.debit)
                }
                // String.replace with String arguments swaps literal text, not patterns, and a
                // label that lacks a token is left unchanged. With bank "Bank A", a type text "T"
                // and lastDigits "1234", a label "%s・s%" becomes "Bank A T・1234".
                val newText = binding.tvCardName.text.toString().replace(REGEX_BANK_NAME, paymentMethod.bank + " " + cardType)
                    .replace(REGEX_LAST_DIGITS, paymentMethod.lastDigits)

                binding.tvCardName.text = newText

                loadCardIssuerLogo(paymentMethod)
            }
            paymentMethod is Account -> {
                var cardType = ""

                when {
                    paymentMethod.accountType == PaymentMethod.CURRENT -> cardType = context.getString(R.string.account_card_item_current)
                    paymentMethod.accountType == PaymentMethod.SAVINGS -> cardType = context.getString(R.string.account_card_item_savings)
                }
                // Takes the bank name from the constructor argument, not from the account.
                val newText = binding.tvCardName.text.toString().replace(REGEX_BANK_NAME, (bankName + " " + cardType))
                    .replace(REGEX_LAST_DIGITS, paymentMethod.lastDigits)

                binding.tvCardName.text = newText

                binding.ivLogoCard.visibility = View.GONE
            }
            paymentMethod is Loan -> {
                when {
                    productName != null -> binding.tvCardName.text = "$bankName | $productName"
                    else -> binding.tvCardName.text = "$bankName・${paymentMethod.lastDigits}"
                }

                loadLoanBankLogo()
            }
        }
    }

    private fun loadCardIssuerLogo(cardCards: CardsCard) {
        binding.root.visibility = View.VISIBLE

        val cardLogo = CardIssuerType.getRoundedIssuerLogo(cardCards.cardIssuer) ?: run {
            binding.ivLogoCard.visibility = View.GONE
            return
        }
        binding.ivLogoCard.visibility = View.VISIBLE
        binding.ivLogoCard.setImageResource(cardLogo)
    }

    private fun loadLoanBankLogo() {
        // Without a logo this returns before touching root visibility, so the root keeps whatever
        // visibility it already had.
        val bankLogo = bankLogo ?: return
        binding.root.visibility = View.VISIBLE

        binding.ivLogoCard.apply {
            visibility = View.VISIBLE
            scaleType = ImageView.ScaleType.CENTER_CROP

            // The context must be an Activity here; any other Context makes the cast throw.
            load(SearchAsset.getImage(this@PaymentMethodDetailView.context as Activity, bankLogo))
        }
    }

    companion object {
        private const val REGEX_BANK_NAME = "%s"
        private const val REGEX_LAST_DIGITS = "s%"
    }
}
