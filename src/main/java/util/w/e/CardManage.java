/*
 * Starts a token action in the TapAndPay service. accept passes the action type and the token id
 * to startTokenAction, with an ActivityCallback built from the activity and the request code as
 * the reply channel.
 */
package util.w.e;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class CardManage implements RemoteCall {
    public final int type;
    public final String tokenId;
    public final Activity activity;
    public final int requestCode;

    public CardManage(int type, String tokenId, Activity activity, int requestCode) {
        this.type = type;
        this.tokenId = tokenId;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void accept(Object spData, Object source) throws RemoteException {
        // Only the client is cast; the task source argument is not read, so this call's outcome
        // travels through the ActivityCallback instead.
        ITapAndPayService service = (ITapAndPayService) spData;
        ((TapAndPayRemoteService) service.getService()).startTokenAction(this.type, this.tokenId, new ActivityCallback(this.activity, this.requestCode));
    }
}
