/*
 * Carries a challenge's color, image and tooltip icon; Gson fills tooltipIcon from key
 * tooltip_icon.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Challenge(
    val color: String,
    val image: String,
    @SerializedName("tooltip_icon")
    val tooltipIcon: String,
) : Serializable
