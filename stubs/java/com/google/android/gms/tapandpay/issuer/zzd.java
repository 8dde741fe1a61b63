package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stand-in for the parcel creator of PushProvisionSessionContext (Google's privately issued tap-and-pay
 * library): reads back the fields that its writeToParcel writes (session 1; device and wallet 2 and 3, or 3
 * and 4 when a field 4 is written).
 */
public final class zzd implements Parcelable.Creator<PushProvisionSessionContext> {
    @Override
    public PushProvisionSessionContext createFromParcel(Parcel parcel) {
        String[] fields = new String[5];
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int id = SafeParcelReader.getFieldId(header);
            if (id >= 1 && id <= 4) {
                fields[id] = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return fields[4] != null
                ? new PushProvisionSessionContext(fields[1], fields[3], fields[4])
                : new PushProvisionSessionContext(fields[1], fields[2], fields[3]);
    }

    @Override
    public PushProvisionSessionContext[] newArray(int size) {
        return new PushProvisionSessionContext[size];
    }
}
