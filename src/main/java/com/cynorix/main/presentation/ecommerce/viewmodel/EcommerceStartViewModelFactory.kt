/*
 * Builds EcommerceStartViewModel with the supplied wallet repository for ViewModelProvider; it
 * creates no other view model.
 */
package com.cynorix.main.presentation.ecommerce.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cynorix.main.domain.repository.WalletRepository

internal class EcommerceStartViewModelFactory(
    application: Application, private val repository: WalletRepository
) : ViewModelProvider.AndroidViewModelFactory(application) {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is EcommerceStartViewModel or one of its supertypes; any other
        // request throws.
        if (modelClass.isAssignableFrom(EcommerceStartViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return EcommerceStartViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
