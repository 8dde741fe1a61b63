package com.samsung.android.sdk.samsungpay.v2;

/**
 * Stand-in for SpaySdk of the OEM wallet SDK: the card brands and the wallet statuses that the code
 * reads. There is no OEM wallet on this machine.
 */
public class SpaySdk {
    public static final int SPAY_NOT_SUPPORTED = 0;
    public static final int SPAY_NOT_READY = 1;
    public static final int SPAY_READY = 2;
    public static final int ERROR_NOT_SUPPORTED = -1;
    public static final String WALLET_DM_ID = "walletDMId";

    public enum Brand {
        VISA,
        MASTERCARD,
        AMERICANEXPRESS,
        DISCOVER,
        PAGOBANCOMAT
    }
}
