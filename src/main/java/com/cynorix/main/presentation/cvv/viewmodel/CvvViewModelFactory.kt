/*
 * Supplies CVVViewModel with the wallet repository, passing the Application only to the parent
 * factory.
 */
package com.cynorix.main.presentation.cvv.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cynorix.main.domain.repository.WalletRepository

class CvvViewModelFactory(
    application: Application,
    private val walletRepository: WalletRepository,
) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when the requested class is CVVViewModel or one of its supertypes; any
        // other class throws.
        if (modelClass.isAssignableFrom(CVVViewModel::class.java)) {
            return CVVViewModel(walletRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
