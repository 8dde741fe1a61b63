/*
 * Builds a DeepLinkViewModel bound to the Payment given at construction, and rejects every other
 * requested class with IllegalArgumentException. The Application is only forwarded to the
 * superclass.
 */
package com.cynorix.main.presentation.payment.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cynorix.main.data.model.payments.Payment

class DeepLinkViewModelFactory(application: Application, val payment: Payment) : ViewModelProvider.AndroidViewModelFactory(
    application
) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DeepLinkViewModel::class.java)) {
            // The unchecked cast holds because the isAssignableFrom check above matched.
            return DeepLinkViewModel(payment) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
