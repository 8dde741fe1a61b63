/*
 * Holds four int values for a tooltip and makes them Parcelable. writeToParcel writes them in
 * declaration order, and the Parcel constructor, which CREATOR calls, reads them back in that
 * order.
 */
package com.cynorix.main.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ToolTipModel(
        val text: Int,
        val drawable: Int,
        val backgroundColorContainer: Int,
        val drawableColor: Int
): Parcelable {
        /**
         * Reads must match writeToParcel's order exactly, since a Parcel records no field names.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(text)
                parcel.writeInt(drawable)
                parcel.writeInt(backgroundColorContainer)
                parcel.writeInt(drawableColor)

        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ToolTipModel> {
                override fun createFromParcel(parcel: Parcel): ToolTipModel {
                        return ToolTipModel(parcel)
                }

                /**
                 * Returns a null-filled array for the framework to populate.
                 */
                override fun newArray(size: Int): Array<ToolTipModel?> {
                        return arrayOfNulls(size)
                }
        }
}
