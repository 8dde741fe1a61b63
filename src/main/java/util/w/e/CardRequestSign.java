/*
 * Creates a push-provisioning session in the TapAndPay service. accept sends the
 * CreatePushProvisionSessionRequest to createPushProvisionSession, and SignCallback completes the
 * task with the returned PushProvisionSessionContext on a successful status, or fails it with an
 * ApiException otherwise.
 */
package util.w.e;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tapandpay.issuer.CreatePushProvisionSessionRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CardRequestSign implements RemoteCall {
    public final ApiClient client;
    /**
     * Passed unchanged on every accept.
     */
    public final CreatePushProvisionSessionRequest request;

    public CardRequestSign(ApiClient client, CreatePushProvisionSessionRequest request) {
        this.client = client;
        this.request = request;
    }

    @Override
    public final void accept(Object spData, Object source) throws RemoteException {
        ITapAndPayService service = (ITapAndPayService) spData;
        TaskCompletionSource completionSource = (TaskCompletionSource) source;
        ((TapAndPayRemoteService) service.getService()).createPushProvisionSession(this.request, new SignCallback(this.client, completionSource));
    }
}
