/*
 * Stores a list of byte arrays in the key-value store inherited from KeyCache, under keys that
 * decodeString rebuilds at runtime from byteTable. verify draws two random ints and 16 random
 * bytes and has CipherProvider sign them. It checks a checksum byte at one offset derived from the
 * ints and switches on a status byte at a second offset; only status 21 appends a copy of the
 * request to the stored list and returns true. loadMessages reads that list back, and
 * updateRenewCardSyncTime removes the stored entry. The static initializer must run initTables and
 * initKey before any decodeString or buildName call reads their tables.
 */
package util.card.io;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.galtador.gemalto.d1.core.D1Core;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Array;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import util.codec3.ByteUtils;
import util.modes.ActivationException;
import util.card4.KeyCache;
import util.card.strings.DecodeState;
import util.collect.CipherProvider;

/**
 * Uses the static read, write and remove inherited from KeyCache; instances exist only for
 * superHashCode.
 */
public class SecureCodec extends KeyCache {

    /**
     * Byte sequence that buildName walks to produce class names; assigned by initKey.
     */
    public static byte[] keyTable;
    /**
     * Added to tableIndex in decodeString to give the string length, or -1 to signal that the
     * length is read from the table.
     */
    public static int offsetA;
    /**
     * Added to the position argument in decodeString to give the first character of each decoded
     * string.
     */
    public static int offsetB;
    /**
     * Set by initKey to 7 or 97 depending on the parity of counter+63; with counter at 1 this is
     * 64, so 97 is chosen.
     */
    public static int tableOffset;
    /**
     * Base index into byteTable or shortTable; decodeString adds its xorValue argument to it to
     * locate a string's data.
     */
    public static int layoutKey;
    /**
     * Fallback table decodeString reads whenever byteTable is null.
     */
    public static short[] shortTable;
    /**
     * counter and state are stepped by nearly every method, each time as some offset plus the
     * other value, modulo 128.
     */
    private static int counter = 1;
    public static byte[] byteTable;
    private static final String staticName;
    private static int state;

    static {
        // Order matters: initTables sets offsetA, offsetB, layoutKey and byteTable, which
        // decodeString needs two lines later.
        initTables();
        initKey();
        // The five arguments combine platform query results with large constants; decodeString
        // uses them as length selector, table start, xor mask, additive shift and first-character
        // seed, in that order.
        int tableIndex = ExpandableListView.getPackedPositionGroup(0L) - 75;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int start = -1940705485 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        byte mask = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
        short shift = (short) (ImageFormat.getBitsPerPixel(0) + 1);
        int first = 590344682 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] decoded = new Object[1];
        decodeString(tableIndex, start, mask, shift, first, decoded);
        // The decoded text is interned so equal keys share one String instance.
        staticName = ((String) decoded[0]).intern();
        int step = counter + 9;
        state = step % 128;
        int parity = step % 2;
    }

    static void initTables() {
        SecureCodec.offsetB = -590344629;
        SecureCodec.offsetA = 74;
        SecureCodec.byteTable = new byte[]{-10, -46, 1, 43, 2, -2, -48, 51, -2, 4, -5, -2, 0, 0, -43, 0, 51, -54, 51, -6,
                -42, 49, 2, -3, 1, -48, 46, -48, -2, 5, -4, 53, -9, 0, -41, 49, -8, -45, 3, 48, -48, -2, 3, 0, -2, 45,
                -2, 7, 1, -7, -46, 2, -1, 51, -51, -1, 53, 1, -54, 53, -51, 52, -51, 46};
        SecureCodec.layoutKey = 1940705484;
    }

    // Checks a response computed from random input; on status 21 the request is appended to the stored list.
    public static boolean verify(byte[] request) throws ActivationException {
        try {
            int combinedModifiers2;
            int combinedModifiers;
            byte[] input = new byte[16];
            byte[] table;
            Random rng;
            try {
                table = SecureCodec.keyTable;
                byte nameCode = (byte) table[12];
                Object[] className = new Object[1];
                buildName(nameCode, nameCode, nameCode, className);
                // The class name comes from buildName and is instantiated reflectively through its
                // no-argument constructor; the cast requires it to be a SecureRandom.
                rng = (SecureRandom) Class.forName((String) className[0]).getDeclaredConstructor((Class<?>[]) null)
                        .newInstance((Object[]) null);
            } catch (Throwable e) {
                // Reflective construction wraps constructor failures, so the underlying cause is
                // rethrown when present, otherwise the original throwable.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Bounded to 0..254; this and combinedModifiers are passed to signBlock and also
            // select the two response offsets below.
            combinedModifiers2 = rng.nextInt(255);
            int seedStep = counter + 111;
            state = seedStep % 128;
            int seedParity = seedStep % 2;
            Random seedRng;
            int bound;
            try {
                // The parity of counter+111 selects the bound, 24274 or 255, for the second random
                // value, and which keyTable byte names its generator class.
                if (seedParity != 0) {
                    byte nameCode = (byte) table[10];
                    Object[] className = new Object[1];
                    buildName(nameCode, nameCode, nameCode, className);
                    seedRng = (SecureRandom) Class.forName((String) className[0])
                            .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
                    bound = 24274;
                } else {
                    byte nameCode = (byte) table[12];
                    Object[] className = new Object[1];
                    buildName(nameCode, nameCode, nameCode, className);
                    seedRng = (SecureRandom) Class.forName((String) className[0])
                            .getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
                    bound = 255;
                }
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            combinedModifiers = seedRng.nextInt(bound);
            int bytesStep = state + 31;
            counter = bytesStep % 128;
            int bytesParity = bytesStep % 2;
            Random rng2;
            try {
                byte nameCode = (byte) table[12];
                Object[] className = new Object[1];
                buildName(nameCode, nameCode, nameCode, className);
                rng2 = (SecureRandom) Class.forName((String) className[0]).getDeclaredConstructor((Class<?>[]) null)
                        .newInstance((Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Fills all 16 bytes of input with random data as the challenge passed to signBlock.
            rng2.nextBytes(input);
            byte[] expectedResponse = CipherProvider.getInstance(D1Core.getApplicationContext())
                    .signBlock(input, combinedModifiers2, combinedModifiers);
            int common = combinedModifiers2 & combinedModifiers;
            // Simplifies to (a ^ b) % 16, since (a | b) with the common bits removed is a ^ b; for
            // a=5, b=3 this is 6.
            int responseOffset1 = ((combinedModifiers2 | combinedModifiers) ^ common) % 16;
            // Because ^ binds tighter than |, this is (a | b) % 16; for a=5, b=3 it is 7. The two
            // offsets agree only when a & b has no bits in its low four.
            int responseOffset2 = (common | combinedModifiers2 ^ combinedModifiers) % 16;
            // Example of a collision: a=16, b=1 gives 17 % 16 = 1 for both offsets, so
            // responseOffset1 is moved.
            if (responseOffset1 == responseOffset2) {
                int retryStep = state + 99;
                counter = retryStep % 128;
                if (retryStep % 2 != 0) {
                    responseOffset1++;
                    responseOffset1 %= 16;
                } else {
                    // The int shift count 127 is masked to 31, and responseOffset1 >>> 1 is
                    // non-negative, so this branch always yields 0.
                    responseOffset1 = responseOffset1 >>> 1 >> 127;
                }
            }
            int sumStep = counter + 79;
            state = sumStep % 128;
            int sumParity = sumStep % 2;
            int sum = 0;
            // Sums the first 16 bytes as signed values; a shorter response throws
            // ArrayIndexOutOfBoundsException, which the outer catch rethrows.
            for (int index = 0; index < 16; index++) {
                sum += expectedResponse[index];
            }
            byte validator1 = expectedResponse[responseOffset1];
            // The validator byte must equal the sum of the other bytes modulo 255, cast to byte;
            // if the other bytes sum to 10, the validator must be 10.
            if (validator1 != (byte) ((sum - validator1) % 255)) {
                throw new ActivationException(ActivationException.ErrorCode.CHECKSUM_MISMATCH);
            }
            // Status codes 19, 20 and 22 and every unlisted value throw distinct
            // ActivationException codes; only 21 returns normally.
            switch (expectedResponse[responseOffset2]) {
                case 19:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_19);
                case 20:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_20);
                case 21: {
                    int readIndex = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 75;
                    float maxVolume = AudioTrack.getMaxVolume();
                    int readStart = -1940705483 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    byte readMask = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                    short readShift = (short) View.combineMeasuredStates(0, 0);
                    int readFirst = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 590344682;
                    Object[] readKey = new Object[1];
                    decodeString(readIndex, readStart, readMask, readShift, readFirst, readKey);
                    // read may return null, and deserialize then yields an empty list, so the
                    // first successful verify starts a new list.
                    byte[] data = KeyCache.read(((String) readKey[0]).intern());
                    List<byte[]> certificates = deserialize(data);
                    // Cloned so the stored entry does not share the caller's array; a null request
                    // throws NullPointerException here.
                    certificates.add(request.clone());
                    byte[] encoded = serialize(certificates);
                    int writeIndex = -75 - (ViewConfiguration.getTapTimeout() >> 16);
                    int writeStart = -1940705484 - KeyEvent.getDeadChar(0, 0);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    byte writeMask = (byte) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                    short writeShift = (short) (ViewConfiguration.getScrollBarSize() >> 8);
                    int writeFirst = 590344682 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] writeKey = new Object[1];
                    decodeString(writeIndex, writeStart, writeMask, writeShift, writeFirst, writeKey);
                    // Rewrites the whole serialized list under a key decoded with separate
                    // arguments from the read key.
                    write(((String) writeKey[0]).intern(), encoded);
                    // The raw stored bytes, the list's arrays and the new encoding are cleared
                    // once written, in that order.
                    ByteUtils.wipe(data);
                    ByteUtils.wipeAll(certificates);
                    ByteUtils.wipe(encoded);
                    return true;
                }
                case 22:
                    throw new ActivationException(ActivationException.ErrorCode.STATUS_22);
                default:
                    throw new ActivationException(ActivationException.ErrorCode.UNEXPECTED_STATUS);
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves verify unchanged rather than wrapped.
            throw sneakyThrow(th);
        }
    }

    public static byte[][] loadMessages() {
        int i = state + 61;
        counter = i % 128;
        int parity = i % 2;
        int tableIndex = TextUtils.getCapsMode("", 0, 0) - 75;
        int start = -1940705484 - Color.green(0);
        byte mask = (byte) TextUtils.getTrimmedLength("");
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        short shift = (short) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
        int first = android.os.Process.getGidForName("") + 590344683;
        Object[] decoded = new Object[1];
        decodeString(tableIndex, start, mask, shift, first, decoded);
        // A null read means nothing is stored yet, and the method returns an empty array.
        byte[] data = KeyCache.read(((String) decoded[0]).intern());
        if (data != null) {
            List<byte[]> certificates = deserialize(data);
            // Only the serialized buffer is cleared; the arrays returned are the separate objects
            // built by deserialize.
            ByteUtils.wipe(data);
            // Array.newInstance with dimensions {0, 0} creates an empty byte[0][0] that serves as
            // the type hint for toArray.
            byte[][] messages = certificates.toArray((byte[][]) Array.newInstance(byte.class, new int[]{0, 0}));
            int i3 = state + 83;
            counter = i3 % 128;
            if (i3 % 2 == 0) {
                ((SecureCodec) null).superHashCode();
                throw null;
            }
            return messages;
        }
        return (byte[][]) Array.newInstance(byte.class, new int[]{0, 0});
    }

    public static boolean updateRenewCardSyncTime() {
        int i = state + 107;
        counter = i % 128;
        int parity = i % 2;
        int tableIndex = TextUtils.indexOf("", "", 0, 0) - 75;
        int start = -1940705484 - View.MeasureSpec.getMode(0);
        byte mask = (byte) (ViewConfiguration.getFadingEdgeLength() >> 16);
        float length = PointF.length(0.0F, 0.0F);
        short shift = (short) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
        float maxVolume = AudioTrack.getMaxVolume();
        int first = 590344683 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeString(tableIndex, start, mask, shift, first, decoded);
        // Returns whatever KeyCache.remove reports for the decoded key.
        boolean replace = remove(((String) decoded[0]).intern());
        int i3 = counter + 107;
        state = i3 % 128;
        int parity2 = i3 % 2;
        return replace;
    }

    private static List<byte[]> deserialize(byte[] data) {
        int i = counter + 79;
        state = i % 128;
        int parity = i % 2;
        // Null input, meaning nothing stored, yields a fresh empty mutable list instead of an
        // exception.
        if (data == null) {
            return new ArrayList<>();
        }
        ArrayList<byte[]> arrayList;
        try (InputStream bis = new ByteArrayInputStream(data);
             ObjectInputStream ois = new ObjectInputStream(bis)) {
            // The stream must hold one ArrayList; any other top-level object throws
            // ClassCastException.
            ArrayList<?> stored = (ArrayList<?>) ois.readObject();
            arrayList = new ArrayList<>();
            Iterator<?> it = stored.iterator();
            int i5 = counter + 67;
            state = i5 % 128;
            int parity5 = i5 % 2;
            while (it.hasNext()) {
                int i7 = state + 17;
                counter = i7 % 128;
                if (i7 % 2 == 0) {
                    // Each element is cast to byte[], so a stored list holding other element types
                    // fails here.
                    arrayList.add((byte[]) it.next());
                    ((SecureCodec) null).superHashCode();
                    throw null;
                }
                arrayList.add((byte[]) it.next());
            }
        } catch (IOException | ClassNotFoundException e) {
            // Stream and class-resolution failures are wrapped as unchecked exceptions, so callers
            // see RuntimeException.
            throw new RuntimeException(e);
        }
        int i15 = counter + 107;
        state = i15 % 128;
        int parity15 = i15 % 2;
        return arrayList;
    }

    private static byte[] serialize(List<byte[]> certificates) {
        byte[] bytes;
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
             ObjectOutputStream oos = new ObjectOutputStream(bos)) {
            // Java serialization of the list; deserialize expects exactly this ArrayList form,
            // which verify always supplies.
            oos.writeObject(certificates);
            bytes = bos.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        int i = counter + 73;
        state = i % 128;
        int parity = i % 2;
        return bytes;
    }

    // Decodes a string from byteTable (or shortTable) into output[0].
    private static void decodeString(int tableIndex, int xorValue, byte addend, short subtractValue, int position, Object[] output) {
        String result;
        // DecodeState holds shared static cursors, so the lock keeps concurrent decodes from
        // interleaving their index and character state.
        synchronized (DecodeState.lock) {
            StringBuilder stringBuilder = new StringBuilder();
            int base = SecureCodec.offsetA;
            int length = tableIndex + base;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] table = SecureCodec.byteTable;
                if (table != null) {
                    // When the length comes from the table, the entry at layoutKey + xorValue is
                    // the length minus offsetA; a hypothetical entry of -70 with offsetA 74 gives
                    // 4 characters.
                    length = (byte) (table[SecureCodec.layoutKey + xorValue] + base);
                } else {
                    length = (short) (SecureCodec.shortTable[SecureCodec.layoutKey + xorValue] + base);
                }
            }
            if (length > 0) {
                // Character data is read downward. With a table-held length L it runs from
                // start+L-1 to start+1, just above the length entry; otherwise from start+L-2 down
                // to start.
                DecodeState.index = xorValue + length - 2 + SecureCodec.layoutKey + (lengthFromTable ? 1 : 0);
                DecodeState.current = (char) (position + SecureCodec.offsetB);
                stringBuilder.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;
                DecodeState.count = 1;
                while (DecodeState.count < length) {
                    byte[] table = SecureCodec.byteTable;
                    if (table != null) {
                        byte tableByte = table[DecodeState.index--];
                        // Each character is the previous one plus the shifted table value XOR
                        // mask; from previous 'a' (97), table value 3, shift 0 and mask 0, the
                        // next is 100, 'd'.
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (tableByte + subtractValue) ^ addend));
                    } else {
                        short tableShort = SecureCodec.shortTable[DecodeState.index--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (tableShort + subtractValue) ^ addend));
                    }
                    stringBuilder.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.count++;
                }
            }
            result = stringBuilder.toString();
        }
        // Written after the lock is released; output must have at least one slot.
        output[0] = result;
    }

    static void initKey() {
        int i = counter + 63;
        int next = i % 128;
        state = next;
        int offset;
        if (i % 2 != 0) {
            // Both branches assign identical contents; only tableOffset differs between them.
            keyTable = new byte[]{27, -95, 90, -115, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72,
                    -40, -21, -1, -21, 0, 10, 16, -18, -16, 7, -14, -1};
            offset = 7;
        } else {
            keyTable = new byte[]{27, -95, 90, -115, 6, -24, 18, 48, -72, 11, -1, -21, 0, 6, -14, -8, 72,
                    -40, -21, -1, -21, 0, 10, 16, -18, -16, 7, -14, -1};
            offset = 97;
        }
        tableOffset = offset;
        next += 25;
        counter = next % 128;
        int parity = next % 2;
    }

    // Builds a class name from keyTable into output[0].
    private static void buildName(int familyCode, int styleCode, byte skipValue, Object[] output) {
        int i = counter + 39;
        int next = i % 128;
        state = next;
        int parity = i % 2;
        // keyPos is incremented before each table read, so the first byte consumed is keyTable[4 -
        // 2*skipValue]; a skipValue of 2 starts at index 0.
        int keyPos = 3 - skipValue * 2;
        // Hypothetical code 2 gives a first value of 100 and, through nameLen, a 20-byte name.
        int decodedValue = 106 - familyCode * 3;
        byte[] table = SecureCodec.keyTable;
        int nameLen = 26 - styleCode * 3;
        byte[] nameBytes = new byte[nameLen];
        int last = nameLen - 1;
        int pos;
        if (table == null) {
            next += 77;
            counter = next % 128;
            int parity2 = next % 2;
            decodedValue = last + -keyPos - 3;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            keyPos++;
            nameBytes[pos] = (byte) decodedValue;
            int nextPos = pos + 1;
            if (pos == last) {
                break;
            }
            byte keyByte = table[keyPos];
            pos = nextPos;
            // Each following byte is the previous value minus the next key byte minus 3.
            decodedValue = decodedValue + -keyByte - 3;
        }
        // The zero high byte makes each char the low byte of its value, 0 to 255.
        output[0] = new String(nameBytes, 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }

    /**
     * Calls the inherited hashCode, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
