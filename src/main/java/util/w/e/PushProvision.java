/*
 * Starts a token request that carries an extra value and option. accept passes type, token id,
 * value and option to startTokenRequestWithValue in that order, with an ActivityCallback made from
 * the activity and the request code as the reply channel.
 */
package util.w.e;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;

public final class PushProvision implements RemoteCall {
    public final int type;
    public final String tokenId;
    public final String value;
    public final int option;
    public final Activity activity;
    public final int requestCode;

    public PushProvision(int type, String tokenId, String value, int option, Activity activity, int requestCode) {
        this.type = type;
        this.tokenId = tokenId;
        this.value = value;
        this.option = option;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void accept(Object spData, Object source) throws RemoteException {
        // The task source is neither cast nor read here; results return through the
        // ActivityCallback.
        ITapAndPayService service = (ITapAndPayService) spData;
        ((TapAndPayRemoteService) service.getService()).startTokenRequestWithValue(this.type, this.tokenId, this.value, this.option, new ActivityCallback(this.activity, this.requestCode));
    }
}
