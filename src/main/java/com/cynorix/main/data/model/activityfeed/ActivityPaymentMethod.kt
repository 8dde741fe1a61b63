/*
 * Payment-method id and type nested in ActivityItem, Serializable along with it.
 */
package com.cynorix.main.data.model.activityfeed

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivityPaymentMethod(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String
) : Serializable
