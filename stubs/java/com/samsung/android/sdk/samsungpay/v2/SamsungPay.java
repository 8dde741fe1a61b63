package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

/**
 * Stand-in for SamsungPay of the OEM wallet SDK. The OEM wallet is a host that this build doesn't
 * rebuild: the status is SPAY_NOT_SUPPORTED, the wallet's data calls fail with ERROR_NOT_SUPPORTED, and
 * there is no wallet screen to open.
 */
public class SamsungPay extends SpaySdk {
    private final Context context;
    private final PartnerInfo partnerInfo;

    public SamsungPay(Context context, PartnerInfo partnerInfo) {
        this.context = context;
        this.partnerInfo = partnerInfo;
    }

    public void getSamsungPayStatus(StatusListener listener) {
        listener.onSuccess(SPAY_NOT_SUPPORTED, new Bundle());
    }

    public void getWalletInfo(List<String> keys, StatusListener listener) {
        listener.onFail(ERROR_NOT_SUPPORTED, new Bundle());
    }

    public void activateSamsungPay() {
    }

    public void goToUpdatePage() {
    }
}
