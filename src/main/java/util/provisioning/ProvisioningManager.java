/*
 * Drives push provisioning into the phone's Samsung wallet through its SDK. initialize must run
 * first: it stores the context used by later calls and creates the SamsungPay instance that
 * activateSamsungPay and updateSamsungPay use. addCard lists the wallet's cards and handleCardList
 * answers an existing card's id. Otherwise it asks the token service for push data, turns the
 * string into UTF-8 bytes and passes them to CardDigitizeCallback; access$13900 adds such a
 * payload to the wallet. Status queries fetch the card's tokens, and access$20800 builds the
 * CardDigitizationInfo reported to the listener. The push flags pass from addCard to
 * handleCardList through instance fields, so a second addCard before the first reaches
 * handleCardList overwrites them.
 */
package util.provisioning;

import android.content.Context;
import android.os.Bundle;

import com.galtador.tpcsdk.manager.TPCManager;
import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.exception.TPCSDKExceptionType;
import com.galtador.tpcsdk.manager.exception.TPCSpayException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CallbackObject;
import com.galtador.tpcsdk.model.CardInfo;
import com.galtador.tpcsdk.model.OEMPayType;
import com.galtador.tpcsdk.model.TPCResult;
import com.galtador.tpcsdk.model.Token;
import com.galtador.tpcsdk.provisioning.CardDigitizationStatus;
import com.galtador.tpcsdk.provisioning.PushProvisioning;
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.StatusListener;
import com.samsung.android.sdk.samsungpay.v2.card.AddCardInfo;
import com.samsung.android.sdk.samsungpay.v2.card.AddCardListener;
import com.samsung.android.sdk.samsungpay.v2.card.Card;
import com.samsung.android.sdk.samsungpay.v2.card.CardManager;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Samsung Pay push provisioning (TPCManager's Samsung wallet): the wallet's status decides whether it can
 * be used; a card that the wallet doesn't hold yet gets its push data from the token service and is added
 * to the wallet. The listeners of each step are CardListCallback, CardDigitizeCallback and
 * TokenSelectCallback.
 */
public class ProvisioningManager extends PushProvisioning<String> {
    /**
     * Set only by initialize; addCard and handleCardList use it, so they need initialize first.
     */
    private Context context;
    /**
     * Created lazily by getSamsungPay and then reused.
     */
    private SamsungPay samsungPay;

    public void initialize(Context context, final TPCSDKListener<Boolean> callback) {
        this.context = context;
        // Creates and caches the SamsungPay instance as a side effect, which activateSamsungPay
        // and updateSamsungPay rely on.
        getSamsungPay(context).getSamsungPayStatus(new StatusListener() {
            @Override
            public void onSuccess(int status, Bundle data) {
                // SPAY_READY succeeds and SPAY_NOT_READY means setup is unfinished; every other
                // status is reported as a device that is not a Samsung device.
                if (status == SpaySdk.SPAY_READY) {
                    callback.onSuccess(() -> Boolean.TRUE);
                } else if (status == SpaySdk.SPAY_NOT_READY) {
                    callback.onError(new TPCSDKException(TPCSDKExceptionType.TPC_SPAY_APP_SETUP_NOT_COMPLETED));
                } else {
                    callback.onError(new TPCSDKException(TPCSDKExceptionType.TPC_SPAY_NOT_SAMSUNG_DEVICE));
                }
            }

            @Override
            public void onFail(int errorCode, Bundle errorData) {
                // The SDK's error code travels inside the exception so callers can tell failure
                // causes apart.
                callback.onError(new TPCSDKException(TPCSDKExceptionType.TPC_SPAY_APP_NOT_FOUND, errorCode));
            }
        });
    }

    /**
     * The first context wins: later calls return the cached instance even when given a different
     * context.
     */
    public SamsungPay getSamsungPay(Context context) {
        if (samsungPay == null) {
            samsungPay = new SamsungPay(context, partnerInfo());
        }
        return samsungPay;
    }

    /**
     * Unlike SamsungPay, a new CardManager is built on each call with fresh partner info.
     */
    public CardManager getCardManager(Context context) {
        return new CardManager(context, partnerInfo());
    }

    private static PartnerInfo partnerInfo() {
        // Partner info carries the service id from the TPCManager config and an empty bundle; the
        // config is read on every call.
        return new PartnerInfo(TPCManager.getInstance().getConfig().getServiceId(), new Bundle());
    }

    private static TokenProvider provider() throws TPCSDKException {
        // Throws TPCSDKException when the proxy can't be had; the cast assumes the configured
        // proxy is a TokenProvider.
        return (TokenProvider) TPCManager.getInstance().getTSHProxy();
    }

    /** Looks at the wallet's cards first (CardListCallback, then handleCardList). */
    @Override
    public void addCard(CardInfo cardInfo, String cardId, boolean pushProvision, CallbackObject callbackObject,
            String extraData, TPCSDKListener<String> listener) {
        // These three values reach handleCardList only through fields, because CardListCallback is
        // given just the card info and listener.
        this.pushProvision = pushProvision;
        this.callbackObject = callbackObject;
        this.extraData = extraData;
        // An empty bundle asks for all cards with no filter.
        getCardManager(context).getAllCards(new Bundle(), new CardListCallback(this, cardInfo, listener));
    }

    /**
     * Written by addCard and read by handleCardList; they hold the most recent addCard's values.
     */
    private boolean pushProvision;
    private CallbackObject callbackObject;
    private String extraData;

    /**
     * A card that the wallet already holds is answered with its wallet id; any other gets its push data
     * from the token service (CardDigitizeCallback adds it to the wallet).
     */
    void handleCardList(List<Card> cards, CardInfo cardInfo, final TPCSDKListener callback) {
        // A null list is treated like an empty wallet, so the card goes on to provisioning.
        if (cards != null) {
            for (Card card : cards) {
                // Null cards and cards without an id are skipped; a wallet card whose id equals
                // cardInfo's card id ends the search and is answered without any request to the
                // token service.
                if (card != null && card.getCardId() != null && card.getCardId().equals(cardInfo.getCardId())) {
                    final String walletCardId = card.getCardId();
                    callback.onSuccess(() -> walletCardId);
                    return;
                }
            }
        }
        // Wraps the original callback so that the wallet's add result, not the token service's
        // answer, is what finally reaches the caller.
        final TPCSDKListener<byte[]> digitize = new CardDigitizeCallback(this, callback, context, cardInfo);
        try {
            // No wallet id is sent for this wallet; the push flags come from the fields that
            // addCard set.
            provider().requestAddCard(cardInfo, null, pushProvision, callbackObject, extraData, new TPCSDKListener<String>() {
                @Override
                public void onStart() {
                    // onStart is forwarded so the caller sees progress from the network request.
                    digitize.onStart();
                }

                @Override
                public void onSuccess(TPCResult<String> result) {
                    // The push data arrives as text and is handed on as its UTF-8 bytes; a null
                    // result stays null.
                    final byte[] payload = result.getResult() == null ? null : result.getResult().getBytes(StandardCharsets.UTF_8);
                    digitize.onSuccess(() -> payload);
                }

                @Override
                public void onError(TPCSDKException exception) {
                    // A failed push request is passed on unchanged to the digitize listener.
                    digitize.onError(exception);
                }
            });
        } catch (TPCSDKException e) {
            // Thrown when the token service proxy can't be had; the request is never sent.
            callback.onError(e);
        }
    }

    /** Adds the card's push data to the wallet; the callback gets the wallet's card id. */
    static void access$13900(final ProvisioningManager manager, Context context, String cardType, SpaySdk.Brand brand,
            byte[] payload, final TPCSDKListener callback) {
        // The payload goes into the bundle under the SDK's provision-payload key, which is how
        // AddCardInfo carries it.
        Bundle data = new Bundle();
        data.putByteArray(AddCardInfo.EXTRA_PROVISION_PAYLOAD, payload);
        manager.getCardManager(context).addCard(new AddCardInfo(cardType, brand, data), new AddCardListener() {
            @Override
            public void onSuccess(int status, Card card) {
                // A success without a Card object still succeeds, with a null wallet id.
                final String walletCardId = card == null ? null : card.getCardId();
                callback.onSuccess(() -> walletCardId);
            }

            @Override
            public void onFail(int errorCode, Bundle errorData) {
                // The reason code is read from the failure bundle and wrapped with the status code
                // by access$17700; no message is passed.
                callback.onError(access$17700(manager, errorCode, errorData.getInt(AddCardInfo.EXTRA_REASON_CODE), null));
            }
        });
    }

    /** The wallet's failure as the wallet layer's: its status and reason codes under TPCSpayException. */
    static TPCSDKException access$17700(ProvisioningManager manager, int errorCode, int reasonCode, String message) {
        // The outer exception is always TPC_REQUEST_TERMINATED with the wallet's status code; the
        // wallet's own codes sit in the nested TPCSpayException.
        return new TPCSDKException(TPCSDKExceptionType.TPC_REQUEST_TERMINATED, errorCode,
                new TPCSpayException(errorCode, reasonCode, message));
    }

    /** The card's tokens from the token service; the one that ends in the card's last digits tells its status. */
    @Override
    public void getCardDigitizationStatus(CardInfo cardInfo, TPCSDKListener<CardDigitizationStatus> listener) {
        try {
            // The last four PAN digits and card id go to TokenSelectCallback, which chooses among
            // the returned tokens.
            provider().getTokenList(cardInfo, new TokenSelectCallback(this, cardInfo.getLast4PanDigits(),
                    cardInfo.getCardId(), listener));
        } catch (TPCSDKException e) {
            listener.onError(e);
        }
    }

    static void access$20800(ProvisioningManager manager, final Token token, final String reference,
            TPCSDKListener callback) {
        // The result is built inside the TPCResult lambda, so each getResult call creates a new
        // CardDigitizationInfo.
        callback.onSuccess(() -> {
            CardDigitizationInfo info = new CardDigitizationInfo();
            info.setOemPayType(OEMPayType.SAMSUNG_PAY);
            info.setToken(token);
            // With no token, the reference passed in stands as the token reference id, and the
            // digitization status is null.
            info.setTokenReferenceId(token == null ? reference : token.getId());
            info.setSpayDigitizationStatus(token == null ? null : token.getState());
            // True only when a token exists and is marked as being on this device.
            info.setCardStatus(token != null && token.isOnCurrentDevice());
            return info;
        });
    }

    @Override
    public void activateSamsungPay() {
        // samsungPay is null until initialize has run getSamsungPay.
        samsungPay.activateSamsungPay();
    }

    @Override
    public void updateSamsungPay() {
        // Uses the same cached instance as activateSamsungPay, so it also needs initialize first.
        samsungPay.goToUpdatePage();
    }
}
