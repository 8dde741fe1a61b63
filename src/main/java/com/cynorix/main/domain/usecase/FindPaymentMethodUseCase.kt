/*
 * Looks up a QR payment method in the session card or account lists, which GetCardsUseCase and
 * GetAccountsUseCase fill; those must run first or nothing is found.
 */
package com.cynorix.main.domain.usecase

import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.qr.QrPaymentMethod
import com.cynorix.main.launcher.CynoRix

class FindPaymentMethodUseCase(private val paymentMethod: QrPaymentMethod?) {

    operator fun invoke(): PaymentMethod? {
        return paymentMethod?.let {
            // A null payment method, an unknown type or no matching id or cbuHash gives null.
            return when(paymentMethod.type){
                PaymentMethod.CARD -> CynoRix.session.lsCards.find { it.cardId == paymentMethod.id }
                PaymentMethod.ACCOUNT -> CynoRix.session.lsAccounts.find { it.cbuHash == paymentMethod.cbuHash }
                else -> {
                    null
                }
            }
        }
    }
}
