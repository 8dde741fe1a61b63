/*
 * Keeps one string per instance and gives subclasses accessors to override; getFirst,
 * getLimitSettings and getAlternate return null at this level. When the class loads, the static
 * block first calls initTables and then passes a fixed encoded string to decode, interning the
 * result as decodedText. decode reads charTable, keyOffset and the two mode flags, so initTables
 * must run before it. decode works on the DecodeGlobals counters under DecodeGlobals.lock and
 * hands back its result through a one-element array.
 */
package util.card.activation;

import android.view.Gravity;

import util.card.decoding.DecodeGlobals;

public class TextConstants {
    /**
     * decode indexes this table with each input unit after shift is applied, then subtracts
     * keyOffset from the char it finds, so every shifted unit must fall within the table's six
     * entries.
     */
    public static char[] charTable;

    public static int keyOffset;

    private final String value;

    /**
     * These flags pick decode's branch. initTables sets both to true, and useReverseAdd is tested
     * first, so only the byte-array branch runs after class loading.
     */
    public static boolean useReverseAdd;

    public static boolean useReverseSub;

    public static final String decodedText;
    private static int stateB = 0;
    private static int stateA = 1;
    public TextConstants(String value) {
        this.value = value;
    }

    /**
     * Returns the string given to the constructor; on the way it rewrites stateB from stateA using
     * a modulo 128.
     */
    public final String getValue() {
        int counter = stateA;
        int i = counter + 45;
        stateB = i % 128;
        if (i % 2 != 0) {
        }
        String value = this.value;
        counter += 35;
        stateB = counter % 128;
        if (counter % 2 != 0) {
            super.hashCode();
            throw null;
        }
        return value;
    }

    /** Null here; the endpoint and merchant holders override it with their first stored string. */
    public String getFirst() {
        return null;
    }

    /** Null here; the card-limit holders override it with their stored limit settings. */
    public String getLimitSettings() {
        return null;
    }

    /**
     * The base version only updates stateA and returns null. PaymentDetails replaces it with a
     * version that returns a stored string.
     */
    public String getAlternate() {
        int counter = stateB;
        int i = counter + 31;
        stateA = i % 128;
        int i2 = i % 2;
        int i3 = counter + 13;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return null;
    }

    // Decodes one of the three inputs, read back to front, through charTable into out[0].
    private static void decode(String text, int shift, int[] codes, String encoded, Object[] out) {
        try {
            byte[] bytes = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            String result;
            // DecodeGlobals.length and index are static and shared, so the loops must stay inside
            // this lock or two concurrent decodes would corrupt each other's position.
            synchronized (DecodeGlobals.lock) {
                char[] table = charTable;
                int offset = keyOffset;
                // Each branch reads its input back to front, so the last input unit becomes the
                // first output char. This branch needs encoded to be non-null, or bytes.length
                // throws.
                if (useReverseAdd) {
                    char[] input = new char[DecodeGlobals.length = bytes.length];
                    DecodeGlobals.index = 0;
                    while (DecodeGlobals.index < DecodeGlobals.length) {
                        input[DecodeGlobals.index] = (char) (table[bytes[(DecodeGlobals.length - 1) - DecodeGlobals.index] + shift] - offset);
                        DecodeGlobals.index++;
                    }
                    result = new String(input);
                } else if (useReverseSub) {
                    char[] input2 = new char[DecodeGlobals.length = chars.length];
                    DecodeGlobals.index = 0;
                    while (DecodeGlobals.index < DecodeGlobals.length) {
                        input2[DecodeGlobals.index] = (char) (table[chars[(DecodeGlobals.length - 1) - DecodeGlobals.index] - shift] - offset);
                        DecodeGlobals.index++;
                    }
                    result = new String(input2);
                } else {
                    char[] input3 = new char[DecodeGlobals.length = codes.length];
                    DecodeGlobals.index = 0;
                    while (DecodeGlobals.index < DecodeGlobals.length) {
                        input3[DecodeGlobals.index] = (char) (table[codes[(DecodeGlobals.length - 1) - DecodeGlobals.index] - shift] - offset);
                        DecodeGlobals.index++;
                    }
                    result = new String(input3);
                }
            }
            out[0] = result;
        } catch (Throwable thrown) {
            // Any failure is rethrown unchanged and undeclared through sneakyThrow, such as the
            // checked encoding exception from getBytes or an index outside charTable. When called
            // from the static block, it then escapes class initialization.
            throw sneakyThrow(thrown);
        }
    }

    static void initTables() {
        charTable = new char[]{'\u016b', '\u0178', '\u016e', '\u017c', '\u0179', '\u0173'};
        useReverseAdd = true;
        useReverseSub = true;
        keyOffset = 298;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // initTables has to come first, because decode reads the table, the offset and the flags
        // it sets.
        initTables();
        Object[] out = new Object[1];
        decode((String) null, Gravity.getAbsoluteGravity(0, 0) + 127, (int[]) null, "\u0083\u0086\u0085\u0084\u0083\u0082\u0081", out);
        decodedText = ((String) out[0]).intern();
        int i = stateB + 61;
        stateA = i % 128;
        int i2 = i % 2;
    }
}
