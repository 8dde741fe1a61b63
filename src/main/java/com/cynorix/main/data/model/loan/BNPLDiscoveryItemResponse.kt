/*
 * Holds one BNPL discovery item that Gson reads from snake_case JSON keys: an amount, bank and
 * account identifiers, and three URLs.
 */
package com.cynorix.main.data.model.loan

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable permits Java serialization, and every property is a String or Double.
 */
data class BNPLDiscoveryItemResponse(
        @SerializedName("amount") val amount: Double,
        @SerializedName("bank_id") val bankId: String,
        @SerializedName("bank_tyc_url") val bankTycUrl: String,
        @SerializedName("loan_details_url") val loanDetailsUrl: String,
        @SerializedName("account_last_digits") val accountLastDigits: String,
        @SerializedName("id") val id: String,
        @SerializedName("tyc_url") val tycUrl: String
) : Serializable
