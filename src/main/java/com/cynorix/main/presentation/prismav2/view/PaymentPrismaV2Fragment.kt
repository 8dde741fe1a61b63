/*
 * Shows a waiting screen for a payment intention and moves on once the view model reports a
 * result. The Payment comes from navigation arguments, and the JSONModo theme is read once and
 * kept in a field. The view model's intentionUiState drives everything after that. On Init, the
 * texts and colors are set up and loopPaymentPrismaV2 is started with the payment's intention id.
 * A Success with nothing due fills in the payment and opens confirmation. An Error opens the QR
 * scanner error screen with the same payment.
 */
package com.cynorix.main.presentation.prismav2.view

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.cynorix.main.R
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.Installments
import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.provider.WalletRepositoryProvider
import com.cynorix.main.databinding.FragmentPaymentPrismaV2Binding
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.SearchAsset
import com.cynorix.main.presentation.base.setBackgroundColor
import com.cynorix.main.presentation.base.getColorFromJSON
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.main.presentation.prismav2.viewmodel.PrismaV2ViewModel
import com.cynorix.main.presentation.prismav2.viewmodel.PrismaV2ViewModelFactory
import com.cynorix.main.utils.StatusBarUtils

internal class PaymentPrismaV2Fragment : BaseFragment<FragmentPaymentPrismaV2Binding>() {
    private val safeArgs: PaymentPrismaV2FragmentArgs by navArgs()
    /**
     * The factory gets the activity's application and the repository from
     * WalletRepositoryProvider, and viewModels keeps the instance scoped to this fragment.
     */
    private val paymentPrismaV2ViewModel: PrismaV2ViewModel by viewModels {
        PrismaV2ViewModelFactory(
            requireActivity().application,
            WalletRepositoryProvider.provide()
        )
    }

    /**
     * Both lateinit fields are assigned at the start of onViewCreated, before the observer is
     * registered. The observer and setUpComponent read them, and reading them earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var payment: Payment
    private lateinit var jsonModo: JSONModo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        payment = safeArgs.payment
        jsonModo = jsonModo()

        try {
            // The observer is tied to viewLifecycleOwner, so it stops getting updates once the
            // view is destroyed. The try wraps only the registration call, not the later runs of
            // the callback.
            paymentPrismaV2ViewModel.intentionUiState.observe(viewLifecycleOwner) { uiState ->
                val idIntention = payment.idIntention
                when (uiState) {
                    is UiState.Init -> {
                        // inicializando componentes
                        setUpComponent()
                        // Setup and the loop start both hang off the Init state. If Init is
                        // delivered again, the header, texts and loop are all set up once more.
                        paymentPrismaV2ViewModel.loopPaymentPrismaV2(idIntention)
                    }

                    is UiState.Loading -> {
                    }

                    is UiState.Success<IntentionsResponse> -> {
                        // A Success whose due list is not empty changes nothing, so the waiting
                        // screen stays up until a later state arrives.
                        if (uiState.data.due.isEmpty()) {
                            payment.totalAmount = uiState.data.totalAmount
                            payment.qrValue = safeArgs.payment.qrValue
                            // A new Installments is built from the response's quantity, amount and
                            // realQuantity, replacing whatever the payment carried before.
                            payment.installment = Installments(
                                uiState.data.installments.quantity,
                                uiState.data.installments.amount,
                                uiState.data.installments.realQuantity
                            )

                            navigate(
                                PaymentPrismaV2FragmentDirections.actionFragmentPaymentPrismaV2ToFragmentConfirm(
                                    payment
                                )
                            )
                        }
                    }

                    is UiState.Error -> {
                        // Any error state leaves this screen through getNavDirectionToError.
                        showError(uiState.errorModel)
                    }
                    else -> {}
                }
            }
        } catch (ex: Exception) {
            Log.e(PaymentPrismaV2Fragment::class.simpleName, ex.message.toString())
        }

        // The animation is set on every view creation, whatever state the observer gets first.
        binding.imageViewPaymentPrismaV2.setAnimation(ViewManager.getDrawableByError("LOTTIE_PRISMA_V1"))
    }

    override fun getViewBinding(): FragmentPaymentPrismaV2Binding {
        return FragmentPaymentPrismaV2Binding.inflate(layoutInflater)
    }

    private fun setUpComponent() {
        try {
            var textBackButton = ""
            // A null method or any type other than CREDIT takes the else branch. In that case the
            // back button text stays empty, while CREDIT shows the choose-installments text.
            if (payment.method?.type == PaymentMethod.CREDIT) {
                binding.textViewTitleError.text =
                    requireContext().getString(R.string.payment_prisma_v2_title)
                binding.textViewSubtitleError.text =
                    requireContext().getString(R.string.payment_prisma_v2_title_subtitle)
                textBackButton = requireContext().getString(R.string.choose_installments)
            } else {
                binding.textViewTitleError.text =
                    requireContext().getString(R.string.waiting_merchant)
                binding.textViewSubtitleError.text =
                    requireContext().getString(R.string.thenYouCanConfirmThePayment)
            }

            binding.headerView.setHeaderProperties(
                SearchAsset.getImage(
                    requireActivity(),
                    jsonModo.components.header.iconBackButton
                ),
                jsonModo.components.header.itemsColor,
                jsonModo.components.header.backgroundColor,
                jsonModo.components.header.fontType,
                jsonModo.components.header.fontSize,
                textBackButton,
                jsonModo
            )
            setProperties(
                binding.textViewTitleError,
                jsonModo.components.fallbackBlackLabel.fontColor,
                jsonModo.components.fallbackBlackLabel.fontType,
                jsonModo.components.fallbackBlackLabel.fontSize,
                jsonModo
            )
            setProperties(
                binding.textViewSubtitleError,
                jsonModo.components.fallbackRegularLabel.fontColor,
                jsonModo.components.fallbackRegularLabel.fontType,
                jsonModo.components.fallbackRegularLabel.fontSize,
                jsonModo
            )

            // backButton is nullable, so no listener is set when it is absent. Going back passes
            // the navigation-argument payment to the payment methods screen.
            binding.headerView.backButton?.setOnClickListener {
                navigate(
                    PaymentPrismaV2FragmentDirections.actionFragmentPaymentPrismaV2ToPaymentMethodsFragment(
                        safeArgs.payment
                    )
                )
            }

            // Color.parseColor throws IllegalArgumentException on a string it cannot parse. The
            // catch below then logs it, and the background color step after it is skipped.
            val colorHex = getColorFromJSON(jsonModo.components.header.backgroundColor, jsonModo)
            activity?.let {
                StatusBarUtils.setStatusBarColor(it, Color.parseColor(colorHex))
            }
            // A fresh jsonModo() result is passed here instead of the jsonModo field.
            setBackgroundColor(
                binding.rootConstraint,
                jsonModo.colors.backgroundPrimary,
                jsonModo()
            )
        } catch (ex: Exception) {
            // Any exception in setup is only logged, and the steps after the failing one do not
            // run.
            Log.e(PaymentPrismaV2Fragment::class.simpleName, ex.message.toString())
        }
    }

    private fun showError(errorModel: ResponseErrorModel) {
        navigate(getNavDirectionToError(errorModel))
    }

    /**
     * The same payment is sent as the error screen's argument and as its paymentMethods value,
     * with qrValue taken from it.
     */
    private fun getNavDirectionToError(errorModel: ResponseErrorModel): NavDirections {
        return PaymentPrismaV2FragmentDirections
            .actionFragmentPaymentPrismaV2ToQrScannerErrorFragment(
                errorModel,
                payment
            )
            .setQrValue(payment.qrValue)
            .setPaymentMethods(payment)
    }

    /**
     * A general error model with a try-again button is built here. It takes the same route as
     * other errors, so this case also lands on the QR scanner error screen.
     */
    override fun getNavDirectionsToUnAuthorizedScreen(): NavDirections {
        val errorModel = ResponseErrorModel(
            title = R.string.general_error_title,
            subTitle = R.string.general_error_subtitle,
            retryButton = R.string.payment_error_button_try_again,
            imageIndicator = ViewManager.getDrawableByError("GENERAL_ERROR")
            )

        return getNavDirectionToError(errorModel)
    }
}
