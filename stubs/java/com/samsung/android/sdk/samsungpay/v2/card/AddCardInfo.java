package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

/** Stand-in for AddCardInfo of the OEM wallet SDK: a card to add to the wallet, with its push data. */
public class AddCardInfo {
    public static final String EXTRA_PROVISION_PAYLOAD = "provisionPayload";
    public static final String EXTRA_REASON_CODE = "reasonCode";

    private final String cardType;
    private final SpaySdk.Brand brand;
    private final Bundle data;

    public AddCardInfo(String cardType, SpaySdk.Brand brand, Bundle data) {
        this.cardType = cardType;
        this.brand = brand;
        this.data = data;
    }
}
