/*
 * Builds PrismaV2ViewModel with the given WalletRepository when a ViewModelProvider asks for it.
 */
package com.cynorix.main.presentation.prismav2.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cynorix.main.domain.repository.WalletRepository

internal class PrismaV2ViewModelFactory(
    application: Application,
    private val repository: WalletRepository
) : ViewModelProvider.AndroidViewModelFactory(application) {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // isAssignableFrom also accepts supertypes such as ViewModel, so the cast below stays
        // valid. Any other class fails here.
        if (!modelClass.isAssignableFrom(PrismaV2ViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        return PrismaV2ViewModel(walletRepository = repository) as T
    }
}
