/*
 * Collects a card's security code before a payment continues, styling the screen from the
 * activity's JSONModo theme and limiting input to 3 digits, or 4 for amex cards. On view creation
 * it themes the views, registers observers on CVVViewModel and prefetches an RSA key. Each
 * keystroke decides whether the continue button is enabled. A tap encrypts the CVV with that key,
 * fetching the key again first if it is still empty, stores it on the payment argument, and then
 * either opens the confirm screen or posts a payment intention whose result decides the next
 * screen.
 */
package com.cynorix.main.presentation.cvv.view

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.cards.CardIssuerType
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.intentions.IntentionsRequest
import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.data.model.intentions.PaymentMethodIntentions
import com.cynorix.main.data.model.json.JSONModo
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.data.provider.WalletRepositoryProvider
import com.cynorix.main.databinding.FragmentCvvBinding
import com.cynorix.main.presentation.CynoRixActivity
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.SearchAsset
import com.cynorix.main.presentation.base.formatCard
import com.cynorix.main.presentation.base.isScreenReaderOn
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setHintColor
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.cvv.viewmodel.CVVViewModel
import com.cynorix.main.presentation.cvv.viewmodel.CvvViewModelFactory
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.utils.CryptoUtils
import com.cynorix.main.utils.StatusBarUtils

private const val HUMAN_INTERACTION = "human_interaction"

private const val AMEX = "amex"

private const val cvv_digits_card = 3
private const val cvv_digits_amex = 4

class CVVFragment : BaseFragment<FragmentCvvBinding>(), View.OnClickListener, TextWatcher {

    private lateinit var jsonModo: JSONModo
    private lateinit var paymentMethod: CardsCard
    /**
     * Carries the Payment being paid and an optional relatedPaymentMethod; the card used is
     * relatedPaymentMethod when present, otherwise payment.method, and it is cast to CardsCard.
     */
    private val safeArgs: CVVFragmentArgs by navArgs()
    /**
     * Set just before posting an intention and cleared when its result arrives, so the intentions
     * observer ignores any result that does not answer a request made from this screen.
     */
    private var intentionsRequested = false
    /**
     * Built lazily on first access, which needs the fragment attached to an activity;
     * onViewCreated is where it is first touched.
     */
    private val cvvViewModel: CVVViewModel by viewModels {
        val application = requireActivity().application
        CvvViewModelFactory(application, WalletRepositoryProvider.provide())
    }

    /**
     * Sends the user to the QR scanner error screen with the general error title, subtitle, retry
     * text and image, carrying the current payment.
     */
    override fun getNavDirectionsToUnAuthorizedScreen(): NavDirections =
        getNavDirectionToError(
            safeArgs.payment,
            ResponseErrorModel(
                title = R.string.general_error_title,
                subTitle = R.string.general_error_subtitle,
                retryButton = R.string.payment_error_button_try_again,
                imageIndicator = ViewManager.getDrawableByError("GENERAL_ERROR")
                )
        )

    override fun getViewBinding(): FragmentCvvBinding = FragmentCvvBinding.inflate(layoutInflater)

    /**
     * This method creates/sets every component configuration according to the [JSONModo]
     * object values.
     */
    private fun setUpComponents() {
        // Assumes the host activity is a CynoRixActivity; every styling call below reads the theme
        // it returns.
        jsonModo = (activity as CynoRixActivity).jsonModo()
        try {
            binding.rootRL.background.setTint(Color.parseColor(jsonModo.colors.backgroundPrimary))
            activity?.let { ctx ->
                StatusBarUtils.setStatusBarColor(
                    ctx,
                    jsonModo.colors.backgroundPrimary.parseColorFromJSON(jsonModo)
                )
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
                getString(R.string.cvv_fragment_title),
                jsonModo = jsonModo
            )
            binding.buttonCvv.setProperties(jsonModo.components.primaryButton, jsonModo)
            // Stays disabled until onTextChanged sees a complete code.
            binding.buttonCvv.isEnabled = false
            binding.textViewCvv.setProperties(
                jsonModo.components.cvvHeaderInputLabel.fontColor,
                jsonModo.components.cvvHeaderInputLabel.fontType,
                jsonModo.components.cvvHeaderInputLabel.fontSize,
                jsonModo = jsonModo
            )
            binding.editTextCvv.setHintColor(jsonModo.components.inputText.hintColor, jsonModo)
                .apply {
                    setProperties(
                        jsonModo.components.inputText.fontColor,
                        jsonModo.components.inputText.fontType,
                        jsonModo.components.inputText.fontSize,
                        jsonModo = jsonModo
                    )
                }
            // Runs after the earlier status bar call, so the header background color is the one
            // that remains.
            activity?.let { ctx ->
                StatusBarUtils.setStatusBarColor(
                    ctx,
                    jsonModo.components.header.backgroundColor.parseColorFromJSON(jsonModo)
                )
            }
            // The fragment itself is the TextWatcher, so onTextChanged drives the button state and
            // the check icon.
            binding.editTextCvv.addTextChangedListener(this)

            binding.buttonCvv.setOnClickListener(this)
            binding.headerView.getBackButton()?.setOnClickListener(this)

            // Kept in a field because onTextChanged reads its cardIssuer on every keystroke.
            paymentMethod =
                (safeArgs.relatedPaymentMethod ?: safeArgs.payment.method) as CardsCard
            binding.textViewCvv.text = formatCard(requireContext(), paymentMethod)

            // Both the literal "amex" and CardIssuerType.AMEX.typeName count as amex. Any other
            // issuer gets a 3 digit limit, the 123 hint and the generic card image, while amex
            // gets 4 digits, the 1234 hint and the amex image. With a screen reader on, the hint
            // is the content description text instead.
            if (paymentMethod.cardIssuer != "amex" && paymentMethod.cardIssuer != CardIssuerType.AMEX.typeName) {
                binding.editTextCvv.filters = arrayOf(InputFilter.LengthFilter(3))
                binding.editTextCvv.hint =
                    getString(if (requireContext().isScreenReaderOn()) R.string.cvv_input_contentDescription else R.string.hint_123)
                binding.imageViewCvv.setBackgroundResource(R.drawable.ic_cvv_background_cards)

            } else {
                binding.editTextCvv.filters = arrayOf(InputFilter.LengthFilter(4))
                binding.editTextCvv.hint =
                    getString(if (requireContext().isScreenReaderOn()) R.string.cvv_input_contentDescription else R.string.hint_1234)
                binding.imageViewCvv.setBackgroundResource(R.drawable.ic_cvv_background_card_amex)
            }
        } catch (e: Exception) {
            // Any exception during setup, such as the card cast failing, is only logged, and the
            // remaining setup steps are skipped.
            Log.e(this::class.simpleName, e.message.toString())
        }
    }

    /**
     * Builds the action to the QR scanner error screen with the error and payment, and also sets
     * the payment's qrValue and the payment itself as payment methods on that action.
     */
    private fun getNavDirectionToError(
        payment: Payment,
        error: ResponseErrorModel
    ): NavDirections {
        return CVVFragmentDirections.actionFragmentCvvToFragmentQrScannerError(
            error,
            payment
        ).setQrValue(payment.qrValue)
            .setPaymentMethods(payment)
    }

    private fun setUpObservers() {
        // Handles every key fetch, both the prefetch from onViewCreated and a retry started by a
        // tap. A successful non-null response replaces the stored key. Only a retry
        // (rsaCalledAgain) that yields a non-empty key continues to navigateToConfirm.
        cvvViewModel.rsaResult.observe(viewLifecycleOwner) {
            if (it.isSuccessful && it.response as String? != null) {
                cvvViewModel.rsa = it.response as String
                if (cvvViewModel.rsaCalledAgain && !cvvViewModel.rsa.isNullOrEmpty()) navigateToConfirm()
            }
            // After a retry finishes, successful or not, the flag is cleared and the button is
            // enabled again, and a still-empty key brings a retry toast. The prefetch leaves the
            // button alone.
            if (cvvViewModel.rsaCalledAgain) {
                cvvViewModel.rsaCalledAgain = false
                binding.buttonCvv.isEnabled = true
                if (cvvViewModel.rsa.isNullOrEmpty())
                    toast(
                        requireActivity(),
                        getString(R.string.error_default_subtitle_and_retry)
                    )
            }
        }
        cvvViewModel.paymentIntentionsResponseResult
            .observe(viewLifecycleOwner) {
                if (intentionsRequested) {
                    intentionsRequested = false
                    processIntentions(it)
                }
            }
    }

    /**
     * With a key already held, the tap proceeds at once. Otherwise the button stays disabled, the
     * key is requested again, and the rsaResult observer finishes the flow.
     */
    private fun validateRSAAndTryToNavigate() {
        if (cvvViewModel.rsa.isNullOrEmpty()) {
            binding.buttonCvv.isEnabled = false
            cvvViewModel.rsaCalledAgain = true
            cvvViewModel.getRSA()
        } else {
            navigateToConfirm()
        }
    }

    private fun navigateToConfirm() {
        val cardCVV = binding.editTextCvv.text.toString()
        // The typed CVV is encrypted with the fetched RSA key and written onto the payment
        // argument, so later screens receive only the encrypted value.
        val rsaEncrypted = CryptoUtils.encrypt(
            cvvViewModel.rsa,
            cardCVV
        )
        safeArgs.payment.cvv = rsaEncrypted
        // When selectPaymentMethod is set, a payment intention naming this card is posted first
        // and processIntentions decides where to go. Otherwise the flow moves straight to the
        // confirm screen.
        if (safeArgs.payment.selectPaymentMethod) {
            try {
                val data = IntentionsRequest(
                    qr = safeArgs.payment.qrValue,
                    paymentMethod = PaymentMethodIntentions(
                        type = PaymentMethod.CARD,
                        id = ((safeArgs.relatedPaymentMethod ?: safeArgs.payment.method) as CardsCard).cardId
                    )
                )
                intentionsRequested = true
                cvvViewModel.postIntentions(data)
            } catch (e: Exception) {
                // If building the request throws, the user goes to the QR scanner error screen
                // with default error texts, and the button is enabled again.
                val errorResponse = ResponseErrorModel(
                    title = R.string.error_default_title,
                    subTitle = R.string.error_default_title_subtitle,
                    retryButton = R.string.payment_error_button_try_again
                )
                showError(safeArgs.payment, errorResponse)
                binding.buttonCvv.isEnabled = true
            }
        } else {
            navigate(
                CVVFragmentDirections.actionFragmentCvvToFragmentConfirm(
                    safeArgs.payment
                )
            )
        }
    }

    /**
     * On success the intention id is stored on the payment. The flow moves to the PaymentPrismaV2
     * screen only when the first due entry is "human_interaction"; otherwise the user stays here.
     * A failed result shows a retry toast, and in every case the button is enabled again.
     */
    private fun processIntentions(result: ResponseResult<IntentionsResponse>) {
        if (result.isSuccessful) {
            val due = result.response!!.due
            safeArgs.payment.idIntention = result.response!!.id
            if (due.isNotEmpty() && due[0] == "human_interaction") {
                navigate(
                    CVVFragmentDirections.actionFragmentCvvToFragmentPaymentPrismaV2(
                        safeArgs.payment
                    )
                )
            }

        } else {
            toast(
                requireActivity(),
                getString(R.string.error_default_subtitle_and_retry)
            )
        }
        binding.buttonCvv.isEnabled = true
    }

    private fun showError(
        payment: Payment,
        error: ResponseErrorModel
    ) =
        navigate(
            getNavDirectionToError(
                payment = payment,
                error = error
            )
        )

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_cvv -> {
                // Disabling the button right away blocks repeated taps while the key fetch or
                // navigation is in progress. The rsaResult observer and the intentions result or
                // error path re-enable it.
                binding.buttonCvv.isEnabled = false
                validateRSAAndTryToNavigate()
                // The completion event is logged on every tap, before the key fetch or intention
                // request has finished.
                AmplitudeManager.logEventByName("Payment Card Cvv Completed")
            }

            R.id.back_button_image_view -> {
                (activity as CynoRixActivity).hideKeyboard()
                requireActivity().onBackPressed()
            }

        }
    }

    /**
     * Order matters: setUpComponents sets paymentMethod and the listeners, the observers are
     * attached before the key prefetch starts, and the prefetch lets a later tap encrypt without
     * waiting.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpComponents()
        setUpObservers()
        cvvViewModel.getRSA()
        logEventOnAmplitude()
    }

    private fun logEventOnAmplitude() =
        AmplitudeManager.logEventByName("Payment Card Cvv Requested")

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val lengthInput = s.toString().length
        if (lengthInput != 3 || lengthInput != 4) {
            binding.buttonCvv.isEnabled = false
            hideCheckVerificationIcon()
        }
        // The button and check icon are restored only when the length equals the issuer's CVV
        // size. For example, an amex card stays disabled at "123" and is enabled at "1234", while
        // any other card is enabled at "123"; the input filter blocks longer codes.
        when (paymentMethod.cardIssuer) {
            "amex", CardIssuerType.AMEX.typeName -> {
                if (lengthInput == 4) {
                    binding.buttonCvv.isEnabled = true
                    showCheckVerificationIcon()
                }
            }

            else -> {
                if (lengthInput == 3) {
                    binding.buttonCvv.isEnabled = true
                    showCheckVerificationIcon()
                }
            }
        }
    }

    /**
     * Puts the check drawable at the end of the CVV field and clears the other compound drawable
     * slots.
     */
    private fun showCheckVerificationIcon() {
        binding.editTextCvv.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_check_verification
            ),
            null
        )
    }

    /**
     * Clears all compound drawables of the CVV field, which removes the check icon.
     */
    private fun hideCheckVerificationIcon() {
        binding.editTextCvv.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
    }

}
