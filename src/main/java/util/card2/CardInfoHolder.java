/*
 * Holds one card's identifiers, type and description along with two error code and message pairs,
 * all set by the constructor and read through getters. Each getter also rewrites one or both
 * static counters, which every instance shares, so the order of getter calls across all holders
 * decides what later calls see. Whether getCardId, getCardType or getD1ErrorMessage returns or
 * throws NullPointerException depends on the parity of those counters at call time.
 */
package util.card2;

public final class CardInfoHolder {
    // Counters that only steer the branches in the accessors below.
    private static int guardCounter = 0;
    /**
     * Starting at 1 lets a first call to getCardId or getCardType see an even sum and return
     * normally.
     */
    private static int guardToggle = 1;
    private final String cardId;
    private final String cardToken;
    private final String cardNumber;
    private final String cardReference;
    private final String cardType;
    private final String cardDescription;
    private final int d1ErrorCode;
    private final String d1ErrorMessage;
    private final int idCloudErrorCode;
    private final String idCloudErrorMessage;

    /**
     * Stores each argument as given with no checks, so null strings and any int codes come back
     * unchanged from the getters.
     */
    public CardInfoHolder(String cardId, String cardToken, String cardNumber, String cardReference,
                          String cardType, String cardDescription, int d1ErrorCode, String d1ErrorMessage,
                          int idCloudErrorCode, String idCloudErrorMessage) {
        this.cardId = cardId;
        this.cardToken = cardToken;
        this.cardNumber = cardNumber;
        this.cardReference = cardReference;
        this.cardType = cardType;
        this.cardDescription = cardDescription;
        this.d1ErrorCode = d1ErrorCode;
        this.d1ErrorMessage = d1ErrorMessage;
        this.idCloudErrorCode = idCloudErrorCode;
        this.idCloudErrorMessage = idCloudErrorMessage;
    }

    public final String getCardId() {
        // Throws when guardToggle + 55 is odd, that is when guardToggle is even; toggle 1 gives
        // 56, so guardCounter becomes 56 and cardId is returned.
        int i = guardToggle + 55;
        guardCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) == 1) {
            ((CardInfoHolder) null).superHashCode();
            throw null;
        }
        return cardId;
    }

    public final String getCardToken() {
        int toggle = guardToggle;
        int i = toggle | 0x79;
        // Reduces to toggle + 121, because ~-x is x - 1 and (toggle | 0x79) & ~(toggle & 0x79) is
        // toggle ^ 0x79; both branches return cardToken.
        int i1 = (i << 1) - ~-(~(toggle & 0x79) & i) - 1;
        guardCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            return cardToken;
        }
        return cardToken;
    }

    public final String getCardNumber() {
        int toggle = guardToggle;
        // This is toggle + 37, and i5 below is that counter + 53, so toggle 1 gives counter 38 and
        // then toggle 91.
        int i = (toggle ^ 0x25) + ((toggle & 0x25) << 1);
        int i1 = i % 128;
        guardCounter = i1;
        int i2 = i % 2;
        String cardNumber = this.cardNumber;
        int i3 = i1 ^ 0x35;
        int i4 = -(-((i1 & 0x35) << 1));
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        guardToggle = i5 % 128;
        int i6 = i5 % 2;
        return cardNumber;
    }

    public final String getCardReference() {
        int toggle = guardToggle;
        int i = toggle + 96 - 0 - 1;
        guardCounter = i % 128;
        if (i % 2 != 0) {
        }
        String cardReference = this.cardReference;
        int i1 = (toggle ^ 0x3b | toggle & 0x3b) << 1;
        int i2 = -(~toggle & 0x3b | toggle & ~0x3b);
        // Works out to toggle + 59 and overwrites the counter set from toggle + 95 above; toggle 1
        // leaves guardCounter at 60.
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        guardCounter = i3 % 128;
        int i4 = i3 % 2;
        return cardReference;
    }

    public final String getCardType() {
        int toggle = guardToggle;
        int i = toggle & ~0x27 | ~toggle & 0x27;
        int i1 = (toggle & 0x27) << 1;
        // i2 is toggle + 39, so the method throws when guardToggle is even; toggle 1 gives counter
        // 40, then i5 = 40 + 34 - 1 = 73, since adding (i4 | -1) subtracts one.
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        int i3 = i2 % 128;
        guardCounter = i3;
        if ((i2 % 2 != 0 ? 16 : 4) != 4) {
            ((CardInfoHolder) null).superHashCode();
            throw null;
        }
        String cardType = this.cardType;
        int i4 = (i3 ^ 0x22) + ((i3 & 0x22) << 1);
        int i5 = (i4 & ~0) + (i4 | 0xffffffff);
        guardToggle = i5 % 128;
        int i6 = i5 % 2;
        return cardType;
    }

    public final String getCardDescription() {
        int counter = guardCounter;
        // Equals guardCounter + 55, then overwritten by guardCounter + 89, so counter 0 leaves
        // guardToggle at 89.
        int i = ((counter ^ 0x37 | counter & 0x37) << 1) - ~-(counter & ~0x37 | ~counter & 0x37) - 1;
        guardToggle = i % 128;
        if (i % 2 == 0) {
        }
        String cardDescription = this.cardDescription;
        int i1 = (counter & 0x59) - ~-(-(counter | 0x59)) - 1;
        guardToggle = i1 % 128;
        int i2 = i1 % 2;
        return cardDescription;
    }

    public final int getD1ErrorCode() {
        int counter = guardCounter;
        int i = counter & 0x3d;
        int i1 = ((counter ^ 0x3d | i) << 1) - (~i & (counter | 0x3d));
        guardToggle = i1 % 128;
        int i2 = i1 % 2;
        int d1ErrorCode = this.d1ErrorCode;
        // The final toggle is guardCounter + 119, replacing the guardCounter + 61 stored above.
        int i3 = ((counter ^ 0x77 | counter & 0x77) << 1) - (~counter & 0x77 | counter & ~0x77);
        guardToggle = i3 % 128;
        int i4 = i3 % 2;
        return d1ErrorCode;
    }

    public final String getD1ErrorMessage() {
        int counter = guardCounter;
        int i = ((counter ^ 0x57 | counter & 0x57) << 1) - ~-(counter & ~0x57 | ~counter & 0x57) - 1;
        guardToggle = i % 128;
        int i1 = i % 2;
        String d1ErrorMessage = this.d1ErrorMessage;
        int i2 = counter ^ 0x3d;
        // i3 is guardCounter + 61, so the method throws when guardCounter is odd; counter 0 gives
        // 61, the message is returned and guardToggle ends at 61.
        int i3 = ((counter & 0x3d | i2) << 1) - i2;
        guardToggle = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) == 1) {
            ((CardInfoHolder) null).superHashCode();
            throw null;
        }
        return d1ErrorMessage;
    }

    public final int getIdCloudErrorCode() {
        int counter = guardCounter;
        int i = counter & 0xd;
        int i1 = -(-(counter ^ 0xd | i));
        // i2 is guardCounter + 13; its parity changes nothing, and the toggle ends as guardCounter
        // + 1.
        int i2 = (i ^ i1) + ((i & i1) << 1);
        guardToggle = i2 % 128;
        if (i2 % 2 == 0) {
        }
        int idCloudErrorCode = this.idCloudErrorCode;
        int i3 = ((counter | 1) << 1) - (counter ^ 1);
        guardToggle = i3 % 128;
        int i4 = i3 % 2;
        return idCloudErrorCode;
    }

    public final String getIdCloudErrorMessage() {
        int toggle = guardToggle;
        // guardCounter becomes guardToggle + 3, then guardToggle becomes that counter + 87, each
        // taken modulo 128.
        int i = ((toggle | 3) << 1) - (toggle ^ 3);
        int i1 = guardCounter = i % 128;
        int i2 = i % 2;
        String idCloudErrorMessage = this.idCloudErrorMessage;
        int i3 = i1 + 88 - 1;
        guardToggle = i3 % 128;
        int i4 = i3 % 2;
        return idCloudErrorMessage;
    }

    // Called on a null reference above, so the call itself throws.
    private int superHashCode() {
        return super.hashCode();
    }
}
