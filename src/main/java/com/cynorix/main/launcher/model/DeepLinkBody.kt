/*
 * Carries a processed QR string and the success and failure redirect URLs, as a Parcelable so it
 * can be put in a Bundle or Intent.
 */
package com.cynorix.main.launcher.model

import android.os.Parcel
import android.os.Parcelable

data class DeepLinkBody(
    val qrProcessed: String,
    val successRedirectUrl: String,
    val failRedirectUrl: String,
) : Parcelable {
    /**
     * Reads the three strings in the same order that writeToParcel writes them, so the two must
     * change together; a null string throws here because of the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrProcessed)
        parcel.writeString(successRedirectUrl)
        parcel.writeString(failRedirectUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator through the CREATOR name when it rebuilds a DeepLinkBody from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<DeepLinkBody> {
        override fun createFromParcel(parcel: Parcel): DeepLinkBody {
            return DeepLinkBody(parcel)
        }

        override fun newArray(size: Int): Array<DeepLinkBody?> {
            return arrayOfNulls(size)
        }
    }
}
