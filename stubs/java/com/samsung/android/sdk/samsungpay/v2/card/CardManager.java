package com.samsung.android.sdk.samsungpay.v2.card;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

/**
 * Stand-in for CardManager of the OEM wallet SDK. There is no OEM wallet on this machine: the card list
 * and adding a card fail with ERROR_NOT_SUPPORTED.
 */
public class CardManager {
    private final Context context;
    private final PartnerInfo partnerInfo;

    public CardManager(Context context, PartnerInfo partnerInfo) {
        this.context = context;
        this.partnerInfo = partnerInfo;
    }

    public void getAllCards(Bundle filter, GetCardListener listener) {
        listener.onFail(SpaySdk.ERROR_NOT_SUPPORTED, new Bundle());
    }

    public void addCard(AddCardInfo card, AddCardListener listener) {
        listener.onFail(SpaySdk.ERROR_NOT_SUPPORTED, new Bundle());
    }
}
