/*
 * Loads the cancellation details for a refund, exposes them as a UI state, and then finds the
 * stored card or account that matches the payment method in those details. getCancellationDetails
 * drives the flow. It reads payment.bankPaymentId and fills qrPaymentMethod from the response.
 * Only after that does it start the card or account lookup, which reads that field, writes the
 * match into payment and posts it to paymentMethod.
 */
package com.cynorix.main.presentation.refund.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cynorix.main.R
import com.cynorix.main.data.model.cancellation.CancellationDetailsResponse
import com.cynorix.main.data.model.cancellation.CancellationType
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.qr.QrPaymentMethod
import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.FindPaymentMethodUseCase
import com.cynorix.main.domain.usecase.GetAccountsUseCase
import com.cynorix.main.domain.usecase.GetCardsUseCase
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.state.postInitState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class RefundDetailViewModel(
    private val walletRepository: WalletRepository
) : ViewModel() {

    /**
     * Starts as Init, moves to Loading when the request starts, then to Success or Error, and is
     * reset through postInitState when the flow completes.
     */
    private val _cancellationDetailsResponseUiState =
        MutableLiveData<UiState<CancellationDetailsResponse>>(UiState.Init())
    var cancellationDetailsResponseUiState: LiveData<UiState<CancellationDetailsResponse>> =
        _cancellationDetailsResponseUiState
    /**
     * Callers set bankPaymentId here before calling getCancellationDetails, and the lookups later
     * write the resolved method back into it.
     */
    var payment = Payment()
    private var cancellationType: CancellationType = CancellationType.QR_CANCELLATION
    /**
     * Filled from each cancellation response and read by the lookup use case, so it must be
     * assigned before getCards or getAccounts runs.
     */
    var qrPaymentMethod: QrPaymentMethod? = null
    private val _paymentMethod = MutableLiveData<PaymentMethod>()
    val paymentMethod: LiveData<PaymentMethod> = _paymentMethod
    var showQRId: Boolean = false

    /**
     * Refreshes cards through the repository first, so the search below runs only after that call
     * returns within the same coroutine.
     */
    private fun getCards() {
        viewModelScope.launch {
            GetCardsUseCase(walletRepository).invoke()

            val targetPaymentMethod =
                FindPaymentMethodUseCase(paymentMethod = qrPaymentMethod).invoke()
            // The same result goes into payment and into the LiveData; postValue lets the update
            // come from any thread.
            payment.method = targetPaymentMethod
            _paymentMethod.postValue(targetPaymentMethod)
        }
    }

    /**
     * Account counterpart of getCards with the same search afterwards; it is public, so it can
     * also be called outside the details flow.
     */
    fun getAccounts() {
        viewModelScope.launch {
            GetAccountsUseCase(walletRepository).invoke()

            val targetPaymentMethod =
                FindPaymentMethodUseCase(paymentMethod = qrPaymentMethod).invoke()
            payment.method = targetPaymentMethod
            _paymentMethod.postValue(targetPaymentMethod)
        }
    }

    fun getCancellationDetails() {
        viewModelScope.launch {
            // A null bankPaymentId is sent as an empty id instead of skipping the request.
            walletRepository.getCancellationDetails(bankPaymentId = payment.bankPaymentId ?: "")
                .flowOn(Dispatchers.IO)
                .onStart {
                    _cancellationDetailsResponseUiState.value = UiState.Loading(true)
                }
                .onCompletion {
                    _cancellationDetailsResponseUiState.postInitState()
                }
                .catch { throwable ->
                    if (throwable is NetworkException) {
                        // A NetworkException keeps its own error model but hides the main button,
                        // while any other failure shows the generic error with a retry button.
                        _cancellationDetailsResponseUiState.value = UiState.Error(
                            throwable.toResponseErrorModel().apply {
                                hideMainButton = true
                            }
                        )
                    } else {
                        _cancellationDetailsResponseUiState.value = UiState.Error(
                            ResponseErrorModel(
                                title = R.string.general_error_title,
                                subTitle = R.string.general_error_subtitle,
                                retryButton = R.string.payment_error_button_try_again,
                                imageIndicator = ViewManager.getDrawableByError("GENERAL_ERROR")
                                )
                        )
                    }
                }
                .collect {
                    // Only an exact match with the enum name, such as "QR_CANCELLATION", yields
                    // QR_CANCELLATION; any other text, including lowercase or unknown values,
                    // becomes MERCHANT_CANCELLATION.
                    cancellationType =
                        if (it.type == CancellationType.QR_CANCELLATION.name) CancellationType.QR_CANCELLATION else CancellationType.MERCHANT_CANCELLATION
                    qrPaymentMethod = it.paymentMethod
                    // Every type other than CARD goes to getAccounts, not only account types.
                    if (it.paymentMethod.type == PaymentMethod.CARD) {
                        getCards()
                    } else {
                        getAccounts()
                    }
                    // Success is set after the lookups are launched, and those lookups report
                    // through paymentMethod rather than through this state.
                    _cancellationDetailsResponseUiState.value = UiState.Success(it)

                    // Resets the state right after Success with the same call that onCompletion
                    // makes.
                    initQRUiState()
                }
        }
    }

    /**
     * Public, so the screen can also reset the state itself after handling a result.
     */
    fun initQRUiState() {
        _cancellationDetailsResponseUiState.postInitState()
    }

}
