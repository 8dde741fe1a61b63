/*
 * Gson-mapped card art flags; each stays null when the JSON omits it.
 */
package com.cynorix.main.data.model.cards

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CardArt(
    @SerializedName("active") val active: Boolean?,
    @SerializedName("force") val force: Boolean?
) : Serializable
