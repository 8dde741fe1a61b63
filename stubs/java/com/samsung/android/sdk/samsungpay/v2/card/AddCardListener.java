package com.samsung.android.sdk.samsungpay.v2.card;

import android.os.Bundle;

/** Stand-in for AddCardListener of the OEM wallet SDK: the wallet's answer to adding a card. */
public interface AddCardListener {
    void onSuccess(int status, Card card);

    void onFail(int errorCode, Bundle errorData);
}
