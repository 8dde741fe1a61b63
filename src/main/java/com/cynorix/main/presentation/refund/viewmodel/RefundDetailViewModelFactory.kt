/*
 * Builds RefundDetailViewModel with the given WalletRepository for a ViewModelProvider. The
 * Application is only passed to the parent factory.
 */
package com.cynorix.main.presentation.refund.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cynorix.main.domain.repository.WalletRepository

class RefundDetailViewModelFactory(
    application: Application,
    private val repository: WalletRepository
) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts RefundDetailViewModel or any supertype such as ViewModel; any
        // other class falls through to the exception.
        if (modelClass.isAssignableFrom(RefundDetailViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST") return RefundDetailViewModel(
                walletRepository = repository
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
