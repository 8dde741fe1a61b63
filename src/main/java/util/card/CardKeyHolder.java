/*
 * Holds a copy of key bytes and an auth-code string. changePIN hands back the stored key array,
 * getCardAuthCodeForWallet returns the string, and wipe overwrites the bytes. Each call also moves
 * two static counters shared by every instance. The string accessor and wipe throw
 * NullPointerException when stateB is even.
 */
package util.card;

import util.codec3.ByteUtils;
import util.codec3.Wipeable;

public final class CardKeyHolder implements Wipeable {
    private static int stateA = 0;
    private static int stateB = 1;
    private final byte[] keyBytes;
    private final String authCode;

    public CardKeyHolder(byte[] bytes, String authCode) {
        // The array is cloned, so only this object's copy is ever wiped.
        this.keyBytes = bytes.clone();
        this.authCode = authCode;
    }

    /**
     * Returns the stored array itself, not a copy, and changes nothing but the counters. With
     * stateA 0 it sets stateB to 3 and stateA to 70.
     */
    public final byte[] changePIN() {
        int state = stateA;
        int low = state & 3;
        int sum = low - ~(state ^ 3 | low) - 1;
        int next = stateB = sum % 128;
        int parity = sum % 2;
        byte[] keyBytes = this.keyBytes;
        int step = next + 69 - 1;
        int result = ((step | 0xffffffff) << 1) - ~step;
        stateA = result % 128;
        int resultParity = result % 2;
        return keyBytes;
    }

    public final String getCardAuthCodeForWallet() {
        int state = stateB;
        int sum = (state ^ 0x2f) + ((state & 0x2f) << 1);
        stateA = sum % 128;
        // sum is stateB plus 47, so it is odd exactly when stateB is even. stateB 1 gives 48 and
        // passes.
        if ((sum % 2 != 0 ? 19 : 57) != 57) {
            ((CardKeyHolder) null).superHashCode();
            throw null;
        }
        String authCode = this.authCode;
        int both = state & 0x1d;
        int doubled = (state ^ 0x1d | both) << 1;
        int negated = -((state | 0x1d) & ~both);
        int next = (doubled & negated) + (negated | doubled);
        stateA = next % 128;
        if ((next % 2 != 0 ? 65 : 91) != 91) {
            ((CardKeyHolder) null).superHashCode();
            throw null;
        }
        return authCode;
    }

    @Override
    public final void wipe() {
        int state = stateB;
        int both = state & 0x65;
        int either = -(-(state | 0x65));
        int sum = ((both | either) << 1) - (either ^ both);
        stateA = sum % 128;
        // sum is stateB plus 101. On the odd path the key bytes are wiped before the throw, so
        // they are cleared either way.
        if ((sum % 2 == 0 ? 10 : 1) != 10) {
            ByteUtils.wipe(keyBytes);
            ((CardKeyHolder) null).superHashCode();
            throw null;
        }
        ByteUtils.wipe(keyBytes);
    }

    // Only reached through a null receiver, which throws.
    private int superHashCode() {
        return super.hashCode();
    }
}
