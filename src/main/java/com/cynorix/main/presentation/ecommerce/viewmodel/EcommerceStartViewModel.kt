/*
 * Runs the start of an e-commerce QR payment. parseRawQR sends the raw code to the wallet
 * repository and moves the screen state through loading to success or error. Each parsed response
 * goes to QrResponseCollector, which calls processStatus to fill the shared payment and post the
 * next navigation target. The screen clears that target with cleanAfterNavigation. deepLinkBody
 * must be set before parsing.
 */
package com.cynorix.main.presentation.ecommerce.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.cynorix.main.R
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.GetPaymentMethodsUseCase
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.DeepLinkBody
import com.cynorix.main.presentation.helper.NavigationHelper
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.state.InitStatePoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class EcommerceStartViewModel(private val walletRepository: WalletRepository) : ViewModel() {
    var qrScanUiState: LiveData<UiState<QrResponse>>
    internal val mutableQrScanUiState = MutableLiveData<UiState<QrResponse>>(UiState.Init())

    private val _cardsAndAccountLoaded = MutableLiveData<Boolean>()
    val cardsAndAccountLoaded: LiveData<Boolean> = _cardsAndAccountLoaded
    var payment: Payment = Payment()
    /**
     * Must be assigned before parseRawQR's error path or processStatus runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var deepLinkBody: DeepLinkBody

    private val _navDirections = MutableLiveData<NavDirections?>()
    var navDirections: LiveData<NavDirections?>

    init {
        qrScanUiState = mutableQrScanUiState
        navDirections = _navDirections
    }

    private fun logQrPaymentAmplitude(qrResponse: QrResponse) {
        // Only non-pending responses are stored in the session and logged, so a PENDING status
        // leaves the analytics helper unchanged.
        if (qrResponse.status != "PENDING") {
            AmplitudeManager.dataHelper.merchantName = qrResponse.merchantName
            AmplitudeManager.dataHelper.amount = qrResponse.totalAmount
            CynoRix.session.qrResponse = qrResponse
            AmplitudeManager.dataHelper.qrValue = deepLinkBody.qrProcessed
            AmplitudeManager.logEventByName("QR Code Scanned")
        }
    }

    /**
     * qrValue is taken from deepLinkBody.qrProcessed here, replacing the raw value that
     * QrResponseCollector set just before this call.
     */
    internal fun processStatus(qrResponse: QrResponse) {
        payment.totalAmount = qrResponse.totalAmount
        payment.originalAmount = qrResponse.totalAmount
        payment.merchantName = qrResponse.merchantName
        payment.selectPaymentMethod = qrResponse.selectPaymentMethod
        payment.qrValue = deepLinkBody.qrProcessed
        payment.successRedirectUrl = deepLinkBody.successRedirectUrl
        payment.failRedirectUrl = deepLinkBody.failRedirectUrl
        logQrPaymentAmplitude(qrResponse)
        // postValue lets this run off the main thread, and observers receive the destination
        // chosen from the filled payment and the response.
        _navDirections.postValue(NavigationHelper.navigateAfterParseQRDeepLink(payment, qrResponse))
    }

    fun cleanAfterNavigation() {
        // Clears the navigation target so that an observer which reattaches after navigating is
        // not handed the same destination again.
        InitStatePoster.postInitState(null, 1, null, mutableQrScanUiState)
        this._navDirections.value = null
    }

    fun getCardsAndAccounts() {
        viewModelScope.launch {
            _cardsAndAccountLoaded.postValue(GetPaymentMethodsUseCase(walletRepository).invoke())
        }

    }

    fun parseRawQR(rawQr: String) {
        // Exceptions thrown inside QrResponseCollector, including those from processStatus, are
        // downstream of catch and are not turned into an Error state.
        viewModelScope.launch {
            // flowOn moves only this repository call to IO, so the other operators and the
            // collector run on the main thread in viewModelScope, where assigning value directly
            // is allowed. onCompletion sits above catch, so on failure it runs first and the Error
            // becomes the last state.
            walletRepository.parseRawQr(rawQr)
                .flowOn(Dispatchers.IO)
                .onStart { mutableQrScanUiState.value = UiState.Loading(true) }
                .onCompletion { InitStatePoster.postInitState(null, 1, null, mutableQrScanUiState) }
                .catch { exception ->
                    if (exception is NetworkException) {
                        mutableQrScanUiState.value =
                            UiState.Error(exception.toResponseErrorModel())
                    } else {
                        // Non-network failures still copy the fail redirect into payment, even
                        // though processStatus never ran.
                        payment.failRedirectUrl = deepLinkBody.failRedirectUrl
                        mutableQrScanUiState.value = UiState.Error(
                            ResponseErrorModel(
                                title = R.string.general_error_title,
                                subTitle = R.string.general_error_subtitle,
                                retryButton = R.string.payment_error_button_try_again,
                                imageIndicator = ViewManager.getDrawableByError("GENERAL_ERROR")
                            )
                        )
                    }
                }
                .collect(QrResponseCollector(this@EcommerceStartViewModel, rawQr))
        }
    }


}
