/*
 * Stands in for the client of the card cloud: every request method, whatever its arguments,
 * reports a D1CException built from an UnknownHostException for the service URL and delivers no
 * result. Failures go to the callback, or to ErrorInfo for bindView, and happen synchronously on
 * the calling thread. Only serviceUrl is kept from construction. presentCardDetails is the one
 * member that does not fail here: it hands its callback on to the presenter.
 */
package util.core.pin;

import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;

import java.net.UnknownHostException;
import java.util.List;

import util.payment.provisioning.CardAsset;
import util.payment.provisioning.CardDetailsPresenter;
import util.payment.provisioning.CardRecord2;
import util.payment.provisioning.DigitizationKeys;
import util.payment.provisioning.ErrorInfo;
import util.payment.provisioning.Options;
import util.payment.provisioning.PaymentProfile;
import util.payment.provisioning.TokenEnvelope;
import util.payment.provisioning.TokenRecord;
import util.payment.provisioning.WalletCardDetails;
import util.payment.provisioning.WalletCardRequest;
import util.payment.provisioning.WipeableBytes;
import util.secure.error.PaymentTokenService;
import util.secure.payment.view.ViewBinding;
import util.secure.view.CustomView;
import util.secure.view.ViewHolder;

/**
 * Stand-in for the SDK's client of the issuer's card cloud (members as TokenClient calls them). The cloud is a host
 * that is not rebuilt: every call fails through its caller's error callback as on a phone without network, and
 * bindView reports so to its ErrorInfo and binds nothing.
 */
public final class PinHandler {
    /**
     * Used only as the host text of the UnknownHostException each failure carries.
     */
    private final String serviceUrl;

    /**
     * Only serviceUrl is stored; the token service, ids and key and certificate bytes, null or
     * not, are neither kept nor checked.
     */
    public PinHandler(PaymentTokenService tokenService, String serviceUrl, String issuerId, String appId,
                      byte[] keyData, byte[] certData) {
        this.serviceUrl = serviceUrl;
    }

    public void fetchTokenRecords(D1CCallback<List<TokenRecord>> callback) {
        // onError runs before this method returns, so any state a caller sets up after the call is
        // not yet there when the callback fires.
        callback.onError(unreachable(serviceUrl));
    }

    public void getTokenState(String tokenId, D1CCallback<WalletCardDetails> callback) {
        callback.onError(unreachable(serviceUrl));
    }

    public void performCardAction(String cardId, D1CCallback<Void> callback) {
        callback.onError(unreachable(serviceUrl));
    }

    /**
     * push, wallet and deviceId change nothing; the failure is the same for every argument.
     */
    public void createWalletCardRequest(boolean push, String cardId, String wallet, String deviceId,
                                        D1CCallback<WalletCardRequest> callback) {
        callback.onError(unreachable(serviceUrl));
    }

    public void requestMessage(String cardId, D1CCallback<String> callback) {
        callback.onError(unreachable(serviceUrl));
    }

    public void fetchPaymentProfile(String cardId, D1CCallback<PaymentProfile> callback) {
        callback.onError(unreachable(serviceUrl));
    }

    public void submitEnvelope(String cardId, TokenEnvelope envelope, D1CCallback<Void> callback) {
        callback.onError(unreachable(serviceUrl));
    }

    public void updateEnvelope(String cardId, TokenEnvelope envelope, D1CCallback<Void> callback) {
        callback.onError(unreachable(serviceUrl));
    }

    /** The presenter holds its handler and card id; the details it would show come from the cloud. */
    public static void presentCardDetails(CardDetailsPresenter presenter, D1CCallback<Void> callback) {
        // Whatever the presenter does with the callback decides the outcome; this method adds no
        // check or failure of its own.
        presenter.showCardDetails(callback);
    }

    public ViewBinding bindView(String cardId, CustomView view, CustomView toggleView, ErrorInfo errorInfo,
                                ViewBinding.Options options) {
        // The error is reported to errorInfo first and then null is returned, so callers get the
        // report and no binding and must check the result for null.
        errorInfo.onError(unreachable(serviceUrl));
        return null;
    }

    public void bindViewHolder(String cardId, ViewHolder viewHolder, D1CCallback<Void> callback) {
        callback.onError(unreachable(serviceUrl));
    }

    public void fetchCardAsset(String cardId, D1CCallback<CardAsset> callback) {
        callback.onError(unreachable(serviceUrl));
    }

    public void applyReasonCode(String cardId, CardRecord2.ReasonCode reasonCode, D1CCallback<String> callback) {
        callback.onError(unreachable(serviceUrl));
    }

    public void fetchDigitizationKeys(String cardId, D1CCallback<DigitizationKeys> callback) {
        callback.onError(unreachable(serviceUrl));
    }

    public void applyOptions(String cardId, Options options, D1CCallback<Void> callback) {
        callback.onError(unreachable(serviceUrl));
    }

    public void deleteToken(String tokenId, D1CCallback<Void> callback) {
        callback.onError(unreachable(serviceUrl));
    }

    public void fetchCardRecord(String cardId, D1CCallback<CardRecord2> callback) {
        callback.onError(unreachable(serviceUrl));
    }

    public void fetchWipeableBytes(String cardId, String type, String extra, D1CCallback<WipeableBytes> callback) {
        callback.onError(unreachable(serviceUrl));
    }

    /**
     * Each call builds a fresh exception from a new UnknownHostException whose message is the
     * host, so no two callbacks share one instance.
     */
    private static D1CException unreachable(String host) {
        return D1CException.from(new UnknownHostException(host));
    }
}
