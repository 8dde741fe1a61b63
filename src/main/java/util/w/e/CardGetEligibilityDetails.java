/*
 * Requests a text value from the TapAndPay service for a pending task. accept casts its arguments
 * to the connected client and the task source, then calls requestText with a StringCallback, which
 * settles the task when onText fires.
 */
package util.w.e;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CardGetEligibilityDetails implements RemoteCall {
    public final ApiClient client;

    public CardGetEligibilityDetails(ApiClient client) {
        this.client = client;
    }

    @Override
    public final void accept(Object spData, Object source) throws RemoteException {
        ITapAndPayService service = (ITapAndPayService) spData;
        TaskCompletionSource completionSource = (TaskCompletionSource) source;
        ((TapAndPayRemoteService) service.getService()).requestText(new StringCallback(this.client, completionSource));
    }
}
