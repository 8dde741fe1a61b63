/*
 * Shows a bottom sheet that summarizes a loan payment (installments, interest rates, total amount
 * and debit account) and lets the user continue only after ticking a terms checkbox. newInstance
 * stores the Payment in the fragment arguments. In onViewCreated, setUpComponents first styles the
 * views from the jsonModo() configuration, then loadData fills their text from the stored Payment,
 * and addListeners wires the checkbox and button. The host must call setListener to receive
 * callbacks; the continue button and every terms link dismiss the dialog before notifying the
 * listener.
 */
package com.cynorix.main.presentation.payment.view

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import coil.load

import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.presentation.base.BaseBottomSheetDialogFragment
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.base.SearchAsset
import com.cynorix.main.utils.FormatUtils
import com.cynorix.main.utils.InstallmentUtils
import com.cynorix.main.databinding.LoanBottomSheetDialogFragmentBinding

internal class LoanBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<LoanBottomSheetDialogFragmentBinding>() {
    companion object {
        const val TAG = "LoanBottomSheetDialogFragment"

        private const val PAYMENT_KEY = "payment_key"

        /**
         * The Payment is put in the arguments bundle under PAYMENT_KEY, which is the only place
         * loadData reads it from.
         */
        fun newInstance(
            payment: Payment,
        ): LoanBottomSheetDialogFragment {
            val args = Bundle()
            args.putParcelable(PAYMENT_KEY, payment)

            val fragment = LoanBottomSheetDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * This is a plain field and is not saved in the arguments, so a recreated instance starts with
     * null until the host calls setListener again; while it is null, clicks only dismiss the
     * dialog.
     */
    private var listener: LoanBottomSheetListener? = null

    override fun getTheme(): Int = R.style.BottomSheetMenuTheme

    override val viewBinding get() = LoanBottomSheetDialogFragmentBinding.inflate(layoutInflater)

    /**
     * The order matters: styling runs before text is set, and addListeners runs last so the button
     * ends up disabled until the checkbox is ticked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpComponents()
        loadData()
        addListeners()
    }

    /**
     * The checked state lives only in the checkmark's visibility. Any value other than INVISIBLE,
     * including GONE, counts as checked, so the first tap unchecks. The button's enabled flag is
     * kept in step with that state in both branches.
     */
    private fun addListeners() {
        val binding = binding
        binding.btNext.isEnabled = false

        binding.viewTyc.imageviewCheckboxBackground.setOnClickListener {
            if (binding.viewTyc.imageviewCheckbox.visibility == View.INVISIBLE) {

                binding.viewTyc.imageviewCheckbox.visibility = View.VISIBLE
                binding.viewTyc.imageviewCheckboxCircle.visibility = View.VISIBLE

                binding.btNext.isEnabled = true

            } else {
                binding.viewTyc.imageviewCheckbox.visibility = View.INVISIBLE
                binding.viewTyc.imageviewCheckboxCircle.visibility = View.INVISIBLE
                binding.btNext.isEnabled = false
            }
        }

        // The dialog is dismissed before onContinueClick, so the host acts after the sheet has
        // closed.
        binding.btNext.setOnClickListener {
            dialog?.dismiss()

            listener?.onContinueClick()
        }

    }

    /**
     * onContinueClick fires from the button. The three link callbacks fire from the clickable
     * spans built in customTyCTextViewWithLinks.
     */
    interface LoanBottomSheetListener {
        fun onContinueClick()

        fun onTycLinkClick()
        fun onMODOLinkClick()
        fun onBankLinkClick()
    }

    fun setListener(
        listener: LoanBottomSheetListener
    ) {
        this.listener = listener
    }

    /**
     * Each colour and font below comes from the components section of the jsonModo() configuration
     * and is resolved through parseColorFromJSON or setProperties with the whole json passed
     * along.
     */
    private fun setUpComponents() {
        val json = jsonModo()
        val binding = binding

        binding.paymentMethodView.paymentSourceLabel.visibility = View.GONE

        val componentsJson = json.components

        binding.viewCreditBank.background.setTint(
            parseColorFromJSON(
                componentsJson.loanCard.backgroundColor, json
            )
        )

        SearchAsset.getImage(context as Activity, componentsJson.loanCard.bankLogo)
            .let { img ->
                binding.imageviewBank.load(
                    img
                )
            }

        binding.textviewBankProduct.text = getString(
            R.string.bnpl_product_name,
            json.bankName,
            componentsJson.loanProduct.productName,
        )
        binding.textviewBankProduct.contentDescription = getString(
            R.string.loan_bottom_sheet_dialog_fragment_content_description_pagando_con,
            json.bankName,
            componentsJson.loanProduct.productName,
        )
        binding.textviewBankProduct.setProperties(
            componentsJson.loanProduct.fontColor,
            componentsJson.loanProduct.fontStyle,
            json
        )

        binding.textviewDebitDate.setProperties(
            componentsJson.loanDebitDate.fontColor,
            componentsJson.loanDebitDate.fontStyle,
            json
        )

        (binding.paymentMethodView.bg.background as GradientDrawable)
            .also {
                // mutate() gives this view its own drawable state, so the stroke change does not
                // reach other views that share the same drawable resource.
                it.mutate()
                it.setStroke(json.components.paymentSourceBackground.borderWidth, parseColorFromJSON(json.components.paymentSourceBackground.borderColor, json))
            }

        binding.paymentMethodView.include.tvCardName.setProperties(
            componentsJson.paymentSourceNameLabel.fontColor,
            componentsJson.paymentSourceNameLabel.fontType,
            json
        )

        // The primary button takes its whole style from the primaryButton component rather than
        // from separate colour and font fields.
        binding.btNext.setProperties(componentsJson.primaryButton, json)

        val bottomSheetJson = json.components.loanBottomSheet

        // this.binding is the same binding as the local binding; the sheet's root background is
        // tinted here with the loanBottomSheet colour.
        this.binding.root.background.setTint(
            parseColorFromJSON(
                bottomSheetJson.backgroundColor, json
            )
        )

        binding.textviewCheckout.setProperties(
            bottomSheetJson.title.fontColor, bottomSheetJson.title.fontStyle, json
        )

        binding.textviewInInstallments.setProperties(
            bottomSheetJson.texts.fontColor,
            bottomSheetJson.texts.fontStyle, json
        )

        binding.textviewInstallmentsValue.setProperties(
            bottomSheetJson.texts.fontColor,
            bottomSheetJson.texts.fontStyle, json
        )

        binding.textviewCftea.setProperties(
            bottomSheetJson.cftea.fontColor,
            bottomSheetJson.cftea.fontStyle, json
        )

        binding.textviewInterestedRates.setProperties(
            bottomSheetJson.texts.fontColor,
            bottomSheetJson.texts.fontStyle, json
        )

        binding.textviewTotalAmountLabel.setProperties(
            bottomSheetJson.texts.fontColor,
            bottomSheetJson.texts.fontStyle, json
        )

        binding.textviewTotalAmountValue.setProperties(
            bottomSheetJson.texts.fontColor,
            bottomSheetJson.texts.fontStyle, json
        )

        binding.viewTyc.textviewTyc.setProperties(
            bottomSheetJson.tyc.fontColor, bottomSheetJson.tyc.fontStyle, json
        )
        // The link colour is set here, before the spans exist, so it applies once
        // customTyCTextViewWithLinks sets the text.
        binding.viewTyc.textviewTyc.setLinkTextColor(
            parseColorFromJSON(bottomSheetJson.tyc.links, json)
        )

        binding.viewTyc.imageviewCheckboxCircle.setColorFilter(
            parseColorFromJSON(bottomSheetJson.checkColor, json)
        )

        binding.viewTyc.textviewTyc.customTyCTextViewWithLinks()

    }

    /**
     * Builds the terms sentence by appending segments and attaching a ClickableSpan to three of
     * them. Each span runs from length minus the segment's length up to length, taken right after
     * that append, so it covers exactly that segment. For example, "Acepto el " is 10 characters
     * and "resumen del contrato" is 20, so the first span covers 10 to 30.
     */
    private fun TextView.customTyCTextViewWithLinks() {
        val ssb = SpannableStringBuilder(
            "Acepto el "
        )

        ssb.append(
            "resumen del contrato"
        )

        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    dialog?.dismiss()
                    listener?.onTycLinkClick()
                }
            }, ssb.length - "resumen del contrato".length, ssb.length, 0
        )

        ssb.append(
            " y los términos y condiciones del "
        )

        ssb.append("Banco")
        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    dialog?.dismiss()
                    listener?.onBankLinkClick()
                }
            }, ssb.length - "Banco".length, ssb.length, 0
        )

        ssb.append(" y de ")

        ssb.append("MODO")
        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    dialog?.dismiss()
                    listener?.onMODOLinkClick()
                }
            }, ssb.length - "MODO".length, ssb.length, 0
        )

        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans and
        // the links do nothing.
        this.movementMethod = LinkMovementMethod.getInstance()
        this.setText(ssb, TextView.BufferType.SPANNABLE)
    }


    /**
     * Reads the Payment from the arguments. On API 33 and above it uses the typed getParcelable;
     * below that, the as? cast yields null for a value of another type. Every field use below is
     * null-guarded, so a missing Payment or missing field leaves the layout's own text in place.
     */
    private fun loadData() {

        val data = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    PAYMENT_KEY,
                    Payment::class.java
                )
            } else {
                it.getParcelable<Parcelable>(
                    PAYMENT_KEY
                ) as? Payment
            }
        }

        data?.cfTeaLabel?.let {

            binding.textviewCftea.text = it.trimEnd()
            binding.textviewCftea.contentDescription =
                "Costo financiero total efectivo anual de ${data.cfTea} porciento"
        }

        // The raw label is shown first. If both teaForLoan and tnaForLoan are present, the block
        // below replaces the text with the formatted rates, but the content description set here
        // stays.
        data?.teaTnaLabel?.let {
            binding.textviewInterestedRates.text = it
            binding.textviewInterestedRates.contentDescription =
                "tasa efectiva anual de ${data.tea} porciento y tasa nominal anual de ${data.tna} porciento"
        }

        data?.teaForLoan?.toDouble()?.let { tea ->
            data.tnaForLoan?.toDouble()?.let { tna ->
                getString(
                    R.string.loan_tea_tna, FormatUtils.formatInterestRates(tea), FormatUtils.formatInterestRates(tna)
                ).also {
                    binding.textviewInterestedRates.text = it
                }
            }
        }

        // The visible text uses the quantity_x_amount pattern. The spoken description is built
        // separately from quantity and an accessibility-formatted amount.
        data?.installment?.let { installment ->
            binding.textviewInstallmentsValue.text = InstallmentUtils(requireContext())
                .formatLoanInstallments(
                    installment, R.string.quantity_x_amount
                )

            binding.textviewInstallmentsValue.contentDescription =
                "En ${installment.quantity} cuotas de ${
                    FormatUtils.formatCentsForAccessibility(installment.amount)
                }"
        }

        data?.totalAmount?.let {
            binding.textviewTotalAmountValue.text = FormatUtils.formatMoneyWithSymbol(it)
        }

        val paymentMethod = getRelatedPaymentMethod(data?.method) ?: data?.method

        // The total is also given a spoken description that is formatted for accessibility from
        // the same amount.
        data?.totalAmount?.let { amnt ->
            binding.textviewTotalAmountValue.text = FormatUtils.formatMoneyWithSymbol(amnt)

            binding.textviewTotalAmountValue.contentDescription =
                "El monto total es de ${FormatUtils.formatCentsForAccessibility(amnt)}"
        }

        // The detail view is built only while the fragment has a context. It receives the included
        // layout binding, the payment method, and the bank name and logo from the configuration.
        data?.method?.let { method ->
            context?.also {
                PaymentMethodDetailView(
                    it, binding.paymentMethodView.include, method,
                    jsonModo().bankName,
                    jsonModo().components.loanCard.bankLogo,
                )
            }

            // The debit date description is set only when the payment carries a method.
            binding.textviewDebitDate.contentDescription =
                getString(R.string.loan_bottom_sheet_dialog_fragment_content_description_la_primer_cuota_se_debitar_en_30_dias_de_tu_cuenta)
        }
    }

    /**
     * Returns the first CardsCard in the global payment method list whose cardId equals the given
     * Loan's relatedPaymentMethodId. It returns null when the argument is not a Loan or when no
     * card matches.
     */
    private fun getRelatedPaymentMethod(paymentMethod: PaymentMethod?): PaymentMethod? {
        val paymentMethods = AmplitudeManager.dataHelper.lsPaymentMethod

        return paymentMethods.find { method ->
            method is CardsCard && (paymentMethod is Loan && paymentMethod.relatedPaymentMethodId == method.cardId)
        }
    }
}
