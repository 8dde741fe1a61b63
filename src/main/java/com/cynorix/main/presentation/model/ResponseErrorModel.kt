/*
 * Holds the int values and nullable flags for an error display and flattens them into an Android
 * Parcel so they can pass between components. writeToParcel and the Parcel constructor must read
 * and write fields in the same order, because a Parcel stores values by position only. CREATOR
 * rebuilds instances through that constructor.
 */
package com.cynorix.main.presentation.model

import android.os.Parcel
import android.os.Parcelable

data class ResponseErrorModel(
        val title: Int,
        val subTitle: Int,
        val retryButton: Int,
        val imageIndicator: Int? = null,
        val statusIndicator: String? = null,
        var hideMainButton: Boolean? = false,
        val hideSecondaryButton: Boolean? = false,
        val showHeaderView: Boolean? = false,
        val showPaymentInfo: Boolean = false,
): Parcelable {

        // Nullable values are stored as a presence flag followed by the value
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(title)
                parcel.writeInt(subTitle)
                parcel.writeInt(retryButton)
                // A null imageIndicator writes only a 0 marker, while a value such as 5 writes 1
                // and then 5, which is the two-int layout the constructor expects.
                if (imageIndicator == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(imageIndicator)
                }
                // No presence marker here: writeString accepts null, and the constructor reads it
                // back with readString alone.
                parcel.writeString(statusIndicator)
                // The local copy is needed because hideMainButton is a var, and Kotlin will not
                // smart-cast a mutable property to non-null.
                val hideMainButton = this.hideMainButton
                if (hideMainButton == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (hideMainButton) 1 else 0)
                }
                if (hideSecondaryButton == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (hideSecondaryButton) 1 else 0)
                }
                if (showHeaderView == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(if (showHeaderView) 1 else 0)
                }
                // showPaymentInfo is non-nullable, so it takes a single int with no marker, read
                // back as readInt() != 0.
                parcel.writeInt(if (showPaymentInfo) 1 else 0)
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<ResponseErrorModel> {
                override fun createFromParcel(parcel: Parcel): ResponseErrorModel {
                        return ResponseErrorModel(parcel)
                }

                override fun newArray(size: Int): Array<ResponseErrorModel?> {
                        return arrayOfNulls(size)
                }
        }
}
