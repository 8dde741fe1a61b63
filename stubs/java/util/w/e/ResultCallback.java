package util.w.e;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.PushProvisionSessionContext;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tapandpay.issuer.TokenStatus;

/**
 * Stand-in for the callback base of Google's privately issued tap-and-pay library: the wallet service answers
 * through these methods; each does nothing unless a subclass overrides it. Only the members the code calls.
 */
public abstract class ResultCallback {
    public void onResult(Status status, String value) {
    }

    public void onString(Status status, String value) throws android.os.RemoteException {
    }

    public void onStringValue(Status status, String value) {
    }

    public void onText(Status status, String value) {
    }

    public void onTokenInfos(Status status, TokenInfo[] infos) {
    }

    public void onTokenStatus(Status status, TokenStatus tokenStatus) {
    }

    public void onPushProvisionSession(Status status, PushProvisionSessionContext context) {
    }

    /** The data-changed notice. */
    public void zzb() {
    }

    /** A status-only answer. */
    public void zzc(Status status) {
    }
}
