/*
 * Holds five extra strings beside the single value kept by TextConstants. Each string is set once
 * in the constructor and returned by its own getter. getAlternate replaces the base version, which
 * returns null, so callers receive the combineMeasuredStates string. Every getter also rewrites
 * the static stateA or stateB counters, which all instances share, with a modulo-128 result.
 */
package util.card.activation;

public final class PaymentDetails extends TextConstants {
    private final String combineMeasuredStates;
    private final String forceLayout;
    private final String measure;
    private final String requestLayout;
    private final String resolveSize;
    /**
     * Class-wide counters shared by every PaymentDetails instance; each getter reads one of them
     * and stores a value reduced modulo 128 into one of them.
     */
    private static int stateA = 1;
    private static int stateB = 0;

    /**
     * The parameter order differs from the field order: requestLayout is the third argument and
     * forceLayout the last, so callers must pass them in that order.
     */
    public PaymentDetails(String value, String combineMeasuredStates, String requestLayout, String measure,
            String resolveSize, String forceLayout) {
        super(value);
        this.combineMeasuredStates = combineMeasuredStates;
        this.requestLayout = requestLayout;
        this.measure = measure;
        this.resolveSize = resolveSize;
        this.forceLayout = forceLayout;
    }

    public final String getRequestLayout() {
        int i = stateA + 17;
        stateB = i % 128;
        if ((i % 2 != 0 ? 29 : 50) != 50) {
            super.hashCode();
            throw null;
        }
        return this.requestLayout;
    }

    public final String getMeasure() {
        int counter = stateB;
        int i = counter & 0x6b;
        int i2 = counter ^ 0x6b | i;
        // With stateB at 0, i is 0 and i2 is 107, so i3 is 214 - 107 = 107 and stateA becomes 107.
        int i3 = ((i | i2) << 1) - (i ^ i2);
        stateA = i3 % 128;
        int i4 = i3 % 2;
        String measure = this.measure;
        int i5 = counter & 0x65;
        int i6 = counter | 0x65;
        // Again with a counter of 0, i5 is 0 and i6 is 101, so i7 is 101 and that is what lands in
        // stateA.
        int i7 = (i5 & i6) + (i6 | i5);
        stateA = i7 % 128;
        int i8 = i7 % 2;
        return measure;
    }

    public final String getResolveSize() {
        int counter = stateB;
        int i = counter & 0x19;
        int i2 = ((counter | 0x19) & ~i) + (i << 1);
        int i3 = i2 % 128;
        stateA = i3;
        int i4 = i2 % 2;
        String resolveSize = this.resolveSize;
        int i5 = i3 & 0x25;
        int i6 = -(-(i3 ^ 0x25 | i5));
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        stateB = i7 % 128;
        int i8 = i7 % 2;
        return resolveSize;
    }

    public final String getForceLayout() {
        int counter = stateB;
        int i = (counter ^ 0x3c) + ((counter & 0x3c) << 1) - 1;
        stateA = i % 128;
        if (i % 2 == 0) {
        }
        return this.forceLayout;
    }

    /**
     * The result is combineMeasuredStates, where the base method answers null.
     */
    @Override
    public final String getAlternate() {
        int counter = stateB;
        int i = counter + 4;
        int i2 = ~i + ((i & ~0) << 1);
        stateA = i2 % 128;
        if ((i2 % 2 == 0 ? 15 : 67) == 15) {
            super.hashCode();
            throw null;
        }
        String combineMeasuredStates = this.combineMeasuredStates;
        int i3 = counter & ~0x5b | ~counter & 0x5b;
        int i4 = (counter & 0x5b) << 1;
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        stateA = i5 % 128;
        if ((i5 % 2 == 0 ? 77 : 1) != 1) {
            super.hashCode();
            throw null;
        }
        return combineMeasuredStates;
    }
}
