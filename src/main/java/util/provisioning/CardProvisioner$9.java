package util.provisioning;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CallbackObject;
import com.galtador.tpcsdk.model.CardInfo;
import com.galtador.tpcsdk.model.TPCResult;

/**
 * The active wallet's id when a card is pushed: the token service is asked for the card's push data for
 * that wallet (CardProvisioner$1), and the wallet's answer reaches the listener through CardProvisioner$9$3.
 */
final class CardProvisioner$9 implements TPCSDKListener<String> {
    final CardProvisioner provisioner;
    final CardInfo cardInfo;
    final CallbackObject callbackObject;
    final String extraData;
    final TPCSDKListener listener;

    CardProvisioner$9(CardProvisioner provisioner, CardInfo cardInfo, CallbackObject callbackObject, String extraData,
            TPCSDKListener listener) {
        this.provisioner = provisioner;
        this.cardInfo = cardInfo;
        this.callbackObject = callbackObject;
        this.extraData = extraData;
        this.listener = listener;
    }

    @Override
    public void onSuccess(TPCResult<String> result) {
        String walletId = result.getResult();
        try {
            provisioner.provider().requestAddCard(cardInfo, walletId, true, callbackObject, extraData,
                    new CardProvisioner$1(provisioner, new CardProvisioner$9$3(this), cardInfo, new String[]{walletId, walletId}));
        } catch (TPCSDKException e) {
            listener.onError(e);
        }
    }

    @Override
    public void onError(TPCSDKException exception) {
        listener.onError(exception);
    }
}
