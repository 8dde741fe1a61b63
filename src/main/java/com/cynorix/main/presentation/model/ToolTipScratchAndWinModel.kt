/*
 * Lets tooltip content travel through an Android Parcel, including an optional list of amounts and
 * an optional drawable color. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order. Each nullable non-string field is preceded by an int flag: 0 for null, 1 for
 * present.
 */
package com.cynorix.main.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ToolTipScratchAndWinModel(
    val textTile: String?,
    val textDescription: String?,
    val backgroundColorContainer: Int,
    val drawableUri: String?,
    val listAmount: ArrayList<Double>? = null,
    val drawableColor: Int? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up by
         * that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ToolTipScratchAndWinModel> = Creator()
    }

    class Creator : Parcelable.Creator<ToolTipScratchAndWinModel> {
        override fun createFromParcel(parcel: Parcel): ToolTipScratchAndWinModel {
            return ToolTipScratchAndWinModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // After a 1 flag come the size and then that many doubles; for example [1.5,
                    // 2.0] is read back from 1, 2, 1.5, 2.0.
                    val size = parcel.readInt()
                    ArrayList<Double>(size).apply {
                        repeat(size) {
                            add(parcel.readDouble())
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ToolTipScratchAndWinModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(textTile)
        parcel.writeString(textDescription)
        parcel.writeInt(backgroundColorContainer)
        parcel.writeString(drawableUri)

        if (listAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listAmount.size)
            listAmount.forEach {
                parcel.writeDouble(it)
            }
        }

        // A null color writes only the flag 0, so the reader reads no further int for it.
        if (drawableColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(drawableColor)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
