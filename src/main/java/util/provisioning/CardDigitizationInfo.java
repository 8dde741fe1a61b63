/*
 * Holds the results of digitizing one card: per-wallet statuses (hpay, spay, gpay), an hpay device
 * id, a card status flag, the pay type, a token reference id and a token, read back through the
 * CardDigitizationStatus getters. Setters store their argument as given, with no checks, so null
 * is kept as null. Every accessor also advances two static counters shared by all instances,
 * without locking. The arithmetic on them reduces to adding a constant modulo 128, and the
 * parities it yields are mostly discarded.
 */
package util.provisioning;

import com.galtador.tpcsdk.model.OEMPayType;
import com.galtador.tpcsdk.model.Token;
import com.galtador.tpcsdk.provisioning.CardDigitizationStatus;

public class CardDigitizationInfo implements CardDigitizationStatus {
    // Branch counters; their parity drives the checks below.
    private static int branchSeed = 1;
    /**
     * Both counters are static, so each call on any instance changes the values that later calls
     * on every instance start from; results stay in 0..127 while inputs are non-negative.
     */
    private static int branchState;
    /**
     * Boxed, so it can be null when no hpay result was set; unboxing it in a caller would then
     * throw.
     */
    private Boolean hpayDigitizationStatus;
    private String hpayDeviceId;
    private boolean cardStatus;
    private String spayDigitizationStatus;
    /**
     * Stays 0 until set, because it is a primitive field.
     */
    private int gpayDigitizationStatus;
    private OEMPayType oemPayType;
    private String tokenReferenceId;
    private Token token;

    @Override
    public OEMPayType getOemPayType() {
        // The bit arithmetic below equals seed + 39, since (a|b)*2 - (a^b) is a + b for a = seed &
        // 0x27 and b = seed | 0x27; with seed 1, branchState becomes 40.
        int seed = branchSeed;
        int i = seed & 0x27;
        int i1 = -(-(seed | 0x27));
        int i2 = ((i | i1) << 1) - (i ^ i1);
        branchState = i2 % 128;
        int i3 = i2 % 2;
        OEMPayType type = this.oemPayType;
        // This sums to seed + 59, so the second write replaces the first: with seed 1, branchState
        // ends at 60.
        int i4 = seed + 61 - 1 + 0 - 1;
        branchState = i4 % 128;
        int i5 = i4 % 2;
        return type;
    }

    public void setSpayDigitizationStatus(String status) {
        int seed = branchSeed;
        // XOR of seed and 0x4b plus twice their AND is seed + 75; with seed 1 that gives 76.
        int i = (seed & ~0x4b | ~seed & 0x4b) + ((seed & 0x4b) << 1);
        branchState = i % 128;
        if (i % 2 != 0) {}
        this.spayDigitizationStatus = status;
    }

    public void setGpayDigitizationStatus(int status) {
        int state = branchState;
        // Subtracting ~(state | 0x2f) adds (state | 0x2f) + 1, so i is state + 47; the later write
        // of state + 83 replaces it.
        int i = (state & 0x2f) - ~(state | 0x2f) - 1;
        branchSeed = i % 128;
        int i1 = i % 2;
        this.gpayDigitizationStatus = status;
        int i2 = state + 83;
        branchSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public int getGpayDigitizationStatus() {
        int state = branchState;
        int i = state & 0x59;
        int i1 = -(-(state ^ 0x59 | i));
        int i2 = ((i | i1) << 1) - (i ^ i1);
        branchSeed = i2 % 128;
        if (i2 % 2 == 0) {}
        int status = this.gpayDigitizationStatus;
        int i3 = state & 0x39;
        int i4 = ((state ^ 0x39 | i3) << 1) - ((state | 0x39) & ~i3);
        branchSeed = i4 % 128;
        int i5 = i4 % 2;
        return status;
    }

    @Override
    public String getSpayDigitizationStatus() {
        int state = branchState;
        int i = state & 0x55;
        int i1 = ~i & (state | 0x55);
        int i2 = i << 1;
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        branchSeed = i3 % 128;
        if (i3 % 2 == 0) {}
        String status = spayDigitizationStatus;
        state += 69;
        branchSeed = state % 128;
        int i4 = state % 2;
        return status;
    }

    @Override
    public Boolean getHpayDigitizationStatus() {
        // branchSeed becomes (branchState + 31) mod 128, then branchState becomes that value plus
        // 97, mod 128.
        int i = branchState + 31;
        int i1 = i % 128;
        branchSeed = i1;
        int i2 = i % 2;
        Boolean status = hpayDigitizationStatus;
        int i3 = (i1 & 0x61) + (i1 | 0x61);
        branchState = i3 % 128;
        int i4 = i3 % 2;
        return status;
    }

    @Override
    public String getHPayDeviceId() {
        int seed = branchSeed;
        int i = seed & 0x69;
        int i1 = -(-(seed ^ 0x69 | i));
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        int i3 = i2 % 128;
        branchState = i3;
        if (i2 % 2 != 0) {}
        String deviceId = hpayDeviceId;
        int i4 = ((i3 | 0x69) << 1) - (~i3 & 0x69 | i3 & ~0x69);
        branchSeed = i4 % 128;
        int i5 = i4 % 2;
        return deviceId;
    }

    public void setHpayDeviceId(String deviceId) {
        int seed = branchSeed;
        int i = (seed ^ 0x31 | seed & 0x31) << 1;
        int i1 = -(seed & ~0x31 | ~seed & 0x31);
        int i2 = (i ^ i1) + ((i & i1) << 1);
        branchState = i2 % 128;
        int i3 = i2 % 2;
        this.hpayDeviceId = deviceId;
        int i4 = seed + 40 - 1;
        branchState = i4 % 128;
        int i5 = i4 % 2;
    }

    public void setHpayDigitizationStatus(Boolean status) {
        int seed = branchSeed;
        int i = ((seed | 0x5d) << 1) - (seed ^ 0x5d);
        branchState = i % 128;
        int i1 = i % 2;
        this.hpayDigitizationStatus = status;
        int i2 = seed & 0xf;
        // Taken together the terms add 15 to seed, so branchState ends at seed + 15 mod 128,
        // replacing the seed + 93 stored above.
        int i3 = ((seed | 0xf) & ~i2) - ~(i2 << 1) - 1;
        branchState = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setOemPayType(OEMPayType oemPayType) {
        int state = branchState;
        // i is state + 115, then 55 is added to its remainder: with state 0, branchSeed is 115 and
        // branchState is 42.
        int i = (state ^ 0x73) + ((state & 0x73) << 1);
        int i1 = i % 128;
        branchSeed = i1;
        if (i % 2 == 0) {}
        this.oemPayType = oemPayType;
        i1 += 55;
        branchState = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public String getTokenReferenceId() {
        int state = branchState;
        int i = ((state | 0x39) << 1) - (state ^ 0x39);
        branchSeed = i % 128;
        int i1 = i % 2;
        String referenceId = tokenReferenceId;
        int i2 = state & 0x15;
        int i3 = state | 0x15;
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        branchSeed = i4 % 128;
        int i5 = i4 % 2;
        return referenceId;
    }

    @Override
    public boolean getCardStatus() {
        int seed = branchSeed;
        // (seed & 1) + (seed | 1) is seed + 1, so with seed 1, branchState is 2.
        int i = (seed & 1) + (seed | 1);
        int i1 = branchState = i % 128;
        int i2 = i % 2;
        boolean status = cardStatus;
        int i3 = i1 + 19 - 1;
        // Adding (i3 | 0xffffffff), which is -1, lowers i3 by one, so branchSeed ends at
        // branchState + 17.
        int i4 = (i3 & ~0) + (i3 | 0xffffffff);
        branchSeed = i4 % 128;
        int i5 = i4 % 2;
        return status;
    }

    public void setCardStatus(boolean status) {
        int seed = branchSeed;
        // i is seed + 3; with the starting seed of 1 it is 4, an even value.
        int i = (seed ^ 3) + ((seed & 3) << 1);
        branchState = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        this.cardStatus = status;
        if (i1 == 1) {
            ((CardDigitizationInfo) null).superHashCode();
            throw null;
        }
    }

    public void setTokenReferenceId(String referenceId) {
        int state = branchState;
        int i = state & 0x55;
        int i1 = -(-(state ^ 0x55 | i));
        int i2 = (i & i1) + (i1 | i);
        int i3 = i2 % 128;
        branchSeed = i3;
        int i4 = i2 % 2;
        this.tokenReferenceId = referenceId;
        // XOR plus twice AND is addition, so branchState becomes branchSeed + 99, mod 128.
        int i5 = (i3 ^ 0x63) + ((i3 & 0x63) << 1);
        branchState = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public Token getToken() {
        int state = branchState;
        int i = ((state | 0x3d) << 1) - (state ^ 0x3d);
        branchSeed = i % 128;
        int i1 = i % 2;
        Token current = this.token;
        int i2 = (state ^ 0x57 | state & 0x57) << 1;
        int i3 = -(~state & 0x57 | state & ~0x57);
        int i4 = (i2 & i3) + (i3 | i2);
        branchSeed = i4 % 128;
        int i5 = i4 % 2;
        return current;
    }

    public void setToken(Token token) {
        int seed = branchSeed;
        int i = seed & 0x47;
        int i1 = (seed ^ 0x47 | i) << 1;
        int i2 = -((seed | 0x47) & ~i);
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        int i4 = i3 % 128;
        branchState = i4;
        int i5 = i3 % 2 != 0 ? 1 : 0;
        this.token = token;
        if (i5 != 0) {
            ((CardDigitizationInfo) null).superHashCode();
            throw null;
        }
        int i6 = ((i4 | 0x23) << 1) - (i4 ^ 0x23);
        branchSeed = i6 % 128;
        int i7 = i6 % 2;
    }

    // Invoked on null only to raise a NullPointerException.
    private int superHashCode() {
        return super.hashCode();
    }
}
