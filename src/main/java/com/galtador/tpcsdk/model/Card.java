/*
 * Holds one payment card's details as plain fields: cardholder and issuer names, identifiers,
 * scheme strings, masked PAN parts, last four digits of the device and funding PANs, URLs, and two
 * reference arrays. Every getter and setter also advances two static counters by adding a fixed
 * offset and reducing modulo 128. Several accessors test the parity of a freshly computed counter
 * and throw NullPointerException instead of completing. Because the counters are static, the path
 * any call takes depends on every earlier accessor call on any Card instance, in any thread. The
 * stored data itself is never changed by the counter arithmetic.
 */
package com.galtador.tpcsdk.model;

public class Card {
    // Rolling counters recomputed on every accessor call
    private static int dispatchState;
    /**
     * Starts at 1 while dispatchState starts at 0; every update adds a positive offset to a value
     * in 0..127 and takes % 128, so both counters stay in 0..127 and the parity tests never see a
     * negative remainder.
     */
    private static int lastState = 1;
    private String cardholderName;
    private String id;
    private String type;
    private String state;
    private String auxiliaryScheme;
    private String primaryScheme;
    private String psn;
    private String bankCode;
    private String prefix;
    private String userAccount;
    private String suffix;
    private String imageUrl;
    private String tncUrl;
    private String expiryDate;
    private String registrationCode;
    /**
     * Both array setters store the caller's array reference and both getters return it as is, so
     * later changes to an array's elements by either side show through this object.
     */
    private String[] tokenUniqueReferences;
    private String[] panUniqueReferences;
    private CardScheme cardScheme;
    private String last4DPAN;
    private String last4FPAN;
    private String app2AppPayLoad;
    private String issuerName;

    public String getLast4FPAN() {
        int counter = dispatchState;
        int i = (counter ^ 0x3c) + ((counter & 0x3c) << 1) - 1;
        lastState = i % 128;
        String result = this.last4FPAN;
        int i2 = counter & 5;
        // Since (c | 5) + (c & 5) equals c + 5, this reduces to counter + 5; starting from
        // dispatchState 0, lastState becomes 5.
        int i3 = ((counter ^ 5 | i2) << 1) - ~-((counter | 5) & ~i2) - 1;
        lastState = i3 % 128;
        return result;
    }

    public void setLast4FPAN(String last4FPAN) {
        int counter = lastState;
        // Reduces to lastState + 107; the second update overwrites it with lastState + 105, so
        // from lastState 1, dispatchState becomes 106.
        int i = (counter ^ 0x6b) + ((counter & 0x6b) << 1);
        dispatchState = i % 128;
        this.last4FPAN = last4FPAN;
        int i2 = (counter ^ 0x69) + ((counter & 0x69) << 1);
        dispatchState = i2 % 128;
    }

    public String getLast4DPAN() {
        int counter = dispatchState;
        int i = (counter ^ 0x2b) + ((counter & 0x2b) << 1);
        lastState = i % 128;
        String result = this.last4DPAN;
        // Twice (c | 0x35) minus (c ^ 0x35) is c + 53, which replaces the earlier c + 43.
        int i2 = ((counter | 0x35) << 1) - (counter ^ 0x35);
        lastState = i2 % 128;
        return result;
    }

    public void setLast4DPAN(String last4DPAN) {
        int counter = dispatchState;
        // Subtracting ~x adds x + 1, so this is counter + 47; the second step then adds 55 to that
        // reduced value.
        int i = (counter & 0x2f) - ~(counter | 0x2f) - 1;
        int i2 = i % 128;
        lastState = i2;
        this.last4DPAN = last4DPAN;
        int i3 = i2 & 0x37;
        int i4 = ((i2 | 0x37) & ~i3) + (i3 << 1);
        dispatchState = i4 % 128;
    }

    public String getApp2AppPayLoad() {
        int counter = dispatchState;
        int i = counter & 7;
        // Reduces to dispatchState + 7 written into lastState.
        int i2 = ((counter ^ 7 | i) << 1) - ((counter | 7) & ~i);
        lastState = i2 % 128;
        return this.app2AppPayLoad;
    }

    public void setApp2AppPayLoad(String app2AppPayLoad) {
        int counter = dispatchState;
        int i = ((counter ^ 0x77 | counter & 0x77) << 1) - ~-(counter & ~0x77 | ~counter & 0x77) - 1;
        lastState = i % 128;
        this.app2AppPayLoad = app2AppPayLoad;
        int i2 = (counter ^ 0x11) + ((counter & 0x11) << 1);
        lastState = i2 % 128;
    }

    public String getIssuerName() {
        int i = dispatchState + 15;
        int i2 = i % 128;
        lastState = i2;
        String result = this.issuerName;
        int i3 = i2 & ~0x6f | ~i2 & 0x6f;
        int i4 = -(-((i2 & 0x6f) << 1));
        int i5 = (i3 & i4) + (i4 | i3);
        dispatchState = i5 % 128;
        return result;
    }

    public void setIssuerName(String issuerName) {
        int counter = lastState;
        int i = (counter & 7) + (counter | 7);
        int i2 = i % 128;
        dispatchState = i2;
        this.issuerName = issuerName;
        int i3 = i2 & 0x7d;
        // (i2 & 125) + (i2 | 125) equals i2 + 125; with i2 = 7 this yields 132, which reduces to
        // 4.
        int i4 = i3 + (i2 ^ 0x7d | i3);
        lastState = i4 % 128;
    }

    public CardScheme getCardScheme() {
        int counter = lastState;
        int i = (counter & ~0xb | ~counter & 0xb) - ~((counter & 0xb) << 1) - 1;
        dispatchState = i % 128;
        CardScheme result = this.cardScheme;
        int i2 = counter & 0x73;
        int i3 = (counter | 0x73) & ~i2;
        int i4 = -(-(i2 << 1));
        int i5 = (i3 & i4) + (i3 | i4);
        dispatchState = i5 % 128;
        // Throws when lastState was even; from the initial lastState 1, i5 is 116, even, so the
        // scheme is returned and dispatchState ends at 116.
        if (i5 % 2 != 0) {
            // Deliberately fails with a NullPointerException
            ((Card) null).superHashCode();
            throw null;
        }
        return result;
    }

    public void setCardScheme(CardScheme cardScheme) {
        int counter = dispatchState;
        int i = counter + 13;
        lastState = i % 128;
        boolean trap = i % 2 == 0;
        this.cardScheme = cardScheme;
        // The new scheme is already stored when this branch throws, so a caller that catches the
        // exception still sees the changed field; the branch runs when dispatchState + 13 is even.
        if (trap) {
            ((Card) null).superHashCode();
            throw null;
        }
        int i2 = counter ^ 0x63;
        int i3 = ((counter & 0x63 | i2) << 1) - ~-i2 - 1;
        lastState = i3 % 128;
    }

    public String getId() {
        int i = dispatchState + 22;
        // OR with all ones gives -1, shifted to -2, and subtracting ~i adds i + 1, so lastState
        // becomes dispatchState + 21.
        int i2 = ((i | 0xffffffff) << 1) - ~i;
        lastState = i2 % 128;
        return this.id;
    }

    public void setId(String id) {
        int counter = lastState;
        int i = ((counter ^ 0x7d | counter & 0x7d) << 1) - ~-(~counter & 0x7d | counter & ~0x7d) - 1;
        int i2 = i % 128;
        dispatchState = i2;
        // Tested on the unreduced sum lastState + 125, which has the same parity as its remainder;
        // an odd value throws after the id has been stored.
        boolean trap = i % 2 != 0;
        this.id = id;
        if (trap) {
            ((Card) null).superHashCode();
            throw null;
        }
        int i3 = ((i2 | 0x45) << 1) - (i2 ^ 0x45);
        lastState = i3 % 128;
    }

    public String getState() {
        int counter = dispatchState;
        int i = (counter & 0x71) + (counter | 0x71);
        lastState = i % 128;
        String result = this.state;
        int i2 = (counter ^ 0x4c) + ((counter & 0x4c) << 1) - 1;
        lastState = i2 % 128;
        // Only the second computation, dispatchState + 75, decides; it is even when dispatchState
        // is odd, and then the method throws instead of returning the state.
        if (i2 % 2 == 0) {
            ((Card) null).superHashCode();
            throw null;
        }
        return result;
    }

    public void setState(String state) {
        int counter = lastState;
        int i = counter ^ 0x11;
        // Twice (c | 0x11) minus (c ^ 0x11) is c + 17; this setter never throws.
        int i2 = ((counter & 0x11 | i) << 1) - i;
        dispatchState = i2 % 128;
        this.state = state;
    }

    public String getType() {
        int counter = dispatchState;
        int i = counter & 0x55;
        int i2 = counter ^ 0x55 | i;
        int i3 = ((i | i2) << 1) - (i2 ^ i);
        int i4 = i3 % 128;
        lastState = i4;
        String result = this.type;
        int i5 = i4 & 0x7d;
        int i6 = i5 + (i4 ^ 0x7d | i5);
        dispatchState = i6 % 128;
        return result;
    }

    public void setType(String type) {
        int counter = dispatchState;
        int i = counter & 0x71;
        int i2 = i + (counter ^ 0x71 | i);
        lastState = i2 % 128;
        this.type = type;
        int i3 = ((counter | 0x39) << 1) - (counter ^ 0x39);
        lastState = i3 % 128;
    }

    public String getPrimaryScheme() {
        // Adds 53 and subtracts two, so dispatchState becomes lastState + 51.
        int i = lastState + 53 - 1 - 1;
        dispatchState = i % 128;
        return this.primaryScheme;
    }

    public void setPrimaryScheme(String primaryScheme) {
        int counter = dispatchState;
        int i = (counter ^ 0x52) + ((counter & 0x52) << 1) - 1;
        lastState = i % 128;
        // lastState + 81 is even when lastState is odd, and then the method throws after the field
        // has been assigned.
        boolean trap = i % 2 == 0;
        this.primaryScheme = primaryScheme;
        if (trap) {
            ((Card) null).superHashCode();
            throw null;
        }
    }

    public String getAuxiliaryScheme() {
        int counter = lastState;
        int i = counter ^ 0x23;
        int i2 = (counter & 0x23 | i) << 1;
        int i3 = -i;
        int i4 = (i2 & i3) + (i3 | i2);
        dispatchState = i4 % 128;
        String result = this.auxiliaryScheme;
        int i5 = ((counter | 0x55) << 1) - (counter ^ 0x55);
        dispatchState = i5 % 128;
        if (i5 % 2 != 0) {
            ((Card) null).superHashCode();
            throw null;
        }
        return result;
    }

    public void setAuxiliaryScheme(String auxiliaryScheme) {
        int counter = lastState;
        int i = counter & ~0x3b | ~counter & 0x3b;
        int i2 = (counter & 0x3b) << 1;
        int i3 = (i & i2) + (i | i2);
        dispatchState = i3 % 128;
        this.auxiliaryScheme = auxiliaryScheme;
        int i4 = counter & 0x27;
        int i5 = i4 + (counter ^ 0x27 | i4);
        dispatchState = i5 % 128;
    }

    public String getUserAccount() {
        int counter = dispatchState;
        // Reduces to dispatchState + 39 stored in lastState.
        int i = ((counter ^ 0x27 | counter & 0x27) << 1) - (~counter & 0x27 | counter & ~0x27);
        lastState = i % 128;
        return this.userAccount;
    }

    public void setUserAccount(String userAccount) {
        int counter = dispatchState;
        int i = counter ^ 0x7d;
        int i2 = (counter & 0x7d | i) << 1;
        int i3 = -i;
        int i4 = (i2 & i3) + (i3 | i2);
        lastState = i4 % 128;
        this.userAccount = userAccount;
        int i5 = counter + 27 - 1 - 1;
        lastState = i5 % 128;
    }

    public String getBankCode() {
        int counter = lastState;
        int i = counter & 0x41;
        int i2 = (counter | 0x41) & ~i;
        int i3 = -(-(i << 1));
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        int i5 = i4 % 128;
        dispatchState = i5;
        String result = this.bankCode;
        int i6 = (i5 ^ 0x51) + ((i5 & 0x51) << 1);
        lastState = i6 % 128;
        return result;
    }

    public void setBankCode(String bankCode) {
        int counter = lastState;
        int i = (counter & ~0x43 | ~counter & 0x43) + ((counter & 0x43) << 1);
        dispatchState = i % 128;
        this.bankCode = bankCode;
        int i2 = counter & ~0x6d | ~counter & 0x6d;
        int i3 = (counter & 0x6d) << 1;
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        dispatchState = i4 % 128;
    }

    public String getPrefix() {
        int counter = lastState;
        int i = (counter & 0x61) + (counter | 0x61);
        dispatchState = i % 128;
        String result = this.prefix;
        int i2 = counter + 15;
        dispatchState = i2 % 128;
        return result;
    }

    public void setPrefix(String prefix) {
        int counter = lastState;
        int i = counter & 0x7d;
        int i2 = i + (counter ^ 0x7d | i);
        dispatchState = i2 % 128;
        // lastState + 125 is odd exactly when lastState is even, and then the prefix is stored and
        // the method throws.
        boolean trap = i2 % 2 != 0;
        this.prefix = prefix;
        if (trap) {
            ((Card) null).superHashCode();
            throw null;
        }
    }

    public String getSuffix() {
        int counter = lastState;
        int i = counter & ~0x41 | ~counter & 0x41;
        int i2 = (counter & 0x41) << 1;
        int i3 = (i & i2) + (i2 | i);
        dispatchState = i3 % 128;
        // Throws before the field is read whenever lastState + 65 is odd, that is when lastState
        // is even.
        if (i3 % 2 != 0) {
            ((Card) null).superHashCode();
            throw null;
        }
        return this.suffix;
    }

    public void setSuffix(String suffix) {
        int counter = dispatchState;
        int i = counter & 0x61;
        int i2 = (counter | 0x61) & ~i;
        int i3 = -(-(i << 1));
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        lastState = i4 % 128;
        this.suffix = suffix;
    }

    public String getPsn() {
        int counter = lastState;
        int i = (counter & 0x1d) + (counter | 0x1d);
        dispatchState = i % 128;
        // This test runs before the read, so an odd lastState + 29 leaves the psn unread;
        // otherwise dispatchState ends as lastState + 3.
        if (i % 2 != 0) {
            ((Card) null).superHashCode();
            throw null;
        }
        String result = this.psn;
        int i2 = (counter ^ 3 | counter & 3) << 1;
        int i3 = -(~counter & 3 | counter & ~3);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        dispatchState = i4 % 128;
        return result;
    }

    public void setPsn(String psn) {
        int counter = lastState;
        int i = (counter & ~0x33 | ~counter & 0x33) + ((counter & 0x33) << 1);
        dispatchState = i % 128;
        this.psn = psn;
        int i2 = (counter ^ 0x62) + ((counter & 0x62) << 1);
        int i3 = ~i2 + ((i2 & ~0) << 1);
        dispatchState = i3 % 128;
    }

    public String getExpiryDate() {
        int counter = dispatchState;
        int i = counter & 0x2f;
        int i2 = ~i & (counter | 0x2f);
        int i3 = i << 1;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        lastState = i4 % 128;
        String result = this.expiryDate;
        int i5 = counter & 7;
        int i6 = counter ^ 7 | i5;
        int i7 = (i5 & i6) + (i6 | i5);
        lastState = i7 % 128;
        return result;
    }

    public void setExpiryDate(String expiryDate) {
        int counter = dispatchState;
        int i = counter & 0x41;
        int i2 = ((counter ^ 0x41 | i) << 1) - ~-(~i & (counter | 0x41)) - 1;
        lastState = i2 % 128;
        this.expiryDate = expiryDate;
        int i3 = counter + 19;
        lastState = i3 % 128;
    }

    public String getCardholderName() {
        int counter = lastState;
        int i = (counter ^ 0xf) - ~-(-((counter & 0xf) << 1)) - 1;
        int i2 = i % 128;
        dispatchState = i2;
        String result = this.cardholderName;
        int i3 = (i2 ^ 7) + ((i2 & 7) << 1);
        lastState = i3 % 128;
        return result;
    }

    public void setCardholderName(String cardholderName) {
        int counter = lastState;
        // Reduces to lastState + 79 written into dispatchState.
        int i = ((counter | 0x4f) << 1) - (counter ^ 0x4f);
        dispatchState = i % 128;
        this.cardholderName = cardholderName;
    }

    public String getRegistrationCode() {
        int counter = dispatchState;
        int i = counter ^ 0x4d;
        int i2 = ((counter & 0x4d | i) << 1) - i;
        lastState = i2 % 128;
        String result = this.registrationCode;
        int i3 = (counter ^ 0x19) + ((counter & 0x19) << 1);
        lastState = i3 % 128;
        return result;
    }

    public void setRegistrationCode(String registrationCode) {
        int counter = dispatchState;
        // Twice (c | 8) minus (c ^ 8) is c + 8, and the trailing -1 makes it c + 7.
        int i = ((counter | 8) << 1) - (counter ^ 8) - 1;
        lastState = i % 128;
        this.registrationCode = registrationCode;
    }

    public String getTncUrl() {
        int counter = dispatchState;
        int i = ((counter | 0x31) << 1) - (counter ^ 0x31);
        int i2 = i % 128;
        lastState = i2;
        // dispatchState + 49 is even when dispatchState is odd; the throw then comes before the
        // URL is read.
        if (i % 2 == 0) {
            ((Card) null).superHashCode();
            throw null;
        }
        String result = this.tncUrl;
        int i3 = i2 & 0x29;
        int i4 = (i2 ^ 0x29 | i3) << 1;
        int i5 = -((i2 | 0x29) & ~i3);
        int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
        dispatchState = i6 % 128;
        return result;
    }

    public void setTncUrl(String tncUrl) {
        int counter = dispatchState;
        int i = (counter ^ 0xb | counter & 0xb) << 1;
        int i2 = -(~counter & 0xb | counter & ~0xb);
        int i3 = (i & i2) + (i2 | i);
        int i4 = i3 % 128;
        lastState = i4;
        this.tncUrl = tncUrl;
        int i5 = (i4 ^ 5 | i4 & 5) << 1;
        int i6 = -(~i4 & 5 | i4 & ~5);
        int i7 = (i5 & i6) + (i5 | i6);
        dispatchState = i7 % 128;
    }

    public String getImageUrl() {
        int counter = lastState;
        int i = counter & 0x77;
        int i2 = counter ^ 0x77 | i;
        int i3 = (i ^ i2) + ((i2 & i) << 1);
        int i4 = i3 % 128;
        dispatchState = i4;
        String result = this.imageUrl;
        int i5 = i4 + 52;
        int i6 = ~i5 + ((i5 & ~0) << 1);
        lastState = i6 % 128;
        return result;
    }

    public void setImageUrl(String imageUrl) {
        int counter = dispatchState;
        int i = ((counter | 0x6b) << 1) - (counter ^ 0x6b);
        lastState = i % 128;
        this.imageUrl = imageUrl;
        int i2 = counter + 31;
        lastState = i2 % 128;
    }

    public String[] getTokenUniqueReferences() {
        int counter = dispatchState;
        int i = counter & ~1 | ~counter & 1;
        int i2 = (counter & 1) << 1;
        int i3 = (i & i2) + (i | i2);
        lastState = i3 % 128;
        String[] result = this.tokenUniqueReferences;
        int i4 = counter + 111 - 1 - 1;
        lastState = i4 % 128;
        return result;
    }

    public void setTokenUniqueReferences(String[] tokenUniqueReferences) {
        int counter = lastState;
        int i = (counter ^ 7) + ((counter & 7) << 1);
        int i2 = i % 128;
        dispatchState = i2;
        this.tokenUniqueReferences = tokenUniqueReferences;
        int i3 = i2 & 0x25;
        int i4 = i2 ^ 0x25 | i3;
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        lastState = i5 % 128;
        if (i5 % 2 == 0) {
            ((Card) null).superHashCode();
            throw null;
        }
    }

    public String[] getPanUniqueReferences() {
        int counter = dispatchState;
        int i = counter & 0x6b;
        int i2 = counter | 0x6b;
        int i3 = ((i | i2) << 1) - (i2 ^ i);
        int i4 = i3 % 128;
        lastState = i4;
        String[] result = this.panUniqueReferences;
        int i5 = i4 & 0x79;
        int i6 = ((i4 | 0x79) & ~i5) + (i5 << 1);
        dispatchState = i6 % 128;
        return result;
    }

    public void setPanUniqueReferences(String[] panUniqueReferences) {
        int counter = dispatchState;
        int i = counter & 0x45;
        int i2 = counter ^ 0x45 | i;
        int i3 = (i ^ i2) + ((i2 & i) << 1);
        int i4 = i3 % 128;
        lastState = i4;
        this.panUniqueReferences = panUniqueReferences;
        // The - ~x - 1 pattern adds x, so this is i4 + 125 stored in dispatchState.
        int i5 = (i4 & ~0x7d | ~i4 & 0x7d) - ~((i4 & 0x7d) << 1) - 1;
        dispatchState = i5 % 128;
    }

    /**
     * Returns the identity hash code from Object; each call site invokes it on a null reference,
     * so the call itself raises NullPointerException before this body runs.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
