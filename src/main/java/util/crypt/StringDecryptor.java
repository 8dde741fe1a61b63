/*
 * Keeps a lazily created, process-wide manager that builds its names and storage keys at run time
 * by expanding them from a packed byte table, then uses those names to set up CardDigitizer stores
 * and to clear entries from them. The static initializer must fill sizeBias, encodedBytes and
 * baseIndex before decode runs, because decode reads them. getInstance hands out the single
 * instance, which the constructor builds from two decoded names. reset and resetAll first defer to
 * BaseManager, then reset the second store and remove decoded keys from the inherited digitizer.
 * Any SecureStoreException along the way reaches callers as D1CException.
 */
package util.crypt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galtador.gemalto.d1.core.D1CException;
import com.galtador.gemalto.d1.core.D1Core;

import util.card4.CardDigitizer;
import util.card4.SecureStoreException;
import util.card4.Digitizer;
import util.decode.DecodeState;
import util.manager.BaseManager;

public class StringDecryptor extends BaseManager {

    /**
     * Fallback table that decode reads only while encodedBytes is null; its entries go through the
     * same add-and-xor step with short casts in place of byte casts.
     */
    public static short[] encodedShorts;

    /**
     * Added to decode's offsetAdd argument and cut to a char to give the first character of every
     * decoded string; int overflow in the sum is harmless since only the low 16 bits survive.
     */
    public static int charOffset = -828778682;

    // Counters driving the opaque branch checks.
    private static int flowCounter;

    /**
     * Added to decode's index argument to get the string length; a sum of exactly -1 makes decode
     * read the length from the table instead.
     */
    public static int sizeBias;

    /**
     * Packed table holding string lengths and character deltas; decode reads it backwards from a
     * computed position.
     */
    public static byte[] encodedBytes;

    /**
     * Large base that cancels the equally large negative additionalIndex values, so for example an
     * additionalIndex of -749145653 lands on table index 0.
     */
    public static int baseIndex;

    /**
     * Set once in the static initializer from the table, in declaration order.
     */
    private static final String decryptedA;

    private static final String decryptedB;

    private static final String decryptedC;

    private static final String decryptedD;

    private static final String decryptedE;

    private static final String decryptedF;

    private static int initialValue;

    private static int flowState;

    /**
     * Second store, built in the constructor; reset clears it through its own reset call rather
     * than by removing single keys.
     */
    private final CardDigitizer primaryHelper;

    /**
     * Synchronized, so two threads cannot both see a null instance and build two managers.
     */
    public static synchronized StringDecryptor getInstance() throws D1CException {
        int next = flowState + 117;
        flowCounter = next % 128;
        int parity = next % 2;
        int zero = 0;
        // Both arms of this condition test the same thing, so creation happens only when no
        // instance exists yet; if the constructor throws, instance stays null and the next call
        // tries again.
        if ((parity != 0 ? 65 : 0) != 0 ? StringDecryptor.instance == null : StringDecryptor.instance == null) {
            StringDecryptor.instance = new StringDecryptor();
        }
        StringDecryptor current = StringDecryptor.instance;
        int after = flowState + 15;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 0) {
            return current;
        }
        return current;
    }

    /**
     * Builds two CardDigitizer helpers from decoded names. A SecureStoreException from either one
     * is rethrown wrapped as D1CException.
     */
    private StringDecryptor() throws D1CException {
        // Both stores are bound to the application context that D1Core supplies.
        Context context = D1Core.getApplicationContext();

        try {
            char guard = CardDigitizer.guardChar;
            long threadTime = SystemClock.currentThreadTimeMillis();
            float length = PointF.length(0.0F, 0.0F);
            Object[] out = new Object[1];
            // Each decode call writes its result into slot 0 of the fresh one-element array it is
            // given, which is then cast and interned.
            decode(-13 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                    -749145653 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    (byte) (ViewConfiguration.getTouchSlop() >> 8),
                    (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 123),
                    828778782 + (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), out);
            // Assigns the digitizer field inherited from BaseManager, which reset and resetAll
            // later remove entries from.
            digitizer = new CardDigitizer(context, ((String) out[0]).intern());
            out = new Object[1];
            decode(-15 - TextUtils.lastIndexOf("", '0', 0, 0),
                    -749145589 + (byte) KeyEvent.getModifierMetaStateMask(),
                    (byte) (ViewConfiguration.getEdgeSlop() >> 16),
                    (short) (KeyEvent.normalizeMetaState(0) - 50),
                    TextUtils.getCapsMode("", 0, 0) + 828778737, out);
            primaryHelper = new CardDigitizer(context, ((String) out[0]).intern());
        } catch (SecureStoreException e) {
            // Only SecureStoreException is translated; other exceptions from the helpers pass
            // through unchanged.
            throw D1CException.from(e);
        }
    }

    @Override
    public synchronized void reset() throws D1CException {
        int next = flowState + 49;
        flowCounter = next % 128;
        int parity = next % 2;
        int zero = 0;
        try {
            // The base reset runs before the helper is reset and before the four entries are
            // removed.
            super.reset();
            // If resetting the second store throws, none of the four key removals below run.
            primaryHelper.reset();

            Digitizer digitizer = this.digitizer;
            float length = PointF.length(0.0F, 0.0F);
            long elapsedNanos = SystemClock.elapsedRealtimeNanos();
            long cpuTime = android.os.Process.getElapsedCpuTime();
            Object[] setupCallback = new Object[1];
            decode(-14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 749145464,
                    (byte) (1 - Long.signum(elapsedNanos)),
                    (short) (Long.signum(cpuTime) + 112),
                    828778736 - View.MeasureSpec.getMode(0), setupCallback);
            // The key name is rebuilt by decode on every call rather than kept in a field.
            digitizer.remove(((String) setupCallback[0]).intern());

            Digitizer digitizer2 = this.digitizer;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long threadTime = SystemClock.currentThreadTimeMillis();
            Object[] setupCallback2 = new Object[1];
            decode((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 15,
                    (ViewConfiguration.getLongPressTimeout() >> 16) - 749145401,
                    (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1),
                    (short) (-79 - (KeyEvent.getMaxKeyCode() >> 16)),
                    828778782 - (android.os.Process.myTid() >> 22), setupCallback2);
            // Each removal reads this.digitizer again, so all four act on the same inherited
            // store.
            digitizer2.remove(((String) setupCallback2[0]).intern());

            Digitizer digitizer3 = this.digitizer;
            long elapsedNanos2 = SystemClock.elapsedRealtimeNanos();
            long uptime = SystemClock.uptimeMillis();
            float length2 = PointF.length(0.0F, 0.0F);
            Object[] setupCallback3 = new Object[1];
            decode(KeyEvent.normalizeMetaState(0) - 14,
                    Long.signum(elapsedNanos2) - 749145528,
                    (byte) (1 - Long.signum(uptime)),
                    (short) ((length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1) - 61),
                    828778735 - Color.red(0), setupCallback3);
            digitizer3.remove(((String) setupCallback3[0]).intern());

            Digitizer digitizer4 = this.digitizer;
            long elapsed = SystemClock.elapsedRealtime();
            Object[] setupCallback4 = new Object[1];
            decode(-13 - Long.signum(elapsed),
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 749145338,
                    (byte) (-1 - android.os.Process.getGidForName("")),
                    (short) (ViewConfiguration.getTouchSlop() >> 8),
                    828778782 - Drawable.resolveOpacity(0, 0), setupCallback4);
            digitizer4.remove(((String) setupCallback4[0]).intern());
        } catch (SecureStoreException e) {
            throw D1CException.from(e);
        }
        int after = flowState + 97;
        flowCounter = after % 128;
        if ((after % 2 != 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            ((StringDecryptor) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Holds the same monitor as reset, and Java monitors are reentrant, so the nested reset call
     * does not block.
     */
    @Override
    public synchronized void resetAll() throws D1CException {
        int next = flowCounter + 9;
        flowState = next % 128;
        int parity = next % 2;
        try {
            super.resetAll();
            // Runs the full reset, which calls super.reset, clears the second store and removes
            // four keys, before the one extra removal below.
            reset();
            Digitizer digitizer = this.digitizer;
            float minVolume = AudioTrack.getMinVolume();
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] setupCallback = new Object[1];
            decode(TextUtils.indexOf("", '0', 0, 0) - 13,
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 749145275,
                    (byte) (1 - Long.signum(actionKeyTimeout)),
                    (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 123),
                    828778738 + TextUtils.indexOf("", "", 0), setupCallback);
            // Removes the fifth key, one that reset alone leaves in place.
            digitizer.remove(((String) setupCallback[0]).intern());
        } catch (SecureStoreException e) {
            throw D1CException.from(e);
        }
        int after = flowCounter + 103;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    // Decodes an obfuscated string from the encoded tables and stores it in result[0].
    private static void decode(int index, int additionalIndex, byte xorSubtract, short subtractCharCode, int offsetAdd, Object[] result) {
        String decoded;
        // The shared DecodeState fields hold the cursor and the previous character, so callers on
        // different threads must not interleave.
        synchronized (DecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = sizeBias;
            // For example, an index of -14 with sizeBias 78 gives a length of 64, while an index
            // of -79 gives -1 and switches to a length stored in the table.
            int length = index + bias;
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    // The stored length byte sits at baseIndex + additionalIndex and is cast to
                    // byte after adding the bias, so it wraps within -128 to 127; a result of zero
                    // or less yields an empty string.
                    length = (byte) (bytes[baseIndex + additionalIndex] + bias);
                } else {
                    length = (short) (encodedShorts[baseIndex + additionalIndex] + bias);
                }
            }
            if (length > 0) {
                // Starts at the last character entry, so the loop walks down to index baseIndex +
                // additionalIndex, or one above it when the first entry held the length and must
                // be skipped.
                DecodeState.position = additionalIndex + length - 2 + baseIndex + (fromTable != 0 ? 1 : 0);
                // The first character comes from offsetAdd alone, so only length - 1 table entries
                // are read.
                DecodeState.current = (char) (offsetAdd + charOffset);
                builder.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;
                DecodeState.count = 1;
                // Each pass adds one character, so the loop reads exactly length - 1 entries,
                // moving the position down by one each time.
                while (DecodeState.count < length) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[DecodeState.position--];
                        // Each entry is a delta: subtractCharCode is added, the sum is cut to a
                        // byte, xored with xorSubtract, and added to the previous character, so an
                        // error in one entry shifts every later character.
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (value + subtractCharCode) ^ xorSubtract));
                    } else {
                        short value = encodedShorts[DecodeState.position--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (value + subtractCharCode) ^ xorSubtract));
                    }
                    builder.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.count++;
                }
            }
            decoded = builder.toString();
        }
        // Written outside the lock; the array is local to each caller, so no shared state is
        // touched here.
        result[0] = decoded;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    static {
        flowState = 1;
        // Assigned before encodedBytes, baseIndex and the decode calls below, which all depend on
        // it; charOffset was already set by its field initializer, which runs earlier in textual
        // order.
        sizeBias = 78;
        encodedBytes = new byte[] {
                -128, 72, -82, 118, -127, 123, 71, 125, 119, 124, -88, 79, -87, -127, 114, 125, -127, 117, 125,
                123, 79, 119, -84, 77, -85, 122, 73, -83, 119, 81, 119, -82, 124, 72, -83, 122, 125, 70, -84, 125, 121,
                -128, 115, 78, 123, -81, 70, 124, 122, 126, 125, -93, 83, -92, 81, -86, 121, 79, -86, 124, 115, 79, 124,
                6, 50, 48, 101, 2, 91, 8, 47, 101, 1, 100, 47, 0, 95, 56, 3, 95, 54, -1, 94, 9, 93, 51, 50, 6, 47, 52,
                95, 49, 56, 48, -2, 103, 46, 3, 99, 3, 47, 51, 51, 52, 49, 91, 50, 56, 3, 93, 55, 46, 3, 52, 94, 6, 52,
                93, 48, 50, 54, 46, 58, 42, 55, 46, 63, 109, 12, 102, 16, 66, 104, 66, 12, 111, 9, 105, 61, 16, 106, 20,
                56, 107, 60, 66, 12, 114, 59, 9, 106, 67, 11, 61, 63, 109, 10, 112, 55, 61, 18, 104, 67, 55, 69, 62, 52,
                63, 65, 64, 8, 63, 62, 106, 17, 102, 64, 65, 61, 56, 61, 64, 59, 60, 60, 14, 111, 11, 110, -114, 96,
                -62, 92, -67, -111, 93, -62, -117, -111, -113, -118, -112, 99, -64, -112, -120, 99, -111, -66, 97, -69,
                100, -68, -109, 94, -71, -113, -108, -111, 92, -65, 92, -67, -107, -113, 96, -69, -109, -116, -110, 90,
                -59, 92, -62, -122, 103, -72, -109, 95, -67, 99, -64, 95, -114, -112, -73, 98, -108, -68, -114, 96, -67,
                73, 84, 27, 124, 85, 29, 81, 126, 75, 83, 30, 79, -128, 81, 76, 76, 32, 126, 81, 76, 36, 124, 85, 26,
                -126, 75, 33, 127, 74, 83, 81, 33, 74, 126, 78, 34, -125, 77, 74, 34, 127, 77, 78, 86, 76, 82, 26, -126,
                77, 31, -127, 79, 31, 124, 80, 75, 39, 79, 126, 31, 125, 79, 31, 43, 1, 5, -9, 3, 3, -49, -2, 46, 5, -6,
                6, 3, -4, -48, 0, 43, -40, 41, 3, 0, -1, -1, -43, 50, -8, 6, -6, 0, 2, -43, -2, 43, -41, 47, -47, 40, 4,
                -1, -48, 46, 7, -1, -47, 42, 0, -1, 1, 3, -50, 52, -50, 46, -3, -42, 1, 44, 2, 2, -5, 0, -47, 2, -128,
                -120, -126, -119, -123, -128, -122, -118, -126, 85, -122, -80, -125, -115, 81, -72, -127, 88, -126, -69,
                84, -127, -78, -119, -121, 127, -120, -126, -122, -118, -127, -120, -124, -123, -120, 83, -72, -126, 83,
                -121, -77, -120, 81, -71, 127, 91, -82, -119, 87, -78, 89, -76, 83, -74, -125, -125, 89, -77, 90, -75,
                -127, -125, -124, 0, 0, 0, 0, 0, 0, 0
        };
        // Must be set before the first decode call; otherwise decode would read with a base of 0
        // and index far outside the table.
        baseIndex = 749145653;

        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        Object[] out = new Object[1];
        // The six decode calls fill decryptedA to decryptedF in order, each using its own table
        // span and key values.
        decode(Gravity.getAbsoluteGravity(0, 0) - 14, KeyEvent.normalizeMetaState(0) - 749145338,
                (byte) Long.signum(packedPosition), (short) Gravity.getAbsoluteGravity(0, 0),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 828778782, out);
        decryptedA = ((String) out[0]).intern();

        float complexValue = TypedValue.complexToFloat(0);
        out = new Object[1];
        decode(-15 - TextUtils.lastIndexOf("", '0', 0, 0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 749145527,
                (byte) (ViewConfiguration.getJumpTapTimeout() >> 16),
                (short) ((ViewConfiguration.getPressedStateDuration() >> 16) - 61),
                (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 828778735, out);
        decryptedB = ((String) out[0]).intern();

        long elapsed = SystemClock.elapsedRealtime();
        out = new Object[1];
        decode(-14 - View.MeasureSpec.getSize(0), TextUtils.indexOf("", '0', 0) - 749145463,
                (byte) Color.green(0), (short) (Color.blue(0) + 113),
                Long.signum(elapsed) + 828778735, out);
        decryptedC = ((String) out[0]).intern();

        float complexValue2 = TypedValue.complexToFloat(0);
        float maxVolume = AudioTrack.getMaxVolume();
        out = new Object[1];
        decode((complexValue2 > 0.0F ? 1 : complexValue2 == 0.0F ? 0 : -1) - 14,
                -749145400 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (byte) View.resolveSizeAndState(0, 0, 0),
                (short) (-79 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                TextUtils.indexOf("", "", 0, 0) + 828778782, out);
        decryptedD = ((String) out[0]).intern();

        out = new Object[1];
        decode(-14 - (android.os.Process.myTid() >> 22), (ViewConfiguration.getPressedStateDuration() >> 16) - 749145590,
                (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (short) (-50 - (ViewConfiguration.getEdgeSlop() >> 16)),
                TextUtils.getCapsMode("", 0, 0) + 828778737, out);
        decryptedE = ((String) out[0]).intern();

        long elapsedNanos = SystemClock.elapsedRealtimeNanos();
        out = new Object[1];
        decode(-13 - Long.signum(elapsedNanos), (ViewConfiguration.getEdgeSlop() >> 16) - 749145653,
                (byte) (-1 - TextUtils.indexOf("", '0', 0)),
                (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 123),
                View.combineMeasuredStates(0, 0) + 828778782, out);
        decryptedF = ((String) out[0]).intern();

        // Set only after all six strings are decoded; no shown method reads it.
        initialValue = 300;
        int next = flowCounter + 55;
        flowState = next % 128;
        int parity = next % 2;
    }
}
