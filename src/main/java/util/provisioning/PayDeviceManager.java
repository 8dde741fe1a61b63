/*
 * Connects push provisioning to the phone's wallet by binding its device-info service and uses a
 * stored hardware id when asking the token service to add a card or list its tokens. initialize
 * keeps the activity and callback, then binds with an explicit intent. Binding failure (no
 * activity, a SecurityException, or bindService answering false) is reported at once. Success is
 * not reported here; the package-level static accessors let other classes in the package read the
 * callback and activity and set the wallet client and hardware id. addCard and
 * getCardDigitizationStatus answer an error until setStableHardwareId has stored an id.
 */
package util.provisioning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.exception.TPCSDKExceptionType;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CallbackObject;
import com.galtador.tpcsdk.model.CardInfo;
import com.galtador.tpcsdk.manager.TPCManager;
import com.galtador.tpcsdk.provisioning.CardDigitizationStatus;
import com.galtador.tpcsdk.provisioning.PushProvisioning;

import util.wallet.remote.RemoteServiceFactory;

/**
 * Huawei Pay push provisioning: binds the phone's wallet service (PayServiceConnection) for the device's
 * stable hardware id, under which the token service pushes the card. On a phone without that wallet the
 * service doesn't bind and initialize answers TPC_HPAY_DEVICE_INFO_ERROR.
 */
public class PayDeviceManager extends PushProvisioning<String> {
    /**
     * Package and action together name the one service the explicit intent in initialize may bind
     * to.
     */
    static final String WALLET_PACKAGE = "com.huawei.wallet";
    static final String WALLET_SERVICE_ACTION = "com.huawei.wallet.action.DEVICE_INFO";

    private Activity activity;
    private TPCSDKListener<Boolean> callback;
    private RemoteServiceFactory walletService;
    private String stableHardwareId;
    /**
     * Runs when the bound wallet process dies and clears walletService, so getWalletService
     * answers null until setWalletService stores a new client.
     */
    private final IBinder.DeathRecipient deathRecipient = () -> walletService = null;

    public void initialize(Activity activity, TPCSDKListener<Boolean> callback) {
        this.activity = activity;
        this.callback = callback;
        // Setting the package makes the intent explicit, which Android requires for bindService.
        Intent intent = new Intent(WALLET_SERVICE_ACTION).setPackage(WALLET_PACKAGE);
        boolean bound;
        try {
            // A null activity short-circuits to false without binding; bindService answers false
            // when no service matches the intent.
            bound = activity != null && activity.bindService(intent, new PayServiceConnection(this), Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            // A service the app may not bind to throws SecurityException, which is treated like a
            // failed bind.
            bound = false;
        }
        if (!bound) {
            // Only the failure path calls the callback here.
            callback.onError(new TPCSDKException(TPCSDKExceptionType.TPC_HPAY_DEVICE_INFO_ERROR));
        }
    }

    @Override
    public void addCard(CardInfo cardInfo, String cardId, boolean pushProvision, CallbackObject callbackObject,
            String extraData, TPCSDKListener<String> listener) {
        // No request goes to the token service without a hardware id; the listener gets the same
        // error type as a failed bind.
        if (stableHardwareId == null) {
            listener.onError(new TPCSDKException(TPCSDKExceptionType.TPC_HPAY_DEVICE_INFO_ERROR));
            return;
        }
        // The hardware id is passed as the wallet id of the push request; a TPCSDKException from
        // getTSHProxy goes to the listener instead of the caller.
        try {
            ((TokenProvider) TPCManager.getInstance().getTSHProxy())
                    .requestAddCard(cardInfo, stableHardwareId, pushProvision, callbackObject, extraData, listener);
        } catch (TPCSDKException e) {
            listener.onError(e);
        }
    }

    /** The card's tokens from the token service, read against this device (TokenListWrapper). */
    @Override
    public void getCardDigitizationStatus(CardInfo cardInfo, TPCSDKListener<CardDigitizationStatus> listener) {
        // Same guard as addCard: without a hardware id the token list is never fetched.
        if (stableHardwareId == null) {
            listener.onError(new TPCSDKException(TPCSDKExceptionType.TPC_HPAY_DEVICE_INFO_ERROR));
            return;
        }
        try {
            ((TokenProvider) TPCManager.getInstance().getTSHProxy()).getTokenList(cardInfo, new TokenListWrapper(this, listener));
        } catch (TPCSDKException e) {
            listener.onError(e);
        }
    }

    /**
     * Static accessors taking the manager let other classes in this package read and write its
     * private state.
     */
    static String getHardwareId(PayDeviceManager manager) {
        return manager.stableHardwareId;
    }

    static RemoteServiceFactory getWalletService(PayDeviceManager manager) {
        return manager.walletService;
    }

    static void setWalletService(PayDeviceManager manager, RemoteServiceFactory client) {
        manager.walletService = client;
    }

    static IBinder.DeathRecipient getDeathRecipient(PayDeviceManager manager) {
        return manager.deathRecipient;
    }

    static TPCSDKListener<Boolean> getCallback(PayDeviceManager manager) {
        return manager.callback;
    }

    static Activity getActivity(PayDeviceManager manager) {
        return manager.activity;
    }

    /**
     * Once this sets a non-null id, addCard and getCardDigitizationStatus stop answering
     * TPC_HPAY_DEVICE_INFO_ERROR.
     */
    static void setStableHardwareId(PayDeviceManager manager, String stableHardwareId) {
        manager.stableHardwareId = stableHardwareId;
    }
}
