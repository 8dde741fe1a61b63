/*
 * Keeps copies of two byte arrays and returns each stored array, not a copy, from its own
 * accessor. wipe overwrites both arrays. The accessors and wipe also move two static counters
 * shared by all instances.
 */
package util.card;

import util.codec3.ByteUtils;
import util.codec3.Wipeable;

public final class CardKeys implements Wipeable {
    private static int stateA = 0;
    private static int stateB = 1;
    private final byte[] firstKey;
    private final byte[] secondKey;

    public CardKeys(byte[] firstKey, byte[] secondKey) {
        this.firstKey = firstKey.clone();
        this.secondKey = secondKey.clone();
    }

    /**
     * Adds 67 and then 69 to the counters: stateA 0 gives stateB 67, and stateA becomes 136 mod
     * 128, which is 8.
     */
    public final byte[] CardClient() {
        int state = stateA;
        int sum = (state & 0x43) + (state | 0x43);
        int next = sum % 128;
        stateB = next;
        int parity = sum % 2;
        byte[] firstKey = this.firstKey;
        int step = ((next ^ 0x45 | next & 0x45) << 1) - (~next & 0x45 | next & ~0x45);
        stateA = step % 128;
        int stepParity = step % 2;
        return firstKey;
    }

    public final byte[] getCardPushDetails() {
        int state = stateA;
        int sum = ((state | 0x69) << 1) - (state ^ 0x69);
        stateB = sum % 128;
        // Both branches return the same array, so the counter parity never changes the result.
        if ((sum % 2 == 0 ? 55 : 16) != 55) {
            return secondKey;
        }
        return secondKey;
    }

    @Override
    public final void wipe() {
        int state = stateB;
        int both = state & 7;
        // sum reduces to stateB plus 7. Both arrays are wiped before the check below, which throws
        // only when stateB plus 107 is odd, that is, when stateB is even.
        int sum = ((state | 7) & ~both) - ~-(-(both << 1)) - 1;
        stateA = sum % 128;
        int parity = sum % 2;
        ByteUtils.wipe(this.firstKey);
        ByteUtils.wipe(this.secondKey);
        int next = stateB + 108 - 1;
        stateA = next % 128;
        if ((next % 2 != 0 ? 90 : 12) == 90) {
            ((CardKeys) null).superHashCode();
            throw null;
        }
    }

    // Only reached through a null receiver, which throws.
    private int superHashCode() {
        return super.hashCode();
    }
}
