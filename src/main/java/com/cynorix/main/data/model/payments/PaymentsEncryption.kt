/*
 * Names an encryption scheme as two strings, defaulting to RSA with PKCS1 padding.
 */
package com.cynorix.main.data.model.payments

data class PaymentsEncryption(
    val method: String = "RSA",
    val padding: String = "PKCS1"
)
