/*
 * Wraps one PinHandler, built from the constructor's arguments, and forwards each token, card,
 * envelope and view request to it. Most methods call the handler on the caller's thread and hand
 * the caller's D1CCallback straight through. bindViewHolder, fetchCardAsset and applyOptions
 * instead queue the call on ThreadSwitcher's worker executor and wrap the callback with
 * ThreadSwitcher.mainThreadCallback, so they return before the handler runs. Every method also
 * rewrites two static counters that all TokenClient instances share.
 */
package util.payment.provisioning;

import com.galtador.gemalto.d1.core.D1CCallback;
import com.galtador.gemalto.d1.core.D1CException;

import util.async.ThreadSwitcher;
import util.core.pin.PinHandler;
import util.secure.error.PaymentTokenService;
import util.secure.view.CustomView;
import util.secure.payment.view.ViewBinding;
import util.secure.view.ViewHolder;

import java.util.List;

public final class TokenClient {
    // Opaque counters; their parity only guards branches that are never taken
    private static int inputType = 0;
    private static int textSelectable = 1;
    private final PinHandler pinHandler;

    /**
     * The six arguments reach PinHandler unchanged and in the same order; the declared
     * D1CException covers construction failing, in which case no client exists.
     */
    public TokenClient(PaymentTokenService paymentTokenService, String str, String str2, String str3, byte[] bytes, byte[] bytes2) throws D1CException {
        this.pinHandler = new PinHandler(paymentTokenService, str, str2, str3, bytes, bytes2);
    }

    public final void fetchTokenRecords(D1CCallback<List<TokenRecord>> callback) {
        inputType = (textSelectable + 5) % 128;
        this.pinHandler.fetchTokenRecords(callback);
        textSelectable = (inputType + 55) % 128;
    }

    public final void getTokenState(String str, D1CCallback<WalletCardDetails> callback) {
        inputType = (textSelectable + 45) % 128;
        this.pinHandler.getTokenState(str, callback);
        inputType = (textSelectable + 121) % 128;
        if (inputType % 2 != 0) {
            super.hashCode();
            throw null;
        }
    }

    public final void performCardAction(String str, D1CCallback<Void> callback) {
        inputType = (textSelectable + 61) % 128;
        this.pinHandler.performCardAction(str, callback);
        inputType = (textSelectable + 65) % 128;
    }

    public final void createWalletCardRequest(String str, String str2, boolean flag, String str3, D1CCallback<WalletCardRequest> callback) {
        inputType = (textSelectable + 21) % 128;
        if (inputType % 2 != 0) {
            this.pinHandler.createWalletCardRequest(true, str, str2, str3, callback);
            super.hashCode();
            throw null;
        }
        this.pinHandler.createWalletCardRequest(flag, str, str2, str3, callback);
    }

    public final void requestMessage(String str, D1CCallback<String> callback) {
        textSelectable = (inputType + 1) % 128;
        this.pinHandler.requestMessage(str, callback);
        inputType = (textSelectable + 77) % 128;
    }

    public final void fetchPaymentProfile(String str, D1CCallback<PaymentProfile> callback) {
        textSelectable = (inputType + 59) % 128;
        this.pinHandler.fetchPaymentProfile(str, callback);
        inputType = (textSelectable + 107) % 128;
    }

    public final void submitEnvelope(String str, TokenEnvelope tokenEnvelope, D1CCallback<Void> callback) {
        inputType = (textSelectable + 37) % 128;
        this.pinHandler.submitEnvelope(str, tokenEnvelope, callback);
    }

    public final void updateEnvelope(String str, TokenEnvelope tokenEnvelope, D1CCallback<Void> callback) {
        textSelectable = (inputType + 109) % 128;
        this.pinHandler.updateEnvelope(str, tokenEnvelope, callback);
        inputType = (textSelectable + 115) % 128;
    }

    /**
     * Unlike the other forwarders, this method configures the presenter itself. The handler and
     * identifier must be set before the static presentCardDetails call, because that call receives
     * only the presenter and the callback.
     */
    public final void bindCardDetails(String str, CardDetailsPresenter cardDetailsPresenter, D1CCallback<Void> callback) {
        inputType = (textSelectable + 51) % 128;
        cardDetailsPresenter.setPinHandler(this.pinHandler);
        cardDetailsPresenter.setIdentifier(str);
        PinHandler.presentCardDetails(cardDetailsPresenter, callback);
        textSelectable = (inputType + 35) % 128;
    }

    /**
     * bindView is the only method here that returns a value: the ViewBinding built by the handler
     * is handed back as is, synchronously.
     */
    public final ViewBinding bindView(String str, CustomView customView, CustomView customView2, ErrorInfo errorInfo, ViewBinding.Options bindingOptions) {
        inputType = (textSelectable + 27) % 128;
        ViewBinding viewBinding = this.pinHandler.bindView(str, customView, customView2, errorInfo, bindingOptions);
        inputType = (textSelectable + 47) % 128;
        return viewBinding;
    }

    public final void bindViewHolder(String str, ViewHolder viewHolder, D1CCallback<Void> callback) {
        // The handler call runs later on a worker thread, so this method returns before any
        // binding happens; results reach the caller only through the wrapped callback.
        ThreadSwitcher.getInstance().getWorkers().execute(new Runnable() {
            // These statics belong to the anonymous Runnable and are separate from TokenClient's
            // fields of the same names; inside run() the bare names refer to them.
            private static int inputType;
            private static int textSelectable = 1;

            @Override
            public final void run() {
                inputType = (textSelectable + 103) % 128;
                // TokenClient.this reaches the outer handler from inside the Runnable, and str,
                // viewHolder and callback are captured from the enclosing call.
                TokenClient.this.pinHandler.bindViewHolder(str, viewHolder, ThreadSwitcher.mainThreadCallback(callback));
                textSelectable = (inputType + 43) % 128;
            }
        });
        inputType = (textSelectable + 67) % 128;
    }

    public final void fetchCardAsset(String str, D1CCallback<CardAsset> callback) {
        // Same worker-thread pattern as bindViewHolder: the asset is fetched off the calling
        // thread and delivered through the wrapped callback.
        ThreadSwitcher.getInstance().getWorkers().execute(new Runnable() {
            private static int inputType;
            private static int textSelectable = 1;

            @Override
            public final void run() {
                textSelectable = (inputType + 39) % 128;
                TokenClient.this.pinHandler.fetchCardAsset(str, ThreadSwitcher.mainThreadCallback(callback));
                textSelectable = (inputType + 31) % 128;
            }
        });
        // Outside the Runnable, so these names refer to TokenClient's own statics, not the ones
        // declared inside it.
        textSelectable = (inputType + 47) % 128;
        if (textSelectable % 2 == 0) {
            super.hashCode();
            throw null;
        }
    }

    public final void applyReasonCode(String str, CardRecord2.ReasonCode reasonCode, D1CCallback<String> callback) {
        inputType = (textSelectable + 69) % 128;
        this.pinHandler.applyReasonCode(str, reasonCode, callback);
        inputType = (textSelectable + 39) % 128;
    }

    public final void fetchDigitizationKeys(String str, D1CCallback<DigitizationKeys> callback) {
        inputType = (textSelectable + 93) % 128;
        this.pinHandler.fetchDigitizationKeys(str, callback);
        inputType = (textSelectable + 1) % 128;
    }

    /**
     * The parameters are captured by the Runnable below, so their values are fixed when the task
     * is queued.
     */
    public final void applyOptions(final String str, final Options options, final D1CCallback<Void> callback) {
        ThreadSwitcher.getInstance().getWorkers().execute(new Runnable() {
            private static int inputType;
            private static int textSelectable = 1;

            @Override
            public final void run() {
                textSelectable = (inputType + 69) % 128;
                TokenClient.this.pinHandler.applyOptions(str, options, ThreadSwitcher.mainThreadCallback(callback));
                textSelectable = (inputType + 25) % 128;
            }
        });
        inputType = (textSelectable + 77) % 128;
    }

    public final void deleteToken(String str, D1CCallback<Void> callback) {
        inputType = (textSelectable + 29) % 128;
        this.pinHandler.deleteToken(str, callback);
    }

    public final void fetchCardRecord(String str, D1CCallback<CardRecord2> callback) {
        textSelectable = (inputType + 109) % 128;
        this.pinHandler.fetchCardRecord(str, callback);
    }

    public final void fetchWipeableBytes(String str, String str2, D1CCallback<WipeableBytes> callback) {
        textSelectable = (inputType + 87) % 128;
        // The handler's third argument is always null here, so callers of this method cannot
        // supply it.
        this.pinHandler.fetchWipeableBytes(str, str2, null, callback);
        textSelectable = (inputType + 31) % 128;
    }
}
