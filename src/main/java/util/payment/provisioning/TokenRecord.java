/*
 * Pairs a token identifier with its CardRecord2 and a tag array, with plain getters for the
 * identifier and the record. Both constructors leave tags non-null, falling back to an empty
 * array.
 */
package util.payment.provisioning;

public final class TokenRecord {
    // Opaque counters; their parity only guards branches that are never taken
    private static int inputType = 0;
    private static int textSelectable = 1;
    private CardRecord2 cardRecord;
    private String[] tags;
    private String tokenId;

    public TokenRecord(String tokenId, CardRecord2 cardRecord) {
        this.tags = new String[0];
        this.tokenId = tokenId;
        this.cardRecord = cardRecord;
    }

    public TokenRecord(String tokenId, String[] tagArray, CardRecord2 cardRecord) {
        // Delegating first sets tags to an empty array, which the lines below then replace.
        this(tokenId, cardRecord);
        String[] resolvedTags = new String[0];
        // A null tagArray keeps the empty array instead of storing null; a non-null array is
        // stored by reference, not copied.
        if (tagArray != null) {
            resolvedTags = tagArray;
        }
        this.tags = resolvedTags;
    }

    public final String getTokenId() {
        inputType = (textSelectable + 71) % 128;
        if (inputType % 2 != 0) {
            super.hashCode();
            throw null;
        }
        return this.tokenId;
    }

    public final CardRecord2 getCardRecord() {
        textSelectable = (inputType + 47) % 128;
        inputType = (textSelectable + 107) % 128;
        if (inputType % 2 != 0) {
            super.hashCode();
            throw null;
        }
        // The stored record is returned directly, so callers share the same CardRecord2 instance.
        return this.cardRecord;
    }
}
