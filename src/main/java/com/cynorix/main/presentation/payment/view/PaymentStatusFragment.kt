/*
 * Shows the result screen for a failed or interrupted payment. It fills the title, subtitle,
 * status image and buttons from the optional error model passed as a navigation argument, and
 * falls back to general error strings and the default drawable when that model is absent.
 * onViewCreated sets texts and visibilities first. The session's process type can then override
 * them, and the click handlers are wired after that. Theme styling is applied last, because the
 * secondary button's style depends on the retry button's final visibility.
 */
package com.cynorix.main.presentation.payment.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.databinding.FragmentPaymentStatusBinding
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.base.setSecondaryProperties
import com.cynorix.main.presentation.helper.IntentActionsHelper
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.PaymentOperationError
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.payment.viewmodel.DeepLinkViewModel
import com.cynorix.main.presentation.payment.viewmodel.DeepLinkViewModelFactory
import com.cynorix.main.utils.StatusBarUtils

class PaymentStatusFragment : BaseFragment<FragmentPaymentStatusBinding>() {

    private val args: PaymentStatusFragmentArgs by navArgs()

    /**
     * Scoped to the activity, so the view model is shared with other screens of that activity; the
     * factory reads args.payment only when the view model is first created.
     */
    private val viewModel: DeepLinkViewModel by activityViewModels {
        DeepLinkViewModelFactory(requireActivity().application, args.payment)
    }

    override fun getViewBinding(): FragmentPaymentStatusBinding =
        FragmentPaymentStatusBinding.inflate(layoutInflater)

    private fun setupComponents() {
        val jsonModo = jsonModo()
        val components = jsonModo.components
        binding.tvTitle.setProperties(
            components.fallbackBlackLabel.fontColor,
            components.fallbackBlackLabel.fontType,
            components.fallbackBlackLabel.fontSize,
            jsonModo
        )

        binding.tvSubtitle.setProperties(
            components.fallbackRegularLabel.fontColor,
            components.fallbackRegularLabel.fontType,
            components.fallbackRegularLabel.fontSize,
            jsonModo
        )
        binding.btRetry.setProperties(
            components.primaryButton,
            jsonModo
        )
        binding.includeInfoCard.tvCardName.setProperties(
            components.paymentSourceNameLabel.fontColor,
            components.paymentSourceNameLabel.fontType,
            components.paymentSourceNameLabel.fontSize,
            jsonModo
        )

        // The secondary button takes the primary style when it is the only button shown
        binding.buttonSecondary.setSecondaryProperties(binding.btRetry.visibility == View.VISIBLE, jsonModo)
    }

    /**
     * Fills the info card only when all of these hold: the error model is non-null, it asks for
     * payment info, the payment has a method, and the fragment is still attached to a context.
     */
    private fun showPaymentInfo(responseErrorModel: ResponseErrorModel?) {
        if (responseErrorModel != null && responseErrorModel.showPaymentInfo) {
            args.payment.method?.also { method ->
                context?.run {
                    PaymentMethodDetailView(this, binding.includeInfoCard, method)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null error model also counts as not a timeout, so the rejection event is logged
        // whenever the session is paying.
        if (CynoRix.session.isPaying() && args.errorModel?.title != R.string.status_timeout_title) {
            AmplitudeManager.logEventByName("Payment Rejected Showed")
        }
        val error = args.errorModel
        binding.tvTitle.text = getString(error?.title ?: R.string.general_error_title)
        binding.tvSubtitle.text = getString(error?.subTitle ?: R.string.general_error_subtitle)
        showPaymentInfo(error)
        binding.btRetry.setText(error?.retryButton ?: R.string.payment_error_button_try_again)

        binding.ivStatus.setBackgroundResource(
            error?.imageIndicator
                ?: ViewManager.getDrawableByError(PaymentOperationError.DEFAULT_MODO.name)
        )

        // Both buttons stay visible unless the error explicitly sets these flags to true; a null
        // error hides neither.
        if (error?.hideMainButton == true) {
            binding.btRetry.visibility = View.GONE
        }

        if (error?.hideSecondaryButton == true) {
            binding.buttonSecondary.visibility = View.GONE
        }

        activity?.let {
            StatusBarUtils.setStatusBarColor(
                it,
                jsonModo().colors.backgroundPrimary.parseColorFromJSON(jsonModo())
            )
        }

        // Runs after the error-driven setup, so it wins over it. In a deep link flow the retry
        // button is hidden even if the error wanted it shown.
        when (CynoRix.session.processType) {
            LaunchParams.ProcessTypes.DEEP_LINK -> {
                binding.buttonSecondary.text = getString(R.string.returnToTheStore)
                binding.btRetry.visibility = View.GONE
            }

            // Overrides any custom retryButton text from the error model with the default
            // try-again label.
            LaunchParams.ProcessTypes.REFUND -> {
                binding.btRetry.text = requireContext().getString(R.string.payment_error_button_try_again)
            }
            else -> {}
        }

        binding.btRetry.setOnClickListener {
            navigate(R.id.action_fragment_status_to_fragment_qr_scan)
        }
        // Every process type closes the activity here; only a deep link first opens the fail
        // redirect URL from the view model.
        binding.buttonSecondary.setOnClickListener {
            if (CynoRix.session.processType == LaunchParams.ProcessTypes.DEEP_LINK) {
                IntentActionsHelper(requireContext()).launchWebView(viewModel.getFailRedirectUrl())
            }
            requireActivity().finish()
        }
        // Must stay after the visibility changes above, since the secondary button's styling reads
        // the retry button's visibility.
        setupComponents()
    }
}
