/*
 * Forwards a ServerPushProvisionRequest to the TapAndPay service's serverPushProvision method. It
 * reports back through an ActivityCallback built from the activity and the request code instead of
 * through the task source, which accept does not read.
 */
package util.w.e;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tapandpay.issuer.ServerPushProvisionRequest;

public final class ServerPushProvisionCall implements RemoteCall {
    public final ServerPushProvisionRequest request;
    public final Activity activity;
    /**
     * Passed with activity to a new ActivityCallback on each accept.
     */
    public final int requestCode;

    public ServerPushProvisionCall(ServerPushProvisionRequest request, Activity activity, int requestCode) {
        this.request = request;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void accept(Object spData, Object source) throws RemoteException {
        ITapAndPayService service = (ITapAndPayService) spData;
        ((TapAndPayRemoteService) service.getService()).serverPushProvision(request, new ActivityCallback(activity, requestCode));
    }
}
