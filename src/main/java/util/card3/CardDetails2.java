/*
 * Holds four card fields, namely last four digits, expiry date, scheme and an ongoing operation,
 * next to the workflow and id passed to CardData. Each getter returns its field and advances the
 * static guardState and guardSeed counters. getExpiryDate and getOngoingOperation throw a
 * NullPointerException when their sum has the wrong parity, so whether a read succeeds depends on
 * earlier calls.
 */
package util.card3;

public final class CardDetails2 extends CardData {

    private final String last4Pan;
    private final String ongoingOperation;
    private final String scheme;
    private final String expiryDate;

    // Branch counters; a failed parity check ends in a NullPointerException.
    private static int guardState = 0;
    private static int guardSeed = 1;
    public CardDetails2(String id, String workflowId, String last4Pan, String expiryDate, String ongoingOperation, String scheme) {
        super(workflowId, id);

        this.last4Pan = last4Pan;
        this.expiryDate = expiryDate;
        this.ongoingOperation = ongoingOperation;
        this.scheme = scheme;

    }

    public final String getScheme() {
        int seed = CardDetails2.guardSeed;
        int raw = seed + 102;
        // raw | -1 is -1, so stepped is seed + 101; the later sum is seed + 75 because (a&b)+(a|b)
        // equals a+b, so guardSeed 1 leaves guardState at 76.
        int stepped = (raw & ~0) + (raw | 0xffffffff);
        guardState = stepped % 128;
        int parity = stepped % 2;
        String scheme = this.scheme;
        int common = seed & 0x4b;
        int merged = -(-(seed ^ 0x4b | common));
        int total = (common & merged) + (merged | common);
        guardState = total % 128;
        int finalParity = total % 2;
        return scheme;
    }

    public final String getLast4Pan() {
        int state = CardDetails2.guardState;
        // Starts from guardState: guardSeed becomes guardState + 79, and guardState becomes that
        // plus 103, both mod 128; guardState 0 gives 79 and then 54.
        int raw = (state ^ 0x50) + ((state & 0x50) << 1);
        int stepped = (raw & ~0) + (raw | 0xffffffff);
        int low = stepped % 128;
        guardSeed = low;
        int parity = stepped % 2;
        String last4Pan = this.last4Pan;
        int doubled = ((low | 0x68) << 1) - (low ^ 0x68);
        int total = (doubled & ~0) + (doubled | 0xffffffff);
        CardDetails2.guardState = total % 128;
        int finalParity = total % 2;
        return last4Pan;
    }

    public final String getExpiryDate() {
        int seed = CardDetails2.guardSeed;
        int common = seed & 0x19;
        // Since -~y - 1 equals y, total is seed + 25; guardSeed 1 gives 26 and returns, while
        // guardSeed 2 gives 27 and throws.
        int total = ((seed | 0x19) & ~common) - ~-(-(common << 1)) - 1;
        guardState = total % 128;
        if ((total % 2 != 0 ? 76 : 27) == 76) {
            ((CardDetails2) null).superHashCode();
            throw null;
        }
        return this.expiryDate;
    }

    public final String getOngoingOperation() {
        int seed = CardDetails2.guardSeed;
        int common = seed & 0x55;
        int exclusive = (seed | 0x55) & ~common;
        int carry = common << 1;
        int total = (exclusive ^ carry) + ((exclusive & carry) << 1);
        int state = guardState = total % 128;
        int parity = total % 2;
        String ongoingOperation = this.ongoingOperation;
        // guardSeed becomes guardState + 97 mod 128, and an even sum throws; guardSeed 1 gives 86
        // and then 183, which is odd, so the field is returned.
        int next = state + 98 - 1;
        CardDetails2.guardSeed = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            ((CardDetails2) null).superHashCode();
            throw null;
        }
        return ongoingOperation;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
