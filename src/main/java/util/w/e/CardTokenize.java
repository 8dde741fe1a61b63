/*
 * Sends a PushTokenizeRequest to the TapAndPay service's pushTokenize method. Replies go to an
 * ActivityCallback built from the activity and the request code, not to the task source, which
 * accept never reads.
 */
package util.w.e;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;

public final class CardTokenize implements RemoteCall {
    public final PushTokenizeRequest request;
    public final Activity activity;
    /**
     * Handed to a new ActivityCallback, together with activity, on each accept.
     */
    public final int requestCode;

    public CardTokenize(PushTokenizeRequest request, Activity activity, int requestCode) {
        this.request = request;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void accept(Object spData, Object source) throws RemoteException {
        ITapAndPayService service = (ITapAndPayService) spData;
        ((TapAndPayRemoteService) service.getService()).pushTokenize(this.request, new ActivityCallback(this.activity, this.requestCode));
    }
}
