/*
 * Starts the e-commerce QR flow from a deep link. On creation it reads the DeepLinkBody from the
 * activity intent, applies themed colors and a loading animation, starts loading cards and
 * accounts, and then attaches observers. A successful load leads to parsing the deep link's QR. A
 * parsed response is stored in the session, any failure opens the general error screen, and
 * navigation comes from directions the ViewModel publishes.
 */
package com.cynorix.main.presentation.ecommerce.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.data.provider.WalletRepositoryProvider
import com.cynorix.main.databinding.FragmentEcommerceStartBinding
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.DeepLinkBody
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.parseColorFromJSON
import com.cynorix.main.presentation.base.setBackgroundColor
import com.cynorix.main.presentation.ecommerce.viewmodel.EcommerceStartViewModel
import com.cynorix.main.presentation.ecommerce.viewmodel.EcommerceStartViewModelFactory
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.main.utils.LottieUtils
import com.cynorix.main.utils.StatusBarUtils
import com.cynorix.text.LogUtil
import com.cynorix.text.StringBuilders

class EcommerceStartFragment : BaseFragment<FragmentEcommerceStartBinding>() {
    /**
     * The factory is built lazily on first access, so the fragment must already be attached to its
     * activity by then.
     */
    private val viewModel: EcommerceStartViewModel by viewModels {
        EcommerceStartViewModelFactory(
            requireActivity().application,
            WalletRepositoryProvider.provide(),
        )
    }

    /**
     * Builds the general-error screen arguments together with the current payment, then calls
     * cleanAfterNavigation, as the navDirections observer does after navigating.
     */
    private fun navigateToGeneralError() {
        navigate(
            EcommerceStartFragmentDirections.actionFragmentEcommerceStartToFragmentQrScannerError(
                ResponseErrorModel(
                    title = R.string.general_error_title,
                    subTitle = R.string.general_error_subtitle,
                    retryButton = R.string.payment_error_button_try_again,
                    imageIndicator = ViewManager.getDrawableByError("GENERAL_ERROR"),
                ),
                viewModel.payment,
            ),
        )
        viewModel.cleanAfterNavigation()
    }

    override fun getViewBinding(): FragmentEcommerceStartBinding {
        return FragmentEcommerceStartBinding.inflate(layoutInflater)
    }

    private fun setUpComponents() {
        with(binding) {
            // The animation starts before the theming block, so it still plays if reading the
            // theme throws.
            loadingLottie.setAnimation(R.raw.loading_lottie)
            loadingLottie.playAnimation()
        }
        // Any exception while reading or applying theme colors is logged, and the screen keeps its
        // layout defaults.
        try {
            val jsonModo = jsonModo()
            setBackgroundColor(
                binding.rootConstraint,
                jsonModo.colors.backgroundPrimary,
                jsonModo,
            )
            // The status bar is only recolored while an activity is attached.
            activity?.let { activity ->
                StatusBarUtils.setStatusBarColor(
                    activity,
                    parseColorFromJSON(
                        jsonModo.colors.backgroundPrimary,
                        jsonModo,
                    ),
                )
            }
            LottieUtils.changeLoadingColor(
                binding.loadingLottie,
                jsonModo.colors.baseScalePrimary,
                jsonModo.colors.baseScaleSecondary,
            )
        } catch (e: Exception) {
            LogUtil.logError(
                e,
                StringBuilders.startBuilder("An error occurred setting up components: "),
                "EcommerceStartFragment",
                e,
            )
        }
    }

    private fun setUpObservers() {
        viewModel.cardsAndAccountLoaded.observe(viewLifecycleOwner) { loaded ->
            if (loaded) {
                // This parse relies on deepLinkBody having been assigned in onViewCreated before
                // any value can arrive here.
                viewModel.parseRawQR(viewModel.deepLinkBody.qrProcessed)
            } else {
                navigateToGeneralError()
            }
        }
        viewModel.qrScanUiState.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Init -> {}
                is UiState.Loading -> {}
                is UiState.Success -> {
                    // Init, Loading and unmatched states are ignored. The cast throws if the
                    // success data is not a QrResponse.
                    AmplitudeManager.dataHelper.appSource = jsonModo().bankName
                    CynoRix.session.qrResponse = it.data as QrResponse
                }

                is UiState.Error -> navigateToGeneralError()
                else -> {}
            }
        }
        viewModel.navDirections.observe(viewLifecycleOwner) {
            // A null value is skipped, so clearing after navigation does not start another
            // navigation.
            if (it != null) {
                navigate(it)
                viewModel.cleanAfterNavigation()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the activity is gone or the intent has no "deepLinkBody" extra, so this
        // screen cannot open without it.
        activity?.intent?.getParcelableExtra<DeepLinkBody>("deepLinkBody")
            .also { viewModel.deepLinkBody = it!! }
        setUpComponents()
        // Loading starts before the observers attach, and LiveData hands the latest value to a new
        // observer once it is active, so a result that arrives early is still seen.
        viewModel.getCardsAndAccounts()
        setUpObservers()
    }
}
