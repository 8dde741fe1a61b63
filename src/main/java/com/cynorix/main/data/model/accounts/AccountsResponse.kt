/*
 * Wraps a list of Account entries, where the list itself may be null.
 */
package com.cynorix.main.data.model.accounts

data class AccountsResponse(
    val accounts: List<Account>?
)
