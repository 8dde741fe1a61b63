/*
 * Holds the list of installment options that Gson reads from the "installments_options" JSON key.
 */
package com.cynorix.main.data.model.installments

import com.google.gson.annotations.SerializedName

data class InstallmentsOptionsResponse (
    @SerializedName("installments_options")
    val installmentsOptions: List<InstallmentOption>
)
