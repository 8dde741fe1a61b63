/*
 * Receives the card list from the wallet SDK and hands it, with the stored card info and listener,
 * to the manager's handleCardList. A failure becomes a TPCSDKException built by a manager accessor
 * from the error code, an int read from the bundle and a message, and that exception goes to the
 * listener's onError. The bundle key and the message are stored encrypted and rebuilt by decrypt,
 * a 16-round Feistel decoder over int pairs that uses the shared state of BlowfishCipher under its
 * lock.
 */
package util.provisioning;

import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import com.samsung.android.sdk.samsungpay.v2.card.Card;
import com.samsung.android.sdk.samsungpay.v2.card.GetCardListener;
import com.galtador.tpcsdk.manager.exception.TPCSDKException;
import com.galtador.tpcsdk.manager.listener.TPCSDKListener;
import com.galtador.tpcsdk.model.CardInfo;

import java.util.List;

import util.wallet.crypto.BlowfishCipher;

final class CardListCallback implements GetCardListener {
    // Branch counters; their parity drives the checks below.
    private static int locks = 1;
    private static int read_locks;
    // Subkeys used to decrypt the embedded strings.
    private static int[] keys = {
            290136097,
            -1452932314,
            -358894078,
            1296426426,
            -347018357,
            1875986831,
            -243246325,
            1654357644,
            -1476406303,
            2020328444,
            -1999093,
            -528224931,
            -105679450,
            1856024208,
            -1915187034,
            -1722283247,
            -739486528,
            -1418814386
    };
    /**
     * Decrypted once per instance in the constructor and interned, so equal strings share one
     * instance.
     */
    final String errorMessage;
    final TPCSDKListener callback;
    /**
     * The manager that handles the list or builds the error; it must be non-null before any
     * callback fires.
     */
    final ProvisioningManager owner;
    final CardInfo cardInfo;

    CardListCallback(ProvisioningManager manager, CardInfo cardInfo, TPCSDKListener listener) {
        this.owner = manager;
        this.cardInfo = cardInfo;
        this.callback = listener;
        this.errorMessage = decrypt(
                new int[]{-1171120747,
                        -561052326,
                        -736379449,
                        -602298078,
                        -177089272,
                        38605124,
                        -1849886740,
                        -1941774164,
                        -208903327,
                        -1702349975,
                        -2063172637,
                        -202783550,
                        1186145110,
                        -2074594280,
                        1899090601,
                        115552029},
                32 + TextUtils.lastIndexOf("", '0')
        ).intern();
    }

    @Override
    public final void onSuccess(List<Card> list) {
        // Adds 81 to read_locks, keeps the remainder mod 128 in locks and ignores the parity.
        int i = read_locks + 81;
        locks = i % 128;
        if (i % 2 == 0) {}
        this.owner.handleCardList(list, this.cardInfo, this.callback);
    }

    @Override
    public final void onFail(int errorCode, Bundle bundle) {
        // Bundle must not be null, because getInt is called on it before the listener is told
        // anything.
        int i1 = locks + 21;
        read_locks = i1 % 128;
        int i2 = i1 % 2;
        TPCSDKException exception = ProvisioningManager.access$17700(this.owner, errorCode, bundle.getInt(decrypt(
                new int[]{-1890971509,
                        1596547303,
                        1675183710,
                        1026752513,
                        380256455,
                        1240810823},
                11 - TextUtils.getOffsetBefore("", 0)
        ).intern()), decrypt(
                new int[]{-1171120747,
                        -561052326,
                        -736379449,
                        -602298078,
                        -177089272,
                        38605124,
                        -1849886740,
                        -1941774164,
                        -208903327,
                        -1702349975,
                        -2063172637,
                        -202783550,
                        1186145110,
                        -2074594280,
                        1899090601,
                        115552029},
                (Process.getThreadPriority(0) + 20 >> 6) + 31
        ).intern());
        this.callback.onError(exception);
        int i3 = read_locks + 7;
        locks = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Every two ints form one 64-bit block, so encoded must have an even length; output holds two
     * chars per int, and only the first length chars, which must not exceed that count, form the
     * string. The work runs under BlowfishCipher.lock because left, right and index are static
     * fields of that class shared by every caller.
     */
    private static String decrypt(int[] encoded, int length) {
        String str;
        synchronized (BlowfishCipher.lock) {
            char[] block = new char[4];
            char[] chars = new char[encoded.length << 1];
            // A clone is used because expandKey changes the array it is given, and the shared keys
            // must start every call unchanged.
            int[] subkeys = keys.clone();
            BlowfishCipher.index = 0;
            while (BlowfishCipher.index < encoded.length) {
                block[0] = (char) (encoded[BlowfishCipher.index] >> 16);
                block[1] = (char) encoded[BlowfishCipher.index];
                block[2] = (char) (encoded[BlowfishCipher.index + 1] >> 16);
                block[3] = (char) encoded[BlowfishCipher.index + 1];
                // Each half is rebuilt from two 16-bit chars into one 32-bit int: left from the
                // first int of the pair, right from the second.
                BlowfishCipher.left = (block[0] << 16) + block[1];
                BlowfishCipher.right = (block[2] << 16) + block[3];
                // Runs on the clone before and after each block, so later blocks use subkeys
                // changed by earlier ones, and the order of blocks matters.
                BlowfishCipher.expandKey(subkeys);
                for (int round = 0; round < 16; round++) {
                    BlowfishCipher.left ^= subkeys[round];
                    BlowfishCipher.right = BlowfishCipher.feistel(BlowfishCipher.left) ^ BlowfishCipher.right;
                    int swap = BlowfishCipher.left;
                    BlowfishCipher.left = BlowfishCipher.right;
                    BlowfishCipher.right = swap;
                }
                // This swap undoes the swap made by the last round before the two final subkeys
                // are applied.
                int swap = BlowfishCipher.left;
                BlowfishCipher.left = BlowfishCipher.right;
                BlowfishCipher.right = swap;
                BlowfishCipher.right ^= subkeys[16];
                BlowfishCipher.left ^= subkeys[17];
                int leftCopy = BlowfishCipher.left;
                int rightCopy = BlowfishCipher.right;
                // Unsigned shifts split each half back into two 16-bit chars, high half first.
                block[0] = (char) (BlowfishCipher.left >>> 16);
                block[1] = (char) BlowfishCipher.left;
                block[2] = (char) (BlowfishCipher.right >>> 16);
                block[3] = (char) BlowfishCipher.right;
                BlowfishCipher.expandKey(subkeys);
                chars[BlowfishCipher.index << 1] = block[0];
                chars[(BlowfishCipher.index << 1) + 1] = block[1];
                chars[(BlowfishCipher.index << 1) + 2] = block[2];
                chars[(BlowfishCipher.index << 1) + 3] = block[3];
                // Moves to the next int pair; chars gets four entries per pair, at positions
                // 2*index to 2*index + 3.
                BlowfishCipher.index += 2;
            }
            str = new String(chars, 0, length);
        }
        return str;
    }
}
