/*
 * Holds one payment's amounts, chosen method, installment, loan rates (as numbers and as text
 * labels), redirect targets and rewards, and carries them between Android components as a
 * Parcelable. writeToParcel writes every field in a fixed order, and the Parcel constructor reads
 * them back in that same order when CREATOR rebuilds an instance. Nullable doubles and the rewards
 * list are preceded by an int flag: 0 means null, and 1 means the value follows.
 */
package com.cynorix.main.data.model.payments

import android.os.Parcel
import android.os.Parcelable
import com.cynorix.main.data.model.carousel.PaymentMethod
import com.cynorix.main.data.model.installments.Installments
import com.cynorix.main.data.model.rewards.RewardResponse

data class Payment(
    var qrValue: String = "",
    var selectPaymentMethod: Boolean = false,
    var merchantName: String = "",
    var originalAmount: Double = 0.0,
    var totalAmount: Double = 0.0,
    var cvv: String = "",
    var idIntention: String = "",
    var method: PaymentMethod? = null,
    var installment: Installments? = null,
    var cfTeaLabel: String? = null,
    var teaForLoan: Double? = null,
    var tnaForLoan: Double? = null,
    var teaTnaLabel: String? = null,
    var cfTea: String? = null,
    var tea: String? = null,
    var tna: String? = null,
    var successRedirectUrl: String? = null,
    var failRedirectUrl: String? = null,
    var bankPaymentId: String? = null,
    var isReward: Boolean = false,
    var rewards: List<RewardResponse>? = emptyList(),
    var referenceId: String? = null
) : Parcelable {

    /**
     * Reads must follow the writeToParcel order field for field, because a field added or moved on
     * only one side shifts every later read. The !! on the four non-null strings holds because
     * their declared types keep writeToParcel from writing null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as PaymentMethod?,
        parcel.readSerializable() as Installments?,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            // After flag 1 comes a count and then that many serialized rewards, so a two-item list
            // is read as 1, 2, reward, reward.
            val size = parcel.readInt()
            ArrayList<RewardResponse>(size).apply {
                repeat(size) {
                    add(parcel.readSerializable() as RewardResponse)
                }
            }
        } else {
            // A list written with flag 0 comes back null, while an empty list comes back as an
            // empty ArrayList, so null and empty stay distinct.
            null
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrValue)
        parcel.writeInt(if (selectPaymentMethod) 1 else 0)
        parcel.writeString(merchantName)
        parcel.writeDouble(originalAmount)
        parcel.writeDouble(totalAmount)
        parcel.writeString(cvv)
        parcel.writeString(idIntention)
        parcel.writeSerializable(method)
        parcel.writeSerializable(installment)
        parcel.writeString(cfTeaLabel)
        // A null rate writes only 0, and a rate of 5.5 writes 1 and then 5.5, matching the
        // conditional read in the constructor.
        if (teaForLoan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(teaForLoan!!)
        }
        if (tnaForLoan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(tnaForLoan!!)
        }
        parcel.writeString(teaTnaLabel)
        parcel.writeString(cfTea)
        parcel.writeString(tea)
        parcel.writeString(tna)
        parcel.writeString(successRedirectUrl)
        parcel.writeString(failRedirectUrl)
        parcel.writeString(bankPaymentId)
        parcel.writeInt(if (isReward) 1 else 0)

        if (rewards == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rewards!!.size)
            rewards!!.forEach {
                parcel.writeSerializable(it)
            }
        }
        // The constructor reads referenceId last, so it must stay the final write.
        parcel.writeString(referenceId)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through this CREATOR name, and newArray returns an array filled
     * with nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            return Payment(parcel)
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }


}
