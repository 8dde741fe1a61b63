/*
 * Describes one account, with each field bound by Gson to its snake_case JSON key, and can be used
 * wherever a PaymentMethod is expected. The fields cbu, balance and balanceUpdatedAt are nullable,
 * and accountId, balance and cbu can still be changed after parsing.
 */
package com.cynorix.main.data.model.accounts

import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.carousel.PaymentMethod

data class Account(
    @SerializedName("account_id")
    var accountId: String? = "",

    @SerializedName("cbu_hash")
    val cbuHash: String,

    @SerializedName("currency_code")
    val currencyCode: String,

    @SerializedName("account_type")
    val accountType: String,

    @SerializedName("balance")
    var balance: Double? = 0.0,

    @SerializedName("cbu")
    var cbu: String? = "",

    @SerializedName("balance_updated_at")
    val balanceUpdatedAt: String? = "",

    @SerializedName("last_digits")
    val lastDigits: String,

    @SerializedName("is_favourite")
    val isFavourite: Boolean,
) : PaymentMethod() {
}
