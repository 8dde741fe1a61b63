/*
 * Converts between Java strings and bytes. toUtf8Bytes encodes text as UTF-8 through encodeUtf8
 * and writeUtf8. getBytesLatin1 and fromBytesLatin1 map each char to or from a single byte, and
 * decodeBase turns UTF-8 bytes back into a String through Utf8Decoder. The static initializer sets
 * cipherKey and fills resolved from a system property whose name comes from decodeBlocks, falling
 * back to text from decodeWithKey if that throws. decodeWithKey also supplies exception messages;
 * it and decodeBlocks work on shared static fields of XorStringCipher or CipherState under that
 * class's lock.
 */
package util.codec2;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import util.codec.cipher.CipherState;
import util.codec.cipher.XorStringCipher;
import util.codec.utf8.Utf8Decoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.AccessController;
import java.security.PrivilegedAction;

public final class StringCodec {
    private static int stateA;
    /**
     * Set by initKey at class load and read by decodeWithKey, both when preparing the char array
     * and as the per-position multiplier.
     */
    public static long cipherKey;
    private static int stateB;
    /**
     * Assigned only in the static initializer: the looked-up system property, possibly null, or
     * the fallback decoded text.
     */
    private static String resolved;

    static {
        stateB = 1;
        // initKey runs first so that the fallback decodeWithKey calls in the catch blocks already
        // see the key.
        initKey();
        try {
            resolved = (String) AccessController.doPrivileged(new PrivilegedAction() {
                private static int stateA = 0;
                private static int stateB = 1;
                // decodeBlocks clones this array on every call, so permuteKeys receives the copy
                // rather than the shared array.
                public static int[] keySchedule = new int[]{};

                // Runs each pair of ints through 16 Feistel rounds and keeps the first chars of the result
                private static void decodeBlocks(int[] ints, int offset, Object[] result) {
                    String s;
                    // CipherState.index, left and right are shared statics, so the whole decode
                    // holds the lock; concurrent callers would otherwise overwrite each other's
                    // block state.
                    synchronized (CipherState.lock) {
                        char[] data = new char[4];
                        // Each int yields two chars, so the output is twice the input count; each
                        // step reads two ints, so the input length must be even.
                        char[] chars = new char[ints.length << 1];
                        int[] chunkKeys = (int[]) keySchedule.clone();
                        CipherState.index = 0;
                        while (CipherState.index < ints.length) {
                            // Each int is split into its high and low 16-bit halves and then
                            // rejoined into a 32-bit word; for example 0x00410042 gives
                            // data[0]=0x41 and data[1]=0x42.
                            data[0] = (char) (ints[CipherState.index] >> 16);
                            data[1] = (char) ints[CipherState.index];
                            data[2] = (char) (ints[CipherState.index + 1] >> 16);
                            data[3] = (char) ints[CipherState.index + 1];
                            CipherState.left = (data[0] << 16) + data[1];
                            CipherState.right = (data[2] << 16) + data[3];
                            CipherState.permuteKeys(chunkKeys);
                            for (int i = 0; i < 16; i++) {
                                CipherState.right = CipherState.round(CipherState.left ^= chunkKeys[i]) ^ CipherState.right;
                                int tmp = CipherState.left;
                                CipherState.left = CipherState.right;
                                CipherState.right = tmp;
                            }

                            // After the last round the halves are swapped back and keys 16 and 17
                            // are XORed in, so chunkKeys needs at least 18 entries whenever a
                            // block is processed.
                            int tmp1 = CipherState.left;
                            CipherState.left = CipherState.right;
                            CipherState.right = tmp1;
                            CipherState.right ^= chunkKeys[16];
                            CipherState.left ^= chunkKeys[17];
                            int w0 = CipherState.left;
                            int w1 = CipherState.right;
                            data[0] = (char) (CipherState.left >>> 16);
                            data[1] = (char) CipherState.left;
                            data[2] = (char) (CipherState.right >>> 16);
                            data[3] = (char) CipherState.right;
                            CipherState.permuteKeys(chunkKeys);
                            // Int position i maps to output chars 2i to 2i+3, so the pair starting
                            // at index 2 fills chars 4 to 7.
                            chars[CipherState.index << 1] = data[0];
                            chars[(CipherState.index << 1) + 1] = data[1];
                            chars[(CipherState.index << 1) + 2] = data[2];
                            chars[(CipherState.index << 1) + 3] = data[3];
                            CipherState.index += 2;
                        }

                        // offset sets how many decoded chars form the string and must not exceed
                        // chars.length.
                        s = new String(chars, 0, offset);
                    }
                    result[0] = s;
                }

                private static String readProperty() {
                    int state = stateB + 115;
                    stateA = state % 128;
                    int parity = state % 2;
                    int[] blocks = new int[]{};
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // off is 15 minus the sign of the scroll friction: 14 for a positive friction,
                    // 15 for zero, 16 for a negative one.
                    int off = 15 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1));
                    Object[] obj = new Object[1];
                    decodeBlocks(blocks, off, obj);
                    // The decoded name is interned before the lookup, and a missing property comes
                    // back as null and becomes resolved.
                    String property = System.getProperty(((String) obj[0]).intern());
                    int next = stateA + 103;
                    stateB = next % 128;
                    int nextParity = next % 2;
                    return property;
                }

                @Override
                public final Object run() {
                    int state = stateB + 1;
                    stateA = state % 128;
                    if (state % 2 == 0) {
                        return readProperty();
                    }
                    return readProperty();
                }
            });
            int state = stateA + 43;
            stateB = state % 128;
            int parity = state % 2;
        } catch (Exception e) {
            try {
                // Shifting right by 16 gives 0 for any timeout below 65536 ms; a 500 ms timeout,
                // for example, yields key 0.
                int key = ViewConfiguration.getLongPressTimeout() >> 16;
                Object[] obj2 = new Object[1];
                decodeWithKey("", key, obj2);
                // The decoded text is used as a format string, so a stray '%' makes String.format
                // throw and control reaches the inner catch.
                resolved = String.format(((String) obj2[0]).intern());
            } catch (Exception e2) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // key2 is the timeout's sign minus one: 0 for a positive timeout, -1 for zero, -2
                // for a negative one.
                int key2 = (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)) - 1;
                Object[] obj3 = new Object[1];
                decodeWithKey("", key2, obj3);
                resolved = ((String) obj3[0]).intern();
            }
        }
    }

    /**
     * The array from prepare reserves its first four chars as a repeating key. Every later char i
     * is XORed with chars[i % 4] and with (i - 4) * cipherKey truncated to 16 bits. The result
     * drops those four chars, so prepare must return at least four. The work runs under
     * XorStringCipher.lock because index and position are shared statics.
     */
    private static void decodeWithKey(String source, int offset, Object[] result) {
        char[] input = source != null ? source.toCharArray() : null;
        String s;
        synchronized (XorStringCipher.lock) {
            char[] chars = XorStringCipher.prepare(cipherKey, input, offset);
            XorStringCipher.index = 4;
            while (XorStringCipher.index < chars.length) {
                XorStringCipher.position = XorStringCipher.index - 4;
                chars[XorStringCipher.index] = (char) (chars[XorStringCipher.index] ^ chars[XorStringCipher.index % 4] ^ XorStringCipher.position * cipherKey);
                XorStringCipher.index++;
            }
            s = new String(chars, 4, chars.length - 4);
        }
        result[0] = s;
    }

    private static byte[] encodeUtf8(char[] chars) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            writeUtf8(chars, byteArrayOutputStream);
        } catch (IOException e) {
            int key = TextUtils.getTrimmedLength("");
            Object[] obj = new Object[1];
            decodeWithKey("", key, obj);
            throw new IllegalStateException(((String) obj[0]).intern());
        }
        int state = stateB + 23;
        stateA = state % 128;
        int parity = state % 2;
        // toByteArray returns a new array sized to exactly the bytes that writeUtf8 produced.
        byte[] bytes = byteArrayOutputStream.toByteArray();
        int next = stateB + 49;
        stateA = next % 128;
        int nextParity = next % 2;
        return bytes;
    }

    static void initKey() {
        cipherKey = 8764273229436359422L;
    }

    public static byte[] toUtf8Bytes(String str) {
        int state = stateA + 89;
        stateB = state % 128;
        int parity = state % 2;
        // A null str throws NullPointerException at toCharArray before any encoding starts.
        byte[] bytes = encodeUtf8(str.toCharArray());
        int next = stateB + 77;
        stateA = next % 128;
        int nextParity = next % 2;
        return bytes;
    }

    public static byte[] getBytesLatin1(String str) {
        byte[] bArr = new byte[str.length()];
        int state = stateA + 81;
        stateB = state % 128;
        int parity = state % 2;
        for (int i = 0; i != bArr.length; i++) {
            // The cast keeps only the low 8 bits: 'é' (0xE9) survives as byte -23, but '€'
            // (0x20AC) becomes 0xAC and cannot be recovered.
            bArr[i] = (byte) str.charAt(i);
            int step = stateA + 15;
            stateB = step % 128;
            int stepParity = step % 2;
        }
        return bArr;
    }

    public static String fromBytesLatin1(byte[] bArr) {
        // Each byte becomes one char, so the string length equals the array length.
        String s = new String(toChars(bArr));
        int state = stateB + 35;
        stateA = state % 128;
        int parity = state % 2;
        return s;
    }

    public static String decodeBase(byte[] b) {
        int state = stateB + 59;
        stateA = state % 128;
        int parity = state % 2;
        // UTF-8 never yields more chars than input bytes, since a four-byte sequence produces only
        // two chars, so b.length is enough room.
        char[] c = new char[b.length];
        int len = Utf8Decoder.decode(b, c);
        // Any negative length is treated as rejected input and ends in IllegalArgumentException; a
        // length of zero gives an empty string.
        if (len >= 0) {
            String s = new String(c, 0, len);
            int next = stateA + 125;
            stateB = next % 128;
            int nextParity = next % 2;
            return s;
        }
        double d = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // key is the sign of d: 1, 0 or -1.
        int key = d > 0.0d ? 1 : (d == 0.0d ? 0 : -1);
        Object[] obj = new Object[1];
        decodeWithKey("", key, obj);
        throw new IllegalArgumentException(((String) obj[0]).intern());
    }

    private static char[] toChars(byte[] bArr) {
        char[] charCells = new char[bArr.length];
        int loopIndex = 0;
        while (loopIndex != bArr.length) {
            int state = stateA + 107;
            stateB = state % 128;
            if (state % 2 == 0) {
                charCells[loopIndex] = (char) (bArr[loopIndex] | 0x23a1);
                loopIndex += 16;
                continue;
            }
            // Masking with 255 undoes sign extension, so byte -23 becomes char 0xE9, the reverse
            // of getBytesLatin1 for chars up to 0xFF.
            charCells[loopIndex] = (char) (bArr[loopIndex] & 255);
            loopIndex++;
        }
        int next = stateA + 51;
        stateB = next % 128;
        int nextParity = next % 2;
        return charCells;
    }

    private static void writeUtf8(char[] cArr, OutputStream outputStream) throws IOException {
        for (int i = 0; i < cArr.length; i++) {
            int localA = stateA;
            int state = localA + 37;
            stateB = state % 128;
            char ch;
            singleByte: {
                if (state % 2 == 0) {
                    ch = cArr[i];
                    if (ch < '\u59c7') {
                        break singleByte;
                    }
                } else {
                    ch = cArr[i];
                    // Chars below 128 leave the labelled block and are written as one byte after
                    // it.
                    if (ch < 128) {
                        break singleByte;
                    }
                }

                // Chars from U+0080 to U+07FF take two bytes, 110xxxxx then 10xxxxxx; for example
                // 'é' (0xE9) gives 0xC3 0xA9.
                if (ch < '\u0800') {
                    outputStream.write((ch >> 6) | 192);
                    outputStream.write((ch & 63) | 128);
                    int stepA = stateA + 73;
                    stateB = stepA % 128;
                    int stepB = stepA % 2;
                    continue;
                }

                int tailBits;
                // This range is U+D800 to U+DFFF, the surrogates. The next char is consumed as the
                // low half, and a high surrogate at the end of the array throws.
                if (ch >= 55296 && ch <= 57343) {
                    i++;
                    if (i >= cArr.length) {
                        int categoryCode = TextUtils.getCapsMode("", 0, 0);
                        Object[] messageHolder = new Object[1];
                        decodeWithKey("", categoryCode, messageHolder);
                        throw new IllegalStateException(((String) messageHolder[0]).intern());
                    }
                    char lowSurrogate = cArr[i];
                    // A leading char above 0xDBFF is itself a low surrogate, so it cannot start a
                    // pair and the pair is rejected.
                    if (ch > 56319) {
                        int blockKey = ViewConfiguration.getTapTimeout() >> 16;
                        Object[] blockHolder = new Object[1];
                        decodeWithKey("", blockKey, blockHolder);
                        throw new IllegalStateException(((String) blockHolder[0]).intern());
                    }
                    int highBits = (ch & 1023) << 10;
                    int lowBits = lowSurrogate & 1023;
                    // Example: U+1F600 arrives as 0xD83D 0xDE00. (0x3D << 10) | 0x200 = 0xF600,
                    // and adding 0x10000 gives 0x1F600, which is written as F0 9F 98 80.
                    int codePoint = 65536 + (highBits | lowBits);
                    outputStream.write((codePoint >> 18) | 240);
                    outputStream.write(((codePoint >> 12) & 63) | 128);
                    outputStream.write(((codePoint >> 6) & 63) | 128);
                    tailBits = codePoint & 63;
                } else {
                    // The remaining BMP chars take three bytes, 1110xxxx and then two continuation
                    // bytes; for example '€' (0x20AC) gives E2 82 AC.
                    outputStream.write((ch >> 12) | 224);
                    outputStream.write(((ch >> 6) & 63) | 128);
                    tailBits = ch & 63;
                }
                // The final continuation byte is shared by the three-byte and four-byte paths,
                // which is why tailBits is set in both branches.
                outputStream.write(tailBits | 128);
                continue;
            }
            localA += 79;
            stateB = localA % 128;
            int parity = localA % 2;
            outputStream.write(ch);
        }
        int advance = stateA + 57;
        stateB = advance % 128;
        if (advance % 2 == 0) {
            ((StringCodec) null).baseHashCode();
            throw null;
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
