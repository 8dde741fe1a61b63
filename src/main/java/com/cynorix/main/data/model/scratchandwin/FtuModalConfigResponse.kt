/*
 * Holds the tag, title, message, submit, skip and color strings of an FTU modal, bound by Gson;
 * being Serializable lets ScratchAndWinPlayResponse parcel it.
 */
package com.cynorix.main.data.model.scratchandwin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FtuModalConfigResponse(
    @SerializedName("tag") val tag: String,
    @SerializedName("title") val title: String,
    @SerializedName("message") val message: String,
    @SerializedName("submit") val submit: String,
    @SerializedName("skip") val skip: String,
    @SerializedName("color") val color: String
) : Serializable
