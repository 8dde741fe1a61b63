/*
 * Requests account information from the TapAndPay service. accept casts the connected client and
 * the task source and calls requestAccountInfo, passing an AccountInfo built from both so that the
 * reply can complete the task.
 */
package util.w.e;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CardIdentityCheck implements RemoteCall {
    public final ApiClient client;

    public CardIdentityCheck(ApiClient client) {
        this.client = client;
    }

    @Override
    public final void accept(Object spData, Object source) throws RemoteException {
        ITapAndPayService service = (ITapAndPayService) spData;
        TaskCompletionSource completionSource = (TaskCompletionSource) source;
        ((TapAndPayRemoteService) service.getService()).requestAccountInfo(new AccountInfo(this.client, completionSource));
    }
}
