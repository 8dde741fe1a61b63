/*
 * Builds a PaymentSuccessViewModel from the wallet and FTU modal repositories. It implements
 * ViewModelProvider.Factory directly, so it needs no Application.
 */
package com.cynorix.main.presentation.payment.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cynorix.main.domain.repository.FtuModalRepository
import com.cynorix.main.domain.repository.WalletRepository

class PaymentSuccessViewModelFactory(
    private val repository: WalletRepository, private val ftuModalRepository: FtuModalRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PaymentSuccessViewModel::class.java)) {
            // Both repositories are passed on unchanged, and the ViewModel exposes the FTU one as
            // internal.
            return PaymentSuccessViewModel(repository, ftuModalRepository) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
