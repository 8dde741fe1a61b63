package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * Stand-in for TapAndPayClient of Google's privately issued tap-and-pay library. The phone's wallet is
 * a host that this build doesn't rebuild: every call answers as on a phone without it, with the
 * wallet-unavailable status (TAP_AND_PAY_UNAVAILABLE), and no wallet screen is started.
 */
public class TapAndPayClient {
    /** The status code of a phone without the wallet. */
    public static final int TAP_AND_PAY_UNAVAILABLE = 15009;

    private final Context context;

    TapAndPayClient(Context context) {
        this.context = context;
    }

    private static <T> Task<T> unavailable() {
        return Tasks.forException(new ApiException(new Status(TAP_AND_PAY_UNAVAILABLE)));
    }

    public Task<List<TokenInfo>> listTokens() {
        return unavailable();
    }

    public Task<String> getActiveWalletId() {
        return unavailable();
    }

    public Task<String> getStableHardwareId() {
        return unavailable();
    }

    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, String issuerTokenId) {
        return unavailable();
    }

    public void createWallet(Activity activity, int requestCode) {
    }

    public void tokenize(Activity activity, String issuerTokenId, int tokenServiceProvider, String displayName,
            int network, int requestCode) {
    }

    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
    }

    public void registerDataChangedListener(TapAndPay.DataChangedListener listener) {
    }

    public void removeDataChangedListener(TapAndPay.DataChangedListener listener) {
    }
}
