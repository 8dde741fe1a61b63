/*
 * Parcelable holder for a server session id, a device id and a wallet id, set once in the
 * constructor and written with SafeParcelWriter as numbered string fields. The getters,
 * writeToParcel and toString also advance two shared static counters modulo 128, and use their
 * parity to choose a branch. A call on any instance therefore changes the state every other
 * instance sees. The static initializer sets charPool and CREATOR before any instance exists, and
 * toString takes its format string from decodeString.
 */
package com.google.android.gms.tapandpay.issuer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import util.cipher.tables.DecodeState;

public final class PushProvisionSessionContext extends AbstractSafeParcelable {
    // Counters that select the branches taken in the methods below.
    private static int secondaryCounter;
    // Encoded characters read by decodeString.
    public static char[] charPool;
    /**
     * Assigned in the static block, after initCharPool has run.
     */
    public static final Parcelable.Creator<PushProvisionSessionContext> CREATOR;
    private static int primaryCounter;
    /**
     * The three ids are final and never null-checked; with writeNull false, SafeParcelWriter omits
     * the field for a null value.
     */
    private final String serverSessionId;
    private final String deviceId;
    private final String walletId;

    static {
        // Worked value: secondaryCounter is still its default 0, so i is 21, primaryCounter
        // becomes 21, and 21 is odd, so the block ends normally.
        primaryCounter = 1;
        initCharPool();
        CREATOR = new zzd();
        int i = secondaryCounter + 21;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            ((PushProvisionSessionContext) null).superHashCode();
            throw null;
        }
    }

    public PushProvisionSessionContext(String serverSessionId, String deviceId, String walletId) {
        this.serverSessionId = serverSessionId;
        this.deviceId = deviceId;
        this.walletId = walletId;
    }

    public final String getServerSessionId() {
        // Getters write only secondaryCounter. With primaryCounter 21, i2 is 32, which is even,
        // and i becomes 28, also even, so the field is returned.
        int i = primaryCounter;
        int i2 = i + 11;
        secondaryCounter = i2 % 128;
        String str;
        if (i2 % 2 == 0) {
            str = this.serverSessionId;
        } else {
            str = this.serverSessionId;
            int i3 = 74 / 0;
        }
        i += 7;
        secondaryCounter = i % 128;
        if (i % 2 == 0) {
            return str;
        }
        int i4 = 66 / 0;
        return str;
    }

    public final String getDeviceId() {
        // With primaryCounter 21, i2 is 106 and i4 is 60; 60 is even, so the device id is
        // returned.
        int i = primaryCounter;
        int i2 = i + 85;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        String str = this.deviceId;
        int i4 = i + 39;
        secondaryCounter = i4 % 128;
        if (i4 % 2 != 0) {
            ((PushProvisionSessionContext) null).superHashCode();
            throw null;
        }
        return str;
    }

    public final String getWalletId() {
        // With primaryCounter 21, i2 is 94 and i4 is 102, which is even, so the wallet id is
        // returned.
        int i = primaryCounter;
        int i2 = i + 73;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
        String str = this.walletId;
        int i4 = i + 81;
        secondaryCounter = i4 % 128;
        if (i4 % 2 == 0) {
            return str;
        }
        int i5 = 34 / 0;
        return str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The parity of primaryCounter + 93 picks the field layout. An odd sum writes fields 1, 3
        // and 4, with the device id written even when null. An even sum writes fields 1, 2 and 3.
        // With 21 the sum is 114, which picks the second layout.
        int i2 = primaryCounter + 93;
        secondaryCounter = i2 % 128;
        int beginObjectHeader;
        if (i2 % 2 != 0) {
            beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, 1, getServerSessionId(), false);
            SafeParcelWriter.writeString(parcel, 3, getDeviceId(), true);
            SafeParcelWriter.writeString(parcel, 4, getWalletId(), false);
        } else {
            beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
            SafeParcelWriter.writeString(parcel, 1, getServerSessionId(), false);
            SafeParcelWriter.writeString(parcel, 2, getDeviceId(), false);
            SafeParcelWriter.writeString(parcel, 3, getWalletId(), false);
        }
        // Closes the header opened before the writes, so it must come after every field.
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
        // Writes primaryCounter from the secondaryCounter the getters left behind. For example,
        // 102 gives 177 % 128 = 49, so a later call can pick the other layout.
        int i4 = secondaryCounter + 75;
        primaryCounter = i4 % 128;
        int i6 = i4 % 2;
    }

    @Override
    public final String toString() {
        // The parity of secondaryCounter + 79 picks how the argument array is filled. Either way,
        // String.format fills the decoded pattern with the ids.
        int i = secondaryCounter + 79;
        primaryCounter = i % 128;
        String format;
        if (i % 2 != 0) {
            Object[] args = {this.serverSessionId, this.deviceId, this.walletId};
            int[] params = {};
            Object[] decoded = new Object[1];
            decodeString(true, "", params, decoded);
            format = String.format(((String) decoded[0]).intern(), args);
        } else {
            Object[] args = new Object[4];
            args[1] = this.serverSessionId;
            args[0] = this.deviceId;
            args[4] = this.walletId;
            int[] params = {};
            Object[] decoded = new Object[1];
            decodeString(true, "", params, decoded);
            format = String.format(((String) decoded[0]).intern(), args);
        }
        // Writes secondaryCounter from the primaryCounter just set, so the next getter or toString
        // sees new state.
        int i3 = primaryCounter + 109;
        secondaryCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((PushProvisionSessionContext) null).superHashCode();
            throw null;
        }
        return format;
    }

    // Decodes a slice of charPool described by params into out[0].
    private static void decodeString(boolean reverse, String mask, int[] params, Object[] out) {
        // Any Throwable, checked or not, is rethrown unchanged through sneakyThrow, so callers
        // need no throws clause.
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            // DecodeState.index is a shared static loop counter, so every loop runs under its lock
            // to keep concurrent calls from overwriting it.
            synchronized (DecodeState.lock) {
                // params gives offset, length, shift and rotation in that order; length chars are
                // copied out of charPool starting at offset.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] pool = charPool;
                char[] chars = new char[length];
                System.arraycopy(pool, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    DecodeState.index = 0;
                    char previous = '\0';
                    while (DecodeState.index < length) {
                        if (maskBytes[DecodeState.index] == 1) {
                            // Each output char is twice the input minus the previous output, plus
                            // one where the mask byte is 1. For example, chars {3, 5} with mask
                            // {1, 0} give 6+1-0 = 7, then 10-7 = 3.
                            unmasked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            unmasked[DecodeState.index] = (char) ((chars[DecodeState.index] << 1) - previous);
                        }
                        previous = unmasked[DecodeState.index];
                        DecodeState.index++;
                    }
                    chars = unmasked;
                }
                // Moves the first rotation chars to the end. For example, length 5 with rotation 2
                // turns "abcde" into "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                        DecodeState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts shift from every char code; the char cast wraps the result modulo
                // 65536.
                if (shift > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < length) {
                        chars[DecodeState.index] = (char) (chars[DecodeState.index] - params[2]);
                        DecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            out[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces charPool with a fresh array; the static initializer calls it before CREATOR is set.
     */
    static void initCharPool() {
        charPool = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
