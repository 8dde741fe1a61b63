/*
 * Holds four card values fixed at construction and returns them through getters. Each getter also
 * advances two static counters that every instance shares, with unsynchronized reads and writes.
 * getExpiryDate throws a NullPointerException whenever its intermediate sum is odd.
 */
package util.card2;

/**
 * The set of values that represent the credit card details.
 */
public final class CardFields {
    private final String holderName;
    private final String expiryDate;
    private final String cardNumber;
    private final String cvv;
    // Counters stepped by the obfuscated control flow.
    private static int stateIndex = 1;
    private static int stateCounter;

    /**
     * Arguments arrive in a different order from the field declarations (number, expiry, CVV,
     * name) and are stored without checks, so nulls pass straight through to the getters.
     */
    public CardFields(String cardNumber, String expiryDate,
                             String cvv, String holderName) {
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.cvv = cvv;
        this.holderName = holderName;
    }

    /**
     * The credit card number.
     */
    public final String getCardNumber() {
        int i = stateCounter;
        int i1 = i & 75;
        // (i | 75) + (i & 75) equals i + 75; from stateCounter 0 this gives stateIndex 75, then
        // stateCounter (75 + 65) % 128 = 12.
        int i2 = (i | 75) + i1;
        int i3 = i2 % 128;
        stateIndex = i3;
        int i4 = i2 % 2;
        String str = this.cardNumber;
        int i5 = i3 + 66 - 1;
        stateCounter = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    /**
     * The credit card expiry date.
     */
    public final String getExpiryDate() {
        int i = stateIndex;
        int i1 = i ^ 89;
        // These three lines compute stateIndex + 89, since 2 * (i | 89) - (i ^ 89) equals i + 89;
        // the initial stateIndex 1 yields 90, which is even and returns normally.
        int i2 = ((i & 89) | i1) << 1;
        int i3 = -i1;
        int i4 = (i2 & i3) + (i2 | i3);
        int i5 = i4 % 128;
        stateCounter = i5;
        if (i4 % 2 != 0) {
            // Deliberately dereferences null on an odd counter.
            ((CardFields) null).superHashCode();
            throw null;
        }
        String str = this.expiryDate;
        int i6 = i5 ^ 11;
        int i7 = ((i5 & 11) | i6) << 1;
        int i8 = -i6;
        int i9 = (i7 & i8) + (i7 | i8);
        stateIndex = i9 % 128;
        int i10 = i9 % 2;
        return str;
    }

    /**
     * The CVV number.
     */
    public final String getCvv() {
        int i = stateCounter;
        int i1 = i ^ 63;
        // Equals stateCounter + 63 by the same identity, so stateCounter 12 gives stateIndex 75.
        int i2 = ((i | 63) << 1) - i1;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        return this.cvv;
    }

    /**
     * The credit card holder name.
     */
    public final String getHolderName() {
        int i = stateCounter;
        // Equals stateCounter + 71, and the second update below adds 55 to the result.
        int i1 = (i & 71) + (i | 71);
        int i2 = i1 % 128;
        stateIndex = i2;
        int i3 = i1 % 2;
        String str = this.holderName;
        int i4 = i2 + 57 - 1 - 1;
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
