/*
 * Pushes a payment card into the phone's Google Pay wallet and reads back its digitization status,
 * by chaining asynchronous listeners between a GooglePayProvisioner and the token service's
 * TokenProvider. initialize looks for an active wallet and records in walletReady whether one was
 * found. addCard then either reuses that wallet or creates one, asks the token service for push
 * data bound to the wallet id, and hands it to the wallet as a push or manual tokenization, as
 * pushProvision says. Each nested listener forwards errors to the caller's listener, so a failure
 * at any step ends the chain.
 */
package util.provisioning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tapandpay.TapAndPay;
import com.galtador.tpcsdk.manager.TPCManager;
import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.exception.TPCSDKExceptionType;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CallbackObject;
import com.galtador.tpcsdk.model.CardInfo;
import com.galtador.tpcsdk.model.TPCResult;
import com.galtador.tpcsdk.model.Token;
import com.galtador.tpcsdk.provisioning.CardDigitizationStatus;
import com.galtador.tpcsdk.provisioning.PushProvisioning;

import java.nio.charset.StandardCharsets;

/**
 * Google Pay push provisioning: the wallet's own steps run through GooglePayProvisioner, the card's
 * push data comes from the token service (TokenProvider). The listeners of each step are the
 * nested classes below.
 */
public class CardProvisioner extends PushProvisioning<String> {
    private final GooglePayProvisioner googlePay;
    private final Context context;
    /**
     * Starts false; only a successful wallet-id lookup in initialize or a successful wallet
     * creation sets it true. addCard reads it to decide whether a wallet must be created before
     * the wallet id is fetched.
     */
    private boolean walletReady;
    /**
     * Written by each addCard call and read later, when push data arrives in tokenizeWithResult,
     * so the flag of the most recent addCard call decides the tokenization path.
     */
    private boolean pushProvision;

    public CardProvisioner(Activity activity) {
        this.context = activity;
        // The GooglePayProvisioner returned by getInstance is given this activity and a TapAndPay
        // client built from it; the Context constructor sets no activity.
        this.googlePay = GooglePayProvisioner.getInstance(activity);
        this.googlePay.setActivity(activity);
        this.googlePay.setClient(TapAndPay.getClient(activity));
    }

    public CardProvisioner(Context context) {
        this.context = context;
        // Only a TapAndPay client is set here; null goes to getInstance and no activity is handed
        // to GooglePayProvisioner.
        this.googlePay = GooglePayProvisioner.getInstance(null);
        this.googlePay.setClient(TapAndPay.getClient(context));
    }

    /** Looks for the phone's active wallet; the listener learns whether Google Pay can be used. */
    public void initialize(TPCSDKListener<Boolean> listener) {
        // The provider is set before the wallet lookup; if the token service proxy can't be
        // obtained, the listener gets the exception and no lookup starts.
        try {
            googlePay.setProvider(provider());
        } catch (TPCSDKException e) {
            listener.onError(e);
            return;
        }
        // WalletCheckListener turns both a found wallet and the no-active-wallet error into a TRUE
        // result, so the listener's boolean says Google Pay can be used, not that a wallet exists;
        // only the found case sets walletReady.
        googlePay.getActiveWalletId(new WalletCheckListener(this, listener));
    }

    @Override
    public void addCard(CardInfo cardInfo, String cardId, boolean pushProvision, CallbackObject callbackObject,
            String extraData, TPCSDKListener<String> listener) {
        // Stored before any asynchronous step so tokenizeWithResult can read it once the token
        // service returns the push data.
        this.pushProvision = pushProvision;
        // Runs once a wallet id is known; it also keeps the caller's listener so each later step
        // can report errors and the final result to it.
        TPCSDKListener<String> walletListener = new AddCardWalletIdListener(this, cardInfo, callbackObject, extraData, listener);
        // Example: after initialize found a wallet, the id is fetched at once; after the
        // no-active-wallet case, or with no initialize call, createWallet runs first and its
        // listener then fetches the id with the same walletListener.
        if (walletReady) {
            googlePay.getActiveWalletId(walletListener);
        } else {
            // The caller's listener is passed separately so a failed wallet creation is reported
            // to the caller rather than to walletListener.
            googlePay.createWallet(new WalletCreatedListener(this, walletListener, listener));
        }
    }

    @Override
    public void getCardDigitizationStatus(CardInfo cardInfo, TPCSDKListener<CardDigitizationStatus> listener) {
        // Chain: active wallet id, then the card's token list from the token service, then each
        // token's state from the wallet; an error at any of these steps goes to listener.
        googlePay.getActiveWalletId(new StatusWalletIdListener(this, cardInfo, listener));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host activity has to pass its own activity results here; they are forwarded
        // unchanged to GooglePayProvisioner.
        googlePay.onActivityResult(requestCode, resultCode, data);
    }

    TokenProvider provider() throws TPCSDKException {
        // Looked up on each call, not cached. The cast assumes the proxy is a TokenProvider; a
        // ClassCastException is not a TPCSDKException, so the callers' catch blocks would not see
        // it.
        return (TokenProvider) TPCManager.getInstance().getTSHProxy();
    }

    /**
     * These static accessors let the nested listeners set walletReady and reach googlePay; each
     * takes the provisioner explicitly.
     */
    static void setWalletReady(CardProvisioner provisioner, boolean walletReady) {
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
        // On the push path opc is sent as its UTF-8 bytes and listener hears from the wallet
        // directly, so opc must be non-null there; on the manual path TokenizeListener wraps
        // listener and rewraps the status result.
        if (provisioner.pushProvision) {
            provisioner.googlePay.pushTokenize(cardInfo, opc.getBytes(StandardCharsets.UTF_8), listener);
        } else {
            provisioner.googlePay.tokenize(cardInfo, opc, new TokenizeListener(provisioner, listener));
        }
    }

    /**
     * {@link TPCSDKListener} used by {@link CardProvisioner}.
     *
     * <p>On success the provisioner's flag is set and the wrapped listener receives
     * {@code Boolean.TRUE}. An error of type {@code TPC_GPAY_NO_ACTIVE_WALLET} is also reported
     * as success with {@code Boolean.TRUE}; any other error is forwarded.</p>
     *
     * <p>The static counters are advanced on every callback; some of their parity checks
     * dereference null.</p>
     */
    static final class WalletCheckListener implements TPCSDKListener<String> {
        @Override
        public final void onStart() {
            // sequence and state are static, so every WalletCheckListener instance shares them. (c
            // & 0x55) + (c | 0x55) equals c + 0x55, so from the initial sequence 1 state becomes
            // 86.
            final int current = WalletCheckListener.sequence;
            final int next = (current & 0x55) + (current | 0x55);
            WalletCheckListener.state = next % 128;
            if (next % 2 != 0) {}
            // The start event reaches the wrapped listener unchanged.
            this.listener.onStart();
            final int current2 = WalletCheckListener.state;
            final int low = current2 & 0xd;
            // doubled works out to 2*(c | 0xd) and negated to -(c ^ 0xd), and their sum is c + 13,
            // so a state of 86 gives a sequence of 99.
            final int doubled = (current2 ^ 0xd | low) << 1;
            final int negated = -((current2 | 0xd) & ~low);
            final int next2 = (doubled & negated) + (negated | doubled);
            WalletCheckListener.sequence = next2 % 128;
            final int parity = next2 % 2;
        }

        @Override
        public final void onSuccess(final TPCResult<String> result) {
            final int current = WalletCheckListener.sequence;
            final int low = current & 0x1b;
            final int mixed = current ^ 0x1b | low;
            final int next = (low ^ mixed) + ((mixed & low) << 1);
            state = next % 128;
            final int parity = next % 2;
            // walletReady is set before the listener runs, so an addCard made from inside the
            // listener's onSuccess already skips wallet creation.
            CardProvisioner.setWalletReady(this.provisioner, true);
            // The result is a lambda, so its body, counter update included, runs only when the
            // listener reads the result.
            this.listener.onSuccess(() -> {
                final int seed = WalletCheckListener.sequence;
                final int seedLow = seed & 0x15;
                final int seedMixed = -(-(seed ^ 0x15 | seedLow));
                final int total = ((seedLow | seedMixed) << 1) - (seedMixed ^ seedLow);
                state = total % 128;
                if ((total % 2 != 0 ? 9 : 18) != 18) {
                    final Boolean value = Boolean.TRUE;
                    ((WalletCheckListener) null).superHashCode();
                    throw null;
                }
                return Boolean.TRUE;
            });
            final int shifted = state + 126;
            final int next2 = ((shifted | 0xffffffff) << 1) - ~shifted;
            WalletCheckListener.sequence = next2 % 128;
            final int parity2 = next2 % 2;
        }

        @Override
        public final void onError(final TPCSDKException exception) {
            final int current = WalletCheckListener.sequence;
            final int next = (current ^ 0x13) - ~-(-((current & 0x13) << 1)) - 1;
            WalletCheckListener.state = next % 128;
            final int parity = next % 2;
            // The ternary yields 49 only for TPC_GPAY_NO_ACTIVE_WALLET, so this branch takes every
            // other error type, which the listener receives unchanged.
            if ((exception.getExceptionType() == TPCSDKExceptionType.TPC_GPAY_NO_ACTIVE_WALLET ? 49 : 97) != 49) {
                this.listener.onError(exception);
                final int seed = WalletCheckListener.sequence;
                final int seedLow = seed & 0x55;
                final int total = seedLow - ~-(-(seed ^ 0x55 | seedLow)) - 1;
                WalletCheckListener.state = total % 128;
                final int totalParity = total % 2;
            }
            else {
                // No active wallet is reported as a successful result.
                final int shifted = WalletCheckListener.state + 114 - 1;
                WalletCheckListener.sequence = shifted % 128;
                final TPCSDKListener target;
                final TPCResult success;
                // Both branches assign the same listener and an identical lambda, so the parity of
                // shifted does not change what the listener receives.
                if ((shifted % 2 == 0 ? 55 : 24) != 24) {
                    target = this.listener;
                    success = () -> {
                        final int seed = WalletCheckListener.state;
                        final int xor = seed & ~0xf | ~seed & 0xf;
                        final int carry = (seed & 0xf) << 1;
                        final int total = (xor ^ carry) + ((carry & xor) << 1);
                        WalletCheckListener.sequence = total % 128;
                        if (total % 2 == 0) {}
                        final Boolean value = Boolean.TRUE;
                        final int seed2 = WalletCheckListener.state;
                        final int total2 = (seed2 & 0x49) + (seed2 | 0x49);
                        WalletCheckListener.sequence = total2 % 128;
                        final int totalParity = total2 % 2;
                        return value;
                    };
                }
                else {
                    target = this.listener;
                    success = () -> {
                        final int seed = WalletCheckListener.state;
                        final int xor = seed & ~0xf | ~seed & 0xf;
                        final int carry = (seed & 0xf) << 1;
                        final int total = (xor ^ carry) + ((carry & xor) << 1);
                        WalletCheckListener.sequence = total % 128;
                        if (total % 2 == 0) {}
                        final Boolean value = Boolean.TRUE;
                        final int seed2 = WalletCheckListener.state;
                        final int total2 = (seed2 & 0x49) + (seed2 | 0x49);
                        WalletCheckListener.sequence = total2 % 128;
                        final int totalParity = total2 % 2;
                        return value;
                    };
                }
                // The listener gets a TRUE result, the same value it gets when a wallet is found.
                target.onSuccess(success);
                final int current2 = WalletCheckListener.state;
                final int sum = ((current2 | 0x72) << 1) - (current2 ^ 0x72);
                final int next2 = ((sum | 0xffffffff) << 1) - ~sum;
                WalletCheckListener.sequence = next2 % 128;
                final int parity2 = next2 % 2;
            }
            // Runs after either branch: state becomes (sequence + 79) % 128.
            final int last = WalletCheckListener.sequence + 79;
            WalletCheckListener.state = last % 128;
            final int lastParity = last % 2;
        }

        private int superHashCode() {
            return super.hashCode();
        }

        WalletCheckListener(final CardProvisioner provisioner, final TPCSDKListener listener) {
            this.provisioner = provisioner;
            this.listener = listener;
        }

        private static int sequence = 1;
        private static int state;
        final CardProvisioner provisioner;
        final TPCSDKListener listener;
    }

    /**
     * {@link TPCSDKListener} used by {@link CardProvisioner}.
     *
     * <p>On success the provisioner's flag is set and the active wallet id is requested with
     * the wallet listener; errors are forwarded to the error listener.</p>
     *
     * <p>The static counters are advanced on every callback; some of their parity checks
     * dereference null.</p>
     */
    static final class WalletCreatedListener implements TPCSDKListener<Boolean> {
        /**
         * walletListener continues the add-card chain after creation; errorListener is the
         * caller's listener and hears only of a failed creation.
         */
        WalletCreatedListener(final CardProvisioner provisioner, final TPCSDKListener walletListener, final TPCSDKListener errorListener) {
            this.provisioner = provisioner;
            this.walletListener = walletListener;
            this.errorListener = errorListener;
        }

        @Override
        public final void onError(final TPCSDKException exception) {
            // xor plus carry here is c + 0x39, so from sequence 1 state becomes 58, and the update
            // after forwarding adds 0x5b: 58 + 91 = 149, giving a sequence of 21.
            final int current = WalletCreatedListener.sequence;
            final int xor = current ^ 0x39;
            final int carry = (current & 0x39) << 1;
            final int next = (xor & carry) + (carry | xor);
            state = next % 128;
            final int parity = next % 2;
            // A creation failure ends the chain: walletListener is never called and walletReady
            // keeps its value.
            this.errorListener.onError(exception);
            final int current2 = WalletCreatedListener.state;
            final int next2 = (current2 & 0x5b) + (current2 | 0x5b);
            WalletCreatedListener.sequence = next2 % 128;
            final int parity2 = next2 % 2;
        }

        @Override
        public final void onSuccess(final TPCResult<Boolean> result) {
            final int current = WalletCreatedListener.state;
            final int xor = current & ~0x4d | ~current & 0x4d;
            final int carry = (current & 0x4d) << 1;
            final int next = (xor ^ carry) + ((carry & xor) << 1);
            sequence = next % 128;
            final int parity = next % 2;
            // Marking the wallet ready first means later addCard calls skip createWallet and go
            // straight to the wallet-id lookup.
            CardProvisioner.setWalletReady(this.provisioner, true);
            // The wallet id is fetched after creation instead of being read from result, whose
            // Boolean carries no id.
            CardProvisioner.getGooglePayProvisioner(this.provisioner).getActiveWalletId(this.walletListener);
            final int current2 = WalletCreatedListener.state;
            final int low = current2 & 0x29;
            final int mixed = current2 ^ 0x29 | low;
            final int next2 = (low & mixed) + (mixed | low);
            sequence = next2 % 128;
            if ((next2 % 2 == 0 ? 0 : 1) == 0) {
                ((WalletCreatedListener) null).superHashCode();
                throw null;
            }
        }

        @Override
        public final void onStart() {
            final int current = WalletCreatedListener.state;
            final int next = (current & 0x23) + (current | 0x23);
            sequence = next % 128;
            if ((next % 2 == 0 ? 60 : 64) != 64) {
                ((WalletCreatedListener) null).superHashCode();
                throw null;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }

        private static int state;
        private static int sequence = 1;
        final CardProvisioner provisioner;
        final TPCSDKListener walletListener;
        final TPCSDKListener errorListener;
    }

    /**
     * The active wallet's answer when a card's digitization status is asked: the card's tokens come from the
     * token service, and the wallet tells each one's state (TokenStatusListener hands the result on).
     */
    static final class StatusWalletIdListener implements TPCSDKListener<String> {
        final CardProvisioner provisioner;
        final CardInfo cardInfo;
        final TPCSDKListener listener;

        StatusWalletIdListener(CardProvisioner provisioner, CardInfo cardInfo, TPCSDKListener listener) {
            this.provisioner = provisioner;
            this.cardInfo = cardInfo;
            this.listener = listener;
        }

        @Override
        public void onSuccess(TPCResult<String> walletId) {
            // Success means an active wallet exists; the token service is then asked for the
            // card's tokens, and an exception from provider() reaches listener like any
            // asynchronous error.
            try {
                provisioner.provider().getTokenList(cardInfo, new TPCSDKListener<Token[]>() {
                    @Override
                    public void onSuccess(TPCResult<Token[]> tokens) {
                        // The token array goes to the wallet as received; TokenStatusListener
                        // reads this listener's listener field, so the status reaches the same
                        // caller.
                        CardProvisioner.getGooglePayProvisioner(provisioner)
                                .checkTokenStatuses(cardInfo, tokens.getResult(), new TokenStatusListener(StatusWalletIdListener.this));
                    }

                    @Override
                    public void onError(TPCSDKException exception) {
                        // A token-list failure ends the chain before the wallet is asked about any
                        // token.
                        listener.onError(exception);
                    }
                });
            } catch (TPCSDKException e) {
                listener.onError(e);
            }
        }

        @Override
        public void onError(TPCSDKException exception) {
            // Without an active wallet id no token lookup is made.
            listener.onError(exception);
        }
    }

    /**
     * Forwards the digitization status result and errors to the outer listener's
     * {@code listener}. The start event is not forwarded.
     *
     * <p>The static counters are advanced on every callback; one parity check
     * dereferences null.</p>
     */
    static final class TokenStatusListener implements TPCSDKListener<CardDigitizationStatus> {
        /**
         * The callbacks read the outer listener's field on every call.
         */
        TokenStatusListener(final StatusWalletIdListener outer) {
            this.outer = outer;
        }
        
        @Override
        public final void onSuccess(final TPCResult<CardDigitizationStatus> result) {
            // rest is c ^ 0x25 and carry is 2*(c & 0x25), and the final expression adds them,
            // giving c + 37; from state 0 the sequence becomes 37.
            final int current = TokenStatusListener.state;
            final int low = current & 0x25;
            final int rest = (current | 0x25) & ~low;
            final int carry = low << 1;
            final int next = ((rest | carry) << 1) - (rest ^ carry);
            TokenStatusListener.sequence = next % 128;
            if (next % 2 == 0) {}
            // The result object is passed on as received, not rewrapped as TokenizeListener does.
            this.outer.listener.onSuccess(result);
            final int current2 = TokenStatusListener.sequence;
            final int next2 = (current2 ^ 0x17) + ((current2 & 0x17) << 1);
            TokenStatusListener.state = next2 % 128;
            final int parity = next2 % 2;
        }
        
        @Override
        public final void onError(final TPCSDKException exception) {
            final int current = TokenStatusListener.state;
            // ((c | 3) << 1) - (c ^ 3) equals c + 3, so from state 0 the sequence becomes 3.
            final int next = ((current | 3) << 1) - (current ^ 3);
            TokenStatusListener.sequence = next % 128;
            final int parity = next % 2;
            this.outer.listener.onError(exception);
            final int current2 = TokenStatusListener.sequence;
            final int xor = current2 ^ 0x31;
            final int carry = -(-((current2 & 0x31) << 1));
            final int next2 = ((xor | carry) << 1) - (carry ^ xor);
            TokenStatusListener.state = next2 % 128;
            if ((next2 % 2 != 0 ? 29 : 17) == 29) {
                ((TokenStatusListener) null).superHashCode();
                throw null;
            }
        }
        
        @Override
        public final void onStart() {
            // (c & 0x65) + (c | 0x65) equals c + 101; from state 0 the sequence becomes 101, and
            // nothing else happens on start.
            final int current = TokenStatusListener.state;
            final int low = current & 0x65;
            final int high = current | 0x65;
            final int next = (low & high) + (high | low);
            sequence = next % 128;
            final int parity = next % 2;
        }

        private int superHashCode() {
            return super.hashCode();
        }
        
        private static int state;
        private static int sequence = 1;
        final StatusWalletIdListener outer;
    }

    /**
     * Forwards start, error and the digitization status result to the wrapped listener;
     * the result is passed on wrapped in a new {@link TPCResult}.
     *
     * <p>The static counters are advanced on every callback; one parity check
     * dereferences null.</p>
     */
    static final class TokenizeListener implements TPCSDKListener<CardDigitizationStatus> {
        TokenizeListener(final CardProvisioner provisioner, final TPCSDKListener listener) {
            this.provisioner = provisioner;
            this.listener = listener;
        }
        
        @Override
        public final void onStart() {
            // sequence starts at 1, so the first onStart sets state to 70.
            final int next = sequence + 69;
            state = next % 128;
            if (next % 2 != 0) {}
            // On the add-card path the wrapped listener is AddCardResultListener, which passes the
            // start on to addCard's caller.
            this.listener.onStart();
        }
        
        @Override
        public final void onSuccess(final TPCResult<CardDigitizationStatus> result) {
            final int current = TokenizeListener.sequence;
            final int low = current & 0x3d;
            // (c ^ 0x3d | c & 0x3d) is c | 0x3d, so sum is c + 61; from sequence 1 state becomes
            // 62.
            final int sum = low + (current ^ 0x3d | low);
            state = sum % 128;
            final TPCSDKListener target;
            final TPCResult wrapped;
            // Both branches build the same lambda; either way result.getResult() runs only when
            // target reads the wrapped result.
            if ((sum % 2 != 0 ? 31 : 50) != 31) {
                target = this.listener;
                wrapped = () -> {
                    final int seed = TokenizeListener.state;
                    final int seedLow = seed & 0x5b;
                    final int doubled = (seed ^ 0x5b | seedLow) << 1;
                    final int negated = -((seed | 0x5b) & ~seedLow);
                    final int total = (doubled & negated) + (negated | doubled);
                    TokenizeListener.sequence = total % 128;
                    final int flag = total % 2 == 0 ? 0 : 1;
                    final CardDigitizationStatus status = result.getResult();
                    if (flag != 1) {
                        ((TokenizeListener) null).superHashCode();
                        throw null;
                    }
                    return status;
                };
            }
            else {
                target = this.listener;
                wrapped = () -> {
                    final int seed = TokenizeListener.state;
                    final int seedLow = seed & 0x5b;
                    final int doubled = (seed ^ 0x5b | seedLow) << 1;
                    final int negated = -((seed | 0x5b) & ~seedLow);
                    final int total = (doubled & negated) + (negated | doubled);
                    TokenizeListener.sequence = total % 128;
                    final int flag = total % 2 == 0 ? 0 : 1;
                    final CardDigitizationStatus status = result.getResult();
                    if (flag != 1) {
                        ((TokenizeListener) null).superHashCode();
                        throw null;
                    }
                    return status;
                };
            }
            // The wrapped result, not the original, is handed on, so the wallet's status is read
            // through it on demand.
            target.onSuccess(wrapped);
            final int current2 = TokenizeListener.sequence;
            final int next = ((current2 | 0x1b) << 1) - (current2 ^ 0x1b);
            state = next % 128;
            final int parity = next % 2;
        }
        
        @Override
        public final void onError(final TPCSDKException exception) {
            // sequence becomes (state + 43) % 128; from state 0 that is 43.
            final int next = state + 44 + 0 - 1;
            sequence = next % 128;
            if (next % 2 == 0) {}
            // Errors of the manual tokenization go to the wrapped listener unchanged.
            this.listener.onError(exception);
            final int shifted = state + 9 - 1;
            // ~s + 2s equals s - 1, so sequence becomes (state + 7) % 128; from state 0 that is 7.
            final int next2 = ~shifted + ((shifted & ~0) << 1);
            sequence = next2 % 128;
            final int parity = next2 % 2;
        }

        private int superHashCode() {
            return super.hashCode();
        }
        
        private static int state;
        private static int sequence = 1;
        final CardProvisioner provisioner;
        final TPCSDKListener listener;
    }

    /**
     * The active wallet's id when a card is pushed: the token service is asked for the card's push data for
     * that wallet (PushDataListener), and the wallet's answer reaches the listener through AddCardResultListener.
     */
    static final class AddCardWalletIdListener implements TPCSDKListener<String> {
        final CardProvisioner provisioner;
        final CardInfo cardInfo;
        final CallbackObject callbackObject;
        final String extraData;
        final TPCSDKListener listener;

        AddCardWalletIdListener(CardProvisioner provisioner, CardInfo cardInfo, CallbackObject callbackObject, String extraData,
                TPCSDKListener listener) {
            this.provisioner = provisioner;
            this.cardInfo = cardInfo;
            this.callbackObject = callbackObject;
            this.extraData = extraData;
            this.listener = listener;
        }

        @Override
        public void onSuccess(TPCResult<String> result) {
            // This id is the wallet that the token service binds the push data to.
            String walletId = result.getResult();
            try {
                // AddCardResultListener(this) reads this listener's listener field, so the final
                // result reaches addCard's caller; PushDataListener hands the returned push data
                // to tokenizeWithResult.
                provisioner.provider().requestAddCard(cardInfo, walletId, true, callbackObject, extraData,
                        new PushDataListener(provisioner, new AddCardResultListener(this), cardInfo, new String[]{walletId, walletId}));
            } catch (TPCSDKException e) {
                // If the token service proxy can't be obtained, the add-card chain ends here and
                // the caller's listener is told.
                listener.onError(e);
            }
        }

        @Override
        public void onError(TPCSDKException exception) {
            // A failed wallet-id lookup, whether for an existing or a newly created wallet, ends
            // the add-card chain.
            listener.onError(exception);
        }
    }

    /**
     * Forwards start, error and the {@link String} result to the outer listener's
     * {@code listener}; the result is passed on wrapped in a new {@link TPCResult}.
     *
     * <p>The static counters are advanced on every callback.</p>
     */
    static final class AddCardResultListener implements TPCSDKListener<String> {
        AddCardResultListener(final AddCardWalletIdListener outer) {
            this.outer = outer;
        }
        
        @Override
        public final void onStart() {
            // state starts at 0, so the first onStart sets sequence to 53.
            final int next = state + 53;
            sequence = next % 128;
            if (next % 2 == 0) {}
            // outer.listener is read on each call and is the listener passed to addCard.
            this.outer.listener.onStart();
        }
        
        @Override
        public final void onSuccess(final TPCResult<String> result) {
            final int current = AddCardResultListener.sequence;
            // low plus mixed equals (c & 0x43) + (c | 0x43), that is c + 67, so from sequence 1
            // state becomes 68.
            final int low = current & 0x43;
            final int mixed = -(-(current ^ 0x43 | low));
            final int next = (low ^ mixed) + ((mixed & low) << 1);
            state = next % 128;
            final TPCSDKListener target;
            final TPCResult wrapped;
            // Both branches build the same lambda; result.getResult() runs only when addCard's
            // caller reads the wrapped result.
            if ((next % 2 != 0 ? 88 : 86) != 88) {
                target = this.outer.listener;
                wrapped = () -> {
                    final int seed = AddCardResultListener.state;
                    final int total = ((seed | 0x31) << 1) - (~seed & 0x31 | seed & ~0x31);
                    AddCardResultListener.sequence = total % 128;
                    final int totalParity = total % 2;
                    final String value = result.getResult();
                    final int seed2 = AddCardResultListener.sequence;
                    final int doubled = (seed2 | 0x73) << 1;
                    final int negated = -(~seed2 & 0x73 | seed2 & ~0x73);
                    final int total2 = ((doubled | negated) << 1) - (negated ^ doubled);
                    AddCardResultListener.state = total2 % 128;
                    final int total2Parity = total2 % 2;
                    return value;
                };
            }
            else {
                target = this.outer.listener;
                wrapped = () -> {
                    final int seed = AddCardResultListener.state;
                    final int total = ((seed | 0x31) << 1) - (~seed & 0x31 | seed & ~0x31);
                    AddCardResultListener.sequence = total % 128;
                    final int totalParity = total % 2;
                    final String value = result.getResult();
                    final int seed2 = AddCardResultListener.sequence;
                    final int doubled = (seed2 | 0x73) << 1;
                    final int negated = -(~seed2 & 0x73 | seed2 & ~0x73);
                    final int total2 = ((doubled | negated) << 1) - (negated ^ doubled);
                    AddCardResultListener.state = total2 % 128;
                    final int total2Parity = total2 % 2;
                    return value;
                };
            }
            // The caller's getResult returns whatever result.getResult() returns for the result
            // that arrived here.
            target.onSuccess(wrapped);
            final int current2 = AddCardResultListener.sequence;
            final int next2 = ((current2 | 0x77) << 1) - (current2 ^ 0x77);
            state = next2 % 128;
            final int parity = next2 % 2;
        }
        
        @Override
        public final void onError(final TPCSDKException exception) {
            final int current = AddCardResultListener.sequence;
            final int doubled = (current ^ 0x69 | current & 0x69) << 1;
            final int negated = -(~current & 0x69 | current & ~0x69);
            final int next = (doubled ^ negated) + ((negated & doubled) << 1);
            state = next % 128;
            if (next % 2 != 0) {}
            // Failures of the push-data request, forwarded by PushDataListener, and of
            // tokenization both arrive here and reach addCard's caller unchanged.
            this.outer.listener.onError(exception);
            final int current2 = AddCardResultListener.sequence;
            final int xor = current2 ^ 0x6b;
            final int doubled2 = (current2 & 0x6b | xor) << 1;
            final int negated2 = -xor;
            final int next2 = ((doubled2 | negated2) << 1) - (doubled2 ^ negated2);
            state = next2 % 128;
            final int parity = next2 % 2;
        }
        
        private static int state;
        private static int sequence = 1;
        final AddCardWalletIdListener outer;
    }

    /**
     * {@link TPCSDKListener} used by {@link CardProvisioner}.
     *
     * <p>Start and error events are forwarded to the wrapped listener. On success the result,
     * the card info and one of the given values are handed back to the provisioner.</p>
     *
     * <p>The static counters are advanced on every callback; some of their parity checks
     * dereference null.</p>
     */
    static final class PushDataListener implements TPCSDKListener<String> {
        /**
         * values holds candidate wallet ids; AddCardWalletIdListener fills both slots with the
         * same id.
         */
        PushDataListener(final CardProvisioner provisioner, final TPCSDKListener listener, final CardInfo cardInfo, final String[] values) {
            this.provisioner = provisioner;
            this.listener = listener;
            this.cardInfo = cardInfo;
            this.values = values;
        }

        @Override
        public final void onStart() {
            final int current = PushDataListener.state;
            // sum is c + 0x1c, and ~sum + 2*sum equals sum - 1, so sequence becomes state + 27;
            // from state 0 that is 27.
            final int sum = (current ^ 0x1c) + ((current & 0x1c) << 1);
            final int next = ~sum + ((sum & ~0) << 1);
            sequence = next % 128;
            final int parity = next % 2;
            // The start is forwarded so addCard's caller learns that the push-data request began.
            this.listener.onStart();
            final int current2 = PushDataListener.state;
            final int xor = current2 & ~0x47 | ~current2 & 0x47;
            final int carry = (current2 & 0x47) << 1;
            final int next2 = (xor & carry) + (carry | xor);
            sequence = next2 % 128;
            final int parity2 = next2 % 2;
        }

        /**
         * Hands the successful result to the provisioner; the value taken from the array
         * depends on the parity of the counter.
         *
         * @param result operation result containing a {@link String}.
         */
        @Override
        public final void onSuccess(final TPCResult<String> result) {
            final int current = PushDataListener.state;
            final int xor = current & ~0x5b | ~current & 0x5b;
            final int carry = (current & 0x5b) << 1;
            final int next = ((xor | carry) << 1) - (carry ^ xor);
            PushDataListener.sequence = next % 128;
            // The remainder of next picks the slot: a non-zero remainder gives 20 and values[0],
            // zero gives 28 and values[1].
            final int branch = next % 2 == 0 ? 28 : 20;
            final int zero = 0;
            final CardProvisioner owner;
            final CardInfo info;
            final String s;
            if (branch != 28) {
                owner = this.provisioner;
                info = this.cardInfo;
                s = this.values[0];
            }
            else {
                owner = this.provisioner;
                info = this.cardInfo;
                s = this.values[1];
            }
            // result.getResult() is the push data (opc) that tokenizeWithResult sends to the
            // wallet, and this.listener becomes the tokenization's listener.
            CardProvisioner.tokenizeWithResult(owner, info, s, result.getResult(), this.listener);
            final int current2 = PushDataListener.sequence;
            final int next2 = ((current2 | 7) << 1) - (current2 ^ 7);
            PushDataListener.state = next2 % 128;
            if ((next2 % 2 == 0 ? 1 : zero) != 1) {
                ((PushDataListener) null).superHashCode();
                throw null;
            }
        }

        /**
         * Forwards the error to the wrapped listener.
         *
         * @param exception the SDK exception describing the failure.
         */
        @Override
        public final void onError(final TPCSDKException exception) {
            final int current = PushDataListener.sequence;
            // (c ^ 0x19) + 2*(c & 0x19) equals c + 25; from sequence 1 state becomes 26.
            final int next = (current ^ 0x19) + ((current & 0x19) << 1);
            state = next % 128;
            if (next % 2 != 0) {}
            // A failed push-data request goes to the wrapped listener, and no tokenization starts.
            this.listener.onError(exception);
            final int current2 = PushDataListener.sequence;
            final int low = current2 & 0x7b;
            final int mixed = current2 ^ 0x7b | low;
            final int next2 = (low & mixed) + (mixed | low);
            state = next2 % 128;
            final int parity = next2 % 2;
        }

        private int superHashCode() {
            return super.hashCode();
        }

        private static int state;
        private static int sequence = 1;
        final CardProvisioner provisioner;
        final TPCSDKListener listener;
        final CardInfo cardInfo;
        final String[] values;
    }
}
