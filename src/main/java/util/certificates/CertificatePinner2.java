/*
 * Checks a server's certificate chain against SHA-256 public-key pins registered per host pattern.
 * Builder2 collects patterns and their pin lists in insertion order, and build hands that map to
 * the pinner as an unmodifiable view. check hashes each certificate's encoded public key with
 * digest and compares the hash with the pins that findPins returns for the first pattern
 * matchesHost accepts. Error messages and regex heads come from charDecode, xorDecode and
 * tableDecode, which read the keys set by initKeys. In the outer class no result depends on the
 * guard and guardState counters, which are only rewritten from each other.
 */
package util.certificates;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.bouncycastle.crypto.digests.SHA256Digest;

import util.security.strings.CharCipher;
import util.security.strings.TableCipher;
import util.security.strings.XorStringCipher;

public class CertificatePinner2 {

    /**
     * Read by xorDecode and charDecode on every call and assigned in initKeys.
     */
    public static long xorDecodeKey;
    public static long charDecodeKey;
    // Flow counters updated on each call.
    private static int guard = 1;
    /**
     * Each of these texts is decoded once at class load and interned.
     */
    public static final String FIRST_XOR_TEXT;
    public static final String SECOND_XOR_TEXT;
    public static final String THIRD_XOR_TEXT;
    public static final String FIRST_CHAR_TEXT;
    public static final String SECOND_CHAR_TEXT;
    private static final String TAG;
    private static int guardState;

    /**
     * Maps each host pattern to its pins, in the builder's insertion order. It is a view over the
     * builder's map, not a copy, so later addPin calls on the same builder show up here.
     */
    private final Map<String, List<byte[]>> pinMap;

    static {
        // Must come before any decode call, because both decoders read the keys that initKeys
        // assigns.
        initKeys();
        int firstKey = KeyEvent.normalizeMetaState(0) + 43801;
        Object[] firstOut = new Object[1];
        xorDecode("",
                firstKey, firstOut);
        FIRST_XOR_TEXT = ((String) firstOut[0]).intern();
        int secondKey = android.os.Process.getGidForName("") + 49784;
        Object[] secondOut = new Object[1];
        xorDecode("",
                secondKey, secondOut);
        SECOND_XOR_TEXT = ((String) secondOut[0]).intern();
        int thirdKey = (byte) KeyEvent.getModifierMetaStateMask() + 40344;
        Object[] thirdOut = new Object[1];
        xorDecode("",
                thirdKey, thirdOut);
        THIRD_XOR_TEXT = ((String) thirdOut[0]).intern();
        int firstOffset = TextUtils.indexOf("", "", 0);
        Object[] fourthOut = new Object[1];
        charDecode("",
                firstOffset, fourthOut);
        FIRST_CHAR_TEXT = ((String) fourthOut[0]).intern();
        int secondOffset = TextUtils.indexOf("", "");
        Object[] fifthOut = new Object[1];
        charDecode("",
                secondOffset, fifthOut);
        SECOND_CHAR_TEXT = ((String) fifthOut[0]).intern();
        // Holds the fully qualified name of this class.
        TAG = CertificatePinner2.class.getName();
        int counter = guard + 125;
        guardState = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Builder2.build calls this constructor. The byte is ignored and only gives it a signature
     * different from the private constructor.
     */
    CertificatePinner2(Builder2 builder, byte unused) {
        this(builder);
    }

    /**
    * The internal pinner with the map supplied by the builder.
    *
    * @param builder the builder holding the pins
    */
    private CertificatePinner2(Builder2 builder) {
        this.pinMap = Collections.unmodifiableMap(Builder2.mapOf(builder));
    }

    /**
    * Returns the 32-byte digest of {@code input}.
    *
    * @param input the bytes to digest
    * @return the final digest
    */
    static byte[] digest(byte[] input) {
        // SHA-256 always yields 32 bytes, so the output array fits exactly. A pin can only compare
        // equal if it is that same 32-byte hash of the encoded public key.
        SHA256Digest digestEngine = new SHA256Digest();
        digestEngine.update(input, 0, input.length);
        byte[] output = new byte[32];
        digestEngine.doFinal(output, 0);
        int counter = guard + 121;
        guardState = counter % 128;
        int parity = counter % 2;
        return output;
    }

    /**
    * Confirms that at least one of the certificates matches a pin for the hostname.
    *
    * @param hostname         host
    * @param peerCertificates certificate chain
    * @throws CertificateException if no certificate matches or the host has no pins
    */
    public final void check(String hostname, Certificate[] peerCertificates) throws CertificateException {
        int counter = guardState + 95;
        guard = counter % 128;
        // A null hostname throws NullPointerException here. An empty hostname or an empty chain
        // gives IllegalArgumentException instead of CertificateException.
        if (hostname.length() != 0 && peerCertificates.length > 0) {
            List<byte[]> pins = findPins(hostname);
            String message;
            // A host that matches no pattern, or whose pattern maps to an empty list, fails with
            // the xor-decoded message.
            if (pins != null && pins.size() > 0) {
                int length = peerCertificates.length;
                // Any certificate in the chain may match, not only the leaf, and the first match
                // returns. For example, a chain of 3 certificates checked against 2 pins makes at
                // most 6 comparisons.
                for (int index = 0; index < length; index++) {
                    // Each entry must be an X509Certificate, or the cast throws
                    // ClassCastException.
                    byte[] keyDigest = digest(((X509Certificate) peerCertificates[index]).getPublicKey().getEncoded());
                    for (byte[] pin : pins) {
                        if (Arrays.equals(pin, keyDigest)) {
                            return;
                        }
                    }
                }
                // Reached only when no certificate in the chain matched any pin.
                int offset = ExpandableListView.getPackedPositionGroup(0L);
                Object[] out = new Object[1];
                charDecode("",
                        offset, out);
                message = ((String) out[0]).intern();
            } else {
                int key = 43801 - TextUtils.indexOf("", "", 0, 0);
                Object[] out = new Object[1];
                xorDecode("",
                        key, out);
                message = ((String) out[0]).intern();
                int next = guard + 53;
                guardState = next % 128;
                int parity = next % 2;
            }
            throw new CertificateException(message);
        }
        int offset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        Object[] out = new Object[1];
        charDecode("",
                offset, out);
        String message = ((String) out[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /** Returns the pins of the first pattern that matches the hostname, or null if none matches. */
    final List<byte[]> findPins(String hostname) {
        List<byte[]> pins = null;
        if (hostname == null) {
            return null;
        }
        // Patterns are tried in insertion order and the first one that matches wins, even when a
        // later pattern would also match. If two added patterns both match, the pins of the
        // earlier one are returned.
        Iterator<String> iterator = pinMap.keySet().iterator();
        while (iterator.hasNext()) {
            String pattern = iterator.next();
            if (matchesHost(hostname, pattern)) {
                pins = pinMap.get(pattern);
                break;
            }
            int counter = guardState + 77;
            guard = counter % 128;
            int parity = counter % 2;
        }
        int counter = guard + 87;
        guardState = counter % 128;
        int parity = counter % 2;
        return pins;
    }

    private static boolean matchesHost(String hostname, String pattern) {
        List<String> hostnames = new ArrayList<>();
        boolean matched = false;
        int firstPrefixOffset = View.resolveSizeAndState(0, 0, 0);
        Object[] out = new Object[1];
        charDecode("", firstPrefixOffset, out);
        // A pattern takes one of three forms. If it starts with the char-decoded prefix, or else
        // with the xor-decoded prefix, its remainder is joined to two decoded heads. Any other
        // pattern is joined whole to a single head.
        if (pattern.startsWith(((String) out[0]).intern())) {
            // Keeps everything after the first three characters and lowercases it before it is
            // joined to each head.
            String rest = pattern.substring(3);
            StringBuilder builder = new StringBuilder();
            int firstOffset = KeyEvent.normalizeMetaState(0);
            Object[] firstOut = new Object[1];
            charDecode("",
                    firstOffset, firstOut);
            hostnames.add(builder.append(((String) firstOut[0]).intern()).append(rest.toLowerCase()).toString());
            StringBuilder builder2 = new StringBuilder();
            int secondOffset = TextUtils.indexOf("", '0') + 1;
            Object[] secondOut = new Object[1];
            charDecode("",
                    secondOffset, secondOut);
            hostnames.add(builder2.append(((String) secondOut[0]).intern()).append(rest.toLowerCase()).toString());
        } else {
            int secondPrefixKey = 56298 - ImageFormat.getBitsPerPixel(0);
            Object[] prefixOut = new Object[1];
            xorDecode("", secondPrefixKey, prefixOut);
            if (pattern.startsWith(((String) prefixOut[0]).intern())) {
                // In this branch only the first two characters are dropped.
                String rest = pattern.substring(2);
                StringBuilder builder = new StringBuilder();
                int firstKey = 51767 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] firstOut = new Object[1];
                xorDecode("",
                        firstKey, firstOut);
                hostnames.add(builder.append(((String) firstOut[0]).intern()).append(rest.toLowerCase()).toString());
                StringBuilder builder2 = new StringBuilder();
                int secondKey = TextUtils.getOffsetAfter("", 0) + 4217;
                Object[] secondOut = new Object[1];
                xorDecode("", secondKey, secondOut);
                hostnames.add(builder2.append(((String) secondOut[0]).intern()).append(rest.toLowerCase()).toString());
            } else {
                StringBuilder builder = new StringBuilder();
                int key = 20599 - View.MeasureSpec.getMode(0);
                Object[] plainOut = new Object[1];
                xorDecode("", key, plainOut);
                hostnames.add(builder.append(((String) plainOut[0]).intern()).append(pattern.toLowerCase()).toString());
            }
        }

        Iterator<String> iterator = hostnames.iterator();
        while (iterator.hasNext()) {
            int counter = guard + 29;
            guardState = counter % 128;
            // Each candidate is compiled as a regular expression, so characters from the pattern
            // such as '.' act as regex metacharacters, not literals.
            Pattern compile = Pattern.compile(iterator.next());
            // Uses find rather than matches, so a match of any substring of the lowercased
            // hostname is enough unless the expression carries its own anchors. The loop stops at
            // the first candidate that matches.
            boolean val = compile.matcher(hostname.toLowerCase()).find();
            if (val) {
                matched = true;
                break;
            }
        }
        int counter = guard + 83;
        guardState = counter % 128;
        int parity = counter % 2;
        return matched;
    }

    /** Decodes an obfuscated string with the char cipher into {@code out[0]}. */
    private static void charDecode(String encoded, int offset, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // CharCipher's index and position are shared static fields, so decoding holds
        // CharCipher.LOCK to keep concurrent callers from interleaving.
        synchronized (CharCipher.LOCK) {
            char[] buffer = CharCipher.prepare(charDecodeKey, chars, offset);
            // The first four characters of the prepared buffer act as key material. Each later
            // character is XORed with buffer[index % 4] and with position times charDecodeKey. At
            // index 5, for example, position is 1, so the character is XORed with buffer[1] and
            // the key's low 16 bits.
            CharCipher.index = 4;
            while (CharCipher.index < buffer.length) {
                CharCipher.position = CharCipher.index - 4;
                buffer[CharCipher.index] = (char) (buffer[CharCipher.index] ^ buffer[CharCipher.index % 4]
                        ^ CharCipher.position * charDecodeKey);
                CharCipher.index++;
            }
            // Drops the four key characters, so the result is four shorter than the buffer.
            decoded = new String(buffer, 4, buffer.length - 4);
        }
        out[0] = decoded;
    }

    /** Decodes an obfuscated string with the XOR cipher into {@code out[0]}. */
    private static void xorDecode(String encoded, int key, Object[] out) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        synchronized (XorStringCipher.LOCK) {
            XorStringCipher.key = key;
            // A null encoded string throws NullPointerException here because chars is null.
            char[] buffer = new char[chars.length];
            XorStringCipher.index = 0;
            while (XorStringCipher.index < chars.length) {
                // Character i is XORed with i times the key and with xorDecodeKey, and the cast
                // keeps only the low 16 bits. At index 0 only xorDecodeKey contributes.
                buffer[XorStringCipher.index] = (char) (chars[XorStringCipher.index] ^ XorStringCipher.index * XorStringCipher.key ^ xorDecodeKey);
                XorStringCipher.index++;
            }
            decoded = new String(buffer);
        }
        out[0] = decoded;
    }

    /**
     * Assigns the two decode keys and runs first in the static initializer.
     */
    static void initKeys() {
        charDecodeKey = 8431727761967488508L;
        xorDecodeKey = 5742702601546237709L;
    }

    /**
    * Builds a certificate pinner.
    */
    public static final class Builder2 {
        public static long tableDecodeKey = 8753462988247249610L;
        private static int builderGuardState;
        private static int builderGuard = 1;
        /**
         * tableDecode reads length entries of this table, starting at offset.
         */
        public static char[] encodedTable = {};

        /**
        * Host patterns mapped to their pins.
        */
        private final Map<String, List<byte[]>> map = new LinkedHashMap<>();

        /**
         * Returns the builder's own map, not a copy. The counter updates do not change it.
         */
        static Map<String, List<byte[]>> mapOf(Builder2 builder) {
            int state = Builder2.builderGuardState;
            int first = state + 71;
            builderGuard = first % 128;
            int firstParity = first % 2;
            Map<String, List<byte[]>> pins = builder.map;
            int second = state + 111;
            builderGuard = second % 128;
            int secondParity = second % 2;
            return pins;
        }

        /**
        * Adds the pins for a host pattern.
        *
        * @param hostname host pattern
        * @param pins     pins for host
        * @return this builder
        */
        public final Builder2 addPin(String hostname, List<byte[]> pins) {
            int counter = builderGuardState + 87;
            builderGuard = counter % 128;
            if (counter % 2 == 0) {
                hostname.length();
                ((Builder2) null).superHashCode();
                throw null;
            }
            // An empty hostname or an empty pin list is rejected. A null in either throws
            // NullPointerException. Re-adding a pattern replaces its pins but keeps the pattern's
            // original place in the iteration order. The list is stored by reference.
            if (hostname.length() > 0 && pins.size() != 0) {
                this.map.put(hostname, pins);
                int next = builderGuard + 117;
                builderGuardState = next % 128;
                int parity = next % 2;
                return this;
            }
            char key = (char) (7284 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
            int length = ExpandableListView.getPackedPositionChild(0L) + 14;
            long uptimeMillis = SystemClock.uptimeMillis();
            // Long.compare returns 1 when uptimeMillis is positive, so the offset is 1 - 1 = 0 and
            // decoding starts at the beginning of the table.
            int offset = Long.compare(uptimeMillis, 0L) - 1;
            Object[] out = new Object[1];
            tableDecode(key, length, offset, out);
            String message = ((String) out[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
        * Builds the pinner.
        *
        * @return certificate pinner
        */
        public final CertificatePinner2 build() {
            // Every call creates a new pinner, and every pinner views the same map from this
            // builder.
            CertificatePinner2 pinner = new CertificatePinner2(this, (byte) 0);
            int counter = builderGuardState + 81;
            builderGuard = counter % 128;
            int parity = counter % 2;
            return pinner;
        }

        /** Decodes a string from the encoded table into {@code out[0]}. */
        private static void tableDecode(char key, int length, int offset, Object[] out) {
            String decoded;
            synchronized (TableCipher.LOCK) {
                char[] buffer = new char[length];
                TableCipher.index = 0;
                while (TableCipher.index < length) {
                    // Character i is the table entry at i plus offset, XORed with i times
                    // tableDecodeKey and with key. offset plus length must not exceed the table
                    // size, or the read throws ArrayIndexOutOfBoundsException.
                    buffer[TableCipher.index] = (char) (encodedTable[TableCipher.index
                            + offset] ^ TableCipher.index * tableDecodeKey ^ key);
                    TableCipher.index++;
                }
                decoded = new String(buffer);
            }
            out[0] = decoded;
        }

        /**
         * Returns the hash from Object, ignoring any override.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }
}
