/*
 * Lists the reply methods of a TapAndPay binder callback; the interface extends IInterface, and
 * every method declares RemoteException, as binder methods do. Most methods pair a Status with a
 * payload, thirteen carry only a Status, and onSuccess alone takes no arguments. The callback
 * classes in this package each override one method of the same name and signature, such as onText
 * in StringCallback or onTokenInfos in TokenInfosCallback. The service call and the callback must
 * therefore agree on which method carries the reply.
 */
package util.w.e;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.firstparty.RetrieveInAppPaymentCredentialResponse;
import com.google.android.gms.tapandpay.firstparty.zzab;
import com.google.android.gms.tapandpay.firstparty.zzad;
import com.google.android.gms.tapandpay.firstparty.zzap;
import com.google.android.gms.tapandpay.globalactions.GetGlobalActionCardsResponse;
import com.google.android.gms.tapandpay.issuer.PushProvisionSessionContext;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tapandpay.quickaccesswallet.QuickAccessWalletConfig;

/**
 * Binder callbacks through which the TapAndPay service delivers its results.
 */
public interface TapAndPayServiceCallbacks extends IInterface {
    void onStatus(Status status) throws RemoteException;

    void onCancelled(Status status) throws RemoteException;

    void onCompleted(Status status) throws RemoteException;

    void onGlobalActionCards(Status status, GetGlobalActionCardsResponse response) throws RemoteException;

    void onBytes(Status status, byte[] bytes) throws RemoteException;

    void onSuccess() throws RemoteException;

    /**
     * One of five methods shaped (Status, String), with onString, onIdentifier, onStringValue and
     * onText, and only the name tells them apart. StringCallback overrides onText,
     * StringResultCallback overrides onString, and ViewStringCallback overrides onStringValue.
     */
    void onResult(Status status, String value) throws RemoteException;

    void onFirstPartyResult(Status status, com.google.android.gms.tapandpay.firstparty.zzz value) throws RemoteException;

    /**
     * One of four methods shaped (Status, boolean), with onBoolean, onEnabled and onFlag; as with
     * the String replies, the method name alone selects which override receives the value.
     */
    void onFlagChanged(Status status, boolean changed) throws RemoteException;

    /**
     * Overridden by TokenStatusCallback, which passes the TokenStatus through to its task
     * unchanged.
     */
    void onTokenStatus(Status status, TokenStatus tokenStatus) throws RemoteException;

    void onFirstPartyStatus(Status status, zzap value) throws RemoteException;

    /**
     * Overridden by TokenInfosCallback, which copies the array into an immutable list before
     * settling its task.
     */
    void onTokenInfos(Status status, TokenInfo[] infos) throws RemoteException;

    void onString(Status status, String value) throws RemoteException;

    void onFirstPartyDetails(Status status, zzad value) throws RemoteException;

    void onFirstPartyCredential(Status status, com.google.android.gms.tapandpay.firstparty.zzt value) throws RemoteException;

    void onAck(Status status) throws RemoteException;

    void onNoResult(Status status) throws RemoteException;

    void onBundle(Status status, Bundle bundle) throws RemoteException;

    void onDone(Status status) throws RemoteException;

    void onFirstPartyCards(Status status, com.google.android.gms.tapandpay.firstparty.zzj value) throws RemoteException;

    void onBoolean(Status status, boolean value) throws RemoteException;

    void onFirstPartyInfo(Status status, com.google.android.gms.tapandpay.firstparty.zzg value) throws RemoteException;

    void onAcknowledged(Status status) throws RemoteException;

    /**
     * Overridden by SignCallback, the reply path for the createPushProvisionSession call made by
     * CardRequestSign.
     */
    void onPushProvisionSession(Status status, PushProvisionSessionContext context) throws RemoteException;

    void onUpdated(Status status) throws RemoteException;

    void onFirstPartyData(Status status, com.google.android.gms.tapandpay.firstparty.zzx value) throws RemoteException;

    void onEmpty(Status status) throws RemoteException;

    void onFailure(Status status) throws RemoteException;

    void onFirstPartyInfoList(Status status, com.google.android.gms.tapandpay.firstparty.zzp value) throws RemoteException;

    void onEnabled(Status status, boolean value) throws RemoteException;

    void onDismissed(Status status) throws RemoteException;

    void onQuickAccessWalletConfig(Status status, QuickAccessWalletConfig config) throws RemoteException;

    void onFirstPartyConfig(Status status, com.google.android.gms.tapandpay.firstparty.zzr value) throws RemoteException;

    void onIdentifier(Status status, String value) throws RemoteException;

    void onFirstPartyConfigs(Status status, com.google.android.gms.tapandpay.firstparty.zzl value) throws RemoteException;

    void onStringValue(Status status, String value) throws RemoteException;

    void onFirstPartyResponse(Status status, com.google.android.gms.tapandpay.firstparty.zzn value) throws RemoteException;

    void onFirstPartyCredentialToken(Status status, com.google.android.gms.tapandpay.firstparty.zzv value) throws RemoteException;

    void onFlag(Status status, boolean value) throws RemoteException;

    void onText(Status status, String value) throws RemoteException;

    void onRemoved(Status status) throws RemoteException;

    void onFirstPartyEligibility(Status status, zzab value) throws RemoteException;

    void onCleared(Status status) throws RemoteException;

    void onInAppPaymentCredential(Status status, RetrieveInAppPaymentCredentialResponse response) throws RemoteException;
}
