/*
 * A ConstraintLayout that shows the merchant's logo and name, the total amount, the chosen
 * installments, interest-rate texts and an optional reward block, all inflated into one binding
 * when the view is constructed. Callers style it from a JSONModo theme through customView, fill in
 * content with loadMerchantInfo and the show methods, toggle the reward section for a Payment with
 * isRewardsVisible, and may rearrange the constraints with changeViewToCarrouselScreen. The
 * getters hand out inner views and nested bindings so callers can set amounts and texts directly.
 * Every member reads the binding, so it must already be inflated when they run.
 */
package com.cynorix.main.presentation.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.cynorix.main.R
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.databinding.AmountIncludeViewBinding
import com.cynorix.main.databinding.MerchantInfoViewBinding
import com.cynorix.main.databinding.PurchaseRewardViewBinding
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.utils.JsonMODOUtils
import com.cynorix.main.utils.RewardUtils
import java.util.Locale

internal class MerchantInfoView : ConstraintLayout {

    constructor(context: Context) : this (context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    /**
     * Both shorter constructors delegate here, so init runs and the binding exists whichever
     * constructor the inflater or code uses.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init()
    }

    /**
     * Assigned only in init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MerchantInfoViewBinding

    /**
     * Resolved through the binding on every read rather than cached, so it always points at the
     * currently inflated reward include.
     */
    private val amountGroup: Group
        get() = binding.includeRewardView.amountGroup

    /**
     * Styles the installments line with the installmentSuccessLabel colour and font from the
     * theme.
     */
    private fun customInstallments(json: JSONModo) {
        getInstallment().setProperties(
            json.components.installmentSuccessLabel.fontColor,
            json.components.installmentSuccessLabel.fontType,
            json
        )
    }

    private fun init() {
        // Passing this with attachToParent true adds the inflated views as direct children of this
        // layout.
        binding = MerchantInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun loadMerchantLogo(url: String) {
        // An empty URL skips the request, so the image view keeps its current content, such as the
        // placeholder background set in customView.
        if (url.isNotEmpty()) {
            val imageView = binding.ivMerchantLogo
            // Uses Coil's shared loader; enqueue is asynchronous and the image lands on the target
            // view when loading finishes.
            val imageLoader: ImageLoader = Coil.imageLoader(imageView.context)
            imageLoader.enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(url)
                    .target(imageView)
                    .build()
            )
        }
    }

    private fun loadMerchantName(name: String) {
        binding.tvMerchantName.text = name
        // The accessibility text lowercases the whole name and then capitalises its first
        // character, so "ACME STORE" is read as "Pagando a Acme store".
        binding.tvMerchantName.contentDescription = buildString {
            append("Pagando a ")
            append(name.lowercase(Locale.ROOT)
                .replaceFirstChar { it.uppercase(Locale.ROOT) })
        }
    }

    /**
     * Rewires constraints for the carousel layout: the reward block moves below the total amount,
     * the divider moves below the logo and the diamonds' bottom is pinned above the divider.
     */
    fun changeViewToCarrouselScreen() {
        val layoutParams =
            binding.includeRewardView.root.layoutParams as LayoutParams
        layoutParams.topToBottom = R.id.include_totalAmount
        // The modified params are assigned back so the view picks up the new constraints.
        binding.includeRewardView.root.layoutParams = layoutParams

        val layoutParams2 = binding.dividerTotalAmount.layoutParams as LayoutParams
        layoutParams2.topToBottom = R.id.iv_merchantLogo
        binding.dividerTotalAmount.layoutParams = layoutParams2

        val layoutParams3 = binding.diamonds.layoutParams as LayoutParams
        layoutParams3.bottomToTop = R.id.divider_totalAmount
        binding.diamonds.layoutParams = layoutParams3

        // A single requestLayout after all three edits makes the parent re-measure with the new
        // constraints.
        binding.root.requestLayout()


        // Hides every view in the reward include's amount group at once.
        amountGroup.visibility = View.GONE
    }

    /**
     * Applies theme colours and font types from the JSONModo to each label, amount part and
     * background in this view.
     */
    internal fun customView(json: JSONModo) {
        customInstallments(json)

        val components = json.components
        binding.includeRewardView.tvYourPurchase.setProperties(
            components.paymentItemLabel.fontColor,
            components.paymentItemLabel.fontType,
            json
        )
        binding.includeRewardView.tvReward.setProperties(
            components.paymentItemLabel.fontColor,
            components.paymentItemLabel.fontType,
            json
        )
        binding.tvTotalAmountLabel.setProperties(
            components.totalAmountLabel.fontColor,
            components.totalAmountLabel.fontType,
            json
        )
        // Styling of the subtotal amount inside the reward block is delegated to JsonMODOUtils
        // instead of being set here.
        JsonMODOUtils.customSubtotalAmountView(
            context,
            binding.includeRewardView.tvPartialityAmount,
            json
        )

        // Symbol, comma and decimals use the smallAmount style while the integer part uses
        // bigAmount, so the whole number stands out, e.g. "$ 1.250,50" with "1.250" larger.
        getTotalAmountView().tvComma.setProperties(components.smallAmount.fontColor, components.smallAmount.fontType, json)
        getTotalAmountView().tvSymbol.setProperties(components.smallAmount.fontColor, components.smallAmount.fontType, json)
        getTotalAmountView().tvInteger.setProperties(components.bigAmount.fontColor, components.bigAmount.fontType, json)
        getTotalAmountView().tvDecimal.setProperties(components.smallAmount.fontColor, components.smallAmount.fontType, json)
        binding.tvPaying.setProperties(components.merchantLabel.fontColor, components.merchantLabel.fontType, json)
        binding.tvMerchantName.setProperties(
            components.merchantNameLabel.fontColor,
            components.merchantNameLabel.fontType,
            json
        )
        // CFTEA always uses the fixed "primary.bold" font key, while TEA/TNA below takes its font
        // type from the theme.
        binding.textviewCftea.setProperties(components.interestRates.fontColor, "primary.bold", json)
        binding.textViewTeaTna.setProperties(
            components.interestRates.fontColor,
            components.interestRates.fontType,
            json
        )
        // The logo gets an oval background in the placeholder colour, and the image is tinted with
        // the placeholder icon colour.
        components.merchantPlaceHolder.let {
            val gradientDrawable = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                cornerRadii = floatArrayOf(
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f,
                    0.0f
                )
                setColor(
                   it.backgroundColor.parseColorFromJSON(json)
                )
            }
            binding.ivMerchantLogo.background = gradientDrawable
            binding.ivMerchantLogo.setColorFilter(it.iconColor.parseColorFromJSON(json))

        }

        binding.includeRewardView.textViewMsgToolTip.setProperties(
            components.rewardTooltip.fontColor,
            components.rewardTooltip.fontType,
            json
        )
        // The discount message takes its colour and font from the theme's general palette and
        // fonts, not from a component entry.
        binding.includeRewardView.textViewMsgDiscount.setProperties(
            json.colors.grayScaleLevel3,
            json.fonts.primary.medium,
            json
        )

        components.rewardTooltip.let {
            val gradientDrawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(it.backgroundColor.parseColorFromJSON(json))
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left; the zero pair leaves the top-right corner square.
                cornerRadii = floatArrayOf(
                    45f,
                    45f,   // top left radius in px
                    0f,
                    0f,  // top right radius in px
                    65f,
                    65f,  // bottom right radius in px
                    45f,
                    45f    // bottom left radius in px
                )
            }
            binding.includeRewardView.textViewMsgToolTip.background = gradientDrawable
        }



    }

    /**
     * Exposes the subtotal amount binding inside the reward block so callers can fill its amount
     * parts.
     */
    internal fun getAmountBuyRewardView(): AmountIncludeViewBinding = binding.includeRewardView.tvPartialityAmount

    fun getInstallment(): TextView = binding.installments

    fun getMerchantName(): TextView = binding.tvMerchantName

    internal fun getPurchaseRewardBinding(): PurchaseRewardViewBinding = binding.includeRewardView

    internal fun getTextviewPaying(): TextView = binding.tvPaying

    internal fun getTotalAmountView(): AmountIncludeViewBinding = binding.includeTotalAmount

    fun getTvCftan(): TextView = binding.textviewCftea

    fun getTvTeaTna(): TextView = binding.textViewTeaTna

    /**
     * Returns nothing; it shows the reward block and starts the diamond animation when RewardUtils
     * reports a reward, and hides both otherwise.
     */
    internal fun isRewardsVisible(payment: Payment) {
        val isVisible = RewardUtils.hasReward(payment)
        if (isVisible) {
            binding.run {
                includeRewardView.root.visibility = View.VISIBLE

                diamonds.visibility = View.VISIBLE
                // The animation is reloaded from the raw resource and restarted on every visible
                // call.
                diamonds.setAnimation(R.raw.promo_diamond)
                diamonds.playAnimation()
            }
        } else {
            binding.run {
                // The animation is cancelled before hiding so it does not keep running while the
                // view is gone.
                diamonds.cancelAnimation()
                includeRewardView.root.visibility = View.GONE
                diamonds.visibility = View.GONE
            }
        }
    }

    /**
     * Starts the asynchronous logo load first and then sets the name and its accessibility text.
     */
    internal fun loadMerchantInfo(urlLogo: String, name: String, ) {
        loadMerchantLogo(urlLogo)
        loadMerchantName(name)
    }

    /**
     * Always makes the label visible, even for an empty value, unlike showInstallmentsSelected.
     */
    internal fun showCftea(value: String) {
        binding.textviewCftea.visibility = View.VISIBLE
        binding.textviewCftea.text = value
    }

    internal fun showInstallmentsSelected(installmentSelected: String) {
        // An empty string hides the installments line rather than showing a blank one.
        if (installmentSelected.isNotEmpty()) {
            binding.installments.visibility = View.VISIBLE
            binding.installments.text = installmentSelected
        } else {
            binding.installments.visibility = View.GONE
        }
    }

    /**
     * Like showCftea, this shows the label with whatever text is passed.
     */
    internal fun showTeaTna(value: String) {
        binding.textViewTeaTna.visibility = View.VISIBLE
        binding.textViewTeaTna.text = value
    }



}
