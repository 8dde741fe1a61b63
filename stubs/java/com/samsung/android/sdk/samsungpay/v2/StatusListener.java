package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

/** Stand-in for StatusListener of the OEM wallet SDK: a status answer of the wallet. */
public interface StatusListener {
    void onSuccess(int status, Bundle data);

    void onFail(int errorCode, Bundle errorData);
}
