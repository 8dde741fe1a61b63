/*
 * Pairs a message id with a message text, both changeable through setters, and carries them
 * through an Android Parcel as two strings, id first. writeToParcel, readFromParcel and the Parcel
 * constructor all keep that order; reversing it in only one of them would swap the two values
 * after a round trip.
 */
package br.com.bb.android.app.nativo.redesign.home.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ServicePayment implements Parcelable {

    private String messageId;
    private String message;

    public ServicePayment(String messageId, String message) {
        this.messageId = messageId;
        this.message = message;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null string is written so that readString returns null, so either field may be null on
        // both sides of the parcel.
        dest.writeString(this.messageId);
        dest.writeString(this.message);
    }

    /**
     * Overwrites both fields in place on an existing instance, reading in the same order
     * writeToParcel writes.
     */
    public void readFromParcel(Parcel source) {
        this.messageId = source.readString();
        this.message = source.readString();
    }

    protected ServicePayment(Parcel in) {
        this.messageId = in.readString();
        this.message = in.readString();
    }

    /**
     * Android finds this static CREATOR field when HomeData calls readParcelable with
     * ServicePayment's class loader.
     */
    public static final Creator<ServicePayment> CREATOR = new Creator<ServicePayment>() {
        @Override
        public ServicePayment createFromParcel(Parcel source) {
            return new ServicePayment(source);
        }

        @Override
        public ServicePayment[] newArray(int size) {
            return new ServicePayment[size];
        }
    };

    @Override
    public String toString() {
        return "ServicePayment{" +
                "messageId='" + messageId + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
