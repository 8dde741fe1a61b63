/*
 * Builds QrScanViewModel from the two repositories it is given. The Application goes only to the
 * base factory. A request for any other class throws IllegalArgumentException.
 */
package com.cynorix.main.presentation.qrscan.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cynorix.main.domain.repository.CardArtRepository
import com.cynorix.main.domain.repository.WalletRepository

/**
 * class qr scan viewmodel factory create instance of view model
 */
class QrScanViewModelFactory(
    application: Application,
    private val repository: WalletRepository,
    private val cardArtRepository: CardArtRepository
) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(QrScanViewModel::class.java)) {
            return QrScanViewModel(repository, cardArtRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
