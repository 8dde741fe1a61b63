/*
 * Groups the operation type names as compile-time string constants.
 */
package com.cynorix.main.data.model.qr

internal object QROperationType {

    const val REFUND = "REFUND"
    const val PURCHASE = "PURCHASE"
    const val ANNULMENT = "ANNULMENT"
}
