/*
 * Gathers what a launch needs: a Context, the kind of process to run, optional accounts and the
 * card-only and BNPL flags.
 */
package com.cynorix.main.launcher.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

data class LaunchParams(
    val context: Context,
    val processType: ProcessTypes,
    val accounts: List<AccountData>? = null,
    val onlyBankCards: Boolean = false,
    val bnpl: Boolean? = false
) {
    /**
     * Each secondary constructor passes false for onlyBankCards unless it takes that flag, and
     * leaves bnpl at its default of false.
     */
    constructor(context: Context, processType: ProcessTypes) :
        this(context, processType, null, false)

    constructor(context: Context, processType: ProcessTypes, accounts: List<AccountData>?) :
        this(context, processType, accounts, false)

    constructor(context: Context, processType: ProcessTypes, onlyBankCards: Boolean) :
        this(context, processType, null, onlyBankCards)

    /**
     * The process type is parcelled as its constant name, so renaming a constant changes what is
     * written and read.
     */
    enum class ProcessTypes : Parcelable {
        PAYMENT,
        REFUND,
        DEEP_LINK,
        ACTIVITY_FEED;

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.name)
        }

        companion object CREATOR : Parcelable.Creator<ProcessTypes> {
            override fun createFromParcel(parcel: Parcel): ProcessTypes {
                // valueOf throws if the string matches no constant, and the non-null assertion
                // throws if the string is null.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ProcessTypes?> {
                return arrayOfNulls(size)
            }
        }
    }
}
