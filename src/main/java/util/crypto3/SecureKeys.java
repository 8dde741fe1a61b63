/*
 * Builds several groups of key numbers when the class loads and publishes them under named
 * descriptors. It also hands out one process-wide SecureRandom. The static initializer first fills
 * the decode table and byte source, then decodes text slices through getDecodedString and parses
 * them as hexadecimal BigIntegers. It wraps each group of three numbers plus a digest in a
 * BigIntTuple and derives a Binding from each tuple. publish type-checks every array against its
 * descriptor, then stores it in a per-thread map and in a shared map keyed by the descriptor
 * string. setOrientation lazily creates the SecureRandom by reflection from a class name that
 * getDecodedClassName assembles, and values falls back to it when given null.
 */
package util.crypto3;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.security.Permission;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bouncycastle.util.encoders.Hex;

import util.codec.KeyInfoSequence;
import util.crypto.core.CharCipher;
import util.crypto.core.ConfigHolder;
import util.keyparams.BigIntTuple;
import util.keyparams.Binding;
import util.keyparams.KeyDigest;
import util.keyparams.KeyTag;

public final class SecureKeys {

    /**
     * Long multiplier that getDecodedString mixes into each char together with its index;
     * initDecodeChars sets it before any decoding.
     */
    static public long shadowTrackball;
    /**
     * Table of 2617 chars from which every getDecodedString call reads a slice, so each offset
     * plus length must stay within it.
     */
    static public char[] dividerClip;

    private static final Permission permissionA;
    private static final Permission permissionB;
    private static final Permission permissionC;
    /**
     * Byte source for getDecodedClassName; initKeyBytes replaces it during static init, before
     * setOrientation can read index 12.
     */
    public static byte[] obscuredPending = null;
    public static int pictureDescendant = 0;

    /**
     * Process-wide SecureRandom, read and written only under lock; the first instance stored is
     * the one every later caller gets.
     */
    private static SecureRandom sharedRandom;
    private static int sequenceA = 1;
    private static int sequenceB;

    /**
     * Pairs a map key string with an expected element class: publish uses the class to check
     * arrays and the string as the key in both maps.
     */
    public static final class Descriptor {
        private static int sequenceA = 1;
        public static long wrapFlip;
        public static final Descriptor focusedValidate;
        public static final Descriptor groupWithdrawal;
        public static final Descriptor authnDrawable;
        private static int sequenceB;
        private final String responsesCache;
        private final Class operationAgent;

        static {
            // decodeInto XORs with wrapFlip, so wrapFlip must be set before the first decode
            // below.
            initFlipKey();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] out = new Object[1];
            // The key is a constant plus the sign of a platform call's result, so it differs from
            // the constant by at most one.
            decodeInto("", Long.signum(packedPositionForChild) + 54830, out);
            // intern makes each descriptor string canonical, so equal keys share one instance in
            // the maps.
            focusedValidate = new Descriptor(((String) out[0]).intern(), KeyInfoSequence.class);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] out1 = new Object[1];
            decodeInto("", (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 17417, out1);
            groupWithdrawal = new Descriptor(((String) out1[0]).intern(), Binding.class);
            Object[] out2 = new Object[1];
            decodeInto("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 6659, out2);
            authnDrawable = new Descriptor(((String) out2[0]).intern(), BigIntTuple.class);
            int i = sequenceA + 15;
            sequenceB = i % 128;
            if (i % 2 == 0) {
            }
        }

        // XORs each char with its index times the given key and with wrapFlip.
        private static void decodeInto(String encoded, int key, Object[] out) {
            String decoded;
            char[] vt = encoded != null ? encoded.toCharArray() : null;
            // The loop counter and key live in static ConfigHolder fields, so the lock on a shared
            // ConfigHolder object keeps concurrent decodes from overwriting each other's counter
            // mid-loop.
            synchronized (ConfigHolder.D1CErrorCodeException) {
                ConfigHolder.getMessage = key;
                char[] buf = new char[vt.length];
                ConfigHolder.valueOf = 0;
                while (ConfigHolder.valueOf < vt.length) {
                    // The XOR runs in long arithmetic, and the casts keep only the low 16 bits; at
                    // index 0 the product is 0, so the first char is just the input char XOR
                    // wrapFlip's low bits.
                    buf[ConfigHolder.valueOf] = (char) (int) (vt[ConfigHolder.valueOf] ^ ConfigHolder.valueOf * ConfigHolder.getMessage ^ wrapFlip);
                    ConfigHolder.valueOf++;
                }
                decoded = new String(buf);
            }
            // The result goes back through out[0], and callers cast it to String.
            out[0] = decoded;
        }

        private Descriptor(String str, Class cls) {
            this.responsesCache = str;
            this.operationAgent = cls;
        }

        static void initFlipKey() {
            wrapFlip = -6794921649964522849L;
        }
    }

    /**
     * Per-thread map from descriptor string to the last array published on that thread;
     * storeValues creates it lazily.
     */
    private static final ThreadLocal<Map<String, Object[]>> threadArgs = new ThreadLocal<>();
    /**
     * Map visible to all threads; a later publish under the same key replaces the earlier array.
     */
    private static final Map<String, Object[]> sharedValues = Collections.synchronizedMap(new HashMap<String, Object[]>());
    /**
     * Guards only sharedRandom.
     */
    private static final Object lock = new Object();

    static {
        // The order matters: dividerClip and shadowTrackball must exist before any
        // getDecodedString call below, and obscuredPending before setOrientation runs.
        initDecodeChars();
        initKeyBytes();
        // Reading the field makes sure NamedPermission is initialized first.
        int debugInternal = NamedPermission.debugInternal;
        float complexToFloat = TypedValue.complexToFloat(0);
        // Each decode takes a key char, a length and an offset into dividerClip; each argument is
        // a constant adjusted by a platform call on zero or empty input.
        permissionA = new NamedPermission(getDecodedString((char) (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1), TextUtils.getCapsMode("", 0, 0) + 12, TextUtils.indexOf("", "") + 25)[0].intern());
        float length = PointF.length(0.0f, 0.0f);
        permissionB = new NamedPermission(getDecodedString((char) (14524 - ExpandableListView.getPackedPositionChild(0L)), (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 17, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 37)[0].intern());
        float length1 = PointF.length(0.0f, 0.0f);
        permissionC = new NamedPermission(getDecodedString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 19 - (ViewConfiguration.getScrollDefaultDelay() >> 16), 54 - (length1 > 0.0f ? 1 : length1 == 0.0f ? 0 : -1))[0].intern());
        // The decoded text is parsed in base 16, so any non-hex char makes the BigInteger
        // constructor throw, and class initialization fails.
        BigInteger binding = new BigInteger(getDecodedString((char) (ViewConfiguration.getEdgeSlop() >> 16), 128 - (ViewConfiguration.getWindowTouchSlop() >> 8), Color.green(0) + 73)[0].intern(), 16);
        // Each tuple holds three base-16 numbers plus a KeyDigest, built from hex-decoded bytes
        // and an integer code; g2 to g4 repeat this pattern with other slices.
        BigIntTuple g1 = new BigIntTuple(binding, new BigInteger(getDecodedString((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 40 - KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 201)[0].intern(), 16), new BigInteger(getDecodedString((char) (49884 - MotionEvent.axisFromString("")), TextUtils.indexOf("", '0') + 129, 241 - Color.red(0))[0].intern(), 16), new KeyDigest(Hex.decode(getDecodedString((char) (TextUtils.lastIndexOf("", '0') + 1), 39 - TextUtils.indexOf("", '0'), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 369)[0].intern()), 123));
        float length2 = PointF.length(0.0f, 0.0f);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        BigIntTuple g2 = new BigIntTuple(new BigInteger(getDecodedString((char) (length2 > 0.0f ? 1 : length2 == 0.0f ? 0 : -1), 192 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (ViewConfiguration.getPressedStateDuration() >> 16) + 409)[0].intern(), 16), new BigInteger(getDecodedString((char) KeyEvent.keyCodeFromString(""), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 40, 601 - Color.blue(0))[0].intern(), 16), new BigInteger(getDecodedString((char) (TextUtils.indexOf("", '0') + 61073), 192 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), 642 - Long.signum(SystemClock.elapsedRealtime()))[0].intern(), 16), new KeyDigest(Hex.decode(getDecodedString((char) (-1 - TextUtils.indexOf("", '0')), (ViewConfiguration.getTapTimeout() >> 16) + 40, 833 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))[0].intern()), 263));
        float complexToFloat1 = TypedValue.complexToFloat(0);
        BigIntTuple g3 = new BigIntTuple(new BigInteger(getDecodedString((char) (1670 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())), TextUtils.indexOf("", "") + 256, TextUtils.indexOf("", "") + 873)[0].intern(), 16), new BigInteger(getDecodedString((char) (18739 - View.resolveSize(0, 0)), 41 - Long.signum(SystemClock.elapsedRealtime()), Drawable.resolveOpacity(0, 0) + 1129)[0].intern(), 16), new BigInteger(getDecodedString((char) (View.MeasureSpec.getMode(0) + 29487), TextUtils.getTrimmedLength("") + 256, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1169)[0].intern(), 16), new KeyDigest(Hex.decode(getDecodedString((char) ((complexToFloat1 > 0.0f ? 1 : complexToFloat1 == 0.0f ? 0 : -1) + 35165), (ViewConfiguration.getLongPressTimeout() >> 16) + 40, 1424 - (byte) KeyEvent.getModifierMetaStateMask())[0].intern()), 92));
        float length3 = PointF.length(0.0f, 0.0f);
        BigIntTuple g4 = new BigIntTuple(new BigInteger(getDecodedString((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 60590), 511 - TextUtils.indexOf("", '0', 0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 1466)[0].intern(), 16), new BigInteger(getDecodedString((char) Color.blue(0), (length3 > 0.0f ? 1 : length3 == 0.0f ? 0 : -1) + 64, 1978 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()))[0].intern(), 16), new BigInteger(getDecodedString((char) TextUtils.indexOf("", "", 0, 0), 512 - (ViewConfiguration.getLongPressTimeout() >> 16), TextUtils.indexOf("", '0', 0) + 2042)[0].intern(), 16), new KeyDigest(Hex.decode(getDecodedString((char) ((KeyEvent.getMaxKeyCode() >> 16) + 19827), Color.rgb(0, 0, 0) + 16777280, TextUtils.getCapsMode("", 0, 0) + 2553)[0].intern()), 497));
        // The tuples go under authnDrawable, which expects BigIntTuple, and the derived Bindings
        // go under groupWithdrawal, which expects Binding; a mismatch throws from publish.
        publish(Descriptor.authnDrawable, g1, g2, g3, g4);
        publish(Descriptor.groupWithdrawal, buildBinding(g1), buildBinding(g2),
                buildBinding(g3), buildBinding(g4));
        int i = sequenceA + 115;
        sequenceB = i % 128;
        if (i % 2 != 0) {
        }
    }

    /**
     * Both branches install an empty array and differ only in pictureDescendant; the parity of
     * sequenceB + 27 chooses between them.
     */
    static void initKeyBytes() {
        int i = sequenceB + 27;
        sequenceA = i % 128;
        if (i % 2 == 0) {
            obscuredPending = new byte[]{};
            pictureDescendant = 9501;
        } else {
            obscuredPending = new byte[]{};
            pictureDescendant = 197;
        }
    }

    /**
     * Views the bytes of a string as big-endian chars, two bytes per char, so the buffer must
     * supply 5234 bytes to fill all 2617 chars; any failure is rethrown unchecked.
     */
    static void initDecodeChars() {
        try {
            shadowTrackball = 1463182800377705149L;
            String string2decode = "";
            char[] vt = new char[2617];
            ByteBuffer allocate = ByteBuffer.wrap(string2decode.getBytes(""));
            CharBuffer intbuffer = allocate.asCharBuffer();
            intbuffer.get(vt, 0, 2617);
            dividerClip = vt;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Decodes length chars of dividerClip starting at offset with the given key.
    private static String[] getDecodedString(char key, int length, int offset) {
        // The loop counter is a static CharCipher field, hence the lock on a shared CharCipher
        // object.
        synchronized (CharCipher.setApplicationContext) {
            char[] vt = new char[length];
            CharCipher.getMessage = 0;
            while (CharCipher.getMessage < length) {
                // Worked case: at index 0 the product term is 0, so vt[0] is dividerClip[offset]
                // XOR key; later chars also mix in index times shadowTrackball, keeping the low 16
                // bits.
                vt[CharCipher.getMessage] = (char) (int) (dividerClip[CharCipher.getMessage + offset] ^ CharCipher.getMessage * shadowTrackball ^ key);
                CharCipher.getMessage++;
            }
            String x = new String(vt);
            // Callers take element 0 and intern it.
            return new String[]{x};
        }
    }

    /**
     * The fast path returns the cached instance under lock, and construction happens outside the
     * lock. The re-check below keeps a concurrent winner's instance and drops this one.
     */
    public static SecureRandom setOrientation() {
        try {
            synchronized (lock) {
                if (sharedRandom != null) {
                    return sharedRandom;
                }
            }
            SecureRandom secureRandom;
            try {
                // The same byte serves as all three seeds for the class name.
                byte b = obscuredPending[12];
                // Loads the class through its no-arg constructor; an instance that is not a
                // SecureRandom fails the cast.
                secureRandom = (SecureRandom) Class.forName(getDecodedClassName(b, b, b)).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            } catch (Throwable error) {
                // Reflection wraps constructor failures, so the underlying cause is rethrown when
                // present, otherwise the error itself.
                Throwable cause = error.getCause();
                if (cause == null) {
                    throw error;
                }
                throw cause;
            }
            synchronized (lock) {
                if (sharedRandom == null) {
                    sharedRandom = secureRandom;
                }
                secureRandom = sharedRandom;
            }
            return secureRandom;
        } catch (Throwable e) {
            // sneakyThrow lets checked exceptions escape without a throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns a non-null argument unchanged; only null falls through to the shared instance.
     */
    public static SecureRandom values(SecureRandom secureRandom) {
        if (secureRandom != null) {
            int i = sequenceB + 27;
            sequenceA = i % 128;
            if (i % 2 != 0) {
            }
            return secureRandom;
        }
        int i = sequenceA + 95;
        sequenceB = i % 128;
        if (i % 2 == 0) {
        }
        return setOrientation();
    }

    /**
     * The Binding receives the first, third, then second numbers, so the second and third swap
     * places. Its digest length comes from the first number's bit length, with 0 and null fixed,
     * plus a KeyTag from the digest's bytes and code.
     */
    private static Binding buildBinding(BigIntTuple tuple) {
        int digestLength = digestLengthFor(tuple.getFirst().bitLength());
        Binding binding = new Binding(tuple.getFirst(), tuple.getThird(), tuple.getSecond(),
                digestLength, 0, null, new KeyTag(tuple.getDigest()
                .copyBytes(), tuple.getDigest().getCode()));
        int i = sequenceB + 9;
        sequenceA = i % 128;
        if (i % 2 == 0) {
        }
        return binding;
    }

    /**
     * Bands by bit length: up to 1024 gives 160, up to 2048 gives 224, up to 3072 gives 256, up to
     * 7680 gives 384, and above that 512 on the main path; the 3072 and 7680 bands also test the
     * counter's parity. For example, 2048 bits gives 224 and exactly 1024 gives 160.
     */
    private static int digestLengthFor(int bitLength) {
        if (bitLength > 1024) {
            int counter = sequenceA;
            int next = counter + 101;
            int reduced = next % 128;
            sequenceB = reduced;
            if (next % 2 == 0) {
            }
            if (bitLength <= 2048) {
                counter += 23;
                sequenceB = counter % 128;
                if (counter % 2 != 0) {
                }
                return 224;
            } else if (bitLength <= 3072) {
                counter += 33;
                sequenceB = counter % 128;
                if (counter % 2 != 0) {
                    return 25927;
                }
                return 256;
            } else if (bitLength <= 7680) {
                reduced += 21;
                sequenceA = reduced % 128;
                if (reduced % 2 == 0) {
                    return 14076;
                }
                return 384;
            } else {
                return 512;
            }
        } else {
            return 160;
        }
    }

    /**
     * Creates this thread's map on first use, then puts the array under the descriptor string,
     * replacing any earlier entry for that key.
     */
    private static <T> void storeValues(Descriptor descriptor, T[] items) {
        int i = sequenceB + 7;
        sequenceA = i % 128;
        if (i % 2 == 0) {
        }
        Map map = threadArgs.get();
        if (map == null) {
            map = new HashMap();
            threadArgs.set(map);
            int next = sequenceA + 11;
            sequenceB = next % 128;
            if ((next % 2 != 0 ? 'c' : '7') != 'c') {
            }
        }
        map.put(descriptor.responsesCache, items);
    }

    /**
     * Needs at least one item, because only items[0]'s class is checked against the descriptor; on
     * a mismatch it throws IllegalArgumentException with a message decoded from dividerClip.
     */
    private static <T> void publish(Descriptor descriptor, T... items) {
        int i = sequenceA + 1;
        sequenceB = i % 128;
        if (i % 2 != 0) {
        }
        if (descriptor.operationAgent.isAssignableFrom(items[0].getClass())) {
            // The same array instance goes into both maps, so later writes to its elements show in
            // both.
            storeValues(descriptor, items);
            sharedValues.put(descriptor.responsesCache, items);
            int next = sequenceB + 1;
            sequenceA = next % 128;
            if (next % 2 != 0) {
                return;
            }
            return;
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        char c = (char) ((complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1) + 35288);
        int length = ExpandableListView.getPackedPositionChild(0L) + 26;
        int offset = TextUtils.indexOf("", "", 0);
        throw new IllegalArgumentException(getDecodedString(c, length, offset)[0].intern());
    }

    // Builds a class name from obscuredPending as a running sum of its bytes.
    private static String getDecodedClassName(byte lengthSeed, byte indexSeed, int valueSeed) {
        byte[] source = obscuredPending;
        // With seed s, the output is 26 - 3s bytes, starts at value 2s + 106 and reads from index
        // 3 - 3s; for s = 0 that is 26 bytes, the first being 106.
        int index = 3 - indexSeed * 3;
        int value = valueSeed * 2 + 106;
        byte[] vt = new byte[26 - lengthSeed * 3];
        int last = vt.length - 1;
        int pos = 0;
        int step = last;
        boolean done = false;
        if (source != null) {
            index++;
            vt[pos] = (byte) value;
            if (pos == last) {
                done = true;
            } else {
                pos++;
                step = source[index];
            }
        }
        while (!done) {
            // Each byte is the previous value plus the byte just read minus 3, truncated to a byte
            // on store.
            value = value + step - 3;
            int i = sequenceB + 45;
            sequenceA = i % 128;
            if (i % 2 == 0) {
            }
            index++;
            vt[pos] = (byte) value;
            if (pos == last) {
                break;
            }
            pos++;
            step = source[index];
        }
        // This constructor uses 0 as the high byte, so each byte b becomes the char b & 0xff, in
        // the range 0 to 255.
        String decoded = new String(vt, 0);
        int next = sequenceB + 27;
        sequenceA = next % 128;
        if (next % 2 != 0) {
        }
        return decoded;
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as-is, and the RuntimeException
     * return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
