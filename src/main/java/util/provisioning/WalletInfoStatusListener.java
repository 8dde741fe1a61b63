/*
 * Finishes the Samsung Pay path: it answers the wallet info request and calls
 * TokenProvider.notifyTokens with the tokens, the cards and a wallet id. On failure it passes null
 * as the id.
 */
package util.provisioning;

import android.os.Bundle;
import android.view.ViewConfiguration;

import com.samsung.android.sdk.samsungpay.v2.StatusListener;

import java.util.List;

import util.wallet.crypto.BlowfishCipher;

/*
 * Samsung Wallet info listener.
 *
 * Hands the retrieved wallet info value and the card list to the token provider.
 */
final class WalletInfoStatusListener implements StatusListener {

    final /* synthetic */ GetCardsListener getCardsListener;
    final /* synthetic */ List cards;
    private static int[] roundKeys = {};

    WalletInfoStatusListener(GetCardsListener getCardsListener, List cards) {
        this.getCardsListener = getCardsListener;
        this.cards = cards;
    }

    @Override
    public void onSuccess(int status, Bundle result) {
        // Notify the token provider with the retrieved wallet info
        String walletId = result.getString(decodeString(new int[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 8).intern());
        // If the Bundle has no entry under that key, getString yields null and that null is passed
        // on as the id.
        getCardsListener.tokenSyncListener.tokenProvider.notifyTokens(getCardsListener.tokens, cards, walletId);
    }

    @Override
    public void onFail(int errorCode, Bundle errorData) {
        // Notify token sync with null wallet on failure
        getCardsListener.tokenSyncListener.tokenProvider.notifyTokens(getCardsListener.tokens, cards, null);
    }

    /**
     * Joins each pair of ints from k into left and right 32-bit halves and runs sixteen key-XOR
     * and roundFunction rounds with swaps. Each pair yields four chars, only the first c are
     * returned, and k needs an even length.
     */
    private static String decodeString(int[] k, int c) {
        synchronized(BlowfishCipher.lock) {
            char[] l = new char[4];
            char[] out = new char[k.length << 1];
            // mixKeys works on this copy, never on roundKeys itself.
            int[] subKey = roundKeys.clone();
            // Index, left and right are static fields of BlowfishCipher, so the whole loop holds
            // its lock.
            BlowfishCipher.index = 0;
            while (BlowfishCipher.index < k.length) {
                l[0] = (char) (k[BlowfishCipher.index] >> 16);
                l[1] = (char) (k[BlowfishCipher.index]);
                l[2] = (char) (k[BlowfishCipher.index + 1] >> 16);
                l[3] = (char) (k[BlowfishCipher.index + 1]);
                BlowfishCipher.left = (l[0] << 16) + l[1];
                BlowfishCipher.right = (l[2] << 16) + l[3];
                BlowfishCipher.mixKeys(subKey);
                for (int round = 0; round < 16; round++) {
                    BlowfishCipher.right = BlowfishCipher.roundFunction(BlowfishCipher.left ^= subKey[round]) ^ BlowfishCipher.right;
                    int swap = BlowfishCipher.left;
                    BlowfishCipher.left = BlowfishCipher.right;
                    BlowfishCipher.right = swap;
                }
                // Undo the last swap and apply the output whitening keys
                int swap = BlowfishCipher.left;
                BlowfishCipher.left = BlowfishCipher.right;
                BlowfishCipher.right = swap ^ subKey[16];
                BlowfishCipher.left ^= subKey[17];
                l[0] = (char) (BlowfishCipher.left >>> 16);
                l[1] = (char) (BlowfishCipher.left);
                l[2] = (char) (BlowfishCipher.right >>> 16);
                l[3] = (char) (BlowfishCipher.right);
                BlowfishCipher.mixKeys(subKey);
                // index counts ints, so index << 1 is the char position; the ints at 2 and 3 fill
                // chars 4 to 7.
                out[BlowfishCipher.index << 1] = l[0];
                out[(BlowfishCipher.index << 1) + 1] = l[1];
                out[(BlowfishCipher.index << 1) + 2] = l[2];
                out[(BlowfishCipher.index << 1) + 3] = l[3];
                BlowfishCipher.index += 2;
            }
            return new String(out, 0, c);
        }
    }
}
