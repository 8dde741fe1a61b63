/*
 * Fetches an RSA string and creates payment intentions through the wallet repository, exposing
 * each result as LiveData for the CVV screen. Each call launches its own coroutine in
 * viewModelScope, so the work is cancelled when the ViewModel is cleared.
 */
package com.cynorix.main.presentation.cvv.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cynorix.main.data.model.intentions.IntentionsRequest
import com.cynorix.main.data.model.intentions.IntentionsResponse
import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.domain.repository.WalletRepository
import kotlinx.coroutines.launch

class CVVViewModel(
    private val walletRepository: WalletRepository
) : ViewModel() {
    private val _paymentIntentionsResponseResult =
        MutableLiveData<ResponseResult<IntentionsResponse>>()
    val rsaResult = MutableLiveData<ResponseResult<String>>()
    val paymentIntentionsResponseResult: MutableLiveData<ResponseResult<IntentionsResponse>>
        get() = _paymentIntentionsResponseResult
    var rsaCalledAgain = false
    var rsa: String? = null

    fun getRSA() {
        viewModelScope.launch {
            // postValue is used because the result arrives inside a coroutine, and observers only
            // receive the latest value posted.
            rsaResult.postValue(walletRepository.getRSA())
        }


    }

    fun postIntentions(intentionsRequest: IntentionsRequest) {
        viewModelScope.launch {
            val response = walletRepository.createPaymentsIntentions(intentionsRequest)
            // Each call posts a new wrapped result, so two quick calls can deliver two results, in
            // whichever order they finish.
            _paymentIntentionsResponseResult.postValue(response)


        }
    }
}
