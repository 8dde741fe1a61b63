package util.provisioning;

import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CardInfo;
import com.galtador.tpcsdk.model.TPCResult;
import com.galtador.tpcsdk.model.Token;

/**
 * The active wallet's answer when a card's digitization status is asked: the card's tokens come from the
 * token service, and the wallet tells each one's state (CardProvisioner$4$4 hands the result on).
 */
final class CardProvisioner$4 implements TPCSDKListener<String> {
    final CardProvisioner provisioner;
    final CardInfo cardInfo;
    final TPCSDKListener listener;

    CardProvisioner$4(CardProvisioner provisioner, CardInfo cardInfo, TPCSDKListener listener) {
        this.provisioner = provisioner;
        this.cardInfo = cardInfo;
        this.listener = listener;
    }

    @Override
    public void onSuccess(TPCResult<String> walletId) {
        try {
            provisioner.provider().getTokenList(cardInfo, new TPCSDKListener<Token[]>() {
                @Override
                public void onSuccess(TPCResult<Token[]> tokens) {
                    CardProvisioner.getGooglePayProvisioner(provisioner)
                            .checkTokenStatuses(cardInfo, tokens.getResult(), new CardProvisioner$4$4(CardProvisioner$4.this));
                }

                @Override
                public void onError(TPCSDKException exception) {
                    listener.onError(exception);
                }
            });
        } catch (TPCSDKException e) {
            listener.onError(e);
        }
    }

    @Override
    public void onError(TPCSDKException exception) {
        listener.onError(exception);
    }
}
