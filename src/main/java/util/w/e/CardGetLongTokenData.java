/*
 * Forwards a ViewTokenRequest to the TapAndPay service's viewToken method. A CardCallback built
 * from the client and the task source serves as the reply channel.
 */
package util.w.e;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tapandpay.issuer.ViewTokenRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CardGetLongTokenData implements RemoteCall {
    public final ApiClient client;
    /**
     * Stored at construction and passed to viewToken unchanged on each accept, so one instance
     * sends the same request every time it runs.
     */
    public final ViewTokenRequest request;

    public CardGetLongTokenData(ApiClient client, ViewTokenRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final void accept(Object spData, Object source) throws RemoteException {
        ITapAndPayService service = (ITapAndPayService) spData;
        TaskCompletionSource completionSource = (TaskCompletionSource) source;
        ((TapAndPayRemoteService) service.getService()).viewToken(this.request, new CardCallback(this.client, completionSource));
    }
}
