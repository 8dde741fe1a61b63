/*
 * Fetches a voucher by reference id into observable LiveData, and reads and records through the
 * FTU modal use cases whether a user sees the modal for the first time. Voucher results reach
 * observers through voucherResponseResult. Each first-time check returns its own fresh LiveData,
 * which has no value until its coroutine finishes.
 */
package com.cynorix.main.presentation.payment.viewmodel

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cynorix.main.data.model.response.ResponseResult
import com.cynorix.main.data.model.voucher.VoucherResponse
import com.cynorix.main.domain.repository.FtuModalRepository
import com.cynorix.main.domain.repository.WalletRepository
import com.cynorix.main.domain.usecase.GetFtuModalFromDataBaseUseCase
import com.cynorix.main.domain.usecase.InsertFtuModalDataBaseUseCase

import kotlinx.coroutines.launch

class PaymentSuccessViewModel(
    private val walletRepository: WalletRepository, internal val ftuModalRepository: FtuModalRepository
) : ViewModel() {

    var isSharingVoucher = false


    private val _voucherResponseResult = MutableLiveData<ResponseResult<VoucherResponse>>()
    val voucherResponseResult: LiveData<ResponseResult<VoucherResponse>> get() = _voucherResponseResult


    private val _bitmapVoucher = MutableLiveData<Bitmap>()
    val bitMapVoucher: LiveData<Bitmap> get() = _bitmapVoucher


    fun getVoucher(referenceId:String) {
        viewModelScope.launch {
            // postValue delivers on the main thread, and if two loads finish close together
            // observers may see only the last posted result.
            _voucherResponseResult.postValue(walletRepository.getVoucher(referenceId))
        }
    }

    // save user in database to know if the user sees the modal
    fun insertFtuModalDataBase(userId: String, onCompletion: (Boolean) -> Unit) {
        this.viewModelScope.launch {
            try {
                InsertFtuModalDataBaseUseCase(this@PaymentSuccessViewModel.ftuModalRepository).invoke(userId) {
                    onCompletion(it)
                }
            } catch (exception: Exception) {
                // Any exception from the use case is reported as false, so the caller's callback
                // still runs.
                onCompletion(false)
            }
        }
    }

    fun isFirstTime(userId: String): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()

        this.viewModelScope.launch {
            // A null answer counts as first time, so a user with no stored record yields true.
            data.value = GetFtuModalFromDataBaseUseCase(
                userId, ftuModalRepository
            ).isFirstTime() ?: true
        }

        return data
    }
}
