/*
 * Carries tooltip text, a background colour and an SVG icon URI, each read by Gson from its own
 * snake_case JSON key.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ToolTipResponse (
   @SerializedName("content_text") val contentText :String,
   @SerializedName("subtitle_text") val subtitleText : String,
   @SerializedName("container_bg_color") val containerBgColor : String,
   @SerializedName("icon_svg_uri") val iconSvgUri : String,
) : Serializable{

}
