/*
 * Implements a pinning X509TrustManager. checkServerTrusted looks up pins for each chain
 * certificate's subject through CertificatePinner2, and matchesPin compares each pin with
 * CertificatePinner2.digest of every chain key. On a match, the matching certificate is written
 * into the instance key store. The chain is then checked by a trust manager built over that store
 * and by one over the platform defaults. Class and method names, the store alias and the exception
 * messages are produced at run time by decodeName, decodeMessage and decryptString. These read
 * static tables filled in the static initializer, and the last two share cursors in DecodeState
 * and CipherState2 guarded by their locks.
 */
package util.certificates;

import android.graphics.Color;
import android.net.http.X509TrustManagerExtensions;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import util.security.codec.CipherState2;
import util.security.codec.DecodeState;

/**
 * Accepts a server chain only when a chain key matches a pin configured for the subject of a chain
 * certificate and the chain then passes the platform trust checks.
 */
public final class PinningTrustManager implements X509TrustManager {
    /**
     * Added to the offset argument of decodeMessage to index decodeBytes or decodeShorts.
     */
    public static int decodeIndexBase;
    /**
     * Added to decodeMessage's firstChar to form the first output character.
     */
    public static int decodeCharBase;
    /**
     * decodeMessage reads this table whenever it is non-null, falling back to decodeShorts only
     * when it is null.
     */
    public static byte[] decodeBytes;
    public static short[] decodeShorts;
    /**
     * Together with cipherIntMask and cipherLongMask, XORed into every character decryptString
     * produces.
     */
    public static char cipherCharMask;
    /**
     * Set by initNameTable to one of two values depending on the parity of branchSeed + 7.
     */
    public static int nameTableVariant;
    /**
     * Supplies the byte deltas decodeName walks, and the constructor and matchesPin read single
     * bytes of it as decodeName arguments.
     */
    public static byte[] nameBytes;
    public static long cipherLongMask;
    // branchSeed and branchState are shuffled on most paths and select between alternative branches
    private static int branchSeed;
    /**
     * Added both to decodeMessage's lengthSeed and to any length stored inside the table.
     */
    public static int decodeLengthBias;
    public static int cipherIntMask;
    /**
     * Holds the runtime name of this class, assigned once in the static initializer.
     */
    private static final String className;
    private static int branchState;

    static {
        branchState = 1;
        // The tables must be filled before anything decodes, and class initialisation guarantees
        // this before the constructor can call decodeName. At class load branchSeed is still 0, so
        // initNameTable sees 0 + 7 = 7 (odd), picks variant 91 and leaves branchSeed at (7 + 81) %
        // 128 = 88, after which branchState becomes (88 + 9) % 128 = 97.
        initDecodeTables();
        initNameTable();
        className = PinningTrustManager.class.getName();
        int next = branchSeed + 9;
        branchState = next % 128;
    }

    private final CertificatePinner2 certificatePinner;
    private KeyStore keyStore;

    public PinningTrustManager(final CertificatePinner2 certificatePinner)
            throws KeyStoreException {
        this.certificatePinner = certificatePinner;
        // Holds a recorded failure so the KeyStoreException is built after the try block, outside
        // the catch.
        Exception exception = null;
        try {
            // the key store is created and loaded reflectively through encoded class and method names
            byte[] names = nameBytes;
            Object[] decoded = new Object[1];
            // The same three name-table bytes decode the class name in each of the three blocks,
            // so the class is looked up again before each reflective call.
            decodeName((byte) -names[14], (byte) -names[13], names[19], decoded);
            Class<?> keyStoreClass = Class.forName((String) decoded[0]);
            byte typeStart = names[11];
            decoded = new Object[1];
            decodeName(typeStart, (byte) (typeStart + 1), names[37], decoded);
            // A static no-argument method is invoked with a null receiver, and its result becomes
            // the String argument of the static lookup at the next block.
            Object type = keyStoreClass.getMethod((String) decoded[0]).invoke(null);

            decoded = new Object[1];
            decodeName((byte) -names[14], (byte) -names[13], names[19], decoded);
            keyStoreClass = Class.forName((String) decoded[0]);
            byte instanceStart = names[11];
            byte instanceOffset = (byte) -names[32];
            decoded = new Object[1];
            decodeName(instanceStart, instanceOffset, (byte) (instanceOffset & 0xf), decoded);
            KeyStore store = (KeyStore) keyStoreClass.getMethod((String) decoded[0], String.class)
                    .invoke(null, type);
            this.keyStore = store;

            decoded = new Object[1];
            decodeName((byte) -names[14], (byte) -names[13], names[19], decoded);
            keyStoreClass = Class.forName((String) decoded[0]);
            byte loadStart = (byte) (names[46] - 1);
            decoded = new Object[1];
            decodeName(loadStart, (byte) 57, names[25], decoded);
            // Invoked on the freshly created store with two null arguments, before matchesPin or
            // checkWithSystemTrust touch it.
            keyStoreClass.getMethod((String) decoded[0], InputStream.class, char[].class)
                    .invoke(this.keyStore, new Object[]{null, null});
        } catch (final Throwable t) {
            // Method.invoke wraps a thrown exception as the cause of an InvocationTargetException,
            // so the cause is unwrapped; failures from the lookup itself carry no cause and are
            // used as they are.
            Throwable cause = t.getCause();
            Throwable thrown = cause != null ? cause : t;
            // Only these four checked types are kept for the KeyStoreException below; anything
            // else is rethrown unchanged through sneakyThrow.
            if (!(thrown instanceof NoSuchAlgorithmException || thrown instanceof CertificateException
                    || thrown instanceof IOException || thrown instanceof KeyStoreException)) {
                throw sneakyThrow(thrown);
            }
            exception = (Exception) thrown;
        }
        if (exception != null) {
            int lengthSeed = android.os.Process.getGidForName("") + 24;
            int offset = -878864576 + Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L);
            byte xorKey = (byte) (35 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L));
            short shift = (short) (ViewConfiguration.getEdgeSlop() >> 16);
            int firstChar = 95318296 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] decoded = new Object[1];
            decodeMessage(lengthSeed, offset, xorKey, shift, firstChar, decoded);
            // The recorded exception is not attached as the cause; only the decoded message is
            // carried.
            throw new KeyStoreException(((String) decoded[0]).intern());
        }
    }

    @Override
    public final void checkClientTrusted(final X509Certificate[] chain,
                                         final String authType) throws CertificateException {
        // Never throws, so no client chain is rejected here; the method only advances the
        // counters.
        int next = branchState + 51;
        branchSeed = next % 128;
    }

    /**
     * Synchronized because matchesPin writes an entry into the shared instance key store and the
     * checks that follow read it.
     */
    @Override
    public final synchronized void checkServerTrusted(final X509Certificate[] chain,
                                                      final String authType) throws CertificateException {
        // A null or zero-length chain skips all pin work and reaches the exception at the end of
        // the method.
        if (chain != null) {
            int next = branchSeed + 45;
            branchState = next % 128;
            if (chain.length > 0) {
                boolean pinVerified = false;
                boolean pinsFound = false;
                GeneralSecurityException exception = null;
                try {
                    for (int i = 0; i < chain.length; ++i) {
                        int step = branchState + 67;
                        branchSeed = step % 128;
                        // getName returns the RFC 2253 form of the subject, which is used both as
                        // the pin lookup key and as the host name handed to both trust checks.
                        String domain = chain[i].getSubjectX500Principal().getName();
                        final List pinsForDomain = this.certificatePinner.findPins(domain);
                        // A null or empty pin list means no pins for this subject, and the loop
                        // moves on to the next certificate.
                        if (pinsForDomain != null && pinsForDomain.size() > 0) {
                            step = branchSeed + 65;
                            branchState = step % 128;
                            for (int j = 0; j < pinsForDomain.size(); ++j) {
                                step = branchState + 35;
                                branchSeed = step % 128;
                                // pinVerified is overwritten for each pin, so it ends true only
                                // when some pin matched and the loop broke out at that pin.
                                pinVerified = this.matchesPin(chain, (byte[]) pinsForDomain.get(j));
                                if (pinVerified) {
                                    // Both trust checks run only after a pin matched; a
                                    // CertificateException from either is caught below and wrapped
                                    // in a new CertificateException.
                                    checkWithSystemTrust(chain, authType, domain);
                                    checkWithDefaultTrust(chain, authType, domain);
                                    break;
                                }
                            }
                            // Records that at least one subject had pins, even if none of them
                            // matched.
                            pinsFound = true;
                        }
                        // Stops at the first certificate whose pins verified; otherwise later
                        // certificates in the chain are tried with their own pins.
                        if (pinVerified) {
                            break;
                        }
                        step = branchState + 15;
                        branchSeed = step % 128;
                    }
                } catch (final CertificateException | NoSuchAlgorithmException | KeyStoreException ex) {
                    exception = ex;
                }
                if (exception != null) {
                    throw new CertificateException(exception);
                }
                // Three outcomes: a verified pin returns normally; pins found but none matching
                // throws here; no pins for any subject falls through to the decryptString message
                // below. For a three-certificate chain where only the leaf subject has pins and
                // none match, pinsFound is true and pinVerified false, so this branch throws.
                if (pinsFound) {
                    if (pinVerified) {
                        return;
                    }
                    int lengthSeed = 26 - (ViewConfiguration.getTapTimeout() >> 16);
                    int offset = -878864515 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    byte xorKey = (byte) (View.getDefaultSize(0, 0) - 92);
                    short shift = (short) (Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) - 1);
                    int firstChar = 95318288 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] decoded = new Object[1];
                    decodeMessage(lengthSeed, offset, xorKey, shift, firstChar, decoded);
                    throw new CertificateException(((String) decoded[0]).intern());
                }
                int carryShift = View.MeasureSpec.getMode(0) - 510312568;
                char stateXor = (char) (Color.green(0) + 39658);
                Object[] decoded = new Object[1];
                decryptString("",
                        "",
                        carryShift, stateXor, "", decoded);
                throw new CertificateException(((String) decoded[0]).intern());
            }
        }
        // Reached only for a null or empty chain. Color.argb(0, 0, 0, 0) is 0, so lengthSeed is 25
        // and decodeMessage builds a message of 25 + 7 = 32 characters.
        int lengthSeed = Color.argb(0, 0, 0, 0) + 25;
        int offset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 878864546;
        byte xorKey = (byte) (AndroidCharacter.getMirror('0') - 129);
        short shift = (short) Color.green(0);
        int firstChar = 95318294 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeMessage(lengthSeed, offset, xorKey, shift, firstChar, decoded);
        throw new CertificateException(((String) decoded[0]).intern());
    }

    private boolean matchesPin(final X509Certificate[] chain, final byte[] pinExp)
            throws CertificateException, KeyStoreException, NoSuchAlgorithmException {
        int next = branchSeed + 3;
        branchState = next % 128;
        final KeyStore keyStore;
        final Object[] decoded = new Object[1];
        // The two branches differ only in the sign of the stateXor expression. For a non-negative
        // thread time Long.compare gives 1, so the first branch passes (char) -2 = 0xFFFE and the
        // second passes 0.
        if (next % 2 == 0) {
            keyStore = this.keyStore;
            int carryShift = -1299160230 - View.resolveSize(0, 0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            char stateXor = (char) (-1 - Long.compare(threadTime, -1L));
            decryptString("", "", carryShift,
                    stateXor, "", decoded);
        } else {
            keyStore = this.keyStore;
            int carryShift = -1299160230 - View.resolveSize(0, 0);
            long threadTime = SystemClock.currentThreadTimeMillis();
            char stateXor = (char) (Long.compare(threadTime, -1L) - 1);
            decryptString("", "", carryShift,
                    stateXor, "", decoded);
        }
        String alias = ((String) decoded[0]).intern();
        next = branchState + 3;
        branchSeed = next % 128;
        try {
            byte[] names = nameBytes;
            Object[] typeName = new Object[1];
            decodeName((byte) -names[14], (byte) -names[13], names[19], typeName);
            Class<?> keyStoreClass = Class.forName((String) typeName[0]);
            Object[] methodName = new Object[1];
            decodeName((byte) (names[44] - 1), (byte) 54, (byte) (names[46] - 1), methodName);
            // A String-taking method of the store is invoked with the decoded alias before any
            // certificate is examined.
            keyStoreClass.getMethod((String) methodName[0], String.class).invoke(keyStore, alias);
        } catch (final Throwable t) {
            Throwable cause = t.getCause();
            throw sneakyThrow(cause != null ? cause : t);
        }
        // Certificates are checked for validity in chain order up to the match, so an expired
        // certificate ahead of the matching one throws even when a later key matches.
        for (int i = 0; i < chain.length; ++i) {
            final X509Certificate cert = chain[i];
            cert.checkValidity();
            // Arrays.equals compares length and content, so a pin of a different length than the
            // digest never matches.
            if (!Arrays.equals(pinExp, CertificatePinner2.digest(cert.getPublicKey().getEncoded()))) {
                continue;
            }
            next = branchState + 83;
            branchSeed = next % 128;
            final KeyStore pinnedStore = this.keyStore;
            int carryShift = TextUtils.getOffsetAfter("", 0) - 1299160230;
            char stateXor = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] decodedAlias = new Object[1];
            decryptString("", "", carryShift,
                    stateXor, "", decodedAlias);
            String entryAlias = ((String) decodedAlias[0]).intern();
            try {
                byte[] names = nameBytes;
                Object[] typeName = new Object[1];
                decodeName((byte) -names[14], (byte) -names[13], names[19], typeName);
                Class<?> keyStoreClass = Class.forName((String) typeName[0]);
                byte entryStart = names[25];
                Object[] methodName = new Object[1];
                decodeName(entryStart, entryStart, (byte) (entryStart | 0xf), methodName);
                // A method taking a String and a Certificate is invoked on the instance store with
                // the matched certificate, so the store that checkWithSystemTrust hands to
                // findX509TrustManager holds it.
                keyStoreClass.getMethod((String) methodName[0], String.class, Certificate.class)
                        .invoke(pinnedStore, entryAlias, cert);
            } catch (final Throwable t) {
                Throwable cause = t.getCause();
                throw sneakyThrow(cause != null ? cause : t);
            }
            next = branchState + 15;
            branchSeed = next % 128;
            // Returns at the first matching key, so at most one certificate is written into the
            // store per call.
            return true;
        }
        return false;
    }

    private void checkWithSystemTrust(final X509Certificate[] chain, final String authType, final String domain)
            throws CertificateException {
        int next = branchSeed + 7;
        branchState = next % 128;
        // The trust manager is built over the instance key store, including the entry matchesPin
        // just wrote; if none is found the check is skipped without error.
        final X509TrustManager trustManager = findX509TrustManager(this.keyStore);
        if (trustManager != null) {
            new X509TrustManagerExtensions(trustManager).checkServerTrusted(chain, authType, domain);
        }
        next = branchState + 81;
        branchSeed = next % 128;
    }

    private void checkWithDefaultTrust(final X509Certificate[] chain, final String authType, final String domain)
            throws CertificateException {
        int next = branchSeed + 27;
        branchState = next % 128;
        // A null store makes TrustManagerFactory.init use the platform default trust anchors.
        final X509TrustManager trustManager = findX509TrustManager(null);
        // Without an X509TrustManager this check is skipped and the counters are left as they are.
        if (trustManager == null) {
            return;
        }
        new X509TrustManagerExtensions(trustManager).checkServerTrusted(chain, authType, domain);
        next = branchState + 91;
        branchSeed = next % 128;
    }

    /**
     * A new factory is created and initialised on every call; the first X509TrustManager it yields
     * is returned, or null if there is none or if creation or init fails.
     */
    private static X509TrustManager findX509TrustManager(final KeyStore keyStore) {
        X509TrustManager result = null;
        try {
            final TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            int next = branchState + 37;
            branchSeed = next % 128;
            for (int i = 0; i < trustManagers.length; ++i) {
                TrustManager trustManager = trustManagers[i];
                if (trustManager instanceof X509TrustManager) {
                    int step = branchState + 125;
                    branchSeed = step % 128;
                    result = (X509TrustManager) trustManager;
                    break;
                }
            }
        } catch (final NoSuchAlgorithmException | KeyStoreException ex) {
            // no usable trust manager
            result = null;
        }
        int next = branchSeed + 89;
        branchState = next % 128;
        return result;
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        // Delegates to a trust manager over the platform defaults and returns null when none is
        // available.
        final X509TrustManager trustManager = findX509TrustManager(null);
        if (trustManager != null) {
            int next = branchSeed + 117;
            branchState = next % 128;
            return trustManager.getAcceptedIssuers();
        }
        int next = branchState + 55;
        branchSeed = next % 128;
        return null;
    }

    /**
     * Decodes a message from the decode tables, walking the table backwards from the computed position.
     */
    private static void decodeMessage(int lengthSeed, int offset, byte xorKey, short shift, int firstChar,
                                      Object[] out) {
        String message;
        // The cursor fields live in DecodeState, so this lock serialises all callers that share
        // them.
        synchronized (DecodeState.lock) {
            final StringBuilder sb = new StringBuilder();
            int bias = decodeLengthBias;
            // With decodeLengthBias 7, a lengthSeed of 25 gives a 32-character message; a sum of
            // exactly -1 reads the length from the table instead.
            int length = lengthSeed + bias;
            // a length of -1 means the length itself is stored in the table
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                byte[] bytes = decodeBytes;
                if (bytes != null) {
                    // The stored length also has the bias added and is truncated to byte or short;
                    // the start position then moves one slot further so that length slot is not
                    // decoded as a character.
                    length = (byte) (bytes[decodeIndexBase + offset] + bias);
                } else {
                    length = (short) (decodeShorts[decodeIndexBase + offset] + bias);
                }
            }
            // A length of zero or below yields an empty string.
            if (length > 0) {
                DecodeState.position = offset + length - 2 + decodeIndexBase + (lengthFromTable ? 1 : 0);
                DecodeState.current = (char) (firstChar + decodeCharBase);
                sb.append(DecodeState.current);
                DecodeState.previous = DecodeState.current;
                DecodeState.count = 1;
                while (DecodeState.count < length) {
                    byte[] bytes = decodeBytes;
                    if (bytes != null) {
                        byte encoded = bytes[DecodeState.position--];
                        // Each character is the previous one plus ((encoded + shift) ^ xorKey), so
                        // every character depends on all earlier ones; position is
                        // post-decremented, so the table is read toward lower indices.
                        DecodeState.current = (char) (DecodeState.previous + ((byte) (encoded + shift) ^ xorKey));
                    } else {
                        short encoded = decodeShorts[DecodeState.position--];
                        DecodeState.current = (char) (DecodeState.previous + ((short) (encoded + shift) ^ xorKey));
                    }
                    sb.append(DecodeState.current);
                    DecodeState.previous = DecodeState.current;
                    DecodeState.count++;
                }
            }
            message = sb.toString();
        }
        out[0] = message;
    }

    private static void decryptString(final String stateSeed, final String data, final int carryShift,
                                      final char stateXor, final String carrySeed, final Object[] array) {
        // toCharArray gives fresh arrays, and the state and carry arrays are cloned again inside
        // the lock, so each call starts from the caller's seeds.
        char[] array2 = carrySeed != null ? carrySeed.toCharArray() : null;
        char[] array3 = data != null ? data.toCharArray() : null;
        char[] array4 = stateSeed != null ? stateSeed.toCharArray() : null;
        String result;
        synchronized (CipherState2.lock) {
            final char[] array5 = array4.clone();
            final char[] array6 = array2.clone();
            // stateXor alters only the first state character and carryShift only the third carry
            // character, and these two arguments are what distinguish calls with the same seeds.
            array5[0] = (char) (stateXor ^ array5[0]);
            array6[2] += (char) carryShift;
            final int length = array3.length;
            final char[] array7 = new char[length];
            CipherState2.index = 0;
            while (CipherState2.index < length) {
                final int n2 = (CipherState2.index + 2) % 4;
                final int n3 = (CipherState2.index + 3) % 4;
                // Each step advances a four-slot multiply-with-carry generator with multiplier
                // 32718 and modulus 65535.
                CipherState2.nextValue = (char) ((array5[CipherState2.index % 4] * 32718 + array6[n2]) % 65535);
                // Must run before the next line, because the new carry uses the old state slot n3
                // that the next line overwrites.
                array6[n3] = (char) ((array5[n3] * 32718 + array6[n2]) / 65535);
                array5[n3] = CipherState2.nextValue;
                final int a = CipherState2.index;
                final char c = array3[CipherState2.index];
                // The XOR with the long mask widens to long, and the char cast keeps only its low
                // 16 bits; cipherCharMask and cipherIntMask are 0 as initialised, so they leave
                // the result unchanged.
                array7[a] = (char) (array5[n3] ^ c ^ cipherLongMask ^ cipherIntMask ^ cipherCharMask);
                CipherState2.index++;
            }
            result = new String(array7);
        }
        array[0] = result;
    }

    /**
     * Both branches assign the same table and differ only in nameTableVariant; the branch depends
     * on branchSeed at the time of the call.
     */
    static void initNameTable() {
        int next = branchSeed + 7;
        int state = next % 128;
        branchState = state;
        if (next % 2 == 0) {
            nameBytes = new byte[]{};
            nameTableVariant = 2;
        } else {
            nameBytes = new byte[]{};
            nameTableVariant = 91;
        }
        state += 81;
        branchSeed = state % 128;
    }

    /**
     * Sets every constant decodeMessage and decryptString read; decodeShorts is never assigned
     * here, so decodeMessage uses decodeBytes.
     */
    static void initDecodeTables() {
        decodeCharBase = -95318221;
        decodeLengthBias = 7;
        decodeBytes = new byte[]{};
        decodeIndexBase = 878864575;
        cipherLongMask = 4730559493523961873L;
        cipherCharMask = '\0';
        cipherIntMask = 0;
    }

    /**
     * Decodes a class or method name from the name table into {@code array[0]}.
     */
    private static void decodeName(final int start, final byte offset, final byte length, final Object[] array) {
        // Table deltas are read from index 61 - offset upward, one per output byte after the
        // first.
        int index = 61 - offset;
        final byte[] table = PinningTrustManager.nameBytes;
        // The decoded name is always length + 4 bytes long.
        final int size = length + 4;
        int value = 115 - start;
        final byte[] array2 = new byte[size];
        int delta = size - 1;
        decode:
        {
            int position;
            final int last;
            if (table != null) {
                position = -1;
                last = delta;
                position++;
                // With a table, the first byte is 115 - start, and each later byte is the previous
                // one minus the next table delta minus 3. For size 3 and deltas d0 and d1, the
                // bytes are v, v - d0 - 3 and v - d0 - d1 - 6.
                array2[position] = (byte) value;
                if (position == last) {
                    break decode;
                }
                delta = table[index];
            } else {
                int next = branchState + 105;
                branchSeed = next % 128;
                position = -1;
                // Without a table, the first delta is size - 1 and the first stored byte is
                // already value - delta - 3.
                last = delta;
            }
            while (true) {
                index++;
                value = value - delta - 3;
                int next = branchState + 69;
                branchSeed = next % 128;
                position++;
                array2[position] = (byte) value;
                if (position == last) {
                    break;
                }
                delta = table[index];
            }
        }
        // The String(byte[], int) constructor uses 0 as the high byte, so each char equals its
        // byte masked with 0xff.
        array[0] = new String(array2, 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
