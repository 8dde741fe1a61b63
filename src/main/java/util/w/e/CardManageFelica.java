/*
 * Has the same shape as CardManage but calls startTokenRequest. The type and the token id go to
 * the service together with an ActivityCallback made from the activity and the request code.
 */
package util.w.e;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class CardManageFelica implements RemoteCall {
    public final int type;
    public final String tokenId;
    public final Activity activity;
    public final int requestCode;

    public CardManageFelica(int type, String tokenId, Activity activity, int requestCode) {
        this.type = type;
        this.tokenId = tokenId;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void accept(Object spData, Object source) throws RemoteException {
        // The task source is neither cast nor read; any result reaches the caller through the
        // ActivityCallback.
        ITapAndPayService service = (ITapAndPayService) spData;
        ((TapAndPayRemoteService) service.getService()).startTokenRequest(this.type, this.tokenId, new ActivityCallback(this.activity, this.requestCode));
    }
}
