/*
 * Declares the wallet service's binder calls; each takes a ResultCallback and may throw
 * RemoteException.
 */
package util.w.e;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.tapandpay.issuer.CreatePushProvisionSessionRequest;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.ServerPushProvisionRequest;
import com.google.android.gms.tapandpay.issuer.ViewTokenRequest;

/**
 * Stand-in for the binder interface of the phone's wallet service (Google's privately issued tap-and-pay
 * library): the calls that the remote calls in util.w.e make. The wallet itself is not rebuilt.
 */
public interface TapAndPayRemoteService extends IInterface {
    void createPushProvisionSession(CreatePushProvisionSessionRequest request, ResultCallback callback) throws RemoteException;

    void listTokens(ResultCallback callback) throws RemoteException;

    void pushTokenize(PushTokenizeRequest request, ResultCallback callback) throws RemoteException;

    void requestAccountInfo(ResultCallback callback) throws RemoteException;

    void requestString(String walletId, ResultCallback callback) throws RemoteException;

    void requestStringValue(ResultCallback callback) throws RemoteException;

    void requestText(ResultCallback callback) throws RemoteException;

    void serverPushProvision(ServerPushProvisionRequest request, ResultCallback callback) throws RemoteException;

    void startTokenAction(int type, String tokenId, ResultCallback callback) throws RemoteException;

    void startTokenRequest(int type, String tokenId, ResultCallback callback) throws RemoteException;

    void startTokenRequestWithValue(int type, String tokenId, String value, int option, ResultCallback callback) throws RemoteException;

    void unregisterDataChangedListener(ResultCallback listener) throws RemoteException;

    void viewToken(ViewTokenRequest request, ResultCallback callback) throws RemoteException;
}
