/*
 * Gson-mapped play result that is also Parcelable, so it can be passed in a Bundle; the nested
 * tooltip and modal config go through the Parcel as Serializable objects.
 */
package com.cynorix.main.data.model.scratchandwin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel

data class ScratchAndWinPlayResponse(
    @SerializedName("play") val play: Boolean,
    @SerializedName("tooltip") val tooltip: ToolTipResponse?,
    @SerializedName("ftu_modal_config") val ftuModalConfig: FtuModalConfigResponse?,
    @SerializedName("reason") val reason: String? = ""
) : Parcelable {
    /**
     * Reads the fields in the order that writeToParcel writes them, and any change there must be
     * mirrored here; play reads back as true for any nonzero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readSerializable() as ToolTipResponse?,
        parcel.readSerializable() as FtuModalConfigResponse?,
        parcel.readString()
    )

    /**
     * Writes play as 1 or 0; a null tooltip, config or reason is written as null and read back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (play) 1 else 0)
        parcel.writeSerializable(tooltip)
        parcel.writeSerializable(ftuModalConfig)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ScratchAndWinPlayResponse> {
        override fun createFromParcel(parcel: Parcel) = ScratchAndWinPlayResponse(parcel)
        override fun newArray(size: Int): Array<ScratchAndWinPlayResponse?> = arrayOfNulls(size)
    }
}
