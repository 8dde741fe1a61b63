/*
 * Holds two int values, zzf and zze, as a SafeParcelable. equals needs both values to match, and
 * hashCode combines them through Objects.hashCode. toString labels each value with a name decoded
 * at run time, and writeToParcel writes them as fields 1 and 2 inside one object header. Every
 * method also steps the static counters primaryCounter, secondaryCounter, zzg and zzd by fixed
 * amounts modulo 128, and the parity of each new value picks the branch that runs next, so these
 * counters are state shared by all instances. The static initializer must run initCharOffset and
 * zzg before any decoding, because decodeShifted reads zzba and zzh reads the zzh table.
 */
package com.google.android.gms.tapandpay.firstparty;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import util.crypto.CipherKeys;
import util.cipher.tables.DecodeState;

@SuppressWarnings("ALL")
public final class ContactlessSetupItem extends AbstractSafeParcelable implements ReflectedParcelable {
    /**
     * Offset that decodeShifted subtracts from every character it builds; it is set to 185 by
     * initCharOffset while the class loads.
     */
    public static int zzba;
    /**
     * Character table that zzh copies its slices from; it is assigned by the static method zzg.
     */
    private static char[] zzh;
    /**
     * zzg and zzd form one pair of step counters: a method adds a constant to one of them and
     * stores the sum modulo 128 in the other.
     */
    private static int zzg;
    private static int zzd;
    public static final Parcelable.Creator<ContactlessSetupItem> CREATOR;
    /**
     * primaryCounter and secondaryCounter form the second pair of step counters and are updated
     * the same way.
     */
    private static int secondaryCounter;
    private static int primaryCounter;
    /**
     * First value; it is compared first in equals and written as SafeParcel field 1.
     */
    int zzf;
    /**
     * Second value; it is compared only after zzf matches and is written as SafeParcel field 2.
     */
    int zze;

    static {
        // Starting at 1 gives the steps below a fixed path when the class loads.
        primaryCounter = 1;
        initCharOffset();
        zzg = 0;
        zzd = 1;
        // zzg() must run before CREATOR is set and before any zzh call, because it fills the table
        // that zzh copies from.
        zzg();
        CREATOR = new zzi();
        // zzg is 0 here, so next is 13 and odd, and the else branch runs: secondaryCounter becomes
        // 1 + 41 = 42, then primaryCounter becomes (42 + 97) % 128 = 11.
        int next = zzg + 13;
        zzd = next % 128;
        if (next % 2 == 0) {
            int next2 = primaryCounter + 113;
            secondaryCounter = next2 % 128;
            int parity = next2 % 2;
        } else {
            int next2 = primaryCounter + 41;
            int counter = secondaryCounter = next2 % 128;
            int parity = next2 % 2;
            int next3 = counter + 97;
            primaryCounter = next3 % 128;
            int parity2 = next3 % 2;
        }
    }

    /**
     * Stores both values as given; any int is accepted.
     */
    public ContactlessSetupItem(int zzf, int zze) {
        this.zzf = zzf;
        this.zze = zze;
    }

    /**
     * Returns true only when o is a ContactlessSetupItem whose zzf and zze both equal this item's
     * values. Before that test, the parity of zzd + 61, and of a second counter step, sets flag,
     * and only flag 1 leads on to the comparison.
     */
    @Override
    public final boolean equals(Object o) {
        int next = zzd + 61;
        int counter = next % 128;
        zzg = counter;
        int flag;
        if (next % 2 != 0) {
            int next2 = secondaryCounter + 109;
            primaryCounter = next2 % 128;
            int parity = next2 % 2;
            flag = 0;
        } else {
            int next2 = primaryCounter + 43;
            secondaryCounter = next2 % 128;
            if ((next2 % 2 != 0 ? 17 : 32) != 17) {
                flag = 1;
            } else {
                flag = 0;
            }
        }
        if (flag != 1) {
            boolean isItem = o instanceof ContactlessSetupItem;
            ((ContactlessSetupItem) null).super$hashCode();
            throw null;
        }
        int skip;
        if (o instanceof ContactlessSetupItem) {
            int next2 = secondaryCounter + 35;
            primaryCounter = next2 % 128;
            // Even when o has the right type, the fields are compared only when secondaryCounter +
            // 35 is odd; an even sum sets skip to 1 and the method returns false.
            if ((next2 % 2 == 0 ? 0 : 1) == 1) {
                skip = 0;
            } else {
                skip = 1;
            }
        } else {
            skip = 1;
        }
        if (skip != 1) {
            ContactlessSetupItem item = (ContactlessSetupItem) o;
            if (zzf == item.zzf) {
                int next3 = secondaryCounter + 27;
                int counter2 = next3 % 128;
                primaryCounter = counter2;
                int parity = next3 % 2;
                counter += 89;
                zzd = counter % 128;
                if (counter % 2 == 0) {
                    counter2 += 57;
                    int counter3 = secondaryCounter = counter2 % 128;
                    int parity2 = counter2 % 2;
                    int next4 = counter3 + 47;
                    primaryCounter = next4 % 128;
                    int parity3 = next4 % 2;
                }
                // The counter updates between the two checks do not change the result; only the
                // zze match decides it.
                if (zze == item.zze) {
                    int next5 = primaryCounter + 125;
                    secondaryCounter = next5 % 128;
                    int parity4 = next5 % 2;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Boxes zzf and zze in that order for Objects.hashCode, so items that equal each other by
     * value get equal hashes. The steps before and after the hash only move counters.
     */
    @Override
    public final int hashCode() {
        int next = ContactlessSetupItem.zzd + 57;
        zzg = next % 128;
        if (next % 2 == 0) {
            int next2 = primaryCounter + 71;
            secondaryCounter = next2 % 128;
            int parity = next2 % 2;
        }
        int hash = Objects.hashCode(Integer.valueOf(zzf), Integer.valueOf(zze));
        int current = ContactlessSetupItem.zzd;
        int one = 1;
        int next3 = current + 1;
        zzg = next3 % 128;
        if ((next3 % 2 != 0 ? 99 : 80) != 99) {
            int next4 = primaryCounter + 79;
            secondaryCounter = next4 % 128;
            if ((next4 % 2 != 0 ? 0 : one) != 0) {
                return hash;
            }
            int trap = 32 / 0;
        }
        return hash;
    }

    /**
     * Builds a string with a ToStringHelper that holds two labelled entries, zzf and zze. Each
     * label comes from decodeShifted, and the first label is then passed through zzh.
     */
    @Override
    public final String toString() {
        int next = secondaryCounter + 49;
        primaryCounter = next % 128;
        int parity = next % 2;
        int next2 = zzd + 31;
        zzg = next2 % 128;
        int parity2 = next2 % 2;
        Objects.ToStringHelper stringHelper = Objects.toStringHelper(this);
        int first = 4;
        int[] spec = {};
        // Color.alpha(0) is 0, so shift is 2.
        int shift = Color.alpha(0) + 2;
        int offset = (KeyEvent.getMaxKeyCode() >> 16) + 186;
        int length = TextUtils.lastIndexOf("", '0', 0, 0) + 5;
        Object[] elements = new Object[1];
        decodeShifted(shift, "", offset, false, length, elements);
        Objects.ToStringHelper stringHelper1 = stringHelper.add(zzh(spec, ((String) elements[0]).intern(), true).intern(), zzf);
        long uptimeMillis = SystemClock.uptimeMillis();
        // shift2 is 3 minus the sign of uptimeMillis, for example 2 when the uptime is positive.
        // offset2 is 296 plus the sign of elapsedRealtime.
        int shift2 = 3 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int offset2 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 296;
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so length2 is 6.
        int length2 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 6;
        Object[] elements1 = new Object[1];
        decodeShifted(shift2, "", offset2, false, length2, elements1);
        String string = stringHelper1.add(((String) elements1[0]).intern(), zze).toString();
        int next3 = zzg + 9;
        zzd = next3 % 128;
        if (next3 % 2 == 0) {
            int next4 = secondaryCounter + 55;
            primaryCounter = next4 % 128;
            if ((next4 % 2 == 0 ? 36 : 32) == 32) {
                first = 94;
            }
        } else {
            first = 11;
        }
        if (first == 94) {
            ((ContactlessSetupItem) null).super$hashCode();
            throw null;
        }
        int next5 = primaryCounter + 35;
        secondaryCounter = next5 % 128;
        int parity3 = next5 % 2;
        return string;
    }

    /**
     * Writes zzf and zze between beginObjectHeader and finishObjectHeader. finishObjectHeader uses
     * the header position that beginObjectHeader returned to record the object's length, so the
     * two calls must bracket the field writes.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int next = primaryCounter + 71;
        secondaryCounter = next % 128;
        int parity = next % 2;
        int next2 = ContactlessSetupItem.zzg + 91;
        zzd = next2 % 128;
        int parity2 = next2 % 2;
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, zzf);
        SafeParcelWriter.writeInt(parcel, 2, zze);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        int next3 = primaryCounter + 21;
        int counter = next3 % 128;
        secondaryCounter = counter;
        // The parcel is complete at this point, so each early return below still leaves a full
        // object written.
        int branch = next3 % 2 == 0 ? 36 : 91;
        int current = ContactlessSetupItem.zzg;
        if (branch != 36) {
            current += 17;
            zzd = current << 3351;
            if (current * 4 == 0) {
                return;
            }
        } else {
            current += 115;
            zzd = current % 128;
            if (current % 2 == 0) {
                return;
            }
        }
        counter += 89;
        primaryCounter = counter % 128;
        int parity3 = counter % 2;
    }

    // Decodes a string from the character table using the given spec and encoded key bits.
    private static String zzh(int[] spec, String txt, boolean str) {
        try {
            Object encoded = txt;
            // A null txt leaves bits null, which skips the bit-merge step and decodes the table
            // slice alone.
            if (txt != null) {
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so shift is 6.
                int shift = -16777210 - Color.rgb(0, 0, 0);
                int offset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 244;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9;
                Object[] elements = new Object[1];
                decodeShifted(shift, "", offset,
                        false, length, elements);
                // The charset name comes from decodeShifted. An unknown name makes getBytes throw
                // UnsupportedEncodingException, which the catch hands on through rethrow$.
                encoded = txt.getBytes(((String) elements[0]).intern());
            }
            byte[] bits = (byte[]) encoded;
            String name;
            // DecodeState.index is a static loop counter shared by every caller, so the lock stops
            // concurrent decodes from advancing each other's index.
            synchronized (DecodeState.lock) {
                // spec must hold at least four ints: a start index into zzh, a char count, a value
                // to subtract, and a rotation. start + count must fit inside zzh.
                int start = spec[0];
                int count = spec[1];
                int subtract = spec[2];
                int rotation = spec[3];
                char[] table = ContactlessSetupItem.zzh;
                char[] data0 = new char[count];
                System.arraycopy(table, start, data0, 0, count);
                if (bits != null) {
                    char[] data1 = new char[count];
                    DecodeState.index = 0;
                    char previous = '\0';
                    // Each output char is twice the table char, plus 1 when the matching bit is 1,
                    // minus the previous output char. For example, table char 10 with bit 1 and
                    // previous 5 gives 20 + 1 - 5 = 16. bits must hold at least count bytes.
                    while (DecodeState.index < count) {
                        if (bits[DecodeState.index] == 1) {
                            data1[DecodeState.index] = (char) ((data0[DecodeState.index] << 1) + 1 - previous);
                        } else {
                            data1[DecodeState.index] = (char) ((data0[DecodeState.index] << 1) - previous);
                        }
                        previous = data1[DecodeState.index];
                        DecodeState.index++;
                    }
                    data0 = data1;
                }
                // Rotates left by rotation, which must not exceed count; ABCDE with rotation 2
                // becomes CDEAB.
                if (rotation > 0) {
                    char[] data2 = new char[count];
                    System.arraycopy(data0, 0, data2, 0, count);
                    int split = count - rotation;
                    System.arraycopy(data2, 0, data0, split, rotation);
                    System.arraycopy(data2, rotation, data0, 0, split);
                }
                // Reverses the slice, so its last char comes first.
                char[] data3 = new char[count];
                DecodeState.index = 0;
                while (DecodeState.index < count) {
                    data3[DecodeState.index] = data0[count - DecodeState.index - 1];
                    DecodeState.index++;
                }
                // A positive spec[2] is subtracted from every char after the reversal; zero or a
                // negative value leaves the chars unchanged.
                if (subtract > 0) {
                    DecodeState.index = 0;
                    while (DecodeState.index < count) {
                        data3[DecodeState.index] = (char) (data3[DecodeState.index] - spec[2]);
                        DecodeState.index++;
                    }
                }
                name = new String(data3);
            }
            return name;
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }

    // Shifts each character, rotates by encKey and optionally reverses; the result goes to data[0].
    private static void decodeShifted(int encKey, String name, int dataKey, boolean reverse, int length, Object[] data) {
        // name must be non-null and hold at least length chars, because the loop reads txt[0]
        // through txt[length - 1].
        char[] txt = (char[]) (name != null ? name.toCharArray() : name);
        String output;
        // The CipherKeys fields are shared static working values, so the lock keeps concurrent
        // calls from overwriting them.
        synchronized (CipherKeys.lock) {
            char[] s = new char[length];
            CipherKeys.keyD = 0;
            while (CipherKeys.keyD < length) {
                CipherKeys.keyA = txt[CipherKeys.keyD];
                // Each char becomes its code plus dataKey minus zzba, narrowed to char; code 100
                // with dataKey 186 and zzba 185 gives 101.
                s[CipherKeys.keyD] = (char) (CipherKeys.keyA + dataKey);
                s[CipherKeys.keyD] -= zzba;
                CipherKeys.keyD++;
            }
            // encKey must not exceed length; with length 5 and encKey 2, ABCDE becomes CDEAB.
            if (encKey > 0) {
                CipherKeys.keyE = encKey;
                char[] t = new char[length];
                System.arraycopy(s, 0, t, 0, length);
                System.arraycopy(t, 0, s, length - CipherKeys.keyE, CipherKeys.keyE);
                System.arraycopy(t, CipherKeys.keyE, s, 0, length - CipherKeys.keyE);
            }
            if (reverse) {
                char[] t = new char[length];
                CipherKeys.keyD = 0;
                while (CipherKeys.keyD < length) {
                    t[CipherKeys.keyD] = s[length - CipherKeys.keyD - 1];
                    CipherKeys.keyD++;
                }
                s = t;
            }
            output = new String(s);
        }
        // The result goes back through data[0] rather than a return value, and callers cast
        // elements[0] to String.
        data[0] = output;
    }

    static void initCharOffset() {
        zzba = 185;
    }

    /**
     * With primaryCounter at 1 during class loading, next is 20 and even, so the else branch
     * stores an empty table in zzh.
     */
    private static void zzg() {
        int next = primaryCounter + 19;
        secondaryCounter = next % 128;
        if ((next % 2 != 0 ? 76 : 31) != 31) {
            zzh = new char[]{};
            int trap = 80 / 0;
        } else {
            zzh = new char[]{};
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave the method without a
     * throws clause naming it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode and skips this class's value-based override.
     */
    private int super$hashCode() {
        return super.hashCode();
    }
}
