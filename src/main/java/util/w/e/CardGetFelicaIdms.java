/*
 * Fetches a string value from the TapAndPay service. accept casts the connected client and the
 * task source, then calls requestStringValue with a ViewStringCallback, whose onStringValue
 * settles the task with the returned string or with the failure status.
 */
package util.w.e;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CardGetFelicaIdms implements RemoteCall {
    public final ApiClient client;

    public CardGetFelicaIdms(ApiClient client) {
        this.client = client;
    }

    @Override
    public final void accept(Object spData, Object source) throws RemoteException {
        ITapAndPayService service = (ITapAndPayService) spData;
        TaskCompletionSource completionSource = (TaskCompletionSource) source;
        ((TapAndPayRemoteService) service.getService()).requestStringValue(new ViewStringCallback(this.client, completionSource));
    }
}
