package util.provisioning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tapandpay.TapAndPay;
import com.galtador.tpcsdk.manager.TPCManager;
import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CallbackObject;
import com.galtador.tpcsdk.model.CardInfo;
import com.galtador.tpcsdk.provisioning.CardDigitizationStatus;
import com.galtador.tpcsdk.provisioning.PushProvisioning;

import java.nio.charset.StandardCharsets;

/**
 * Google Pay push provisioning: the wallet's own steps run through GooglePayProvisioner, the card's
 * push data comes from the token service (TokenProvider). The listeners of each step are the
 * CardProvisioner$N classes.
 */
public class CardProvisioner extends PushProvisioning<String> {
    private final GooglePayProvisioner googlePay;
    private final Context context;
    private boolean walletReady;
    private boolean pushProvision;

    public CardProvisioner(Activity activity) {
        this.context = activity;
        this.googlePay = GooglePayProvisioner.getInstance(activity);
        this.googlePay.setActivity(activity);
        this.googlePay.setClient(TapAndPay.getClient(activity));
    }

    public CardProvisioner(Context context) {
        this.context = context;
        this.googlePay = GooglePayProvisioner.getInstance(null);
        this.googlePay.setClient(TapAndPay.getClient(context));
    }

    /** Looks for the phone's active wallet; the listener learns whether Google Pay can be used. */
    public void initialize(TPCSDKListener<Boolean> listener) {
        try {
            googlePay.setProvider(provider());
        } catch (TPCSDKException e) {
            listener.onError(e);
            return;
        }
        googlePay.getActiveWalletId(new CardProvisioner$2(this, listener));
    }

    @Override
    public void addCard(CardInfo cardInfo, String cardId, boolean pushProvision, CallbackObject callbackObject,
            String extraData, TPCSDKListener<String> listener) {
        this.pushProvision = pushProvision;
        TPCSDKListener<String> walletListener = new CardProvisioner$9(this, cardInfo, callbackObject, extraData, listener);
        if (walletReady) {
            googlePay.getActiveWalletId(walletListener);
        } else {
            googlePay.createWallet(new CardProvisioner$3(this, walletListener, listener));
        }
    }

    @Override
    public void getCardDigitizationStatus(CardInfo cardInfo, TPCSDKListener<CardDigitizationStatus> listener) {
        googlePay.getActiveWalletId(new CardProvisioner$4(this, cardInfo, listener));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        googlePay.onActivityResult(requestCode, resultCode, data);
    }

    TokenProvider provider() throws TPCSDKException {
        return (TokenProvider) TPCManager.getInstance().getTSHProxy();
    }

    static void setFlag(CardProvisioner provisioner, boolean walletReady) {
        provisioner.walletReady = walletReady;
    }

    static GooglePayProvisioner getGooglePayProvisioner(CardProvisioner provisioner) {
        return provisioner.googlePay;
    }

    /**
     * Hands the card's push data (opc) from the token service to the wallet: as a push tokenization,
     * or else as a manual tokenization whose result is the card's new digitization status.
     */
    static void tokenizeWithResult(CardProvisioner provisioner, CardInfo cardInfo, String walletId, String opc,
            TPCSDKListener listener) {
        if (provisioner.pushProvision) {
            provisioner.googlePay.pushTokenize(cardInfo, opc.getBytes(StandardCharsets.UTF_8), listener);
        } else {
            provisioner.googlePay.tokenize(cardInfo, opc, new CardProvisioner$6(provisioner, listener));
        }
    }
}
