package com.cynorix.main.presentation.qrscan.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import com.cynorix.main.R
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.qr.QrRequest
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.data.provider.CardArtRepositoryProvider
import com.cynorix.main.data.provider.WalletRepositoryProvider
import com.cynorix.main.databinding.FragmentQrScanBinding
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.LaunchParams.ProcessTypes
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.model.UiState
import com.cynorix.main.presentation.qrscan.viewmodel.QrScanViewModel
import com.cynorix.main.presentation.qrscan.viewmodel.QrScanViewModelFactory
import kotlinx.coroutines.Dispatchers

internal val TAG = QrScannerFragment::class.simpleName
/**
 * Aspect ratios as decimals: 4:3 ≈ 1.333, 16:9 ≈ 1.778.
 */
private const val RATIO_4_3_VALUE = 4.0 / 3.0
private const val RATIO_16_9_VALUE = 16.0 / 9.0

/**
 * Reads the merchant's QR and hands its text to QrScanViewModel, which parses it (a payment QR, or
 * the cancellation QR of a refund) and says where to go next. The camera is a device: the text
 * comes in through [onQrRead], which the reading view's field and button call.
 */
class QrScannerFragment : BaseFragment<FragmentQrScanBinding>() {

    private val viewModel: QrScanViewModel by viewModels {
        QrScanViewModelFactory(
            requireActivity().application,
            WalletRepositoryProvider.provide(),
            CardArtRepositoryProvider(requireContext()).provide()
        )
    }

    override fun getViewBinding(): FragmentQrScanBinding = FragmentQrScanBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // As the graph's start the arguments are the activity's extras, with no payment yet.
        val args = arguments?.takeIf { it.containsKey("payment") }?.let { QrScannerFragmentArgs.fromBundle(it) }
        viewModel.processType = CynoRix.session.processType
        viewModel.payment = args?.payment ?: Payment(
            bankPaymentId = requireActivity().intent.getStringExtra(CynoRix.EXTRA_BANK_PAYMENT_ID)
        )
        binding.headerView.backButton?.setOnClickListener { requireActivity().finish() }
        binding.headerView.setTitle(getString(R.string.qr_scanner_title))
        binding.viewSimulateReadQr.root.visibility = View.VISIBLE
        binding.viewSimulateReadQr.buttonSimulateReading.setOnClickListener {
            onQrRead(binding.viewSimulateReadQr.edittextRawQr.text.toString())
        }
        viewModel.navDirections.observe(viewLifecycleOwner) { directions ->
            directions?.let {
                navigate(it)
                viewModel.cleanAfterNavigation()
            }
        }
        viewModel.qrScanUiState.observe(viewLifecycleOwner) { state ->
            binding.loadingLottie.visibility = if (state is UiState.Loading) View.VISIBLE else View.GONE
            // the parsed QR is what the next screens read (as EcommerceStartFragment keeps it)
            if (state is UiState.Success) CynoRix.session.qrResponse = state.data as QrResponse
            if (state is UiState.Error) {
                navigate(
                    QrScannerFragmentDirections.actionFragmentQrScannerToFragmentQrScannerError(state.errorModel, viewModel.payment)
                )
                viewModel.cleanAfterNavigation()
            }
        }
        // a refund's QR that the bank refuses (another merchant's, say) shows its error as a payment QR's does
        viewModel.qrCancellationUiState.observe(viewLifecycleOwner) { state ->
            binding.loadingLottie.visibility = if (state is UiState.Loading) View.VISIBLE else View.GONE
            if (state is UiState.Error) {
                navigate(
                    QrScannerFragmentDirections.actionFragmentQrScannerToFragmentQrScannerError(state.errorModel, viewModel.payment)
                )
                viewModel.cleanAfterNavigation()
            }
        }
    }

    /**
     * A QR was read: in a refund its text is parsed as the cancellation QR; else the payment
     * methods are loaded first and then the text is parsed as a payment QR.
     */
    fun onQrRead(rawQr: String) {
        if (rawQr.isBlank()) return
        viewModel.rawQR = rawQr
        viewModel.payment.qrValue = rawQr
        if (viewModel.processType == ProcessTypes.REFUND) {
            viewModel.parseRawQRCancellation(viewModel.payment.bankPaymentId.orEmpty(), QrRequest(rawQr))
        } else {
            viewModel.getCardsAndAccounts(Dispatchers.IO, Dispatchers.Main)
        }
    }

    override fun getNavDirectionsToUnAuthorizedScreen(): NavDirections? = null
}
