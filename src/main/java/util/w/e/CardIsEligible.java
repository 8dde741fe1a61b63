/*
 * Lists the tokens the TapAndPay service holds. accept calls listTokens with a TokenInfosCallback,
 * which completes the task with an immutable list copied from the returned TokenInfo array, or
 * fails it from the status.
 */
package util.w.e;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CardIsEligible implements RemoteCall {
    public final ApiClient client;

    public CardIsEligible(ApiClient client) {
        this.client = client;
    }

    @Override
    public final void accept(Object spData, Object source) throws RemoteException {
        ITapAndPayService service = (ITapAndPayService) spData;
        TaskCompletionSource completionSource = (TaskCompletionSource) source;
        ((TapAndPayRemoteService) service.getService()).listTokens(new TokenInfosCallback(this.client, completionSource));
    }
}
