/*
 * Builds ActivityFeedViewModel with the given WalletRepository when a ViewModelProvider asks for
 * it.
 */
package com.cynorix.main.presentation.activityfeed.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cynorix.main.domain.repository.WalletRepository

internal class ActivityFeedViewModelFactory(
    application: Application,
    private val repository: WalletRepository
) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes when modelClass is ActivityFeedViewModel or a supertype, such as ViewModel
        // itself; any other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(ActivityFeedViewModel::class.java)) {
            return (ActivityFeedViewModel(walletRepository = repository)) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
