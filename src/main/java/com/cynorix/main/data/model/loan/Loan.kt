/*
 * Models a loan as a PaymentMethod subtype, reading id and related_payment_method_id from JSON,
 * with empty, null or false defaults otherwise.
 */
package com.cynorix.main.data.model.loan

import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.InstallmentOption

data class Loan(
        @SerializedName("id") var id: String? = "",
        @SerializedName("related_payment_method_id") var relatedPaymentMethodId: String? = "",
        val lastDigits: String = "",
        var installments: ArrayList<InstallmentOption>? = null,
        var requireSecurityCode: Boolean? = false
) : PaymentMethod()
