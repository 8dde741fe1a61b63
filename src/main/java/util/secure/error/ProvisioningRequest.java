/*
 * Carries a token requestor id, an on-current-device value and an audience string, assembled by
 * the nested Builder. The Builder takes the requestor id in its constructor and rejects a null or
 * empty one. setAudience rejects a null or empty value in the same way, while setOnCurrentDevice
 * accepts anything. In both rejections the exception message is produced at throw time by decode
 * from an int array. build creates the request through the private constructor and fills it
 * through the package-private static setters. Static call counters advance modulo 128 in most
 * methods and play no part in the stored values.
 */
package util.secure.error;

import android.os.Process;
import android.view.MotionEvent;

import util.core.cipher.CipherState;

public class ProvisioningRequest {
    // Call counters, advanced on every call.
    private static int stateInput;
    private static int stateSelectable;
    /**
     * Written only through setTokenRequestorId, which build calls with the Builder's validated,
     * non-empty id.
     */
    private String tokenRequestorId;

    private String onCurrentDevice;

    private String audience;

    static {
        stateInput = 0;
        stateSelectable = 1;
    }

    /**
     * Returns whatever build stored; the Builder constructor guarantees it is non-null and
     * non-empty.
     */
    public String getTokenRequestorId() {
        stateInput = (stateSelectable + 99) % 128;
        stateSelectable = (stateInput + 59) % 128;
        return this.tokenRequestorId;
    }

    public String getOnCurrentDevice() {
        stateSelectable = (stateInput + 105) % 128;
        stateInput = (stateSelectable + 21) % 128;
        return this.onCurrentDevice;
    }

    /**
     * May be null if build ran without setAudience having been called.
     */
    public String getAudience() {
        stateSelectable = (stateInput + 83) % 128;
        stateSelectable = (stateInput + 81) % 128;
        return this.audience;
    }

    /**
     * The requestor id is final and fixed by the constructor, while the other two fields can be
     * set any number of times before build, and the last value set wins.
     */
    public static final class Builder {

        // Call counters, advanced on every call.
        private static int stateInput;
        private static int stateSelectable;

        /**
         * Public and mutable; decode reads its current contents on every call rather than a
         * snapshot taken at class load.
         */
        public static int[] keyTable;
        private final String tokenRequestorId;

        private String onCurrentDevice;

        private String audience;

        static {
            stateInput = 0;
            stateSelectable = 1;
            // Key used by decode() (placeholder values).
            keyTable = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        }


        public Builder(String str) {
            // A null or empty id never reaches the field, because the decoded message is thrown as
            // an IllegalArgumentException.
            if (str == null || str.isEmpty()) {
                Object[] result = new Object[1];
                decode(new int[]{-55722360, 1242724264, -278769148, -874524437, 148888382, 68363976, -546839618, -1543649237, -2090447137, 1011058080}, 18 - MotionEvent.axisFromString(""), result);
                throw new IllegalArgumentException(((String) result[0]).intern());
            }
            this.tokenRequestorId = str;
        }

        public final Builder setAudience(String str) {
            int i = stateSelectable + 109;
            stateInput = i % 128;
            if (i % 2 != 0) {
                ((Builder) null).superHashCode();
                throw null;
            }
            // A null or empty str skips the store and falls through to the decode-and-throw path
            // below, so audience keeps its previous value.
            if (str != null) {
                stateInput = (stateSelectable + 33) % 128;
                if (!str.isEmpty()) {
                    this.audience = str;
                    int i2 = stateInput + 23;
                    stateSelectable = i2 % 128;
                    if (i2 % 2 == 0) {
                        ((Builder) null).superHashCode();
                        throw null;
                    }
                    return this;
                }
            }
            // The message is decoded only on this failure path; nothing is decoded for valid
            // input.
            Object[] result = new Object[1];
            decode(new int[]{-1592502257, 252293754, 1495688226, 2095165252, -1611021457, -1402613597, 706915236, 550110078, 52663443, -1999008086, 231937000, -2056326595}, (Process.myTid() >> 22) + 22, result);
            throw new IllegalArgumentException(((String) result[0]).intern());
        }

        /**
         * Returns the builder so calls can be chained.
         */
        public final Builder setOnCurrentDevice(String str) {
            // Unlike setAudience, this does no validation, so null or empty values are stored as
            // given.
            this.onCurrentDevice = str;
            return this;
        }

        /**
         * Each call returns a new request holding the builder's current values, so later setter
         * calls do not alter requests already built.
         */
        public final ProvisioningRequest build() {
            ProvisioningRequest request = new ProvisioningRequest();
            ProvisioningRequest.setTokenRequestorId(request, this.tokenRequestorId);

            ProvisioningRequest.setOnCurrentDevice(request, this.onCurrentDevice);

            ProvisioningRequest.setAudience(request, this.audience);
            stateInput = (stateSelectable + 55) % 128;
            return request;
        }

        // Decodes an encrypted string constant of the given length into result[0].
        private static void decode(int[] data, int length, Object[] result) {
            // Runs a 16-round Feistel-style pass over each pair of ints, keyed by a copy of
            // keyTable, and keeps the first length chars of the output.
            String decoded;
            // CipherState.index, left and right are shared static fields, so the lock keeps
            // concurrent decodes from corrupting each other's progress.
            synchronized (CipherState.lock) {
                char[] block = new char[4];
                // Each int yields two chars, so 10 ints give 20 chars; new String throws if length
                // exceeds that.
                char[] chars = new char[(data.length << 1)];
                // Each call works on its own clone, so changes made through updateKeys never reach
                // keyTable.
                int[] keys = (int[]) keyTable.clone();
                CipherState.index = 0;
                // Each pass reads data[index] and data[index + 1] and then advances by 2, so data
                // must have even length.
                while (CipherState.index < data.length) {
                    block[0] = (char) (data[CipherState.index] >> 16);
                    block[1] = (char) data[CipherState.index];
                    block[2] = (char) (data[CipherState.index + 1] >> 16);
                    block[3] = (char) data[CipherState.index + 1];
                    // Recombining the high and low halves restores the original int, so left
                    // equals data[index] and right equals data[index + 1].
                    CipherState.left = (block[0] << 16) + block[1];
                    CipherState.right = (block[2] << 16) + block[3];
                    CipherState.updateKeys(keys);
                    int round = 0;
                    while (round < 16) {
                        int mixed = CipherState.left ^ keys[round];
                        CipherState.left = mixed;
                        CipherState.right = CipherState.roundFunction(mixed) ^ CipherState.right;
                        int swap = CipherState.left;
                        CipherState.left = CipherState.right;
                        CipherState.right = swap;
                        round++;
                    }
                    // Undoes the final round's swap before the two closing key XORs with keys[16]
                    // and keys[17].
                    int swap = CipherState.left;
                    CipherState.left = CipherState.right;
                    CipherState.right = swap;
                    CipherState.right ^= keys[16];
                    CipherState.left ^= keys[17];
                    // The unsigned shift keeps sign bits out of the high char.
                    block[0] = (char) (CipherState.left >>> 16);
                    block[1] = (char) CipherState.left;
                    block[2] = (char) (CipherState.right >>> 16);
                    block[3] = (char) CipherState.right;
                    CipherState.updateKeys(keys);
                    // The index steps by 2 per block, so index << 1 addresses four fresh chars;
                    // for example, index 2 fills chars 4 through 7.
                    chars[CipherState.index << 1] = block[0];
                    chars[(CipherState.index << 1) + 1] = block[1];
                    chars[(CipherState.index << 1) + 2] = block[2];
                    chars[(CipherState.index << 1) + 3] = block[3];
                    CipherState.index += 2;
                }
                decoded = new String(chars, 0, length);
            }
            result[0] = decoded;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private ProvisioningRequest() {
    }

    /**
     * Package-private static writer used by Builder.build to set the private field on the new
     * request.
     */
    static String setTokenRequestorId(ProvisioningRequest request, String str) {
        stateSelectable = (stateInput + 77) % 128;
        request.tokenRequestorId = str;
        return str;
    }

    static String setOnCurrentDevice(ProvisioningRequest request, String str) {
        stateInput = (stateSelectable + 113) % 128;
        request.onCurrentDevice = str;
        stateInput = (stateSelectable + 41) % 128;
        return str;
    }

    static String setAudience(ProvisioningRequest request, String str) {
        stateInput = (stateSelectable + 119) % 128;
        request.audience = str;
        return str;
    }

}
