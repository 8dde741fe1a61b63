/*
 * Loads the last payments from WalletRepository and publishes each step as a UiState through
 * LiveData for a screen to observe. Calling getLastPayments starts a collection in viewModelScope:
 * the state becomes Loading, then Success for every emitted list, or Error built from the failure,
 * and the completion hook runs at the end either way.
 */
package com.cynorix.main.presentation.activityfeed.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cynorix.main.R
import com.cynorix.main.data.model.activityfeed.ActivityItem
import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import com.cynorix.state.InitStatePoster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class ActivityFeedViewModel(private val walletRepository: WalletRepository) : ViewModel() {

    /**
     * Starts as UiState.Init so observers get a state before any load; only this class writes to
     * it.
     */
    private val _lastPaymentsUiState: MutableLiveData<UiState<List<ActivityItem>>> =
        MutableLiveData(UiState.Init())

    var lastPaymentsUiState: LiveData<UiState<List<ActivityItem>>> = _lastPaymentsUiState

    fun getLastPayments() {
        viewModelScope.launch {
            // flowOn moves only the repository upstream to Dispatchers.IO; onStart, catch and
            // collect stay on the scope's dispatcher, which lets them assign value directly. Each
            // call starts another independent collection.
            walletRepository.getLastPayments()
                .flowOn(Dispatchers.IO)
                .onStart { _lastPaymentsUiState.value = UiState.Loading(true) }
                .onCompletion { InitStatePoster.postInitState(null, 1, null, _lastPaymentsUiState) }
                .catch { exception ->
                    when (exception) {
                        is NetworkException -> {
                            val error = exception.toResponseErrorModel()
                            _lastPaymentsUiState.value = UiState.Error(error)
                        }

                        else -> {
                            // Any non-network failure gets the general error texts with the image
                            // ViewManager returns for "GENERAL_ERROR".
                            val defaultErrorData = ViewManager.getDrawableByError("GENERAL_ERROR").let {
                                ResponseErrorModel(
                                    title = R.string.general_error_title,
                                    subTitle = R.string.general_error_subtitle,
                                    retryButton = R.string.payment_error_button_try_again,
                                    imageIndicator = it
                                )
                            }
                            _lastPaymentsUiState.value = UiState.Error(defaultErrorData)
                        }
                    }
                    Log.e(
                        javaClass.simpleName, "An error occurred getting last payments: " +
                                exception.message, exception
                    )
                }
                .collect {
                    _lastPaymentsUiState.value = UiState.Success(it)
                }
        }
    }
}
