/*
 * Models an intention response mapped by Gson, nesting the payment method type and the
 * installments plan type. Since due is an array, equals, hashCode and toString are written by hand
 * with content-based array helpers, and all three must be updated together when a property is
 * added.
 */
package com.cynorix.main.data.model.intentions

import com.google.gson.annotations.SerializedName
import com.cynorix.main.data.model.installments.PaymentInstallments

data class IntentionsResponse (
    @SerializedName("id")
    val id: String,
    @SerializedName("acquierer")
    val acquierer: String,
    @SerializedName("payment_method")
    val paymentMethod: PaymentMethodIntentions,
    @SerializedName("installments")
    val installments: PaymentInstallments,
    @SerializedName("total_amount")
    val totalAmount: Double,
    @SerializedName("due")
    val due: Array<String>,
    @SerializedName("status")
    val status: String = ""
) {
    // The array property needs content-based comparison instead of reference equality
    override fun equals(other: Any?): Boolean {
        // A call on the same instance returns true without comparing fields.
        if (this === other) return true
        // Null or any other class fails here, and only then is the cast below guaranteed to
        // succeed.
        if (javaClass != other?.javaClass) return false

        other as IntentionsResponse

        if (id != other.id) return false
        if (acquierer != other.acquierer) return false
        if (paymentMethod != other.paymentMethod) return false
        if (installments != other.installments) return false
        if (totalAmount != other.totalAmount) return false
        if (!due.contentEquals(other.due)) return false
        if (status != other.status) return false

        return true
    }

    /**
     * The multiply-by-31 chain covers the same fields that equals compares, so equal objects
     * produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + acquierer.hashCode()
        result = 31 * result + paymentMethod.hashCode()
        result = 31 * result + installments.hashCode()
        result = 31 * result + totalAmount.hashCode()
        // The array's own hashCode is identity-based and would break the match with contentEquals.
        result = 31 * result + due.contentHashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints due as its entries, for example [a, b], instead of the array's
        // type-and-hash form.
        return "IntentionsResponse(id='$id', acquierer='$acquierer', payment_method=$paymentMethod, installments=$installments, total_amount=$totalAmount, due=${due.contentToString()})"
    }
}
