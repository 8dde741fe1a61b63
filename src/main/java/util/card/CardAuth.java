/*
 * Keeps a private copy of card authorisation bytes and a card-details string, returns them through
 * two accessors, and overwrites the bytes on wipe. Every method also moves two static counters
 * that all instances share. The returned values never depend on those counters. The one exception
 * is that displayCardDetails throws NullPointerException when its derived sum is odd.
 */
package util.card;

import util.codec3.ByteUtils;
import util.codec3.Wipeable;

public final class CardAuth implements Wipeable {
    /**
     * Counters kept in 0..127: each method reads one counter and writes the other. For example,
     * getCardAuthCode with stateA 0 sets stateB to 41 and stateA to 120.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    private final byte[] authBytes;
    private final String cardDetails;

    public CardAuth(byte[] authBytes, String cardDetails) {
        // The array is cloned, so later changes to the caller's array neither reach this object
        // nor get cleared by wipe.
        this.authBytes = authBytes.clone();
        this.cardDetails = cardDetails;
    }

    /**
     * Returns the stored array itself, not a copy, so after wipe a caller sees the wiped contents.
     */
    public final byte[] getCardAuthCode() {
        int state = stateA;
        int both = state & 0x29;
        int either = -(-(state ^ 0x29 | both));
        int sum = ((both | either) << 1) - (either ^ both);
        int next = sum % 128;
        stateB = next;
        if (sum % 2 == 0) {
        }
        byte[] authBytes = this.authBytes;
        next += 81;
        int step = next - 1 - 1;
        stateA = step % 128;
        int parity = step % 2;
        return authBytes;
    }

    public final String displayCardDetails() {
        int state = stateB;
        int both = state & 0x13;
        int either = state ^ 0x13 | both;
        int sum = ((both | either) << 1) - (both ^ either);
        stateA = sum % 128;
        int parity = sum % 2;
        String cardDetails = this.cardDetails;
        int next = (state & 0x79) + (state | 0x79);
        stateA = next % 128;
        // next is stateB plus 121, so an even stateB makes it odd and the null call throws. stateB
        // 41 gives 162, and the details are returned.
        if ((next % 2 != 0 ? 14 : 38) != 38) {
            ((CardAuth) null).superHashCode();
            throw null;
        }
        return cardDetails;
    }

    @Override
    public final void wipe() {
        int state = stateA;
        int doubled = (state ^ 0x5d | state & 0x5d) << 1;
        int negated = -(~state & 0x5d | state & ~0x5d);
        int sum = ((doubled | negated) << 1) - (negated ^ doubled);
        stateB = sum % 128;
        if ((sum % 2 == 0 ? 66 : 3) != 66) {
            // Both branches wipe, so the bytes are cleared whatever the counter parity.
            ByteUtils.wipe(authBytes);
        } else {
            ByteUtils.wipe(authBytes);
        }
        int current = stateB;
        int next = (current & 0x16) + (current | 0x16) + 0 - 1;
        stateA = next % 128;
        int parity = next % 2;
    }

    // Only reached through a null receiver, which throws.
    private int superHashCode() {
        return super.hashCode();
    }
}
