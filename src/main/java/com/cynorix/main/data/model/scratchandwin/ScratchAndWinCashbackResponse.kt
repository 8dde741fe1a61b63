/*
 * Gson-mapped response holding one cashback ID from JSON key cashback_id.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScratchAndWinCashbackResponse(
    @SerializedName("cashback_id") val cashbackId: String
) : Serializable
