/*
 * Creates a PaymentPendingViewModel from a wallet repository and a CVV repository, and takes no
 * Payment.
 */
package com.cynorix.main.presentation.payment.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cynorix.main.domain.repository.CVVRepository
import com.cynorix.main.domain.repository.WalletRepository

class PaymentPendingViewModelFactory(
    application: Application,
    private val repository: WalletRepository,
    private val cvvRepository: CVVRepository
) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PaymentPendingViewModel::class.java)) {
            return PaymentPendingViewModel(repository,cvvRepository) as T
        }else {
            // Unrelated classes fail here instead of falling back to the superclass's create, so a
            // wrong factory wiring surfaces at once.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
