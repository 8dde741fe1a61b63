/*
 * Lets the user key in a payment amount on a numpad before a payment method is chosen. The digit,
 * comma and delete buttons drive a NumpadUtils instance that renders into the amount text views.
 * The fragment registers itself as that utility's listener, so each new value comes back through
 * onValueChanged. onValueChanged stores the value on the navigation-argument payment, greys or
 * colours the amount and toggles Next. Pressing Next validates the stored amount, then either
 * forwards the same payment object or shows the error view, with all colours and fonts taken from
 * the JSONModo theme loaded when the view is created.
 */
package com.cynorix.main.presentation.payment.view

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.databinding.FragmentPaymentNumpadBinding
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.SearchAsset
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setBackgroundColor
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.utils.AmountUtils
import com.cynorix.main.utils.NumpadUtils
import com.cynorix.main.utils.StatusBarUtils

class PaymentNumpadFragment : BaseFragment<FragmentPaymentNumpadBinding>(),
    NumpadUtils.OnValueChangedListener {

    /**
     * The payment inside these arguments is mutated in place and handed to the next destination,
     * so it is what carries the typed amount forward.
     */
    private val safeArgs: PaymentNumpadFragmentArgs by navArgs()

    /**
     * Assigned at the start of onViewCreated; onValueChanged reads it, so no value callback may
     * arrive before that assignment.
     */
    private lateinit var jsonModo: JSONModo

    override fun getViewBinding(): FragmentPaymentNumpadBinding =
        FragmentPaymentNumpadBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        jsonModo = jsonModo()

        binding.apply {
            // A new utility is built for each view, with this fragment as its listener, so every
            // amount it reports lands in onValueChanged.
            val utils = NumpadUtils(
                listener = this@PaymentNumpadFragment,
                mContext = requireContext()
            )

            utils.bindTextViews(
                rlAmount.tvSymbol,
                rlAmount.tvInteger,
                rlAmount.tvComma,
                rlAmount.tvDecimal,
                rlAmount.tvZeros,
                rlAmount.describeAmount
            )

            // Seeds the numpad with the amount the payment already carries.
            utils.setValue(safeArgs.payment.totalAmount)

            btNext.setOnClickListener {
                analyzeAmountAndCallClick()
            }

            bt0.setOnClickListener {
                utils.digit(0)
            }

            bt1.setOnClickListener {
                utils.digit(1)
            }

            bt2.setOnClickListener {
                utils.digit(2)
            }

            bt3.setOnClickListener {
                utils.digit(3)
            }

            bt4.setOnClickListener {
                utils.digit(4)
            }

            bt5.setOnClickListener {
                utils.digit(5)
            }

            bt6.setOnClickListener {
                utils.digit(6)
            }

            bt7.setOnClickListener {
                utils.digit(7)
            }

            bt8.setOnClickListener {
                utils.digit(8)
            }

            bt9.setOnClickListener {
                utils.digit(9)
            }

            btComma.setOnClickListener {
                utils.comma()
            }

            // Deleting also hides any error left by a rejected Next press; digit and comma presses
            // leave the error view as it is.
            btDelete.setOnClickListener {
                utils.delete()
                errorView.setVisibility(false)
            }

            tvMerchant.text = safeArgs.payment.merchantName
            // The spoken label normalises the merchant's case, e.g. "CAFE CENTRAL" is read as
            // "Pagando a Cafe central".
            tvMerchant.contentDescription =
                "Pagando a ${safeArgs.payment.merchantName.lowercase().replaceFirstChar { it.uppercase() }}"

            root.setBackgroundColor(
                jsonModo.colors.backgroundPrimary,
                jsonModo
            )

            val components = jsonModo.components

            tvPaying.setProperties(
                components.merchantLabel.fontColor,
                components.merchantLabel.fontType,
                components.merchantLabel.fontSize,
                jsonModo
            )

            tvMerchant.setProperties(
                components.merchantNameLabel.fontColor,
                components.merchantNameLabel.fontType,
                components.merchantNameLabel.fontSize,
                jsonModo
            )

            rlAmount.tvComma.setProperties(
                components.smallAmount.fontColor,
                components.smallAmount.fontType,
                components.smallAmount.fontSize,
                jsonModo
            )

            rlAmount.tvDecimal.setProperties(
                components.smallAmount.fontColor,
                components.smallAmount.fontType,
                components.smallAmount.fontSize,
                jsonModo
            )

            // Trailing zeros take the third grey level instead of the small-amount colour, so they
            // stay muted whatever the value is.
            rlAmount.tvZeros.setProperties(
                jsonModo.colors.grayScaleLevel3,
                components.smallAmount.fontType,
                components.smallAmount.fontSize,
                jsonModo
            )

            // Called directly so that the symbol and integer styling, the Next state and the
            // spoken amount match the starting value before any key is pressed; it also writes
            // that value back to the payment.
            onValueChanged(safeArgs.payment.totalAmount)

            // merchant
            val shape = GradientDrawable().apply {
                this.shape = GradientDrawable.OVAL
                cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
                setColor(components.merchantPlaceHolder.backgroundColor.parseColorFromJSON(jsonModo))
            }

            ivPaying.background = shape

            // Tints the placeholder icon so it sits over the oval, theme-coloured background built
            // just above.
            ivPaying.setColorFilter(
                components.merchantPlaceHolder.iconColor.parseColorFromJSON(
                    jsonModo
                )
            )

            // Primary button
            btNext.setProperties(
                components.primaryButton,
                jsonModo
            )

            headerView.apply {
                setHeaderProperties(
                    SearchAsset.getImage(requireActivity(), components.header.iconBackButton),
                    components.header.itemsColor,
                    components.header.backgroundColor,
                    components.header.fontType,
                    components.header.fontSize,
                    requireContext().getString(R.string.enterAmount),
                    jsonModo
                )

                // backButton is nullable, so back handling is wired only when the header provides
                // one.
                backButton?.setOnClickListener {
                    activity?.onBackPressed()
                }
            }

            activity?.let {
                StatusBarUtils.setStatusBarColor(
                    it,
                    components.header.backgroundColor.parseColorFromJSON(jsonModo)
                )
            }

            // Runs after the onValueChanged call above, so Next starts enabled only when the
            // starting amount is positive.
            btNext.isEnabled = safeArgs.payment.totalAmount > 0.0
        }
    }

    /**
     * A positive value enables Next and uses the theme's amount colours; zero or a negative value
     * disables Next and greys both the symbol and the integer digits.
     */
    override fun onValueChanged(value: Double) {
        binding.apply {
            val components = jsonModo.components

            if (value > 0.0) {
                btNext.isEnabled = true
                rlAmount.tvSymbol.setProperties(
                    components.smallAmount.fontColor,
                    components.smallAmount.fontType,
                    components.smallAmount.fontSize,
                    jsonModo
                )

                rlAmount.tvInteger.setProperties(
                    components.bigAmount.fontColor,
                    components.bigAmount.fontType,
                    components.bigAmount.fontSize,
                    jsonModo
                )
            } else {
                btNext.isEnabled = false
                rlAmount.tvSymbol.setProperties(
                    jsonModo.colors.grayScaleLevel3,
                    components.smallAmount.fontType,
                    components.smallAmount.fontSize,
                    jsonModo
                )

                rlAmount.tvInteger.setProperties(
                    jsonModo.colors.grayScaleLevel3,
                    components.bigAmount.fontType,
                    components.bigAmount.fontSize,
                    jsonModo
                )
            }

            // Both totals are overwritten with the typed amount; this payment object is what Next
            // validates and forwards.
            safeArgs.payment.totalAmount = value
            safeArgs.payment.originalAmount = value

            // toInt truncates, so 12.75 is announced as "Monto 12 pesos" and the decimals are
            // never spoken.
            binding.rlAmount.describeAmount.contentDescription = "Monto ${value.toInt()} pesos"
        }
    }

    /**
     * The bounds check goes through AmountUtils on the stored total. On success the amount is
     * recorded for analytics and the same payment goes to the methods screen. Otherwise the error
     * view receives the amount and Next stays disabled until onValueChanged sees a positive value
     * again.
     */
    private fun analyzeAmountAndCallClick() {

        // CONDICION PARA VALIDAR NUMERO ENTRE 5 Y 1000000
        if (AmountUtils.analyzeAmount(
                safeArgs.payment.totalAmount,
                5.0,
                1000000.0
            )
        ) {
            binding.btNext.isEnabled = true

            AmplitudeManager.dataHelper.amount = safeArgs.payment.totalAmount
            AmplitudeManager.logEventByName("Payment Amount Input Completed")

            val action =
                PaymentNumpadFragmentDirections.actionFragmentNumpadToFragmentMethods(
                    safeArgs.payment
                )
            navigate(action)
        } else {
            binding.errorView.isValidAmount(safeArgs.payment.totalAmount)
            binding.btNext.isEnabled = false
        }

    }

}
