/*
 * Produces a PaymentScratchRewardViewModel that holds the wallet repository and the one Payment
 * supplied when this factory was built.
 */
package com.cynorix.main.presentation.payment.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.domain.repository.WalletRepository

class PaymentScratchRewardModelFactory(
    application: Application, private val repository: WalletRepository, private val payment: Payment
) : ViewModelProvider.AndroidViewModelFactory(
    application
) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PaymentScratchRewardViewModel::class.java)) {
            // Each call builds a new instance, and the ViewModelProvider decides whether an
            // existing one is reused instead.
            return PaymentScratchRewardViewModel(repository, payment) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
