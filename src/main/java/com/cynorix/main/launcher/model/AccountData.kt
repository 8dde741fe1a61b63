/*
 * Account record that Gson maps from the JSON keys cbu_hash, balance and cbu, and that is
 * Serializable.
 */
package com.cynorix.main.launcher.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccountData(
    @SerializedName("cbu_hash")
    val cbuHash: String,
    @SerializedName("balance")
    val balance: Double,
    @SerializedName("cbu")
    val cbu: String
) : Serializable
