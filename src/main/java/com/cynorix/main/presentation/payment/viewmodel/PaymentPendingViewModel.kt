/*
 * Runs one payment from the screen's side. createPayment turns the chosen card, account or loan
 * into a request, and makePaymentRequest collects the repository flow into Loading, Success or
 * Error states on a LiveData, handing that LiveData to InitStatePoster after each outcome. Payment
 * details, cancellation and scratch-and-win are separate one-shot calls, and each posts the
 * repository's ResponseResult to its own LiveData. Stored encrypted CVVs are saved and deleted
 * through the CVV repository on the IO dispatcher. A failed payment deletes the stored CVV when
 * its NetworkException is also an InvalidEncryptedCVV.
 */
package com.cynorix.main.presentation.payment.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cynorix.main.R
import com.cynorix.main.data.model.accounts.Account
import com.cynorix.main.data.model.cancellation.CancellationRequest
import com.cynorix.main.data.model.cancellation.CancellationResponse
import com.cynorix.main.data.model.cards.CVV
import com.cynorix.main.data.model.cards.CardsCard
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.exception.InvalidEncryptedCVV
import com.cynorix.main.data.model.installments.PaymentInstallments
import com.cynorix.main.data.model.loan.Loan
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.payments.PaymentsDetailsResponse
import com.cynorix.main.data.model.payments.PaymentsEncryption
import com.cynorix.main.data.model.payments.PaymentsMethod
import com.cynorix.main.data.model.payments.PaymentsRequest
import com.cynorix.main.data.model.payments.PaymentsResponse
import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinPlayRequest
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinPlayResponse
import com.cynorix.main.domain.repository.CVVRepository
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.PaymentOperationError
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.state.InitStatePoster
import java.net.SocketTimeoutException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PaymentPendingViewModel(
    private val walletRepository: WalletRepository,
    private val cvvRepository: CVVRepository
) : ViewModel() {

    /**
     * Starts as UiState.Init and is written only by this class; observers read it through
     * paymentResponseUiState.
     */
    private val _paymentResponseUiState =
        MutableLiveData<UiState<PaymentsResponse>>(UiState.Init())
    var paymentResponseUiState: LiveData<UiState<PaymentsResponse>> = _paymentResponseUiState

    var paymentDetailsResponse: PaymentsDetailsResponse? = null
    /**
     * Filled with postValue, so a result can be delivered from any thread.
     */
    val detailsResponseResult = MutableLiveData<ResponseResult<PaymentsDetailsResponse>>()
    val cancellationResponseResult: MutableLiveData<ResponseResult<CancellationResponse>> =
        MutableLiveData()

    /**
     * Set to true by getPaymentDetails and never set back to false within this class.
     */
    var isPooling = false

    var operationError: String? = null

    var responseErrorModel: ResponseErrorModel? = null

    /**
     * Exposed read-only through getScratchAndWinResult.
     */
    private val _scratchAndWinResult =
        MutableLiveData<ResponseResult<ScratchAndWinPlayResponse>>()

    /**
     * For a card payment this deletes the CVV stored under the card id. For a loan it deletes the
     * CVV under the related method id that createPayment recorded. Account payments, loans without
     * that id and any other exception type leave stored CVVs alone.
     */
    private fun deleteCVVWhenInvalidEncryptedCVV(
        e: Exception,
        paymentsMethod: PaymentsMethod,
        paymentDueCvvMethodId: String?
    ) {
        if (e is InvalidEncryptedCVV) {
            if (paymentsMethod.type == PaymentMethod.CARD) {
                deleteCvv(paymentsMethod.id)
            } else if (paymentsMethod.type == PaymentMethod.LOAN && paymentDueCvvMethodId != null) {
                deleteCvv(paymentDueCvvMethodId)
            }
        }
    }

    private fun initPaymentUiState() {
        InitStatePoster.postInitState(null, 1, null, _paymentResponseUiState)
    }

    fun createPayment(payment: Payment) {
        // Each call makes a new random id, so calling createPayment again sends a different
        // bankPaymentId.
        val newPaymentId = UUID.randomUUID().toString()
        // Stays null unless the loan requires a security code. It lets a rejected CVV be deleted
        // under the card it belongs to.
        var paymentDueCardId: String? = null

        val paymentsMethod = PaymentsMethod()
        // The when has no else branch, so a method of any other type leaves paymentsMethod with
        // its constructor defaults.
        when (val method = payment.method) {
            is CardsCard -> {
                paymentsMethod.id = method.cardId
                paymentsMethod.type = PaymentMethod.CARD
                paymentsMethod.cvv = payment.cvv
                // Cards always send the CVV together with a new PaymentsEncryption.
                paymentsMethod.encryption = PaymentsEncryption()
            }

            is Account -> {
                // A null accountId leaves the id at its default instead of clearing it.
                method.accountId?.let { paymentsMethod.id = it }
                paymentsMethod.type = PaymentMethod.ACCOUNT
                paymentsMethod.cbu = method.cbu
            }

            is Loan -> {
                method.id?.let { paymentsMethod.id = it }
                paymentsMethod.type = PaymentMethod.LOAN
                // requireSecurityCode is nullable, and only an explicit true adds the CVV; null or
                // false sends the loan without one.
                if (method.requireSecurityCode == true) {
                    paymentsMethod.cvv = payment.cvv
                    paymentsMethod.encryption = PaymentsEncryption()
                    paymentDueCardId = method.relatedPaymentMethodId
                }
            }
        }

        // If the payment has an installment, a null quantity, realQuantity or amount throws
        // NullPointerException here, before any request is sent. No installment gives null.
        val installment = payment.installment?.let {
            PaymentInstallments(
                it.quantity!!,
                it.realQuantity!!,
                it.amount!!,
                it.planText,
                it.label
            )
        }

        val paymentRequest = PaymentsRequest(
            bankPaymentId = newPaymentId,
            paymentMethod = paymentsMethod,
            installment = installment,
            qr = payment.qrValue,
            totalAmount = payment.totalAmount
        )
        makePaymentRequest(paymentRequest, paymentDueCardId)
    }

    /**
     * The repository is closed in the finally block whether or not the delete succeeds. Any
     * exception, including one from close, is only logged, so callers get no failure signal.
     */
    fun deleteCvv(cardId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                try {
                    cvvRepository.deleteCVV(cardId)
                } finally {
                    cvvRepository.close()
                }
            } catch (exception: Exception) {
                Log.e(
                    "PaymentPendingViewModel",
                    "An error occurred removing encrypted cvv: ${exception.message.toString()}",
                    exception
                )
            }
        }
    }

    /**
     * Builds a new model from the general error strings and the GENERAL_ERROR drawable on every
     * call.
     */
    fun getGenericResponseErrorModel(): ResponseErrorModel = ResponseErrorModel(
        R.string.general_error_title,
        R.string.general_error_subtitle,
        R.string.payment_error_button_try_again,
        ViewManager.getDrawableByError("GENERAL_ERROR"),
        null,
        true
    )

    fun getPaymentDetails(uuid: String) {
        // Set before the coroutine starts, so the flag is already true while the request is still
        // in flight.
        isPooling = true
        viewModelScope.launch {
            detailsResponseResult.postValue(walletRepository.getPaymentDetails(uuid))
        }
    }

    fun getScratchAndWin(payment: Payment) {
        val paymentId = payment.bankPaymentId
        // When the session has no accounts or the payment has no bankPaymentId, nothing is
        // launched and observers receive no value.
        if (!CynoRix.session.lsAccounts.isEmpty() && paymentId != null) {
            val request = ScratchAndWinPlayRequest(paymentId)
            viewModelScope.launch {
                _scratchAndWinResult.postValue(walletRepository.getScratchAndWinPlayMode(request))
            }
        }
    }

    fun getScratchAndWinResult(): LiveData<ResponseResult<ScratchAndWinPlayResponse>> {
        return _scratchAndWinResult
    }

    fun getTimeOutResponseErrorModel(): ResponseErrorModel {
        // A paying session gets the payment timeout wording, and any other session gets the
        // cancellation wording; both use the REFRESH_PAYMENT drawable.
        return if (CynoRix.session.isPaying()) {
            ResponseErrorModel(
                R.string.status_timeout_title,
                R.string.status_timeout_subtitle,
                R.string.payment_error_button_try_again,
                ViewManager.getDrawableByError("REFRESH_PAYMENT"),
                null,
                true
            )
        } else {
            ResponseErrorModel(
                R.string.status_timeout_title_cancellation,
                R.string.status_timeout_subtitle_cancellation,
                R.string.payment_error_button_try_again,
                ViewManager.getDrawableByError("REFRESH_PAYMENT"),
                null,
                true
            )
        }
    }

    fun getTransactionErrorModel(): ResponseErrorModel {
        // The same paying/not-paying split as the timeout model, but this uses the four-argument
        // constructor, so the remaining parameters keep their defaults.
        return if (CynoRix.session.isPaying()) {
            ResponseErrorModel(
                R.string.tu_pago_no_pudo_ser_realizado,
                R.string.no_te_preocupes_no_realizamos_ningun_cargo,
                R.string.payment_error_button_try_again,
                ViewManager.getDrawableByError(PaymentOperationError.DEFAULT_MODO.name)
                )
        } else {
            ResponseErrorModel(
                R.string.status_refund_error_title,
                R.string.status_refund_error_subtitle,
                R.string.payment_error_button_try_again,
                ViewManager.getDrawableByError("VOUCHER_ERROR")
            )
        }
    }

    /**
     * The repository flow runs upstream on IO through flowOn. onStart, catch and collect run in
     * viewModelScope on the main thread, which is why they assign value directly instead of
     * posting.
     */
    fun makePaymentRequest(
        request: PaymentsRequest, paymentDueCvvMethodId: String?
    ) {
        viewModelScope.launch {
            walletRepository.createNewPayment(request)
                .flowOn(Dispatchers.IO)
                .onStart {
                    // Loading is set before the upstream starts, so observers see it before any
                    // result.
                    _paymentResponseUiState.value = UiState.Loading(true)
                }.onCompletion {
                    // This sits upstream of catch, so it also runs on failure, and then before the
                    // Error is set. On failure the order is this call, then Error, then the call
                    // in catch. On success it is Success, the call in collect, then this one.
                    initPaymentUiState()
                }
                .catch { exception ->
                    // Map the failure to an error state, then reset to the initial state
                    if (exception is NetworkException) {
                        // The error model is taken from the exception before any CVV deletion is
                        // launched.
                        val networkResponseErrorModel = exception.toResponseErrorModel()
                        // This is only reached for a NetworkException, so a CVV is deleted only
                        // when that exception is also an InvalidEncryptedCVV.
                        deleteCVVWhenInvalidEncryptedCVV(
                            exception,
                            request.paymentMethod,
                            paymentDueCvvMethodId
                        )
                        _paymentResponseUiState.value = UiState.Error(networkResponseErrorModel)
                    } else if (exception is SocketTimeoutException) {
                        // The timeout check is only reached for exceptions that are not a
                        // NetworkException.
                        _paymentResponseUiState.value =
                            UiState.Error(getTimeOutResponseErrorModel())
                    } else {
                        // Every other exception type falls back to the transaction error model.
                        _paymentResponseUiState.value = UiState.Error(getTransactionErrorModel())
                    }
                    initPaymentUiState()
                }
                .collect { newState ->
                    _paymentResponseUiState.value = UiState.Success(newState)
                    // Runs once per emitted value, so a flow that emits twice produces Success and
                    // this call twice.
                    initPaymentUiState()
                }
        }
    }

    fun postCancellation(bankPaymentId: String, cancellationRequest: CancellationRequest) {
        // Whatever ResponseResult the repository returns for bankPaymentId is posted to
        // cancellationResponseResult.
        viewModelScope.launch {
            cancellationResponseResult.postValue(
                walletRepository.postCancellation(bankPaymentId, cancellationRequest)
            )
        }
    }

    fun saveCVV(cvv: CVV) {
        // Follows the same pattern as deleteCvv: insert on IO, close in finally, and only log any
        // error.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                try {
                    cvvRepository.insertCVV(cvv)
                } finally {
                    cvvRepository.close()
                }
            } catch (exception: Exception) {
                Log.e(
                    "PaymentPendingViewModel",
                    "An error occurred saving encrypted cvv: ${exception.message.toString()}",
                    exception
                )
            }
        }
    }
}
