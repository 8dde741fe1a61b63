/*
 * Runs the QR scan step for payments and cancellations: it loads payment methods and card art,
 * then sends the raw QR text to the wallet repository and turns the answer into UI states and a
 * navigation target. The scan and cancellation LiveData each move from Init to Loading, then to
 * Success or Error, and are posted back to the init state after completion or by
 * cleanAfterNavigation. A success result fills the shared payment object, logs analytics, and
 * posts the next screen to navDirections, with processType choosing the route. The loop variants
 * keep re-collecting while the status is "PENDING", waiting the configured interval between tries.
 */
package com.cynorix.main.presentation.qrscan.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.cynorix.main.R
import com.cynorix.main.data.helper.AmplitudeHelper
import com.cynorix.main.data.manager.AmplitudeManager
import com.cynorix.main.data.model.cancellation.QrCancellationResponse
import com.cynorix.main.data.model.cards.CardArtEntity
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.payments.PaymentStatusEnum
import com.cynorix.main.data.model.qr.QrRequest
import com.cynorix.main.data.model.qr.QrResponse
import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.domain.repository.CardArtRepository
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.FindPaymentMethodUseCase
import com.cynorix.main.domain.usecase.GetCardArtFromDatabaseUseCase
import com.cynorix.main.domain.usecase.GetPaymentMethodsUseCase
import com.cynorix.main.domain.usecase.ShouldGetArtForCardUseCase
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.launcher.model.LaunchParams
import com.cynorix.main.presentation.helper.NavigationHelper
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.state.InitStatePoster
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen

class QrScanViewModel(
    private val walletRepository: WalletRepository,
    private val cardArtRepository: CardArtRepository
) : ViewModel() {

    /**
     * Passed straight to delay(), so it is in milliseconds; ptmPollingMaxAttempts bounds the
     * zero-based retry counter in both loop methods.
     */
    private var ptmPollingInterval: Long
    private var ptmPollingMaxAttempts: Int

    init {
        // Polling settings are read once, when the view model is created. Later changes to
        // CynoRix.SETTINGS do not affect this instance.
        ptmPollingInterval = CynoRix.SETTINGS.pollingInterval.timeInterval
        ptmPollingMaxAttempts = CynoRix.SETTINGS.pollingInterval.maxAttempts
    }

    /**
     * Written directly with value from collectors, which run in viewModelScope on the main thread;
     * only the upstream repository flow is moved to IO by flowOn.
     */
    private val _qrScanUiState = MutableLiveData<UiState<QrResponse>>(UiState.Init())
    var qrScanUiState: LiveData<UiState<QrResponse>> = _qrScanUiState

    private val _qrCancellationUiState =
        MutableLiveData<UiState<QrCancellationResponse>>(UiState.Init())
    var qrCancellationUiState: LiveData<UiState<QrCancellationResponse>> = _qrCancellationUiState

    /**
     * One object shared across calls: each parse result overwrites fields on it, and it is the
     * payment handed to NavigationHelper.
     */
    var payment : Payment = Payment()
    /**
     * Must be set before getCardsAndAccounts, because getCardArts parses whatever is stored here;
     * cleanAfterNavigation resets it.
     */
    var rawQR: String = ""

    private val _navDirections = MutableLiveData<NavDirections?>()
    var navDirections: LiveData<NavDirections?> = _navDirections

    /**
     * PAYMENT routes through navigateAfterParseQRPayment and may log analytics; any other value
     * routes through the deep-link helper with no analytics.
     */
    var processType: LaunchParams.ProcessTypes = LaunchParams.ProcessTypes.PAYMENT

    /**
     * Entry point of the scan: payment methods first, then card art, then parsing of rawQR; if
     * loading payment methods fails, parsing never starts and the scan state becomes the general
     * error.
     */
    fun getCardsAndAccounts(dispatcherIO: CoroutineDispatcher, dispatcherMain: CoroutineDispatcher) {
        viewModelScope.launch {
            val success = GetPaymentMethodsUseCase(walletRepository).invoke()
            if (success) {
                getCardArts(dispatcherIO, dispatcherMain)
            } else {
                generalError()
            }
        }
    }

    fun parseRawQR(rawQr: String) {
        viewModelScope.launch {
            walletRepository.parseRawQr(rawQr)
                .flowOn(Dispatchers.IO)
                .onStart { _qrScanUiState.value = UiState.Loading(true) }
                .onCompletion { InitStatePoster.postInitState(null,_qrScanUiState) }
                .catch {
                    // onCompletion sits above catch, so on failure it has already run before this
                    // sets Error. NetworkException carries its own error model, and every other
                    // throwable gets the generic one.
                    if (it is NetworkException) {
                        val responseError = it.toResponseErrorModel()
                        _qrScanUiState.value = UiState.Error(responseError)
                    } else {
                        generalError()
                    }
                }
                .collect {
                    // Success is set before processQrPaymentStatus posts navigation, and
                    // onCompletion runs only after the upstream flow ends.
                    _qrScanUiState.value = UiState.Success(it)
                    processQrPaymentStatus(it)

                }
        }
    }

    /**
     * The same pipeline as parseRawQR, but for cancelling a payment identified by bankPaymentId,
     * and it uses the cancellation state and error.
     */
    fun parseRawQRCancellation(bankPaymentId: String, qrRequest: QrRequest) {
        viewModelScope.launch {
            walletRepository.parseQRCancellation(bankPaymentId, qrRequest)
                .flowOn(Dispatchers.IO)
                .onStart { _qrCancellationUiState.value = UiState.Loading(true) }
                .onCompletion { InitStatePoster.postInitState(null, _qrCancellationUiState)}
                .catch {
                    if (it is NetworkException) {
                        val responseError = it.toResponseErrorModel()
                        _qrCancellationUiState.value = UiState.Error(responseError)
                    } else {
                        generalCancellationError()
                    }
                }
                .collect {
                    _qrCancellationUiState.value = UiState.Success(it)
                    processQRCancellationStatus(it)
                }
        }
    }

    /**
     * Polling variant: a "PENDING" status is turned into StatusFailedException so retryWhen
     * re-collects the repository flow. Unlike the other pipelines it has no onCompletion, so the
     * scan state keeps its final Success or Error until cleanAfterNavigation.
     */
    fun loopParseRawQR(rawQr: String) {
        viewModelScope.launch {
            walletRepository.parseRawQr(rawQr)
                .map {
                    if (it.status == "PENDING") {
                        throw StatusFailedException()
                    }
                    it
                }
                .retryWhen { cause, attempt ->
                    delay(ptmPollingInterval)
                    // The delay runs before this check, so even a non-retryable error waits one
                    // interval before reaching catch. With maxAttempts = 3, attempts 0, 1 and 2
                    // retry, giving up to four collections; a fourth "PENDING" goes to catch and
                    // gives the general error.
                    cause is StatusFailedException && attempt < ptmPollingMaxAttempts
                }
                .flowOn(Dispatchers.IO)
                .onStart { _qrScanUiState.value = UiState.Loading(true) }
                .catch { generalError() }
                .collect {
                    _qrScanUiState.value = UiState.Success(it)
                    processQrPaymentStatus(it)
                }
        }
    }

    /**
     * Cancellation polling with the same retry rule; any failure, network or not, becomes the
     * generic cancellation error.
     */
    fun loopParseRawQRCancellation(bankPaymentId: String, qrRequest: QrRequest) {
        viewModelScope.launch {
            walletRepository.parseQRCancellation(bankPaymentId, qrRequest)
                .map {
                    if (it.status == "PENDING") {
                        throw StatusFailedException()
                    }
                    it
                }
                .retryWhen { cause, attempt ->
                    delay(ptmPollingInterval)
                    cause is StatusFailedException && attempt < ptmPollingMaxAttempts
                }
                .flowOn(Dispatchers.IO)
                .onStart { _qrCancellationUiState.value = UiState.Loading(true) }
                .onCompletion { InitStatePoster.postInitState(null, _qrCancellationUiState) }
                .catch { generalCancellationError() }
                .collect {
                    _qrCancellationUiState.value = UiState.Success(it)
                    processQRCancellationStatus(it)
                }
        }
    }

    /**
     * An empty card list skips straight to parsing. getCardArt and deleteCardArtInDatabase each
     * launch their own coroutine and are not awaited, so parseRawQR at the end can start before
     * fetched images reach the cards.
     */
    private suspend fun getCardArts(dispatcherIO: CoroutineDispatcher, dispatcherMain: CoroutineDispatcher) {
        if (CynoRix.session.lsCards.isEmpty()) {
            parseRawQR(rawQR)
            return
        }

        CynoRix.session.lsCards.forEach { card ->
            card.cardArt?.let { cardArt ->
                if (cardArt.active == true) {
                    // Forced art drops the cached row and fetches again, without asking
                    // ShouldGetArtForCardUseCase.
                    if (cardArt.force == true) {
                        deleteCardArtInDatabase(card.cardId)
                        getCardArt(card.cardId, dispatcherIO, dispatcherMain)
                    } else {
                        val shouldGetArt = ShouldGetArtForCardUseCase(
                            cardId = card.cardId,
                            cardArtRepository = cardArtRepository
                        ).invoke()
                        if (shouldGetArt) {
                            getCardArt(card.cardId, dispatcherIO, dispatcherMain)
                        } else {
                            val cardArtEntity = GetCardArtFromDatabaseUseCase(
                                cardId = card.cardId,
                                cardArtRepository = cardArtRepository
                            ).invoke()
                            // A card keeps its current imageCard when there is no cached entity or
                            // the cached image is null.
                            cardArtEntity?.image?.let {
                                card.imageCard = it
                            }
                        }
                    }
                }
            }
        }
        parseRawQR(rawQR)
    }

    /**
     * A null response fails the !! check and, like any network error, is only logged, so the card
     * keeps its old image.
     */
    private fun getCardArt(cardId: String, dispatcherIO: CoroutineDispatcher, dispatcherMain: CoroutineDispatcher) {
        viewModelScope.launch {
            try {
                val response: CardArtEntity = walletRepository.getCardArt(cardId)!!

                // Only cardId, image and ttl are copied into the stored entity.
                val cardArtEntity = CardArtEntity(
                    cardId = cardId,
                    image = response.image,
                    ttl = response.ttl
                )

                insertCardArtInDatabase(cardArtEntity, dispatcherIO, dispatcherMain )

            } catch (e: Exception) {
                Log.e("CardArt", e.message.toString())
            }
        }
    }

    /**
     * The insert runs on dispatcherIO. The finally block switches to dispatcherMain and sets
     * imageCard on every card with a matching cardId, even when the insert threw, so the in-memory
     * image updates either way.
     */
    private fun insertCardArtInDatabase(cardArtEntity: CardArtEntity, dispatcherIO: CoroutineDispatcher, dispatcherMain: CoroutineDispatcher) {
        viewModelScope.launch(dispatcherIO) {
            try {
                cardArtRepository.insertCardArt(cardArtEntity)
            } catch (e: Exception) {
                Log.e("error inserting card art in database", e.message.toString())
            } finally {
                withContext(dispatcherMain) {
                    if (CynoRix.session.lsCards.isNotEmpty()) {
                        CynoRix.session.lsCards.forEach { card ->
                            if (card.cardId == cardArtEntity.cardId) {
                                card.imageCard = cardArtEntity.image
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Failures are logged and not rethrown, so a forced refresh carries on with the fetch.
     */
    private fun deleteCardArtInDatabase(cardId: String) {
        viewModelScope.launch {
            try {
                cardArtRepository.deleteCardArt(cardId)
            } catch (e: Exception) {
                Log.e("Error deleting card art in database", e.message.toString())
            }
        }
    }

    /**
     * totalAmount fills both totalAmount and originalAmount. In PAYMENT mode, an ANNULMENT or
     * REFUND whose original payment is APPROVED takes its method and bankPaymentId from that
     * original payment. An invalid QR with no original payment logs an interrupted scan instead.
     */
    private fun processQrPaymentStatus(qrResponse: QrResponse) {
        payment.totalAmount = qrResponse.totalAmount
        payment.originalAmount = qrResponse.totalAmount
        payment.merchantName = qrResponse.merchantName
        payment.selectPaymentMethod = qrResponse.selectPaymentMethod

        if (processType == LaunchParams.ProcessTypes.PAYMENT) {
            if ((qrResponse.operationType == "ANNULMENT" || qrResponse.operationType == "REFUND") &&
                qrResponse.originalPayment?.status == PaymentStatusEnum.APPROVED.name
            ) {
                payment.method =
                    FindPaymentMethodUseCase(qrResponse.originalPayment?.paymentMethod).invoke()
                payment.bankPaymentId = qrResponse.originalPayment?.bankPaymentId

                logQrPaymentAmplitude(qrResponse)
            } else if (qrResponse.originalPayment == null && AmplitudeHelper.isInvalidQr(qrResponse)) {
                logQrScanInterrupted()
            }

            // postValue hands the value to the main thread later, so observers see Success before
            // the navigation target.
            _navDirections.postValue(NavigationHelper.navigateAfterParseQRPayment(payment, qrResponse))
        } else {
            _navDirections.postValue(NavigationHelper.navigateAfterParseQRDeepLink(payment, qrResponse))
        }
    }

    /**
     * Pending results are not logged. Otherwise the response is stored in the session and the
     * merchant and amount are set on the analytics helper before the event is sent.
     */
    private fun logQrPaymentAmplitude(qrResponse: QrResponse) {
        if (qrResponse.status != "PENDING") {
            with(AmplitudeManager) {
                dataHelper.merchantName = qrResponse.merchantName
                dataHelper.amount = qrResponse.totalAmount
                CynoRix.session.qrResponse = qrResponse
                logEventByName("QR Code Scanned")
            }
        }
    }

    /**
     * Null fields in the response leave the payment's earlier values in place.
     */
    private fun processQRCancellationStatus(qrCancellationResponse: QrCancellationResponse) {
        qrCancellationResponse.totalAmount?.let {
            payment.totalAmount = it
            payment.originalAmount = it
        }
        qrCancellationResponse.merchantName?.let {
            payment.merchantName = it
        }

        logQrCancellationAmplitude(qrCancellationResponse)

        _navDirections.postValue(
            NavigationHelper.navigateAfterParseQRFromRefund(
                payment,
                qrCancellationResponse
            )
        )
    }

    /**
     * Sends the same event name as the payment scan, but also records operationType and stores the
     * response in the session.
     */
    private fun logQrCancellationAmplitude(qrCancellationResponse: QrCancellationResponse) {
        if (qrCancellationResponse.status != "PENDING") {
            with(AmplitudeManager) {
                dataHelper.merchantName = qrCancellationResponse.merchantName
                dataHelper.amount = qrCancellationResponse.totalAmount
                dataHelper.operationType = qrCancellationResponse.operationType
                CynoRix.session.qrCancellationResponse = qrCancellationResponse
                logEventByName("QR Code Scanned")
            }
        }
    }

    private fun logQrScanInterrupted() {
        AmplitudeManager.logEventByName("QR Code Scan Interrupted")
    }

    /**
     * Affects only the scan state; cancellation errors go through generalCancellationError.
     */
    private fun generalError() {
        _qrScanUiState.value = UiState.Error(generalErrorModel())
    }

    private fun generalCancellationError() {
        _qrCancellationUiState.value = UiState.Error(generalErrorModel())
    }

    private fun generalErrorModel() = ResponseErrorModel(
        title = R.string.general_error_title,
        subTitle = R.string.general_error_subtitle,
        retryButton = R.string.payment_error_button_try_again,
        imageIndicator = ViewManager.getDrawableByError("GENERAL_ERROR")
    )

    /**
     * Call after consuming navDirections. Setting it to null stops a new observer, which receives
     * the last LiveData value, from navigating again.
     */
    fun cleanAfterNavigation() {
        rawQR = ""
        _navDirections.value = null
        InitStatePoster.postInitState(null,_qrScanUiState)
        InitStatePoster.postInitState(null,_qrCancellationUiState)
    }

    /**
     * Marker thrown only for a "PENDING" status so that retryWhen retries. It extends Throwable,
     * which the flow catch operator still handles once retries run out.
     */
    class StatusFailedException : Throwable()
}
