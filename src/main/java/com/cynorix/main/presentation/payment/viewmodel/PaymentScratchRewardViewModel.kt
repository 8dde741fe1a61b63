/*
 * Drives the three scratch-and-win network calls behind a payment screen: reward status, reward
 * claimed and cashback. Each call follows the same path: it collects a repository flow, with the
 * upstream work moved to Dispatchers.IO. It publishes Loading, then Success or Error, into its own
 * LiveData. Afterwards it hands that LiveData to InitStatePoster. The status call starts on its
 * own at construction when the payment carries a bank payment id.
 */
package com.cynorix.main.presentation.payment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cynorix.main.R
import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinCashbackResponse
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinPlayRequest
import com.cynorix.main.data.model.scratchandwin.ScratchAndWinRewardStatusResponse
import com.cynorix.main.domain.repository.WalletRepository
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

internal class PaymentScratchRewardViewModel(
    private val walletRepository: WalletRepository,
    payment: Payment
) : ViewModel() {

    /**
     * Starts at UiState.Init. Only this class writes it; the screen observes it through
     * scratchRewardResponseUiState.
     */
    private val _scratchRewardResponseUiState = MutableLiveData<UiState<ScratchAndWinRewardStatusResponse>>(UiState.Init())
    var scratchRewardResponseUiState: LiveData<UiState<ScratchAndWinRewardStatusResponse>> = _scratchRewardResponseUiState

    private val _scratchReWardClaimedResponseUiState = MutableLiveData<UiState<Unit>>(UiState.Init())
    var scratchReWardClaimedResponseUiState: LiveData<UiState<Unit>> = _scratchReWardClaimedResponseUiState

    private val _scratchCashbackResponseUiState = MutableLiveData<UiState<ScratchAndWinCashbackResponse>>(UiState.Init())
    var scratchCashbackResponseUiState: LiveData<UiState<ScratchAndWinCashbackResponse>> = _scratchCashbackResponseUiState

    /**
     * Runs once per ViewModel instance. A payment with a null bankPaymentId gets no automatic
     * status request, and the status LiveData stays at Init until callScratchRewardStatus is
     * called.
     */
    init {
        payment.bankPaymentId?.let {
            callScratchRewardStatus(it)
        }
    }

    /**
     * Every failure maps to this one fixed model, so the thrown exception's details never reach
     * the UI.
     */
    private fun getGenericResponseErrorModel(): ResponseErrorModel {
        return ResponseErrorModel(
            title = R.string.invalid_load_game,
            subTitle = R.string.working_around_to_fix_problem,
            retryButton = R.string.ir_al_inicio,
            imageIndicator = ViewManager.getDrawableByError("CHEVRON_ERROR")
            )
    }

    fun callScratchCashback(prizeId: String) {
        // viewModelScope collects on the main dispatcher, so setValue is legal in onStart, catch
        // and collect. flowOn(IO) only shifts the repository flow upstream of it.
        viewModelScope.launch {
            walletRepository.postScratchAndWinCashback(prizeId)
                .flowOn(Dispatchers.IO)
                .onStart {
                    _scratchCashbackResponseUiState.setValue(UiState.Loading(true))
                }
                .onCompletion {
                    InitStatePoster.postInitState(_scratchCashbackResponseUiState)
                }.catch {
                    _scratchCashbackResponseUiState.setValue(UiState.Error(getGenericResponseErrorModel()))
                    initCashackUiState()
                }.collect {
                    _scratchCashbackResponseUiState.setValue(UiState.Success(it))
                    initCashackUiState()
                }
        }
    }

    /**
     * Uses the same Loading/Success-or-Error/reset sequence as callScratchCashback. Success
     * carries Unit, so observers only learn that the claim finished.
     */
    fun callScratchRewardClaimed(prizeId: String) {
        viewModelScope.launch {
            walletRepository.postScratchAndWinRewardClaimed(prizeId)
                .flowOn(Dispatchers.IO)
                .onStart {
                    _scratchReWardClaimedResponseUiState.setValue(UiState.Loading(true))
                }
                .onCompletion {
                    InitStatePoster.postInitState(_scratchReWardClaimedResponseUiState)
                }.catch {
                    _scratchReWardClaimedResponseUiState.setValue(UiState.Error(getGenericResponseErrorModel()))
                    initRewardClaimed()
                }.collect {
                    _scratchReWardClaimedResponseUiState.setValue(UiState.Success(it))
                    initRewardClaimed()
                }
        }
    }

    fun callScratchRewardStatus(bankPaymentId: String) {
        viewModelScope.launch {
            // The request wraps the bank payment id. It is called from init, and callers can also
            // invoke it again directly.
            walletRepository.postScrathAndWinRewardStatus(ScratchAndWinPlayRequest(bankPaymentId))
                .flowOn(Dispatchers.IO)
                .onStart {
                    _scratchRewardResponseUiState.setValue(UiState.Loading(true))
                }
                .onCompletion {
                    InitStatePoster.postInitState(_scratchRewardResponseUiState)
                }.catch {
                    _scratchRewardResponseUiState.setValue(UiState.Error(getGenericResponseErrorModel()))
                    initRewardStatusUiState()
                }.collect {
                    _scratchRewardResponseUiState.setValue(UiState.Success(it))
                    initRewardStatusUiState()
                }
        }
    }

    /**
     * Public so the screen can reset the cashback state itself, for example after handling a
     * result. The flow also calls it after each success or error.
     */
    fun initCashackUiState() {
        InitStatePoster.postInitState(_scratchCashbackResponseUiState)
    }

    fun initRewardClaimed() {
        InitStatePoster.postInitState(_scratchReWardClaimedResponseUiState)
    }

    fun initRewardStatusUiState() {
        InitStatePoster.postInitState(_scratchRewardResponseUiState)
    }

}
