/*
 * Wraps the Google Pay TapAndPay client for an SDK that reports every outcome through
 * TPCSDKListener callbacks. createWallet, pushTokenize and tokenize start platform activities with
 * request codes 1, 2 and 3. The host must forward their results to onActivityResult, which reads
 * the listener and card saved by the starting call. A successful tokenize leads to
 * requestTokenList, which fetches the card's tokens from the TokenProvider and hands them to
 * checkTokenStatuses; that method queries Google Pay for each token in turn on a HandlerThread
 * until reportTokenState delivers one CardDigitizationStatus. setClient must be called before any
 * method that touches the client.
 */
package util.provisioning;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tapandpay.issuer.UserAddress;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.exception.TPCSDKExceptionType;
import com.galtador.tpcsdk.manager.listener.TPCSDKDataChangedListener;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CardInfo;
import com.galtador.tpcsdk.model.GetTokenInput;
import com.galtador.tpcsdk.model.OEMPayType;
import com.galtador.tpcsdk.model.TPCResult;
import com.galtador.tpcsdk.model.Token;
import com.galtador.tpcsdk.provisioning.CardDigitizationStatus;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import util.collect.CardSchemes;
import util.wallet.crypto.CipherState;

public class GooglePayProvisioner {
    /**
     * Set by initXorKey in the static initializer and mixed into every character that
     * decryptString produces.
     */
    private static long xorKey;
    /**
     * Created by the first getInstance call. Later calls return it unchanged and ignore their
     * activity argument, so setActivity is the only way to swap the activity.
     */
    private static GooglePayProvisioner instance;
    private static String decodedTag;

    private TapAndPayClient tapAndPayClient;
    /**
     * Read each time a change notification arrives rather than captured once, so clearing it in
     * unregisterDataChangedListener silences the wrapper.
     */
    private TPCSDKDataChangedListener dataChangedCallback;

    private TokenProvider provider;
    private TapAndPay.DataChangedListener dataChangedListener;
    private Activity activity;
    /**
     * card and listener hold the state of the activity flow in progress. Each createWallet,
     * tokenize, pushTokenize or requestTokenList call overwrites them, so only the most recent
     * flow's result reaches a listener.
     */
    private CardInfo card;
    private TPCSDKListener listener;

    /**
     * A new thread and handler are created on each checkTokenStatuses call with tokens.
     * reportTokenState and the no-wallet and unavailable errors quit the thread.
     */
    private HandlerThread handlerThread;
    private Handler handler;

    static {
        initXorKey();
        // initXorKey must run first, because decryptString reads xorKey on every character.
        decodedTag = decryptString("", 43711 - KeyEvent.normalizeMetaState(0)).intern();
    }

    /**
     * Package-private, so code outside the package obtains the object through getInstance.
     */
    GooglePayProvisioner(Activity activity) {
        this.activity = activity;
    }

    public static GooglePayProvisioner getInstance(Activity activity) {
        if (instance == null) {
            instance = new GooglePayProvisioner(activity);
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        // A null argument keeps the current activity, so later activity launches still have a
        // host.
        if (activity == null) {
            return;
        }
        this.activity = activity;
    }

    public void setClient(TapAndPayClient tapAndPayClient) {
        this.tapAndPayClient = tapAndPayClient;
    }

    protected TapAndPayClient getClient() {
        return this.tapAndPayClient;
    }

    public void setProvider(TokenProvider provider) {
        this.provider = provider;
    }

    /**
     * Each call builds a new wrapper and replaces the stored one. It requires tapAndPayClient to
     * be set already.
     */
    public void registerDataChangedListener(TPCSDKDataChangedListener callback) {
        this.dataChangedCallback = callback;
        this.dataChangedListener = new TapAndPay.DataChangedListener() {
            @Override
            public void onDataChanged() {
                if (dataChangedCallback == null) {
                    return;
                }
                dataChangedCallback.onDataChanged();
            }
        };
        this.tapAndPayClient.registerDataChangedListener(this.dataChangedListener);
    }

    /**
     * Does nothing unless a wrapper was registered. The wrapper field is kept after removal; only
     * the callback is cleared.
     */
    public void unregisterDataChangedListener() {
        if (this.dataChangedListener != null) {
            this.tapAndPayClient.removeDataChangedListener(this.dataChangedListener);
            this.dataChangedCallback = null;
        }
    }

    // Request codes: 1 = createWallet, 2 = pushTokenize, 3 = tokenize
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The createWallet result goes to the listener saved by createWallet. -1
        // (Activity.RESULT_OK) yields TRUE, 0 (RESULT_CANCELED) and 4 yield a termination error,
        // and 1 yields an internal error carrying the code. Any other value, for example 7, passes
        // every earlier test and is reported as wrong activity.
        if (requestCode == 1) {
            if (resultCode == 0 || resultCode == 4) {
                this.listener.onError(new TPCSDKException(TPCSDKExceptionType.TPC_REQUEST_TERMINATED));
                return;
            }
            if (resultCode == -1) {
                this.listener.onSuccess(new TPCResult<Boolean>() {
                    @Override
                    public Boolean getResult() {
                        return Boolean.TRUE;
                    }
                });
                return;
            }
            if (resultCode != 1) {
                this.listener.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_WRONG_ACTIVITY));
                return;
            }
            this.listener.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_INTERNAL_ERROR, resultCode));
            return;
        }
        // Same mapping as createWallet, but on success it returns a string extra from the result
        // intent, whose key is built by decryptString at call time.
        if (requestCode == 2) {
            if (resultCode == 0 || resultCode == 4) {
                this.listener.onError(new TPCSDKException(TPCSDKExceptionType.TPC_REQUEST_TERMINATED));
                return;
            }
            if (resultCode == -1) {
                // Read only on RESULT_OK, where the intent is used without a null check.
                final String result = intent.getStringExtra(decryptString("",
                        11617 - View.resolveSizeAndState(0, 0, 0)).intern());
                this.listener.onSuccess(new TPCResult<String>() {
                    @Override
                    public String getResult() {
                        return result;
                    }
                });
                return;
            }
            if (resultCode != 1) {
                this.listener.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_WRONG_ACTIVITY));
                return;
            }
            this.listener.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_INTERNAL_ERROR, resultCode));
            return;
        }
        // There is no cancel branch here, so resultCode 0 falls through to the wrong-activity
        // error. Success does not report directly: it continues into requestTokenList with the
        // card and listener that tokenize stored.
        if (requestCode == 3) {
            if (resultCode == -1) {
                requestTokenList(this.card, this.listener);
                return;
            }
            if (resultCode != 1) {
                this.listener.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_WRONG_ACTIVITY));
                return;
            }
            this.listener.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_INTERNAL_ERROR, resultCode));
        }
    }

    /**
     * Lists every token in the active wallet and picks the first whose funding PAN last four
     * digits equal the input's. An empty list, or no match, still calls onSuccess, with a null
     * Token.
     */
    public void getTokenByLast4(final GetTokenInput input, final TPCSDKListener<Token> listener2) {
        this.tapAndPayClient.listTokens().addOnCompleteListener(new OnCompleteListener<List<TokenInfo>>() {
            @Override
            public void onComplete(Task<List<TokenInfo>> task) {
                if (task.isSuccessful()) {
                    if (task.getResult() != null && !task.getResult().isEmpty()) {
                        Token token2 = null;
                        for (TokenInfo tokenInfo : task.getResult()) {
                            String last4 = tokenInfo.getFpanLastFour();
                            if (input.getLast4().equals(last4)) {
                                token2 = new Token();
                                token2.setId(tokenInfo.getIssuerTokenId());
                                // The numeric token state is stored as its decimal string.
                                token2.setState(String.valueOf(tokenInfo.getTokenState()));
                                token2.setSuffix(tokenInfo.getDpanLastFour());
                                // Marked true because the match comes from this device's wallet
                                // list.
                                token2.setIsOnCurrentDevice(true);
                                break;
                            }
                        }
                        final Token token3 = token2;
                        listener2.onSuccess(new TPCResult<Token>() {
                            @Override
                            public Token getResult() {
                                return token3;
                            }
                        });
                        return;
                    }
                    listener2.onSuccess(new TPCResult<Token>() {
                        @Override
                        public Token getResult() {
                            return null;
                        }
                    });
                    return;
                }
                // The failure is cast to ApiException. 15002 maps to no active wallet and 15009 to
                // unavailable. Any other code, or no exception at all, maps to an internal error,
                // with the exception attached when one exists.
                ApiException ex = (ApiException) task.getException();
                if (ex != null && ex.getStatusCode() == 15002) {
                    listener2.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_NO_ACTIVE_WALLET));
                } else if (ex == null || ex.getStatusCode() != 15009) {
                    if (ex != null) {
                        listener2.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_INTERNAL_ERROR, ex));
                    } else {
                        listener2.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_INTERNAL_ERROR));
                    }
                } else {
                    listener2.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_UNAVAILABLE));
                }
            }
        });
    }

    /**
     * Checks tokens one at a time and stops at the first one whose status query succeeds,
     * reporting that token's state. A query failing with another code skips to the next token.
     * Example: for [A, B], if A fails with code 15005, message 5 moves on to B; if B returns state
     * 5, the result is reportTokenState(B, 5), which sets cardStatus true.
     */
    public void checkTokenStatuses(final CardInfo cardInfo, Token[] tokens, final TPCSDKListener<CardDigitizationStatus> listener2) {
        int tsp = CardSchemes.getTokenServiceProvider(cardInfo.getScheme());
        // Checked before any thread is started, so an unsupported scheme fails without creating
        // threads.
        if (tsp == -1) {
            listener2.onError(new TPCSDKException(TPCSDKExceptionType.TPC_INVALID_CARD_SCHEME));
            return;
        }
        if (tokens != null && tokens.length > 0) {
            final Iterator it = Arrays.asList(tokens).iterator();
            this.handlerThread = new HandlerThread(GooglePayProvisioner.class.getName());
            this.handlerThread.start();
            Looper looper = this.handlerThread.getLooper();
            // Message 5 moves on to the next token, message 6 queries the status of the token in obj
            this.handler = new Handler(looper) {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case 5:
                            if (!it.hasNext()) {
                                // Every token failed with a skippable error. The outcome is the
                                // same as for an empty or null token array: a null token with
                                // state 116.
                                reportTokenState((Token) null, 116, listener2);
                                return;
                            }
                            Message msg0 = new Message();
                            msg0.what = 6;
                            msg0.obj = it.next();
                            handler.sendMessage(msg0);
                            return;
                        case 6:
                            final Token token = (Token) msg.obj;
                            // The completion listener is registered without an executor, so it
                            // runs on the main thread. Only the retry goes back through the
                            // handler.
                            tapAndPayClient.getTokenStatus(CardSchemes.getTokenServiceProvider(cardInfo.getScheme()), token.getId()).addOnCompleteListener(new OnCompleteListener<TokenStatus>() {
                                @Override
                                public void onComplete(Task<TokenStatus> task) {
                                    if (task.isSuccessful()) {
                                        int tokenStatus = task.getResult().getTokenState();
                                        reportTokenState(token, tokenStatus, listener2);
                                        return;
                                    }
                                    ApiException ex = (ApiException) task.getException();
                                    if (ex != null && ex.getStatusCode() == 15002) {
                                        // The thread is quit before the error is reported because
                                        // no later message will arrive to end it.
                                        quitHandlerThread();
                                        listener2.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_NO_ACTIVE_WALLET));
                                    } else if (ex != null && ex.getStatusCode() == 15009) {
                                        quitHandlerThread();
                                        listener2.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_UNAVAILABLE));
                                    } else {
                                        handler.sendEmptyMessage(5);
                                    }
                                }
                            });
                            return;
                        default:
                    }
                }
            };
            this.handler.sendEmptyMessage(5);
            return;
        }
        reportTokenState((Token) null, 116, listener2);
    }

    /**
     * reportTokenState calls this on every path, including those where checkTokenStatuses never
     * started a thread. The null check covers the case where no thread has ever been created.
     */
    private void quitHandlerThread() {
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    /**
     * A failure without an exception leaves errCode at 0, which falls through to an internal error
     * carrying 0.
     */
    public void getActiveWalletId(final TPCSDKListener<String> listener2) {
        this.tapAndPayClient.getActiveWalletId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(final Task<String> task) {
                if (!task.isSuccessful()) {
                    ApiException ex = (ApiException) task.getException();
                    int errCode = 0;
                    if (ex != null) {
                        errCode = ex.getStatusCode();
                    }
                    if (errCode == 15002) {
                        listener2.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_NO_ACTIVE_WALLET));
                    } else if (errCode == 15009) {
                        listener2.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_UNAVAILABLE));
                    } else {
                        listener2.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_INTERNAL_ERROR, errCode));
                    }
                } else {
                    listener2.onSuccess(new TPCResult<String>() {
                        @Override
                        public String getResult() {
                            return task.getResult();
                        }
                    });
                }
            }
        });
    }

    /**
     * Unlike the other queries, every failure here maps to an internal error, with the status
     * code, or 0 when there is no exception.
     */
    public void getStableHardwareId(final TPCSDKListener<String> listener2) {
        this.tapAndPayClient.getStableHardwareId().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    ApiException ex = (ApiException) task.getException();
                    int errCode = 0;
                    if (ex != null) {
                        errCode = ex.getStatusCode();
                    }
                    listener2.onError(new TPCSDKException(TPCSDKExceptionType.TPC_GPAY_INTERNAL_ERROR, errCode));
                    return;
                }
                final String stableHardwareId = task.getResult();
                listener2.onSuccess(new TPCResult<String>() {
                    @Override
                    public String getResult() {
                        return stableHardwareId;
                    }
                });
            }
        });
    }

    /**
     * Request code 1 routes the result to the createWallet branch of onActivityResult, which
     * reports to this listener.
     */
    public void createWallet(TPCSDKListener<Boolean> listener2) {
        this.listener = listener2;
        this.tapAndPayClient.createWallet(this.activity, 1);
    }

    /**
     * The card, its holder name, its scheme and opc must all be present. Otherwise it throws
     * IllegalArgumentException synchronously, and the callback is never called.
     */
    public void tokenize(CardInfo cardInfo, String opc, TPCSDKListener<CardDigitizationStatus> callback) {
        if (cardInfo != null && cardInfo.getUserDetails() != null && !TextUtils.isEmpty(cardInfo.getUserDetails().getName())
                && !TextUtils.isEmpty(cardInfo.getScheme()) && !TextUtils.isEmpty(opc)) {
            this.card = cardInfo;
            this.listener = callback;
            // Request code 3 makes onActivityResult continue into requestTokenList on success.
            this.tapAndPayClient.tokenize(this.activity, opc, CardSchemes.getTokenServiceProvider(cardInfo.getScheme()), cardInfo.getUserDetails().getName(), CardSchemes.getNetwork(cardInfo.getScheme()), 3);
            return;
        }
        throw new IllegalArgumentException(TPCSDKExceptionType.TPC_SERVER_MISSING_PARAM.getErrorMsg());
    }

    /**
     * The arguments are not validated. A card without user details sends a null display name and
     * no user address.
     */
    public void pushTokenize(CardInfo cardInfo, byte[] opc, TPCSDKListener<String> listener2) {
        this.card = cardInfo;
        this.listener = listener2;
        PushTokenizeRequest.Builder builder = new PushTokenizeRequest.Builder().setOpaquePaymentCard(opc).setNetwork(CardSchemes.getNetwork(cardInfo.getScheme())).setTokenServiceProvider(CardSchemes.getTokenServiceProvider(cardInfo.getScheme())).setDisplayName(cardInfo.getUserDetails() != null ? cardInfo.getUserDetails().getName() : null).setLastDigits(cardInfo.getLast4PanDigits());
        if (cardInfo.getUserDetails() != null) {
            builder.setUserAddress(UserAddress.newBuilder().setAddress1(cardInfo.getUserDetails().getAddress1()).setAddress2(cardInfo.getUserDetails().getAddress2()).setCountryCode(cardInfo.getUserDetails().getCountryCode()).setLocality(cardInfo.getUserDetails().getLocality()).setAdministrativeArea(cardInfo.getUserDetails().getAdministrativeArea()).setName(cardInfo.getUserDetails().getName()).setPhoneNumber(cardInfo.getUserDetails().getPhoneNumber()).setPostalCode(cardInfo.getUserDetails().getPostalCode()).build());
        }
        // Request code 2 routes the result to the push-tokenize branch of onActivityResult.
        this.tapAndPayClient.pushTokenize(this.activity, builder.build(), 2);
    }

    /**
     * Quits any status-check thread before reporting. The CardDigitizationStatus is built lazily
     * inside getResult, so each call creates a fresh object.
     */
    public void reportTokenState(final Token token, final int tokenState, final TPCSDKListener<CardDigitizationStatus> listener2) {
        quitHandlerThread();
        listener2.onSuccess(new TPCResult<CardDigitizationStatus>() {
            @Override
            public CardDigitizationStatus getResult() {
                CardDigitizationInfo statusInfo = new CardDigitizationInfo();
                statusInfo.setOemPayType(OEMPayType.GOOGLE_PAY);
                statusInfo.setGpayDigitizationStatus(tokenState);
                statusInfo.setToken(token);
                // A null token, as on the exhausted or empty path, gives an empty reference id
                // rather than null.
                statusInfo.setTokenReferenceId(token == null ? "" : token.getId());
                // States 2 through 5 count as a usable card. For example, state 5 gives true,
                // while 116 from the no-token path gives false.
                boolean cardStatus = tokenState == 3 || tokenState == 2 || tokenState == 4 || tokenState == 5;
                statusInfo.setCardStatus(cardStatus);
                return statusInfo;
            }
        });
    }

    /**
     * Stores the card and listener again so that later calls see the same flow. The provider's
     * onStart and onError pass straight to the caller, and success feeds checkTokenStatuses.
     */
    private void requestTokenList(final CardInfo cardInfo, final TPCSDKListener<CardDigitizationStatus> listener2) {
        this.listener = listener2;
        this.card = cardInfo;
        this.provider.getTokenList(cardInfo, new TPCSDKListener<Token[]>() {
            @Override
            public void onStart() {
                listener2.onStart();
            }

            @Override
            public void onSuccess(TPCResult<Token[]> tPCResult) {
                GooglePayProvisioner.this.checkTokenStatuses(cardInfo, tPCResult.getResult(), listener2);
            }

            @Override
            public void onError(TPCSDKException e) {
                listener2.onError(e);
            }
        });
    }

    /**
     * Output character i is source[i] XOR (i times key) XOR xorKey, truncated to 16 bits. The loop
     * counter and key live in the shared CipherState fields, so the lock keeps concurrent calls
     * from overwriting each other's index mid-loop.
     */
    private static String decryptString(String s, int key) {
        char[] source = s != null ? s.toCharArray() : null;
        String decoded;
        synchronized (CipherState.LOCK) {
            CipherState.key = key;
            char[] chars = new char[source.length];
            CipherState.index = 0;
            while (CipherState.index < source.length) {
                chars[CipherState.index] = (char) (int) (source[CipherState.index] ^ CipherState.index * CipherState.key ^ xorKey);
                CipherState.index++;
            }
            decoded = new String(chars);
        }
        return decoded;
    }

    static void initXorKey() {
        // Must run before any decryptString call. The static initializer makes sure of this by
        // calling it first.
        xorKey = -2892877588328250897L;
    }
}
