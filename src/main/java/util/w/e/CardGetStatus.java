/*
 * Asks the TapAndPay service for a string keyed by a wallet id. accept calls requestString with
 * that id and a StringResultCallback, whose onString settles the task source.
 */
package util.w.e;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CardGetStatus implements RemoteCall {
    public final ApiClient client;
    /**
     * Sent as is on every accept; this class makes no null or format check on it.
     */
    public final String walletId;

    public CardGetStatus(ApiClient client, String walletId) {
        this.client = client;
        this.walletId = walletId;
    }

    @Override
    public final void accept(Object spData, Object source) throws RemoteException {
        ITapAndPayService service = (ITapAndPayService) spData;
        TaskCompletionSource completionSource = (TaskCompletionSource) source;
        ((TapAndPayRemoteService) service.getService()).requestString(this.walletId, new StringResultCallback(this.client, completionSource));
    }
}
