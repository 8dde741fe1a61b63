/*
 * Holds the endpoint settings and three byte arrays that a card activation request reads, on top
 * of the workflow and id passed to CardData. Every getter returns its field unchanged but also
 * advances the static guardState and guardSeed counters, which all instances share, so the order
 * of getter calls changes later counter values. getStateBytes throws a NullPointerException when
 * its result is odd. wipe clears the state bytes held by this object.
 */
package util.card3;

import util.codec3.ByteUtils;
import util.codec3.Wipeable;

public final class ApiConfig extends CardData implements Wipeable {

    private final String baseUrl;
    /**
     * Only stateBytes is cloned in the constructor; ongoingBytes and stateReasonBytes keep the
     * caller's arrays, so later writes by the caller show through the getters.
     */
    private final byte[] ongoingBytes;
    private final byte[] stateReasonBytes;
    private final byte[] stateBytes;
    private final String a2Client;

    // Branch counters; a failed parity check ends in a NullPointerException.
    private static int guardState = 0;
    private static int guardSeed = 1;


    public ApiConfig(String id, String workflowId, String baseUrl, String a2Client, byte[] stateReasonBytes, byte[] ongoingBytes, byte[] stateBytes) {
        super(workflowId, id);

        this.baseUrl = baseUrl;
        this.a2Client = a2Client;
        this.stateReasonBytes = stateReasonBytes;
        this.ongoingBytes = ongoingBytes;
        // The clone gives this object its own array, which wipe clears without touching the
        // caller's array.
        this.stateBytes = stateBytes.clone();
    }

    public final String getBaseUrl() {
        int seed = ApiConfig.guardSeed;
        // Since (a|b)*2-(a^b) equals a+b and raw|-1 is -1, these two steps add 0x66 and then
        // subtract one; guardSeed 1 stores 102 in guardState.
        int raw = ((seed | 0x66) << 1) - (seed ^ 0x66);
        int stepped = (raw & ~0) + (raw | 0xffffffff);
        guardState = stepped % 128;
        if (stepped % 2 != 0) { }

        String baseUrl = this.baseUrl;
        int exclusive = seed ^ 0x13;
        int carry = -(-((seed & 0x13) << 1));
        // Carry addition of seed and 0x13; seed 1 gives 20, which overwrites the guardState set
        // above.
        int total = (exclusive ^ carry) + ((carry & exclusive) << 1);
        guardState = total % 128;
        int parity = total % 2;
        return baseUrl;
    }

    public final String getA2Client() {
        int seed = ApiConfig.guardSeed;
        int common = seed & 0x3f;
        int exclusive = ~common & (seed | 0x3f);
        int carry = -(-(common << 1));
        // total works out to seed + 63 and next to seed + 95, so guardSeed 1 leaves guardState at
        // 96; guardSeed itself is unchanged.
        int total = (exclusive ^ carry) + ((carry & exclusive) << 1);
        guardState = total % 128;
        int parity = total % 2;
        String a2Client = this.a2Client;
        int next = (seed & 0x5f) + (seed | 0x5f);
        guardState = next % 128;
        int finalParity = next % 2;
        return a2Client;
    }

    public final byte[] getStateReasonBytes() {
        int seed = ApiConfig.guardSeed;
        int exclusive = seed ^ 0x69;
        int carry = (seed & 0x69) << 1;
        // total equals seed + 105; with guardSeed 1, guardState becomes 106, next is 201, and
        // guardSeed ends at 73.
        int total = ((exclusive | carry) << 1) - (carry ^ exclusive);
        int state = guardState = total % 128;
        int parity = total % 2;
        byte[] stateReasonBytes = this.stateReasonBytes;
        int next = state + 96 - 1;
        ApiConfig.guardSeed = next % 128;
        int finalParity = next % 2;
        return stateReasonBytes;
    }

    public final byte[] getOngoingBytes() {
        int seed = ApiConfig.guardSeed;
        // Adds 53 to the seed for guardState, then 29 more for guardSeed; guardSeed 1 gives 54 and
        // then 83.
        int total = (seed ^ 0x35) + ((seed & 0x35) << 1);
        int state = total % 128;
        guardState = state;
        int parity = total % 2;
        byte[] bArr = this.ongoingBytes;
        int exclusive = state & ~0x1d | ~state & 0x1d;
        int carry = (state & 0x1d) << 1;
        int next = ((exclusive | carry) << 1) - (carry ^ exclusive);
        ApiConfig.guardSeed = next % 128;
        int finalParity = next % 2;
        return bArr;
    }

    public final byte[] getStateBytes() {
        int state = ApiConfig.guardState;
        // This getter starts from guardState instead: guardSeed becomes guardState + 61, and
        // guardState becomes that plus 31, both mod 128.
        int total = (state & ~0x3d | ~state & 0x3d) + ((state & 0x3d) << 1);
        int seed = total % 128;
        guardSeed = seed;
        int parity = total % 2;
        byte[] stateBytes = this.stateBytes;
        int next = ((seed | 0x1f) << 1) - (seed ^ 0x1f);
        ApiConfig.guardState = next % 128;
        // An odd next throws before the array is returned: guardState 0 gives 61 and then 92 and
        // returns, while guardState 1 gives 62 and then 93 and throws.
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            ((ApiConfig) null).superHashCode();
            throw null;
        }
        return stateBytes;
    }


    @Override
    public final void wipe() {
        // guardSeed takes guardState + 111 before the wipe, and guardState then takes guardSeed +
        // 77, because ~d + 2d equals d - 1.
        int raw = guardState + 111;
        ApiConfig.guardSeed = raw % 128;
        int parity = raw % 2;
        // Only stateBytes is cleared; the other arrays and both strings keep their contents.
        ByteUtils.wipe(this.stateBytes);
        int seed = ApiConfig.guardSeed;
        int doubled = ((seed | 0x4e) << 1) - (seed ^ 0x4e);
        int next = ~doubled + ((doubled & ~0) << 1);
        guardState = next % 128;
        int finalParity = next % 2;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
