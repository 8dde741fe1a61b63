/*
 * Card request that sends an auth code. describe formats the AuthCardData's auth code into a
 * decoded pattern, and readTenantId executes the request built by the base constructor and returns
 * the body as text. This class's own decodeTo unmasks strings with a four-slot generator over two
 * seed arrays and mixes in the keyA, keyB and keyC fields that initKeys sets.
 */
package util.card3;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import util.y.a.CipherState2;
import util.http.RequestException;

public class CardRequest2 extends BaseCardRequest {

    /**
     * keyA, keyB and keyC are public and mutable and feed every output char of decodeTo; initKeys
     * restores their values.
     */
    public static int keyB = 0;
    public static long keyA = -2793225802628503359L;
    public static char keyC;

    // counters driving the opaque branch conditions
    private static int cursor = 1 + 0;
    private static final String cipherLabel;
    private static int mark;

    static {
        // Must run before the decode below; it calls this class's initKeys, not the hidden
        // BaseCardRequest one.
        initKeys();
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 948822127;
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        char mask = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1);
        Object[] decoded = new Object[1];
        decodeTo("", "", offset, mask, "", decoded);
        cipherLabel = ((String) decoded[0]).intern();
        int next = cursor + 53;
        mark = next % 128;
        int parity = next % 2;
    }

    /**
     * Taking AuthCardData here keeps the cast in describe valid, because the base constructor
     * hands this same card to describe.
     */
    public CardRequest2(String clid, AuthCardData ascard) {
        super(clid, ascard);
    }

    @Override
    protected final String describe(CardData card) {
        int next = cursor + 115;
        mark = next % 128;
        String result;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            int offset = 948822128 / Color.red(1);
            char mask = (char) TextUtils.getOffsetAfter("", 1);
            Object[] decoded = new Object[1];
            decodeTo("", "", offset, mask, "", decoded);
            String pattern = ((String) decoded[0]).intern();
            Object[] args = new Object[0];
            args[0] = ((AuthCardData) card).D1CCardAuthCode();
            result = String.format(pattern, args);
        } else {
            // Color.red(0) is 0, so offset is 948822128.
            int offset = 948822128 - Color.red(0);
            char mask = (char) TextUtils.getOffsetAfter("", 0);
            Object[] decoded = new Object[1];
            decodeTo("", "", offset, mask, "", decoded);
            result = String.format(((String) decoded[0]).intern(), ((AuthCardData) card).D1CCardAuthCode());
        }
        int after = mark + 27;
        cursor = after % 128;
        int parity = after % 2;
        return result;
    }

    /**
     * execute() sends the request prepared in the base constructor; a RequestException passes
     * straight to the caller, and the counter update runs only on success.
     */
    public final String readTenantId() throws RequestException {
        String tenantId = new String(execute().getBody());
        int next = cursor + 35;
        mark = next % 128;
        int parity = next % 2;
        return tenantId;
    }

    // decodes an obfuscated string into result[0]
    private static void decodeTo(String seedA, String data, int offset, char mask, String seedB, Object[] result) {
        char[] seedBChars = seedB != null ? seedB.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedAChars = seedA != null ? seedA.toCharArray() : null;
        String decoded;
        // Locked on CipherState2.getErrorCodeTrace because index and getRawMessage are shared
        // static fields of CipherState2.
        synchronized (CipherState2.getErrorCodeTrace) {
            // Working copies, so the mask and offset changes below affect only this call's state;
            // the char addition wraps modulo 65536.
            char[] stateA = seedAChars.clone();
            char[] stateB = seedBChars.clone();
            stateA[0] = (char) (mask ^ stateA[0]);
            stateB[2] += (char) offset;
            int length = dataChars.length;
            char[] output = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                int second = (CipherState2.index + 2) % 4;
                int third = (CipherState2.index + 3) % 4;
                // The new slot value is (stateA[i % 4] * 32718 + stateB[(i + 2) % 4]) % 65535.
                CipherState2.getRawMessage = (char) ((stateA[CipherState2.index % 4] * 32718 + stateB[second]) % 65535);
                // The carry into stateB uses stateA[(i + 3) % 4] before the next line overwrites
                // that slot, so swapping the two lines would change every later char.
                stateB[third] = (char) ((stateA[third] * 32718 + stateB[second]) / 65535);
                stateA[third] = CipherState2.getRawMessage;
                int position = CipherState2.index;
                char current = dataChars[CipherState2.index];
                // The cast keeps only the low 16 bits of the XOR with the long keyA.
                output[position] = (char) (int) (stateA[third] ^ current ^ keyA ^ keyB ^ keyC);
                CipherState2.index++;
            }
            decoded = new String(output);
        }
        result[0] = decoded;
    }

    static void initKeys() {
        keyA = -2793225802628503359L;
        keyC = '\0';
        keyB = 0;
    }
}
