/*
 * Open, serializable payment option with two availability flags and a free-form type string.
 */
package com.cynorix.main.data.model.carousel

import java.io.Serializable

open class PaymentMethod : Serializable {

    var enabled = false
    var insufficientFunds = false

    /**
     * Must be assigned before any read, otherwise UninitializedPropertyAccessException is thrown.
     */
    lateinit var type: String

    companion object {

        val CARD = "CARD"
        val DEBIT = "DEBIT"
        val CREDIT = "CREDIT"
        val LOAN = "LOAN"
        val ACCOUNT = "ACCOUNT"
        val SAVINGS = "SAVINGS"
        val CURRENT = "CURRENT"
    }
}
