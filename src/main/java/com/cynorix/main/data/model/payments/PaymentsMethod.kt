/*
 * Mutable Gson model for the payment method inside PaymentsRequest. Id and type default to empty
 * strings; cvv, cbu and encryption default to null.
 */
package com.cynorix.main.data.model.payments

import com.google.gson.annotations.SerializedName

data class PaymentsMethod(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("type")
    var type: String = "",
    @SerializedName("cvv")
    var cvv: String? = null,
    @SerializedName("cbu")
    var cbu: String? = null,
    @SerializedName("encryption")
    var encryption: PaymentsEncryption? = null,
)
