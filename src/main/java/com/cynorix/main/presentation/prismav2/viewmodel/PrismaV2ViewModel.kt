/*
 * Polls the payment intentions of one id and publishes the outcome as UiState through LiveData. A
 * response whose first due entry is human_interaction becomes StatusFailedException, which
 * restarts the repository flow until the attempt limit, as a NetworkException does. Loading is
 * posted first, then Success for each accepted response, or Error once retrying stops.
 */
package com.cynorix.main.presentation.prismav2.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cynorix.main.R
import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.data.model.response.NetworkException
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.launcher.CynoRix
import com.cynorix.main.presentation.manager.ViewManager
import com.cynorix.main.presentation.model.ResponseErrorModel
import com.cynorix.main.presentation.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch

/**
 * Marker compared only against the first entry of a response's due list.
 */
private const val HUMAN_INTERACTION: String = "human_interaction"

internal class PrismaV2ViewModel(
    private val walletRepository: WalletRepository,
) : ViewModel() {

    /**
     * Thrown inside the map step so that a pending-interaction response fails, letting retryWhen
     * poll again and catch pick the Prisma-specific error.
     */
    class StatusFailedException : Throwable()

    companion object {
        private const val PENDING_PRISMA_V2_ERROR: String = "PENDING_PRISMA_V2_ERROR"
    }

    private val mutableIntentionUiState =
        MutableLiveData<UiState<IntentionsResponse>>(UiState.Init())
    var intentionUiState: LiveData<UiState<IntentionsResponse>> =
        mutableIntentionUiState

    fun loopPaymentPrismaV2(id: String) {
        viewModelScope.launch {

            // Both values are read on each call, so changed settings apply to the next loop.
            val timeInterval: Int = CynoRix.SETTINGS.pollingInterval.timeInterval.toInt()
            val maxAttempts: Int = CynoRix.SETTINGS.pollingInterval.maxAttempts

            walletRepository.getPaymentsIntentions(id = id).map { intentionsResponse ->
                delay(timeInterval.toLong())
                // The size check guards index 0; an empty due list counts as a finished response
                // and is passed on.
                if (intentionsResponse.due.isNotEmpty() && intentionsResponse.due[0] == HUMAN_INTERACTION) {
                    throw StatusFailedException()
                } else {
                    intentionsResponse
                }
            }

                .retryWhen { error, attempt ->
                    var shouldLoop = false
                    if (error is StatusFailedException || error is NetworkException) {
                        // attempt starts at 0, so with maxAttempts 3 the upstream is retried at
                        // attempts 0, 1 and 2, and the fourth failure reaches catch. Any other
                        // exception type is not retried.
                        shouldLoop = attempt < maxAttempts
                    }
                    shouldLoop
                }
                .flowOn(Dispatchers.IO)
                .onStart {
                    mutableIntentionUiState.value = UiState.Loading(true)
                }
                .catch { error ->
                    var prismaV2Error = ResponseErrorModel(
                        title = R.string.error_default_title,
                        subTitle = R.string.error_default_title_subtitle,
                        retryButton = R.string.payment_error_button_try_again
                    )
                    prismaV2Error = when (error) {
                        is StatusFailedException -> {
                            ResponseErrorModel(
                                title = R.string.payment_prisma_v2_title_error,
                                subTitle = R.string.payment_prisma_v2_title_subtitle_error,
                                retryButton = R.string.payment_prisma_v2_error_button,
                                imageIndicator = ViewManager.getDrawableByError("VOUCHER_ERROR"),
                                statusIndicator = PENDING_PRISMA_V2_ERROR
                            )
                        }

                        is NetworkException -> {
                            error.toResponseErrorModel()
                        }

                        else -> prismaV2Error
                    }
                    // catch only sees upstream errors, so after Error no further states are posted
                    // for this call.
                    mutableIntentionUiState.value = UiState.Error(prismaV2Error)
                    Log.e(PrismaV2ViewModelFactory::class.simpleName, "${error.message}")
                }
                .collect {
                    mutableIntentionUiState.value = UiState.Success(it)
                }
        }
    }
}
