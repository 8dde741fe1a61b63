/*
 * Gson wrapper for a single image field, null when the JSON omits it.
 */
package com.cynorix.main.data.model.cards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardArtImageDto(
    @SerializedName("image") val image: String?
) : Serializable
