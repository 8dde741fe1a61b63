/*
 * Gives the card API one entry point over the wallet layer's singleton manager. The constructor
 * builds a single Config, and provisionCard changes it in place using the serviceId and
 * visaClientAppId stored at that moment, so tokenize and setVisaClientAppId only take effect if
 * they are called before it. Wallet operations get the PushProvisioning for a pay type through
 * provisioning(), which reports a failed lookup to the caller's callback itself. Card-cloud
 * operations go through cardCloud, which sends through the manager's TSH proxy and turns each
 * answer into a result with a per-call Reader.
 */
package util.tpc.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galtador.gemalto.d1.D1Exception;
import com.galtador.gemalto.d1.D1Task;
import com.galtador.gemalto.d1.card.CardAction;
import com.galtador.gemalto.d1.card.CardDataChangedListener;
import com.galtador.gemalto.d1.card.CardDigitizationState;
import com.galtador.gemalto.d1.card.ConsumerInfo;
import com.galtador.gemalto.d1.card.DigitalCard;
import com.galtador.gemalto.d1.card.OEMPayType;
import com.galtador.gemalto.d1.card.TokenRequestor;
import com.galtador.tpcsdk.BuildConfig;
import com.google.android.gms.tapandpay.TapAndPay;
import com.galtador.tpcsdk.manager.TPCManager;
import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CardInfo;
import com.galtador.tpcsdk.model.Config;
import com.galtador.tpcsdk.model.TPCResult;
import com.galtador.tpcsdk.provisioning.CardDigitizationStatus;
import com.galtador.tpcsdk.provisioning.PushProvisioning;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.provisioning.TokenProvider;
import util.wallet.sdk.card.CardTaskHelper;

/**
 * The card part's link to the wallet layer (TPCManager): D1Task's wallet wrapper (TpcWrapper), and the
 * target of PushWalletImpl and ClickToPayAdapter. Wallet pushes go to the PushProvisioning of the
 * chosen wallet, the digital-card list and its changes to the issuer's card cloud through the TSH proxy.
 */
public final class ProvisionCallbacks {
    private final Context context;
    private final String digitalCardUrl;
    private final String issuerId;
    /** The wallet layer's configuration; null when the card cloud's URL or the issuer is missing. */
    public final Config userInfoCallback;
    private CardTaskHelper cardTaskHelper;
    private String serviceId;
    private String visaClientAppId;
    private CardDataChangedListener listener;

    public ProvisionCallbacks(Context context, String digitalCardUrl, String issuerId) {
        this.context = context;
        this.digitalCardUrl = digitalCardUrl;
        this.issuerId = issuerId;
        // Any null argument leaves userInfoCallback null, and no Config is built.
        if (context != null && digitalCardUrl != null && issuerId != null) {
            Config config = new Config();
            // The application context is stored rather than the one given, so the long-lived
            // Config does not keep a short-lived context such as an Activity.
            config.setContext(context.getApplicationContext());
            config.setUrl(digitalCardUrl);
            config.setIssuerId(issuerId);
            this.userInfoCallback = config;
        } else {
            this.userInfoCallback = null;
        }
    }

    public static String getVersion() {
        return BuildConfig.VERSION_NAME;
    }

    /** The error code of a failure of the given wallet: Google Pay's own, else the card part's. */
    public static D1Exception.ErrorCode getErrorCode(OEMPayType payType) {
        // GOOGLE_PAY maps to ERROR_GPAY; every other type, and null, maps to ERROR_CARD.
        return payType == OEMPayType.GOOGLE_PAY ? D1Exception.ErrorCode.ERROR_GPAY : D1Exception.ErrorCode.ERROR_CARD;
    }

    public static com.galtador.tpcsdk.model.OEMPayType toProvisioningType(OEMPayType payType) {
        // Maps by constant name, so both enums must share the names; a name missing from the
        // wallet-layer enum makes valueOf throw IllegalArgumentException.
        return payType == null ? null : com.galtador.tpcsdk.model.OEMPayType.valueOf(payType.name());
    }

    /** The Samsung Pay service id, handed to the wallet layer with the next configuration. */
    public void tokenize(String serviceId) {
        // Only stores the id; it is not sent until provisionCard copies it into the Config.
        this.serviceId = serviceId;
    }

    public void setVisaClientAppId(String visaClientAppId) {
        this.visaClientAppId = visaClientAppId;
    }

    public void init(CardTaskHelper cardTaskHelper) {
        this.cardTaskHelper = cardTaskHelper;
    }

    /** Configures the wallet layer for payType; the callback gets the wallet's own answer. */
    public void provisionCard(Activity activity, final OEMPayType payType, final D1Task.Callback<Void> callback) {
        // This is the shared Config, not a copy, so the activity and ids set here stay in place
        // for later calls.
        Config config = userInfoCallback;
        config.setActivity(activity);
        config.setOemPayType(toProvisioningType(payType));
        config.setServiceId(serviceId);
        config.setVisaClientAppId(visaClientAppId);
        // The Boolean the manager answers with is not checked; any answer that reaches handleToken
        // counts as success.
        TPCManager.getInstance().config(config, new TpcCallbackAdapter<Void, Boolean>(callback, payType) {
            @Override
            protected void handleToken(Boolean done) {
                callback.onSuccess(null);
            }
        });
    }

    public void getCardDigitizationState(String cardId, final OEMPayType payType,
            final D1Task.Callback<CardDigitizationState> callback) {
        // When provisioning() returns null it has already reported the error to the callback, so
        // nothing else is done here.
        PushProvisioning provisioning = provisioning(payType, callback);
        if (provisioning != null) {
            provisioning.getCardDigitizationStatus(cardInfo(cardId),
                    new TpcCallbackAdapter<CardDigitizationState, CardDigitizationStatus>(callback, payType) {
                        @Override
                        protected void handleToken(CardDigitizationStatus status) {
                            callback.onSuccess(toState(status));
                        }
                    });
        }
    }

    /** Where the card stands in the wallet, from the wallet layer's status of it. */
    static CardDigitizationState toState(CardDigitizationStatus status) {
        // HUAWEI_PAY is decided by its own flag alone, before the card status is read: TRUE gives
        // DIGITIZED, and false or null gives NOT_DIGITIZED.
        if (status.getOemPayType() == com.galtador.tpcsdk.model.OEMPayType.HUAWEI_PAY) {
            return Boolean.TRUE.equals(status.getHpayDigitizationStatus())
                    ? CardDigitizationState.DIGITIZED : CardDigitizationState.NOT_DIGITIZED;
        }
        if (!status.getCardStatus()) {
            return CardDigitizationState.NOT_DIGITIZED;
        }
        // The identity-verification check comes only after the card status is true, so a Google
        // Pay card that is not present is NOT_DIGITIZED and never PENDING_IDV.
        if (status.getOemPayType() == com.galtador.tpcsdk.model.OEMPayType.GOOGLE_PAY
                && status.getGpayDigitizationStatus() == TapAndPay.TOKEN_STATE_NEEDS_IDENTITY_VERIFICATION) {
            return CardDigitizationState.PENDING_IDV;
        }
        return CardDigitizationState.DIGITIZED;
    }

    public void addDigitalCardToOEM(String cardId, final OEMPayType payType, Activity activity,
            final D1Task.Callback<Object> callback) {
        PushProvisioning provisioning = provisioning(payType, callback);
        if (provisioning != null) {
            // The wallet's result object goes to the callback unchanged.
            provisioning.addCard(cardInfo(cardId), cardId, true, null, null, new TpcCallbackAdapter<Object, Object>(callback, payType) {
                @Override
                protected void handleToken(Object result) {
                    callback.onSuccess(result);
                }
            });
        }
    }

    public void activateDigitalCard(String cardId, final OEMPayType payType, final D1Task.Callback<Void> callback) {
        PushProvisioning provisioning = provisioning(payType, callback);
        if (provisioning != null) {
            provisioning.activateCard(cardInfo(cardId), new TpcCallbackAdapter<Void, Boolean>(callback, payType) {
                @Override
                protected void handleToken(Boolean done) {
                    callback.onSuccess(null);
                }
            });
        }
    }

    /** The wallet's answer to a request that it started (startActivityForResult). */
    public void handleCardResult(int requestCode, int resultCode, Intent data) {
        try {
            // The manager is asked for its current provisioning, with no pay type, because the
            // answer belongs to whichever wallet started the request.
            PushProvisioning provisioning = TPCManager.getInstance().getPushProvisioning();
            if (provisioning != null) {
                provisioning.onActivityResult(requestCode, resultCode, data);
            }
        } catch (TPCSDKException | RuntimeException e) {
            // no wallet configured: nothing waits for this answer
        }
    }

    public void registerListener(CardDataChangedListener listener, boolean register) {
        // Passing register false clears the stored listener, even if it is a different one from
        // the listener passed in.
        this.listener = register ? listener : null;
    }

    public void getDigitalCards(final String cardId, final D1Task.Callback<List<DigitalCard>> callback) {
        // With cardId "123" the path is "cards/123/digitalCards", and the body is null.
        cardCloud("cards/" + cardId + "/digitalCards", null, callback, new Reader<List<DigitalCard>>() {
            @Override
            public List<DigitalCard> read(String body) throws JSONException {
                // If the "digitalCards" key is missing, getJSONArray throws a JSONException, and
                // cardCloud reports it as ERROR_CARD.
                JSONArray items = new JSONObject(body).getJSONArray("digitalCards");
                List<DigitalCard> cards = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    cards.add(DigitalCard.fromJson(items.getJSONObject(i)));
                }
                return cards;
            }
        });
    }

    public void updateCard(String cardId, DigitalCard card, CardAction action, final D1Task.Callback<Boolean> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("digitalCardId", card.getCardID());
            body.put("action", action.name());
        } catch (JSONException e) {
            callback.onError(new D1Exception(D1Exception.ErrorCode.ERROR_CARD, e));
            return;
        }
        cardCloud("cards/" + cardId + "/digitalCards/update", body, callback, new Reader<Boolean>() {
            @Override
            public Boolean read(String body) {
                // The listener is read when the answer arrives, so the one registered at that
                // moment is told, not the one registered when the call was made.
                if (listener != null) {
                    // The card id passed to the listener is the cardId of the path, not the
                    // digital card's id.
                    listener.onDataChanged(cardId);
                }
                return Boolean.TRUE;
            }
        });
    }

    public void getTokenRequestors(String cardId, final D1Task.Callback<List<TokenRequestor>> callback) {
        cardCloud("cards/" + cardId + "/tokenRequestors", null, callback, new Reader<List<TokenRequestor>>() {
            @Override
            public List<TokenRequestor> read(String body) throws JSONException {
                JSONArray items = new JSONObject(body).getJSONArray("tokenRequestors");
                List<TokenRequestor> requestors = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    requestors.add(TokenRequestor.fromJson(items.getJSONObject(i)));
                }
                return requestors;
            }
        });
    }

    public void addDigitalCard(String cardId, TokenRequestor requestor, String verificationId, boolean requestWalletId,
            final D1Task.Callback<String> callback) {
        JSONObject body = new JSONObject();
        try {
            body.put("tokenRequestorId", requestor.getId());
            // With Android's org.json, putting a null value removes the key, so a null
            // verificationId leaves it out of the body.
            body.put("verificationId", verificationId);
            body.put("requestWalletId", requestWalletId);
        } catch (JSONException e) {
            callback.onError(new D1Exception(D1Exception.ErrorCode.ERROR_CARD, e));
            return;
        }
        cardCloud("cards/" + cardId + "/digitalCards", body, callback, new Reader<String>() {
            @Override
            public String read(String body) throws JSONException {
                // The result is null when the answer has no walletId.
                return new JSONObject(body).optString("walletId", null);
            }
        });
    }

    public void pushToClick2PayMC(String cardId, ConsumerInfo consumerInfo, String activity, String maskedCardNumber,
            final D1Task.Callback<Void> callback) {
        JSONObject body = new JSONObject();
        try {
            // The scheme is fixed, whatever card is passed.
            body.put("scheme", "MASTERCARD");
            body.put("maskedCardNumber", maskedCardNumber);
        } catch (JSONException e) {
            callback.onError(new D1Exception(D1Exception.ErrorCode.ERROR_CARD, e));
            return;
        }
        cardCloud("cards/" + cardId + "/click2pay", body, callback, new Reader<Void>() {
            @Override
            public Void read(String body) {
                // The answer body is ignored; any success reaches the callback as null.
                return null;
            }
        });
    }

    private CardInfo cardInfo(String cardId) {
        CardInfo info = new CardInfo();
        info.setCardId(cardId);
        return info;
    }

    /**
     * The method returns the provisioning or null. It reports a null lookup with
     * getErrorCode(payType), and a TPCSDKException through mapException, so callers only need to
     * check for null.
     */
    private PushProvisioning provisioning(OEMPayType payType, D1Task.Callback<?> callback) {
        try {
            PushProvisioning provisioning = TPCManager.getInstance().getPushProvisioning(toProvisioningType(payType));
            if (provisioning == null) {
                callback.onError(new D1Exception(getErrorCode(payType)));
            }
            return provisioning;
        } catch (TPCSDKException e) {
            callback.onError(TpcCallbackAdapter.mapException(e, payType));
            return null;
        }
    }

    /**
     * Turns a successful answer body into the callback's result; a JSONException thrown here is
     * reported by cardCloud as ERROR_CARD.
     */
    private interface Reader<T> {
        T read(String body) throws JSONException;
    }

    /** One request to the issuer's card cloud through the TSH proxy; its answer goes through reader. */
    private <T> void cardCloud(String path, JSONObject body, final D1Task.Callback<T> callback, final Reader<T> reader) {
        TokenProvider proxy;
        try {
            // The manager's TSH proxy is used as a TokenProvider; if getting it throws a
            // TPCSDKException, the call ends with the callback's error before any request is made.
            proxy = (TokenProvider) TPCManager.getInstance().getTSHProxy();
        } catch (TPCSDKException e) {
            callback.onError(TpcCallbackAdapter.toD1Exception(e));
            return;
        }
        proxy.request(path, body, new TPCSDKListener<String>() {
            @Override
            public void onSuccess(TPCResult<String> result) {
                try {
                    // Only a JSONException from the reader is turned into ERROR_CARD; any other
                    // exception from the reader or the callback goes up to whoever called this
                    // listener.
                    callback.onSuccess(reader.read(result.getResult()));
                } catch (JSONException e) {
                    callback.onError(new D1Exception(D1Exception.ErrorCode.ERROR_CARD, e));
                }
            }

            @Override
            public void onError(TPCSDKException exception) {
                // Errors are converted without a pay type, unlike the wallet paths, which use
                // mapException.
                callback.onError(TpcCallbackAdapter.toD1Exception(exception));
            }
        });
    }
}
