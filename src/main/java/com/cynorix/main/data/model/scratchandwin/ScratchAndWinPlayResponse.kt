package com.cynorix.main.data.model.scratchandwin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The empty reason default applies only to Kotlin constructor calls; Gson may leave it null.
 */
@Parcelize
data class ScratchAndWinPlayResponse(
    @SerializedName("play") val play: Boolean,
    @SerializedName("tooltip") val tooltip: ToolTipResponse?,
    @SerializedName("ftu_modal_config") val ftuModalConfig: FtuModalConfigResponse?,
    @SerializedName("reason") val reason: String? = ""
) : Parcelable
