/*
 * Fills one RecyclerView row with a saved card, using the layout params and JSONModo style
 * settings from the constructor and a CardsCard passed to each bind call. bind first sets the text
 * and an accessibility description, then picks one of two looks: a Base64 image that comes with
 * the card, or a coloured background with logos loaded through Coil. It then attaches rewards
 * taken from the shared AmplitudeManager counter list, switches the installment and not-accepted
 * tags by the enabled flag and card type, and applies fonts last through styleView. The two look
 * branches set the same four views to opposite visibility, so a recycled row does not keep the
 * previous card's look.
 */
package com.cynorix.main.presentation.payment.holder

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Base64
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.databinding.CreditCardItemViewBinding
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.base.setFontStyle
import com.cynorix.main.utils.BitmapUtils
import com.cynorix.main.utils.FormatUtils

/**
 * params is assigned to every row this holder binds, so the rows share one LayoutParams object,
 * while jsonModo supplies the colours and fonts that styleView applies.
 */
class CardViewHolder(private val context: Context, private val jsonModo: JSONModo, private val params: ViewGroup.LayoutParams, private val binding: CreditCardItemViewBinding) : RecyclerView.ViewHolder(binding.root)
{
    /**
     * Takes colour, font type and size for the digits, expiry and type labels from the matching
     * JSONModo components, and gives the reward and installment labels the tooltip colour with the
     * fixed "primary.semibold" style key.
     */
    private fun styleView(jsonModo: JSONModo)
    {
        binding.tvLastDigits.setProperties(jsonModo.components.cardLastDigits.fontColor, jsonModo.components.cardLastDigits.fontType, jsonModo.components.cardLastDigits.fontSize, jsonModo)
        binding.tvExpiry.setProperties(jsonModo.components.cardExpiration.fontColor, jsonModo.components.cardExpiration.fontType, jsonModo.components.cardExpiration.fontSize, jsonModo)
        binding.tvCardType.setProperties(jsonModo.components.cardType.fontColor, jsonModo.components.cardType.fontType, jsonModo.components.cardType.fontSize, jsonModo)
        binding.tvNoAvailablePaymentMethod.setFontStyle(jsonModo.fonts.primary.semibold, jsonModo)

        binding.rewardOnPaymentMethod.getLabel().setProperties(jsonModo.components.rewardTooltip.fontColor, "primary.semibold", jsonModo)

        binding.maxInstallmentAvailable.getLabel().setProperties(jsonModo.components.rewardTooltip.fontColor, "primary.semibold", jsonModo)
    }

    fun bind(card: CardsCard)
    {
        binding.root.layoutParams = params
        // The row's tag is replaced by the card on each bind, so the view always points to the
        // card it currently shows.
        binding.root.tag = card
        // The description is built from the card type, bank, last digits and the expiry month and
        // year, and is set again below depending on the enabled flag.
        binding.root.contentDescription =
            "Tarjeta de ${FormatUtils.formatCardType(card.cardType)} ${card.bank} con últimos dígitos ${card.lastDigits} expira en ${
                FormatUtils.formatMonthForAccessibility(card.expiry)
            } de ${FormatUtils.formatYearForAccessibility(card.expiry)}"
        binding.tvLastDigits.text = "・・・ ${card.lastDigits}"
        binding.tvExpiry.text = "Vence ${card.expiry}"

        if (card.imageCard != null && !card.imageCard.isNullOrEmpty())
        {
            // The card comes as a ready-made image, so the drawn card parts are hidden
            binding.ivIssuerBackground.visibility = View.INVISIBLE
            binding.tvCardType.visibility = View.INVISIBLE
            binding.ivBankLogo.visibility = View.INVISIBLE
            binding.ivIssuerLogo.visibility = View.INVISIBLE
            // BitmapFactory.decodeByteArray returns null when the decoded bytes are not an image
            // it can read.
            val decodedString: ByteArray = Base64.decode(card.imageCard, Base64.DEFAULT)
            val decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)

            binding.background.setImageBitmap(BitmapUtils.getRoundedCornerBitmap(decodedByte, 90))
        }
        else
        {
            // Clears a bitmap left by an earlier image card on this recycled row so that the
            // coloured shape shows through.
            binding.background.setImageBitmap(null)
            val bg: GradientDrawable = binding.background.background as GradientDrawable
            // mutate gives this view its own drawable state, so setColor does not recolour other
            // rows that use the same background resource.
            val mutatedBg = bg.mutate() as GradientDrawable
            // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException
            // on a string it does not recognise.
            mutatedBg.setColor(Color.parseColor(card.cardColor))
            binding.ivIssuerBackground.load(card.issuerBackgroundLogo)
            // Any card type other than CREDIT gets the debit label.
            binding.tvCardType.text = if(card.cardType == PaymentMethod.CREDIT) context.getString(R.string.credit) else context.getString(R.string.debit)
            binding.ivBankLogo.load(card.bankLogo)
            binding.ivIssuerLogo.load(card.issuerLogo)
            binding.ivIssuerBackground.visibility = View.VISIBLE
            binding.tvCardType.visibility = View.VISIBLE
            binding.ivBankLogo.visibility = View.VISIBLE
            binding.ivIssuerLogo.visibility = View.VISIBLE
        }
    
        // Keeps only the promotion entries whose paymentMethodId equals this card's cardId, and
        // passes an empty list on when none match.
        val paymentMethodsReward = AmplitudeManager.dataHelper.totalPromotionPaymentMethodsCounter.filter { it.paymentMethodId == card.cardId }
    
        binding.rewardOnPaymentMethod.processRewardByPaymentMethod(paymentMethodsReward)
        
        
        if (card.enabled)
        {
            binding.tagNoAvailablePaymentMethod.visibility = View.GONE
            // Installments apply only to credit cards that have non-null installments; debit cards
            // and a null value hide the view.
            if(card.cardType == PaymentMethod.CREDIT) {
                val installments = card.installments
                if (installments != null) {
                    binding.maxInstallmentAvailable.processInstallments(installments)
                } else {
                    binding.maxInstallmentAvailable.visibility = View.GONE
                }
            } else {
                binding.maxInstallmentAvailable.visibility = View.GONE
            }
            binding.root.contentDescription =
                "Tarjeta de ${FormatUtils.formatCardType(card.cardType)} ${card.bank} con últimos dígitos ${card.lastDigits} expira en ${
                    FormatUtils.formatMonthForAccessibility(card.expiry)
                } de ${FormatUtils.formatYearForAccessibility(card.expiry)}"
        }
        else
        {
            // A disabled card hides installments and rewards, shows the not-accepted tag, and gets
            // a shorter description without its digits or expiry.
            binding.maxInstallmentAvailable.visibility = View.GONE
            binding.rewardOnPaymentMethod.visibility = View.GONE
            binding.tagNoAvailablePaymentMethod.visibility = View.VISIBLE
            binding.tvNoAvailablePaymentMethod.text = context.getString(R.string.no_aceptada_para_este_comercio)
            binding.root.contentDescription = "Tarjeta de ${FormatUtils.formatCardType(card.cardType)} ${card.bank} no aceptada para este pago"
        }
        styleView(jsonModo)
    }
}
