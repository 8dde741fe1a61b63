/*
 * Takes each QrResponse emitted by parseRawQR's flow, sets the screen state to Success, then hands
 * the response to processStatus for payment setup and navigation.
 */
package com.cynorix.main.presentation.ecommerce.viewmodel

import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.presentation.model.UiState
import kotlinx.coroutines.flow.FlowCollector

internal class QrResponseCollector(
    private val viewModel: EcommerceStartViewModel,
    private val rawQr: String
) : FlowCollector<QrResponse> {

    override suspend fun emit(value: QrResponse) {
        viewModel.payment.qrValue = rawQr
        viewModel.mutableQrScanUiState.value = UiState.Success(value)
        viewModel.processStatus(value)
    }
}
