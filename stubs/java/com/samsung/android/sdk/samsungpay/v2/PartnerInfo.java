package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

/** Stand-in for PartnerInfo of the OEM wallet SDK: the issuer's service id and its data. */
public class PartnerInfo {
    private final String serviceId;
    private final Bundle data;

    public PartnerInfo(String serviceId, Bundle data) {
        this.serviceId = serviceId;
        this.data = data;
    }

    public String getServiceId() {
        return serviceId;
    }

    public Bundle getData() {
        return data;
    }
}
