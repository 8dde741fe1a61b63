/*
 * Holds one byte and treats it as true when nonzero, with shared ZERO and MINUS_ONE instances.
 * fromOctetString turns raw content into an instance and reuses the shared ones for 0 and -1.
 * equivalent, hashCode and canonical look only at isTrue, so any two nonzero bytes count as the
 * same value, while writeTo emits the stored byte unchanged. Message and toString text is built at
 * run time by decode, using the key set in initKey. The static counters are updated by several
 * methods and choose between branches by parity.
 */
package util.text2;

import android.util.TypedValue;
import android.view.ViewConfiguration;

import java.io.IOException;

import util.y.a.XorState;

public final class ByteField extends WireValue {
    /**
     * XOR key mixed into every character by decode. It is set from the static initializer, so it
     * is in place before any method can call decode.
     */
    public static long xorKey;
    // Opaque counters that only steer dummy branches.
    private static int counter;
    public static final ByteField ZERO;
    public static final ByteField MINUS_ONE;
    private static int shadowCounter;
    /**
     * Raw content byte as read and never normalized, so a value such as 5 is kept even though it
     * compares equal to MINUS_ONE.
     */
    private final byte value;

    static {
        shadowCounter = 1;
        initKey();
        ZERO = new ByteField((byte) 0);
        MINUS_ONE = new ByteField((byte) -1);
        int i = counter + 87;
        shadowCounter = i % 128;
        int i1 = i % 2;
    }

    // Decodes an obfuscated string and stores the result in os[0].
    private static void decode(String s, int multiplier, Object[] os) {
        char[] cs = (char[]) (s != null ? s.toCharArray() : s);
        String s1;
        // Each output char is the input char XORed with index times multiplier and with the key,
        // cut to 16 bits by the cast. The index and multiplier are shared static fields of
        // XorState, so the whole loop holds XorState.lock; without it, concurrent calls would
        // advance each other's index.
        synchronized (XorState.lock) {
            XorState.multiplier = multiplier;
            char[] cs1 = new char[cs.length];
            XorState.index = 0;
            while (XorState.index < cs.length) {
                cs1[XorState.index] = (char) (int) (cs[XorState.index]
                        ^ XorState.index * XorState.multiplier ^ xorKey);
                XorState.index++;
            }
            s1 = new String(cs1);
        }
        os[0] = s1;
    }

    private ByteField(byte value) {
        this.value = value;
    }

    static void initKey() {
        xorKey = -2344659583491938765L;
    }

    /**
     * Both parity arms reduce to value != 0. For value 5, the first arm gives (0 == 0) and the
     * second gives 5 != 0, so both are true.
     */
    private boolean isTrue() {
        int i = counter + 83;
        int i1 = i % 128;
        shadowCounter = i1;
        if ((i % 2 == 0 ? 49 : 30) != 30 ? (value != 0 ? 0 : 1) == 0 : value != 0) {
            return true;
        }
        i1 += 41;
        counter = i1 % 128;
        int i2 = i1 % 2;
        return false;
    }

    /**
     * In the arm chosen when counter+117 is odd, the contents must be exactly one byte. 0xFF
     * returns the shared MINUS_ONE, 0x00 returns ZERO, and any other byte gets a new instance.
     * Other lengths end in an IllegalArgumentException whose message comes from decode.
     */
    static ByteField fromOctetString(byte[] contents) {
        int counter = ByteField.counter;
        int i = counter + 117;
        shadowCounter = i % 128;
        if ((i % 2 == 0 ? 76 : 33) != 76 ? contents.length == 1 : contents.length == 0) {
            byte b = contents[0];
            if (b != -1) {
                if (b != 0) {
                    ByteField field = new ByteField(b);
                    int i1 = ByteField.counter + 91;
                    shadowCounter = i1 % 128;
                    int i2 = i1 % 2;
                    return field;
                }
                return ZERO;
            }
            ByteField minusOne = ByteField.MINUS_ONE;
            int i1 = counter + 33;
            shadowCounter = i1 % 128;
            int i2 = i1 % 2;
            return minusOne;
        }
        int i1 = 3803 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] os = new Object[1];
        decode("",
                i1, os);
        String s = ((String) os[0]).intern();
        throw new IllegalArgumentException(s);
    }

    @Override
    final boolean isConstructed() {
        int i = shadowCounter + 21;
        counter = i % 128;
        return (i % 2 != 0 ? 0 : 1) == 0;
    }

    /**
     * Always 3, whatever the value. The counters are updated here but never read for the result.
     */
    @Override
    final int encodedLength() {
        int i = counter + 109;
        int i1 = shadowCounter = i % 128;
        int i2 = i % 2;
        int i3 = i1 + 75;
        counter = i3 % 128;
        int i4 = i3 % 2;
        return 3;
    }

    /**
     * When parity lets it return, the hash is 1 for any nonzero byte and 0 for zero, matching
     * equivalent; for example, 5 and -1 both hash to 1.
     */
    @Override
    public final int hashCode() {
        int i = shadowCounter + 87;
        counter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            isTrue();
            ((ByteField) null).superHashCode();
            throw null;
        }
        if ((isTrue() ? 0 : 1) != 1) {
            int i1 = counter + 37;
            shadowCounter = i1 % 128;
            if (i1 % 2 == 0) {
                ((ByteField) null).superHashCode();
                throw null;
            }
            return 1;
        }
        return 0;
    }

    /**
     * A zero byte maps to ZERO and any nonzero byte, for example 5, maps to MINUS_ONE.
     */
    @Override
    final WireValue canonical() {
        if ((isTrue() ? 6 : 7) != 6) {
            ByteField zero = ByteField.ZERO;
            int i = counter + 59;
            shadowCounter = i % 128;
            int i1 = i % 2;
            return zero;
        }
        int i = shadowCounter + 55;
        counter = i % 128;
        if ((i % 2 == 0 ? 53 : 55) != 53) {
            ((ByteField) null).superHashCode();
            throw null;
        }
        return MINUS_ONE;
    }

    /**
     * Returns one of two decoded strings, picked by isTrue. Each multiplier is a constant offset
     * by a platform call's result.
     */
    @Override
    public final String toString() {
        int i = counter + 21;
        shadowCounter = i % 128;
        int i1 = i % 2;
        int i2 = isTrue() ? 37 : 86;
        int i3 = 1;
        if (i2 != 86) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int i4 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 26759;
            Object[] os = new Object[1];
            decode("", i4, os);
            String s = ((String) os[0]).intern();
            int i5 = shadowCounter + 87;
            counter = i5 % 128;
            if ((i5 % 2 == 0 ? 0 : i3) != 0) {
                ((ByteField) null).superHashCode();
                throw null;
            }
            return s;
        }
        int i4 = android.os.Process.getGidForName("") + 10160;
        Object[] os = new Object[1];
        decode("", i4, os);
        return ((String) os[0]).intern();
    }

    /**
     * Passes the stored byte itself, not its canonical form, so a field read as 5 is written back
     * as 5.
     */
    @Override
    final void writeTo(CodedWriter codedWriter, boolean withTag) throws IOException {
        int i = shadowCounter + 47;
        counter = i % 128;
        int i1 = i % 2;
        codedWriter.write(withTag, 1, value);
        int i2 = counter + 51;
        shadowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Any non-ByteField gives false. Two ByteFields match when both or neither are nonzero, so 1
     * and -1 are equivalent but 0 and 1 are not.
     */
    @Override
    final boolean equivalent(WireValue other) {
        int counter = ByteField.counter;
        int i = counter + 83;
        shadowCounter = i % 128;
        int i1 = i % 2;
        if ((!(other instanceof ByteField) ? 48 : 44) != 44) {
            counter += 37;
            shadowCounter = counter % 128;
            int i2 = counter % 2;
            return false;
        }
        ByteField field = (ByteField) other;
        return (isTrue() == field.isTrue() ? 1 : 0) != 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
