/*
 * Wraps a single message string describing an accounts error.
 */
package com.cynorix.main.data.model.accounts

data class AccountsError(
    val message: String
)
