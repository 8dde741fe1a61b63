/*
 * Hands the wallet and CVV repositories and the current Payment to a new PaymentMethodsViewModel
 * when a ViewModelProvider asks for that class. The Application only reaches the superclass
 * constructor.
 */
package com.cynorix.main.presentation.payment.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.domain.repository.CVVRepository
import com.cynorix.main.domain.repository.WalletRepository

class PaymentMethodsViewModelFactory(
    application: Application,
    private val walletRepository: WalletRepository,
    private val cvvRepository: CVVRepository,
    private val payment: Payment
) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when a supertype is requested, such as
        // ViewModel::class.java, so such a request gets this instance too.
        if (modelClass.isAssignableFrom(PaymentMethodsViewModel::class.java)) {
            return PaymentMethodsViewModel(walletRepository, cvvRepository, payment) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
