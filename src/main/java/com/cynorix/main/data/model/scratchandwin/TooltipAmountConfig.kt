/*
 * Tooltip message, colour, image and amount list, read from the reward status reply's
 * tooltip_amount_config key.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TooltipAmountConfig(
    val message: String,
    val color: String,
    val image :String,
    @SerializedName("amount_list") val amountList: java.util.ArrayList<Double>
) : Serializable
