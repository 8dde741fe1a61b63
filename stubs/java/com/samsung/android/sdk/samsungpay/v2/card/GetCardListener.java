package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

import java.util.List;

/** Stand-in for GetCardListener of the OEM wallet SDK: the wallet's card list, or its failure. */
public interface GetCardListener {
    void onSuccess(List<Card> cards);

    void onFail(int errorCode, Bundle errorData);
}
