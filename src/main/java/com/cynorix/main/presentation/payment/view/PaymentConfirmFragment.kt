/*
 * Shows the confirmation screen for a payment passed in the navigation arguments: amount,
 * merchant, payment source, installment and interest-rate labels, all styled from the theme object
 * returned by jsonModo(). onViewCreated runs loadData, which fills the labels, applies the theme
 * in jsonStyle, adjusts texts for refunds and then registers the swipe listener. A swipe up, or a
 * tap on the auxiliary view when a screen reader is on, calls onSwipeUp. When the payment method
 * is a Loan instance, biometric authentication comes first; every other method goes straight to
 * the pending screen. A failed or unavailable authentication opens the status screen with an
 * identity-validation error model.
 */
package com.cynorix.main.presentation.payment.view

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.navigation.fragment.navArgs
import coil.load
import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.databinding.FragmentPaymentConfirmBinding
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.SearchAsset
import com.cynorix.main.presentation.base.getColorFromJSON
import com.cynorix.main.presentation.base.isScreenReaderOn
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setBackgroundColor
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.components.swipe.ModoLottieSwipeUp
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.utils.BiometricUtils
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.InstallmentUtils
import com.cynorix.main.utils.NumpadUtils
import com.cynorix.main.utils.StatusBarUtils

class PaymentConfirmFragment : BaseFragment<FragmentPaymentConfirmBinding>(),
    ModoLottieSwipeUp.OnSwipedListener {

    /**
     * Every method below reads the payment from these arguments, so the screen needs a payment
     * argument to be present.
     */
    private val safeArgs by navArgs<PaymentConfirmFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is built once per view creation; nothing is reloaded on later lifecycle events.
        loadData()
    }

    /**
     * Used when authentication can't be done or is refused; the status screen gets the
     * identity-validation error model and the same payment so the user can retry from there.
     */
    private fun navigateToFragmentStatus() {
        navigate(
            PaymentConfirmFragmentDirections.actionFragmentConfirmToFragmentStatus(
                getAuthenticationFailedModel(),
                safeArgs.payment
            )
        )
    }

    private fun navigateToPendingFragment() {
        // The analytics event is sent only while the session reports it is paying, so other
        // process types (such as refunds) navigate without logging it.
        if (CynoRix.session.isPaying()) {
            AmplitudeManager.logEventByName("Payment Confirmed")
        }
        navigate(
            PaymentConfirmFragmentDirections.actionFragmentConfirmToFragmentPending(
                safeArgs.payment
            )
        )
    }

    private fun requestBiometricAuthentication() {
        // With no biometric authenticator available, the user is sent to the status screen at once
        // and the swipe control is reset so it can be used again on return.
        if (BiometricUtils.hasBiometricAuthenticator(requireActivity())) {
            BiometricUtils.authenticate(
                this,
                {
                    // The success callback is the only path from a Loan payment to the pending
                    // screen.
                    navigateToPendingFragment()
                },
                { errorCode, errString ->
                    binding.lottieSwipe.setUp()
                    // The swipe is reset on every error, but only error codes 7 and 9 leave this
                    // screen; any other code keeps the user here with the swipe ready and just
                    // logs the error.
                    if (errorCode == 7 || errorCode == 9) {
                        navigateToFragmentStatus()
                    }
                    Log.e(
                        javaClass.simpleName,
                        "Biometric Authentication error: $errorCode - $errString"
                    )
                },
                {}
            )
        } else {
            navigateToFragmentStatus()
            binding.lottieSwipe.setUp()
        }
    }

    private fun loadData() {
        // The order of these calls matters: loadInstallmentData sets the fee label first and
        // checkPaymentMethodType may overwrite it for credit payments.
        setOrderForAccessibilityLabels()
        binding.viewPromoLittle.showReward(safeArgs.payment)
        loadInstallmentData()
        checkPaymentMethodType(binding)
        loadPaymentMethodData()
        binding.tvMerchant.text = safeArgs.payment.merchantName
        // The merchant name is lowercased and only its first character uppercased, so "SHOP NORTE"
        // is announced as "Pagando a Shop norte".
        binding.tvMerchant.contentDescription =
            "Pagando a ${
                safeArgs.payment.merchantName.lowercase()
                    .replaceFirstChar(Char::uppercase)
            }"
        jsonStyle()

        // Runs after jsonStyle because jsonStyle sets the header title to the normal confirm text;
        // doing this earlier would let the refund title be overwritten.
        if (CynoRix.session.processType == LaunchParams.ProcessTypes.REFUND) {
            binding.headerView.setTitle(requireContext().getString(R.string.confirm_payment_refund))
            binding.tvPaying.text = getString(R.string.comercio)
        }

        // The listener is set last, after all labels and colors are in place, so a swipe can't
        // confirm a half-built screen.
        binding.lottieSwipe.setOnSwipeListener(this)
        setDoubleTapConfirmForTalkBack()
    }

    private fun setDoubleTapConfirmForTalkBack() {
        // The auxiliary view only gets a description and a click handler when a screen reader is
        // on; its click runs the same onSwipeUp path as a swipe.
        if (itsTalkBackEnabled())
            binding.viewAuxiliaryForTalkBack.apply {
                contentDescription =
                    getString(R.string.payment_confirm_fragment_content_description_toca_dos_veces_para_confirmar_el_pago)
                setOnClickListener {
                    onSwipeUp()
                }
            }
    }

    private fun itsTalkBackEnabled() = requireContext().isScreenReaderOn()


    private fun setOrderForAccessibilityLabels() {
        // Links the two views in both directions so the total amount is read before the fee label.
        binding.rlAmount.describeAmount.accessibilityTraversalBefore = binding.tvFee.id
        binding.tvFee.accessibilityTraversalAfter = binding.rlAmount.describeAmount.id
    }

    private fun loadInstallmentData() {
        // Applies to credit and loan payments with an installment; for credit,
        // checkPaymentMethodType later replaces this text, while for loans this text stays.
        if ((safeArgs.payment.method?.type == PaymentMethod.CREDIT || safeArgs.payment.method?.type == PaymentMethod.LOAN) && safeArgs.payment.installment != null) {
            binding.tvFee.text = InstallmentUtils(requireActivity()).formatLabelInstallments(
                safeArgs.payment.installment!!
            )
            // The spoken text uses the installment label, or the installment count when the label
            // is null or empty.
            binding.tvFee.contentDescription =
                getFeeContentDescription(checkLabelState(safeArgs.payment.installment?.label))
        }

        // The CFTEA line appears only when the payment has a CFTEA label; otherwise the view's
        // visibility is left untouched.
        safeArgs.payment.cfTeaLabel?.let {
            binding.textviewCftea.visibility = View.VISIBLE
            binding.textviewCftea.text = "$it "
            binding.textviewCftea.text = it
            binding.textviewCftea.contentDescription =
                "Costo financiero total efectivo anual ${safeArgs.payment.cfTea} porciento."
        }

        if (safeArgs.payment.method?.type == "LOAN") {
            // For loans the TEA/TNA line is shown only when both teaForLoan and tnaForLoan are
            // non-null; if either is missing the view is left as laid out.
            safeArgs.payment.teaForLoan?.toDouble()?.let { teaLoan ->
                safeArgs.payment.tnaForLoan?.toDouble()?.let { tnaLoan ->
                    binding.textViewTeaTna.visibility = View.VISIBLE
                    binding.textViewTeaTna.text =
                        getString(
                            R.string.loan_tea_tna,
                            FormatUtils.formatInterestRates(teaLoan),
                            FormatUtils.formatInterestRates(tnaLoan)
                        )
                }
            }
        } else {
            // Non-loan payments use the ready-made TEA/TNA label instead of formatting the rates
            // here.
            safeArgs.payment.teaTnaLabel?.let {
                binding.textViewTeaTna.visibility = View.VISIBLE
                binding.textViewTeaTna.text = it
                binding.textViewTeaTna.contentDescription =
                    "tasa efectiva anual ${safeArgs.payment.tea} porciento, tasa nominal anual ${safeArgs.payment.tna} porciento."
            }
        }
    }

    /**
     * Returns the label when it is non-empty, otherwise the installment count as text, so a label
     * of "" with realQuantity 3 gives "3".
     */
    private fun checkLabelState(label: String?): String? {
        return label.takeIf { it?.isNotEmpty() == true } ?: "${safeArgs.payment.installment?.realQuantity}"
    }

    private fun jsonStyle() {
        val json = jsonModo()
        // No first argument is passed; the helper is only used here to bind the amount views and
        // fill them from the total.
        val utils = NumpadUtils(null, requireContext())
        utils.bindTextViews(
            binding.rlAmount.tvSymbol,
            binding.rlAmount.tvInteger,
            binding.rlAmount.tvComma,
            binding.rlAmount.tvDecimal,
            binding.rlAmount.describeAmount
        )
        // The four bound views are filled from totalAmount before the amount's description is
        // replaced below with a spoken form.
        utils.setValue(safeArgs.payment.totalAmount)

        binding.rlAmount.describeAmount.contentDescription =
            "Monto total ${FormatUtils.formatCentsForAccessibility(safeArgs.payment.totalAmount)}"
        binding.viewPromoLittle.customView(json)

        val componentsJson = json.components
        // The root background, each label's font and the header all come from the same theme
        // object, so a missing entry there affects the whole screen.
        setBackgroundColor(
            binding.rootConstraint,
            json.colors.backgroundPrimary,
            json
        )

        // The CFTEA, TEA/TNA and bank product labels are set without a font size, unlike the other
        // labels here.
        setProperties(
            binding.textviewCftea,
            componentsJson.interestRates.fontColor,
            componentsJson.interestRates.fontType,
            json
        )

        setProperties(
            binding.textViewTeaTna,
            componentsJson.interestRates.fontColor,
            componentsJson.interestRates.fontType,
            json
        )

        setProperties(
            binding.tvPaying, componentsJson.merchantLabel.fontColor,
            componentsJson.merchantLabel.fontType, componentsJson.merchantLabel.fontSize, json
        )

        setProperties(
            binding.tvMerchant, componentsJson.merchantNameLabel.fontColor,
            componentsJson.merchantNameLabel.fontType, componentsJson.merchantNameLabel.fontSize, json
        )

        // Symbol, comma and decimals share the small amount style while the integer part uses the
        // big amount style.
        setProperties(
            binding.rlAmount.tvSymbol, componentsJson.smallAmount.fontColor,
            componentsJson.smallAmount.fontType, componentsJson.smallAmount.fontSize, json
        )

        setProperties(
            binding.rlAmount.tvInteger, componentsJson.bigAmount.fontColor,
            componentsJson.bigAmount.fontType, componentsJson.bigAmount.fontSize, json
        )

        setProperties(
            binding.rlAmount.tvComma, componentsJson.smallAmount.fontColor,
            componentsJson.smallAmount.fontType, componentsJson.smallAmount.fontSize, json
        )

        setProperties(
            binding.rlAmount.tvDecimal, componentsJson.smallAmount.fontColor,
            componentsJson.smallAmount.fontType, componentsJson.smallAmount.fontSize, json
        )

        setProperties(
            binding.tvYourCard, componentsJson.paymentSourceLabel.fontColor,
            componentsJson.paymentSourceLabel.fontType, componentsJson.paymentSourceLabel.fontSize, json
        )

        setProperties(
            binding.includeCardSelected.tvCardName, componentsJson.paymentSourceNameLabel.fontColor,
            componentsJson.paymentSourceNameLabel.fontType, componentsJson.paymentSourceNameLabel.fontSize, json
        )

        setProperties(
            binding.textviewBankProduct, componentsJson.paymentSourceNameLabel.fontColor,
            componentsJson.paymentSourceNameLabel.fontType, json
        )

        setProperties(
            binding.tvFee, componentsJson.partialitiesLabel.fontColor,
            componentsJson.partialitiesLabel.fontType, componentsJson.partialitiesLabel.fontSize, json
        )

        // The header title is always set to the normal confirm text here; loadData replaces it
        // afterwards for refunds.
        binding.headerView.setHeaderProperties(
            SearchAsset.getImage(
                requireActivity(),
                componentsJson.header.iconBackButton
            ),
            componentsJson.header.itemsColor,
            componentsJson.header.backgroundColor,
            componentsJson.header.fontType,
            componentsJson.header.fontSize,
            requireContext().getString(R.string.confirm_payment),
            json
        )

        // The back arrow forwards to the activity's back handling rather than popping a
        // destination itself.
        binding.headerView.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }

        activity?.let {
            StatusBarUtils.setStatusBarColor(
                it,
                componentsJson.header.backgroundColor.parseColorFromJSON(json)
            )
        }

        // Start and swipe colors both use colorSwipeUp; Color.parseColor throws if a resolved
        // color string can't be parsed.
        binding.lottieSwipe.setColorAnimationStart(
            Color.parseColor(getColorFromJSON(componentsJson.swipe.colorSwipeUp, json))
        )

        binding.lottieSwipe.setColorAnimationSwipe(
            Color.parseColor(getColorFromJSON(componentsJson.swipe.colorSwipeUp, json)),
            Color.parseColor(getColorFromJSON(componentsJson.swipe.colorProgress, json)),
            Color.parseColor(getColorFromJSON(componentsJson.swipe.colorBackground, json)),
            componentsJson.swipe.tintBackground
        )
    }

    /**
     * Picks the source label and fee text by method type; types other than the four listed change
     * nothing.
     */
    private fun checkPaymentMethodType(binding: FragmentPaymentConfirmBinding) {
        when (safeArgs.payment.method?.type) {
            PaymentMethod.CREDIT -> {
                binding.tvYourCard.text = getString(R.string.withCard)
                binding.tvFee.text = getString(R.string.inACreditPayment)
                // The generic credit text is replaced by the formatted installment label when
                // there is one, and then again by the count-based text below when realQuantity is
                // known.
                safeArgs.payment.installment?.let {
                    binding.tvFee.text = InstallmentUtils(requireContext()).formatLabelInstallments(it)
                }
                safeArgs.payment.installment?.realQuantity?.let {
                    when (it) {
                        // A single installment is shown and announced as a one-payment credit
                        // purchase, not as "1 cuota".
                        1 -> {
                            binding.tvFee.text = getString(R.string.inACreditPayment)
                            binding.tvFee.contentDescription = getString(R.string.inACreditPayment)
                        }
                        else -> {
                            // With realQuantity 3 and an installment amount of 1500.0, the text is
                            // built from "3" and FormatUtils.formatMoney(1500.0); a missing amount
                            // is formatted as 0.0.
                            binding.tvFee.text = getString(
                                R.string.installment_label_amount,
                                "$it",
                                FormatUtils.formatMoney(safeArgs.payment.installment?.amount ?: 0.0)
                            )
                            // Any exception while building the spoken text is printed and the
                            // earlier description is kept.
                            try {
                                binding.tvFee.contentDescription = "En $it cuotas de ${
                                    FormatUtils.formatCentsForAccessibility(safeArgs.payment.installment?.amount)
                                }"
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
            PaymentMethod.DEBIT -> {
                binding.tvYourCard.text = getString(R.string.withCard)
                binding.tvFee.text = getString(R.string.inADebitPayment)
            }
            PaymentMethod.ACCOUNT -> {
                binding.tvYourCard.text = getString(R.string.withAccount)
                binding.tvFee.text = getString(R.string.inATransferPayment)
            }
            PaymentMethod.LOAN -> {
                binding.tvYourCard.text = getString(R.string.with_your_credit)
            }
        }
    }

    private fun loadPaymentMethodData() {

        // Loans hide the card view with INVISIBLE, so it still takes up layout space, and show the
        // bank logo and product name group instead.
        if (safeArgs.payment.method?.type == PaymentMethod.LOAN) {
            binding.includeCardSelected.root.visibility = View.INVISIBLE
            binding.groupLoanProduct.visibility = View.VISIBLE
            // Both branches cast the context to Activity, so the fragment must be attached to an
            // Activity when this runs.
            binding.imageviewBank.load(
                SearchAsset.getImage(
                    context as Activity,
                    jsonModo().components.loanCard.bankLogo
                )
            )

            binding.textviewBankProduct.text = getString(
                R.string.bnpl_product_name,
                jsonModo().bankName,
                jsonModo().components.loanProduct.productName
            )
        } else if (safeArgs.payment.method?.type == PaymentMethod.ACCOUNT) {
            binding.includeCardSelected.root.visibility = View.VISIBLE
            binding.groupLoanProduct.visibility = View.GONE
            binding.imageviewBank.load(
                SearchAsset.getImage(
                    context as Activity,
                    jsonModo().components.loanCard.bankLogo
                )
            )
            // Account payments pass the bank name to the detail view; the last branch below builds
            // it without one.
            safeArgs.payment.method?.let {
                context?.let { ctx ->
                    PaymentMethodDetailView(
                        ctx,
                        binding.includeCardSelected,
                        it,
                        jsonModo().bankName
                    )
                }
            }
        } else {
            binding.includeCardSelected.root.visibility = View.VISIBLE
            binding.groupLoanProduct.visibility = View.GONE
            safeArgs.payment.method?.let {
                context?.let { ctx ->
                    PaymentMethodDetailView(
                        ctx,
                        binding.includeCardSelected,
                        it
                    )
                }
            }
        }
    }

    /**
     * Builds the error shown on the status screen from string resource ids and a drawable looked
     * up by the "IDENTITY VALIDATION" key.
     */
    private fun getAuthenticationFailedModel() =
        ResponseErrorModel(
            title = R.string.identity_validation_fallback_title,
            subTitle = R.string.identity_validation_fallback_subtitle,
            retryButton = R.string.identity_validation_fallback_button,
            imageIndicator = ViewManager.getDrawableByError("IDENTITY VALIDATION")
            )

    /**
     * Requires an installment with a non-null realQuantity, and for counts above 1 a non-null
     * amount; loadInstallmentData only calls it when an installment exists.
     */
    private fun getFeeContentDescription(label: String?) =
        if (safeArgs.payment.installment?.realQuantity!! > 1) {
            getString(
                R.string.installment_label_amount_contentDescription,
                label,
                FormatUtils.formatMoney(safeArgs.payment.installment?.amount!!)
            )
        } else getString(R.string.inACreditPayment)

    /**
     * The check is on the method object's class, not its type string, so only a Loan instance goes
     * through biometric authentication.
     */
    override fun onSwipeUp() {
        if (safeArgs.payment.method is Loan) {
            requestBiometricAuthentication()
        } else {
            navigateToPendingFragment()
        }
    }

    /**
     * Inflates without a parent; BaseFragment uses this binding as the fragment's view.
     */
    override fun getViewBinding() = FragmentPaymentConfirmBinding.inflate(layoutInflater)
}
