/*
 * Holds a scratch-and-win reward status reply as Gson reads it: properties marked with
 * SerializedName take snake_case JSON keys, and the others match their property names.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ScratchAndWinRewardStatusResponse(
    @SerializedName("prize_id") val prizeId: String?,
    val amount :Double,
    val challenge : Challenge?,
    val scratch : Scratch,
    val prize : Prize,
    @SerializedName("tooltip_amount_config") val tooltipAmountConfig: TooltipAmountConfig?,
    @SerializedName("terms_and_conditions") val termsAndConditions : String
) : Serializable
