/*
 * Holds one Payment for a deep-link flow and returns its fail and success redirect URLs, each
 * passed through networkUrl() before being handed back.
 */
package com.cynorix.main.presentation.payment.viewmodel

import androidx.lifecycle.ViewModel

import com.cynorix.main.data.model.payments.Payment
import com.cynorix.main.extensions.networkUrl

class DeepLinkViewModel(val payment: Payment) : ViewModel()  {

    fun getFailRedirectUrl(): String {
        return payment.failRedirectUrl.networkUrl()
    }
    fun getSuccessRedirectUrl(): String {
        return payment.successRedirectUrl.networkUrl()
    }
}
