/*
 * Pairs a qr string with an amount, serialized under these property names.
 */
package com.cynorix.main.data.model.installments

data class InstallmentsRequest (
    val qr: String,
    val amount: Double
)
