/*
 * Rebuilds a ContactlessSetupItem from a parcel: a field that is absent stays 0, any other field
 * id is skipped, and ensureAtEnd checks the loop ended at the object's end.
 */
package com.google.android.gms.tapandpay.firstparty;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stand-in for the parcel creator of ContactlessSetupItem (Google's privately issued tap-and-pay library):
 * reads back the two ints that its writeToParcel writes (fields 1 and 2).
 */
public final class zzi implements Parcelable.Creator<ContactlessSetupItem> {
    @Override
    public ContactlessSetupItem createFromParcel(Parcel parcel) {
        int first = 0;
        int second = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 1) {
                first = SafeParcelReader.readInt(parcel, header);
            } else if (id == 2) {
                second = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ContactlessSetupItem(first, second);
    }

    @Override
    public ContactlessSetupItem[] newArray(int size) {
        return new ContactlessSetupItem[size];
    }
}
