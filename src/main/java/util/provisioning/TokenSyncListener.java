/*
 * Takes the token array from a TPCSDK request, marks the tokens already in the device's Google Pay
 * wallet, then starts a Samsung Pay card lookup, and finally hands the same array to the wrapped
 * listener. Each wallet check runs only when TPCManager returns a provisioner for that wallet
 * type. Each check blocks the calling thread on its own CountDownLatch for up to five seconds, so
 * the two run one after the other. The Samsung Pay results come back through GetCardsListener and
 * WalletInfoStatusListener to the TokenProvider held here.
 */
package util.provisioning;

import android.content.Context;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.samsung.android.sdk.samsungpay.v2.SamsungPay;
import com.samsung.android.sdk.samsungpay.v2.card.CardManager;
import com.galtador.tpcsdk.manager.TPCManager;
import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.OEMPayType;
import com.galtador.tpcsdk.model.TPCResult;
import com.galtador.tpcsdk.model.Token;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import util.wallet.crypto.CharCipher;

/*
 * TPCSDK token synchronization listener.
 *
 * Syncs tokens with Google Pay and Samsung Pay wallets.
 */
final class TokenSyncListener implements TPCSDKListener<Token[]> {

    final /* synthetic */ TokenProvider tokenProvider;
    final /* synthetic */ TPCSDKListener tokenListener;
    /**
     * Four 16-bit keys used by each round of decryptString; this class never changes them.
     */
    private static char keyA = '\u9f94';
    private static char keyB = '\u8b66';
    private static char keyD = '\u47ab';
    private static char keyC = '\udaf0';

    TokenSyncListener(TokenProvider tokenProvider, TPCSDKListener tokenListener) {
        this.tokenProvider = tokenProvider;
        this.tokenListener = tokenListener;
    }

    @Override
    public void onSuccess(TPCResult<Token[]> result) {
        // Process tokens for Google Pay and Samsung Pay sync
        final Token[] tokens = result.getResult();
        // A null array skips both wallet checks, but the wrapped listener still receives a result
        // holding null.
        if (tokens != null) {
            // Any exception or error from either check is caught and ignored below, so the final
            // onSuccess call is still reached.
            try {
                TPCManager tpcManager = TPCManager.getInstance();
                CardProvisioner googleProvisioner = (CardProvisioner) tpcManager.getPushProvisioning(OEMPayType.GOOGLE_PAY);
                ProvisioningManager samsungProvisioner = (ProvisioningManager) tpcManager.getPushProvisioning(OEMPayType.SAMSUNG_PAY);
                if (googleProvisioner != null) {
                    GooglePayProvisioner googlePayProvisioner = GooglePayProvisioner
                            .getInstance(tpcManager.getConfig().getActivity());
                    TapAndPayClient tapAndPayClient = googlePayProvisioner.getClient();
                    final CountDownLatch latch = new CountDownLatch(1);
                    OnCompleteListener<List<TokenInfo>> mListenerGooglePay = listTask -> {
                        if (listTask.isSuccessful()) {
                            if (listTask.getResult() != null && !listTask.getResult().isEmpty()) {
                                // For each token with an id, stops at the first wallet token whose
                                // issuer token id equals it. For example, ids {A, B} against
                                // wallet {B} mark only the second token, and unmatched tokens keep
                                // their existing flag.
                                for (int i = 0; i < tokens.length; i++) {
                                    if (tokens[i] != null && tokens[i].getId() != null) {
                                        for (TokenInfo token : listTask.getResult()) {
                                            if (token.getIssuerTokenId() != null) {
                                                if(tokens[i].getId().equals(token.getIssuerTokenId())) {
                                                    tokens[i].setIsOnCurrentDevice(true);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            listTask.getException();
                        }
                        latch.countDown();
                    };
                    tapAndPayClient.listTokens()
                            .addOnCompleteListener(mListenerGooglePay);
                    // The boolean from await is not checked, so after a timeout the code moves on
                    // and a late callback may still mark tokens.
                    latch.await(5, TimeUnit.SECONDS);
                }
                if (samsungProvisioner != null) {
                    Context context = tpcManager.getConfig().getContext();
                    final CardManager manager = samsungProvisioner.getCardManager(context);
                    final SamsungPay samsungPay = samsungProvisioner.getSamsungPay(context);
                    final CountDownLatch latch = new CountDownLatch(1);
                    // GetCardsListener counts this latch down once getAllCards answers, whether it
                    // succeeded or failed; the wallet info request it may start is not awaited.
                    GetCardsListener getCardListener = new GetCardsListener(this, samsungPay, tokens, latch);

                    Bundle extraData = new Bundle();
                    extraData.putString(decryptString("", 10 - ExpandableListView.getPackedPositionType(0L)).intern(), tpcManager.getConfig().getVisaClientAppId());
                    manager.getAllCards(extraData, getCardListener);
                    latch.await(5, TimeUnit.SECONDS);
                }
            } catch (Throwable ignored){
            }
        }
        // The lambda acts as the TPCResult, and its getResult returns the array the checks may
        // have updated.
        tokenListener.onSuccess(() -> tokens);
    }

    @Override
    public void onError(TPCSDKException exception) {
        // Forward error event
        tokenListener.onError(exception);
    }

    @Override
    public void onStart() {
        // Nothing to do on start
    }

    /**
     * Reads _s two chars at a time and runs sixteen rounds per pair that mix each char with shifts
     * of the other, the static keys and a running constant tmp. It returns the first _l chars, and
     * _s needs an even length because each step also reads the char after index.
     */
    private static String decryptString(
            String _s,
            int _l
    ) {
        char[] x = _s != null ? _s.toCharArray() : (char[]) null;
        // The position counter is a static field of CharCipher, so the lock keeps concurrent
        // callers from moving it.
        synchronized (CharCipher.lock) {
            char[] a = new char[x.length];
            CharCipher.index = 0;
            char[] aa = new char[2];
            while (CharCipher.index < x.length) {
                aa[0] = x[CharCipher.index];
                aa[1] = x[CharCipher.index + 1];
                // tmp is reset for each pair, so every pair goes through the same sequence of
                // round constants.
                int tmp = 58224;
                for (int i = 0; i < 16; i++) {
                    char first = aa[0];
                    aa[1] = (char) (aa[1] - (first + tmp ^ (first << 4) + keyB ^ (first >>> 5) + keyD));
                    aa[0] = (char) (first - ((aa[1] >>> 5) + keyC ^ (aa[1] + tmp ^ (aa[1] << 4) + keyA)));
                    tmp -= 40503;
                }
                a[CharCipher.index] = aa[0];
                a[CharCipher.index + 1] = aa[1];
                CharCipher.index += 2;
            }
            return new String(a, 0, _l);
        }
    }
}
