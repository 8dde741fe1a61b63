/*
 * Gson-mapped bank with a nullable id and name; missing JSON keys stay null.
 */
package com.cynorix.main.data.model.payments

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null
)
