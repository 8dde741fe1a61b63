package util.codec3;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import util.cipher.tables.StringCipher;

/**
 * Miscellaneous utility functions for working with bytes/hex/strings.
 */
public final class ByteUtils {

    private static final char[] hexDigits;
    static {
        initKeys();
        float length = PointF.length(0.0F, 0.0F);
        Object[] out = new Object[1];
        decode("", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 16, out);
        hexDigits = ((String) out[0]).intern().toCharArray();
    }

    /**
     * Convert byte array to a char array.
     *
     * @param bytea byte array to be converted
     * @return char array with each byte cast to a char
     */
    public final static char[] toChars( final byte[] bytea) {
        final char[] chars = new char[bytea.length];
        int i = 0;
        while (!(i >= bytea.length)) {
            chars[i] = (char) bytea[i];
            i++;
        }
        return chars;
    }

    /**
     * Converts a byte array to a hex-encoded string.
     *
     * @param bytea byte array to encode to hex
     * @return hex-encoded string
     */
    public final static String toHex( final byte[] bytea) {
        if (bytea == null) {
            return null;
        }
        return toHex(bytea, 0, bytea.length);
    }

    /**
     * Converts a section of a byte array to a hex-encoded string.
     *
     * @param bytea byte array containing section to encode to hex
     * @param off   offset of the section within the byte array
     * @param len   number of bytes to encode
     * @return hex-encoded string
     */
    public final static String toHex( final byte[] bytea, final int off, final int len) {
        if (bytea == null) {
            return null;
        }

        // Check there are enough bytes
        if ((bytea.length < off + len)) {
            float minVolume = AudioTrack.getMinVolume();
            Object[] prefix = new Object[1];
            decode("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 29, prefix);
            Object[] middle = new Object[1];
            decode("", ExpandableListView.getPackedPositionGroup(0L) + 14, middle);
            throw new IllegalArgumentException(((String) prefix[0]).intern() + bytea.length
                    + ((String) middle[0]).intern() + len);
        }

        final char[] hex = new char[len * 2];
        int idx, val;
        for (int i = 0; i < len; i++) {
            idx = off + i;
            val = bytea[idx] & 0xff;
            hex[i * 2] = hexDigits[val >>> 0x04];
            hex[i * 2 + 1] = hexDigits[val & 0x0f];
        }
        return new String(hex);
    }

    /**
     * Wipes the byte array.
     *
     * @param bytea byte array to be wiped
     */
    public final static void wipe(final byte[] bytea) {
        if (bytea != null && bytea.length > 0) {
            Arrays.fill(bytea, (byte) 0x00);
        }
    }

    /**
     * Wipes the char array.
     *
     * @param chars char array to be wiped
     */
    public final static void wipe( final char[] chars) {
        if (chars != null && chars.length > 0) {
            Arrays.fill(chars, (char) 0x00);
        }
    }

    /**
     * Wipes the collection of byte arrays and clears the collection.
     *
     * @param byteas collection of byte arrays to be wiped
     */
    public final static void wipeAll( final Collection<byte[]> byteas) {
        if (byteas != null && !byteas.isEmpty()) {
            final Iterator<byte[]> iter = byteas.iterator();
            while (iter.hasNext()) {
                wipe(iter.next());
            }
            byteas.clear();
        }
    }

    /**
     * Wipes an array of byte arrays. The inner byte arrays are wiped and nulled.
     *
     * @param byteas array of byte arrays to wipe
     */
    public final static void wipeArray(final byte[][] byteas) {
        if (byteas != null && byteas.length > 0) {
            int i = 0;
            while (i < byteas.length) {
                wipe(byteas[i]);
                byteas[i] = null;
                i++;
            }
        }
    }

    /**
     * Converts a hex-encoded string to a byte array.
     *
     * @param hex hex-encoded string to convert to a byte array
     * @return byte-array extracted from hex-encoded string
     */
    public final static byte[] fromHex(final String hex) {
        if (hex == null) {
            return null;
        }
        if ((hex.length() % 2) != 0) {
            Object[] out = new Object[1];
            decode("", TextUtils.getOffsetAfter("", 0) + 29, out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }
        Object[] pattern = new Object[1];
        decode("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12, pattern);
        if (!hex.matches(((String) pattern[0]).intern())) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] out = new Object[1];
            decode("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 37, out);
            throw new IllegalArgumentException(((String) out[0]).intern());
        }
        final char[] chars = hex.toCharArray();
        final byte[] bytea = new byte[chars.length / 2];
        for (int i = 0; i < bytea.length; i++) {
            final int idx = i * 2;
            bytea[i] = (byte) ((Character.getNumericValue(chars[idx]) * 16) + (Character.getNumericValue(chars[idx + 1])));
        }
        return bytea;
    }

    /**
     * Converts an integer to a byte array in little endian format.
     *
     * @param integer integer to convert
     * @return little endian byte array representing the integer
     */
    public static byte[] intToBytes( final int integer) {
        return encodeInt(integer, new byte[Integer.SIZE / Byte.SIZE], 0);
    }

    /**
     * Encode integer as byte array in little endian format and write to provided offset.
     *
     * @param integer integer to encode
     * @param dst     destination byte array to write encoding to
     * @param off     offset within destination byte array to write encoding
     * @return provided destination byte array containing little endian encoding
     */
    private static byte[] encodeInt( final int integer, final byte[] dst, final int off) {
        dst[0 + off] = (byte) integer;
        dst[1 + off] = (byte) (integer >> 8);
        dst[2 + off] = (byte) (integer >> 16);
        dst[3 + off] = (byte) (integer >> 24);
        return dst;
    }

    /**
     * Converts a long to a byte array.
     *
     * @param integer long to convert
     * @return big endian byte array representing long
     */
    public static byte[] longToBytes( final long integer) {
        final ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
        buffer.putLong(integer);
        return buffer.array();
    }

    /**
     * Convert supplied byte array to a long.
     *
     * @param byteArray big endian byte array representing long
     * @return long
     */
    public static long bytesToLong( final byte[] byteArray) {
        final ByteBuffer buffer = ByteBuffer.allocate(Long.SIZE / Byte.SIZE);
        buffer.put(byteArray);
        ((Buffer) buffer).flip();
        return buffer.getLong();
    }

    // Block-decrypts s two chars at a time and stores its first length chars in out[0]
    private static void decode(String s, int length, Object[] out) {
        char[] data = s != null ? s.toCharArray() : null;
        String result;
        synchronized (StringCipher.lock) {
            char[] plain = new char[data.length];
            StringCipher.index = 0;
            char[] block = new char[2];
            while (StringCipher.index < data.length) {
                block[0] = data[StringCipher.index];
                block[1] = data[StringCipher.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + keyTick ^ (left >>> 5) + keySelection));
                    block[1] = newRight;
                    int mix = newRight + sum ^ (newRight << 4) + keyTintMode;
                    block[0] = (char) (left - ((newRight >>> 5) + keySplit ^ mix));
                    sum -= 40503;
                }
                plain[StringCipher.index] = block[0];
                plain[StringCipher.index + 1] = block[1];
                StringCipher.index += 2;
            }
            result = new String(plain, 0, length);
        }
        out[0] = result;
    }

    public static char keySplit;
    public static char keyTick;
    public static char keySelection;
    public static char keyTintMode;

    static void initKeys() {
        keySplit = (char)35724;
        keyTick = (char)26436;
        keySelection = (char)34875;
        keyTintMode = (char)47709;
    }
}
