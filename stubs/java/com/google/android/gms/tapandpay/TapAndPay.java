package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for TapAndPay of Google's privately issued tap-and-pay library: the client factory, the
 * data-changed listener, the card network and token service provider codes that the code passes, and the
 * token state that asks for identity verification.
 */
public final class TapAndPay {
    public static final int CARD_NETWORK_AMEX = 1;
    public static final int CARD_NETWORK_DISCOVER = 2;
    public static final int CARD_NETWORK_MASTERCARD = 3;
    public static final int CARD_NETWORK_VISA = 4;
    public static final int TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION = 3;
    public static final int TOKEN_PROVIDER_AMEX = 2;
    public static final int TOKEN_PROVIDER_MASTERCARD = 3;
    public static final int TOKEN_PROVIDER_VISA = 4;
    public static final int TOKEN_PROVIDER_DISCOVER = 5;

    private TapAndPay() {
    }

    public static TapAndPayClient getClient(Activity activity) {
        return new TapAndPayClient(activity);
    }

    public static TapAndPayClient getClient(Context context) {
        return new TapAndPayClient(context);
    }

    /** Told when the wallet's tokens change. */
    public interface DataChangedListener {
        void onDataChanged();
    }
}
