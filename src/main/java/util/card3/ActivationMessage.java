/*
 * Builds a card activation request that reports MESSAGE as its method, describes a CardContent by
 * its contents and digital card id, and turns the executed response body into an OperationId.
 * Format strings are held as int arrays and rebuilt at run time by decode, which reads xorTable,
 * so the static initializer calls initXorTable before decoding PATH_FORMAT. The static counter and
 * sync fields are rewritten with % 128 by the initializer, getMethod, describe and getOperationId,
 * and sync picks which branch describe takes.
 */
package util.card3;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import util.codec3.Checks;
import util.card.crypto.CipherState;
import util.http.KeyMaterial;
import util.http.RequestException;
import util.http.HttpRequest.ActivationMethod;

public class ActivationMessage extends BaseCardRequest {
    /**
     * Shared by every instance; each update stores a value reduced with % 128.
     */
    private static int counter = 1;
    /**
     * Key source for decode: 18 entries, the first 16 used one per round and the last two applied
     * after the rounds.
     */
    public static int[] xorTable;
    private static int sync;
    private static final String PATH_FORMAT;

    @Override
    protected final ActivationMethod getMethod() {
        // Both branches return MESSAGE; the call also sets sync, e.g. counter 1 gives sync 36.
        sync = (counter + 35) % 128;
        if (!((counter + 35) % 2 == 0)) {
            return ActivationMethod.MESSAGE;
        }
        return ActivationMethod.MESSAGE;
    }

    static {
        initXorTable();
        int[] encoded = new int[]{-1336897734, 2034598940, 622842821, 551519709, -1907873986, -453646542, -2026158231, -1967426976, -1674991181, 1876277069, 903865497, 1333619118, -1907873986, -453646542, -1081104298, 1300062448, 501647028, -1571479962};
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The length is 35 when scroll friction is positive and 36 when it is zero.
        int length = 36 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
        Object[] out = new Object[1];
        decode(encoded, length, out);
        // Interned once here, so later uses share a single String instance.
        PATH_FORMAT = ((String) out[0]).intern();
        int i = sync + 7;
        counter = i % 128;
        int i2 = i % 2;
    }

    public ActivationMessage(String id, CardContent cardContent) {
        super(id, cardContent);
    }

    @Override
    protected final String describe(CardData cardData) {
        // The parity of sync + 41 chooses the branch, e.g. sync 36 gives 77, which is odd.
        int i = sync + 41;
        counter = i % 128;
        CardContent cardContent;
        String string;
        if (!(i % 2 == 0)) {
            Object[] args = new Object[2];
            cardContent = (CardContent) cardData;
            int[] encoded = new int[]{-1336897734, 2034598940, 622842821, 551519709, -1907873986, -453646542, -2026158231, -1967426976, -1674991181, 1876277069, 903865497, 1333619118, -1907873986, -453646542, -1081104298, 1300062448, 501647028, -1571479962};
            // getPackedPositionChild(0L) returns -1 for a packed group position, so the length is
            // 35.
            int length = 34 - ExpandableListView.getPackedPositionChild(0L);
            Object[] out = new Object[1];
            decode(encoded, length, out);
            string = ((String) out[0]).intern();
            args[0] = cardContent.getContents();
            args[1] = cardContent.getDigitalCardId();
            return String.format(string, args);
        }
        cardContent = (CardContent) cardData;
        int[] encoded = new int[]{-1336897734, 2034598940, 622842821, 551519709, -1907873986, -453646542, -2026158231, -1967426976, -1674991181, 1876277069, 903865497, 1333619118, -1907873986, -453646542, -1081104298, 1300062448, 501647028, -1571479962};
        // Java masks an int shift count to five bits, so 55 >> -1 shifts by 31 and gives length 0.
        int length = 55 >> ExpandableListView.getPackedPositionChild(0L);
        Object[] out = new Object[1];
        decode(encoded, length, out);
        string = ((String) out[0]).intern();
        Object[] args = new Object[4];
        args[0] = cardContent.getContents();
        args[0] = cardContent.getDigitalCardId();
        return String.format(string, args);
    }

    public final OperationId getOperationId() throws RequestException {
        KeyMaterial keyMaterial = execute();
        // Decodes the response bytes with the platform default charset.
        String body = new String(keyMaterial.getBody());
        // When Checks.isNullOrEmpty accepts the body, an OperationId holding null is returned
        // without parsing.
        if (Checks.isNullOrEmpty(body)) {
            return new OperationId(null);
        }
        OperationId operationId = parseAs(body, OperationId.class);
        int i = sync + 15;
        counter = i % 128;
        int i2 = i % 2;
        return operationId;
    }

    // Decodes an obfuscated string stored as pairs of 32-bit blocks with a 16-round Feistel cipher.
    private static void decode(int[] encoded, int length, Object[] out) {
        String str;
        // decode keeps its working values in the static CipherState fields, so the shared lock
        // stops concurrent calls from mixing them.
        synchronized (CipherState.lock) {
            int round;
            char[] block = new char[4];
            char[] chars = new char[(encoded.length << 1)];
            // Works on a copy so the key permutation done per call leaves xorTable unchanged for
            // the next call.
            int[] keys = (int[]) xorTable.clone();
            CipherState.index = 0;
            while (CipherState.index < encoded.length) {
                // Each pair of ints is split into four 16-bit chars, high half first, then
                // rejoined into the left and right words.
                block[0] = (char) (encoded[CipherState.index] >> 16);
                block[1] = (char) encoded[CipherState.index];
                block[2] = (char) (encoded[CipherState.index + 1] >> 16);
                block[3] = (char) encoded[CipherState.index + 1];
                CipherState.left = (block[0] << 16) + block[1];
                CipherState.right = (block[2] << 16) + block[3];
                CipherState.permuteKeys(keys);
                for (round = 0; round < 16; round++) {
                    CipherState.left ^= keys[round];
                    CipherState.right = CipherState.roundFunction(CipherState.left) ^ CipherState.right;
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                }
                // Undoes the swap made by the last round before the final keys are applied.
                round = CipherState.left;
                CipherState.left = CipherState.right;
                CipherState.right = round;
                CipherState.right ^= keys[16];
                CipherState.left ^= keys[17];
                round = CipherState.right;
                block[0] = (char) (CipherState.left >>> 16);
                block[1] = (char) CipherState.left;
                block[2] = (char) (CipherState.right >>> 16);
                block[3] = (char) CipherState.right;
                CipherState.permuteKeys(keys);
                // A pair at index i fills chars 2i to 2i+3, so 18 ints give 36 chars.
                chars[CipherState.index << 1] = block[0];
                chars[(CipherState.index << 1) + 1] = block[1];
                chars[(CipherState.index << 1) + 2] = block[2];
                chars[(CipherState.index << 1) + 3] = block[3];
                CipherState.index += 2;
            }
            // Keeps only the first length chars, e.g. 35 of the 36 produced.
            str = new String(chars, 0, length);
        }
        out[0] = str;
    }

    /**
     * Must run before any decode call.
     */
    static void initXorTable() {
        xorTable = new int[]{452447556, 1332099307, 2070854629, -543891217, 1182284580, -422762905, 951119806, 381366919, -504007874, -1809398227, -14550139, -1656141995, -187638138, -9502023, 1213416386, 463971851, -308641552, -1224673818};
    }
}
