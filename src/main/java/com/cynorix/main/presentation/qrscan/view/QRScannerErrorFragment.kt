package com.cynorix.main.presentation.qrscan.view

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.cynorix.main.R
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.databinding.FragmentQrScannerErrorBinding
import com.cynorix.main.presentation.base.BaseFragment
import com.cynorix.main.presentation.base.setProperties
import com.cynorix.main.presentation.base.setSecondaryProperties
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.PaymentOperationError

/**
 * Shows why a QR or a payment step failed (the ResponseErrorModel it is given): the main button
 * goes back to the scanner to read a QR again, the secondary one leaves the module.
 */
class QRScannerErrorFragment : BaseFragment<FragmentQrScannerErrorBinding>() {

    private val args: QRScannerErrorFragmentArgs by navArgs()

    override fun getViewBinding(): FragmentQrScannerErrorBinding =
        FragmentQrScannerErrorBinding.inflate(layoutInflater)

    /** The buttons as on the status page. */
    private fun setupComponents() {
        val jsonModo = jsonModo()
        val components = jsonModo.components
        binding.buttonError.setProperties(components.primaryButton, jsonModo)
        binding.buttonSecondary.setSecondaryProperties(binding.buttonError.visibility == View.VISIBLE, jsonModo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val error = args.errorModel
        binding.textViewTitleError.text = getString(error?.title ?: R.string.general_error_title)
        binding.textViewSubtitleError.text = getString(error?.subTitle ?: R.string.general_error_subtitle)
        binding.buttonError.setText(error?.retryButton ?: R.string.payment_error_button_try_again)
        binding.imageViewIconError.setImageResource(
            error?.imageIndicator ?: ViewManager.getDrawableByError(PaymentOperationError.DEFAULT_MODO.name)
        )
        if (error?.hideMainButton == true) binding.buttonError.visibility = View.GONE
        if (error?.hideSecondaryButton == true) binding.buttonSecondary.visibility = View.GONE
        binding.headerView.backButton?.setOnClickListener { requireActivity().finish() }
        binding.buttonError.setOnClickListener {
            val payment = args.paymentMethods ?: Payment()
            navigate(QRScannerErrorFragmentDirections.actionFragmentQrScannerErrorToFragmentQrScan(payment))
        }
        binding.buttonSecondary.setOnClickListener { requireActivity().finish() }
        // After the error flags: the secondary's style depends on the main button's visibility.
        setupComponents()
    }
}
