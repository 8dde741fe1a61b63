/*
 * Request naming an action; actionType defaults to BANK_PAYMENT and serializes as action_type.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScratchAndWinPlayRequest(
    val action: String,
    @SerializedName("action_type")
    val actionType: String = "BANK_PAYMENT",
) : Serializable
