/*
 * Encrypts byte arrays with an RSA public key, using a padded cipher built from the RSA engine and
 * a SHA-256 digest with randomness from a SecureRandom. A lazily created singleton exposes
 * encrypt, which passes the work to the static doCipher. doCipher takes the modulus from the key
 * and a second BigInteger from a reflective call, whose class and method names buildName produces
 * from nameTable. buildString produces the exception messages, and failures other than
 * cipher-processing errors are rethrown unchanged.
 */
package util.cipher;

import java.math.BigInteger;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.engines.RSAEngine;

import util.core.crypto.AsymmetricProcessor;
import util.core.crypto.CipherProcessingException;
import util.keyparams.BigIntBase;
import util.keyparams.RandomDelegate;
import util.core.padding.PaddedCipher;

public final class RsaCipherHelper
{
    private static int stateA;
    /**
     * Created on the first getInstance call and then reused.
     */
    private static RsaCipherHelper instance;
    /**
     * Mixed into every character that buildString produces.
     */
    private static long cipherKey;
    private static char mask;
    private static int offset;
    /**
     * Byte table that buildName reads its deltas from and that doCipher reads single seed bytes
     * from.
     */
    public static final byte[] nameTable;
    public static final int nameTableSize;
    private static int stateB;

    static {
        RsaCipherHelper.cipherKey = 8612909303790594495L;
        RsaCipherHelper.stateB = 1;
        nameTable = new byte[] {};
        nameTableSize = 231;
        final int step = RsaCipherHelper.stateA + 5;
        RsaCipherHelper.stateB = step % 128;
        if (step % 2 != 0) {}
    }

    /**
     * Class-level synchronization makes the null check and the creation atomic, so concurrent
     * first calls get the same instance.
     */
    public static synchronized RsaCipherHelper getInstance() {
        final int current = RsaCipherHelper.stateB;
        final int step = (current ^ 0x6D) - ~-(-((current & 0x6D) << 1)) - 1;
        RsaCipherHelper.stateA = step % 128;
        if (step % 2 != 0) {}
        if (RsaCipherHelper.instance == null) {
            RsaCipherHelper.instance = new RsaCipherHelper();
            final int base = RsaCipherHelper.stateB + 42;
            final int next = ((base | 0xFFFFFFFF) << 1) - ~base;
            RsaCipherHelper.stateA = next % 128;
            if (next % 2 != 0) {}
        }
        final RsaCipherHelper instance = RsaCipherHelper.instance;
        final int latest = RsaCipherHelper.stateB;
        final int masked = latest & 0x2B;
        final int last = ((latest | 0x2B) & ~masked) - ~(masked << 1) - 1;
        RsaCipherHelper.stateA = last % 128;
        if (last % 2 != 0) {}
        return instance;
    }
    
    private RsaCipherHelper() {
    }
    
    private static byte[] doCipher(final boolean forEncryption, final PublicKey publicKey, final PrivateKey privateKey, final byte[] array) throws CipherException {
        try {
            // Inputs are checked before any key access: a null array is rejected first, then a
            // null public key, each with an IllegalArgumentException.
            if (array == null) {
                throw new IllegalArgumentException(buildString(0, "", "", '\0', "").intern());
            }
            if (publicKey == null) {
                throw new IllegalArgumentException(buildString(-422930450, "", "", '\0', "").intern());
            }
            // The cast needs an RSA public key; any other key type fails here with
            // ClassCastException, which is rethrown through sneakyThrow.
            final BigInteger modulus = ((RSAPublicKey) publicKey).getModulus();
            BigInteger bigInteger;
            try {
                final byte[] table = RsaCipherHelper.nameTable;
                final byte b2 = (byte) table[12];
                // The class and method names both come from buildName over nameTable, and the
                // method is invoked with no arguments on publicKey.
                final Class<?> forName = Class.forName(buildName(b2, b2, (byte) (-table[10])));
                final byte b3 = (byte) (-table[10]);
                bigInteger = (BigInteger) forName.getMethod(buildName(b3, b3, (byte) table[12]), (Class<?>[]) null).invoke(publicKey, (Object[]) null);
            }
            catch (Throwable t) {
                // Reflection wraps failures of the invoked method, so the wrapped cause is
                // rethrown when present and the reflection error itself otherwise.
                final Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            // Both key numbers must be present before the cipher key parameters are built.
            if (modulus == null || bigInteger == null) {
                throw new IllegalArgumentException(buildString(0, "", "", '\u0819', "").intern());
            }
            try {
                final BigIntBase bigIntBase = new BigIntBase(false, modulus, bigInteger);
                final AsymmetricProcessor processor = new PaddedCipher(new RSAEngine(), new SHA256Digest());
                // Set up for encryption on every call, with a SecureRandom from RandomSource
                // wrapped together with the key parameters.
                processor.init(true, new RandomDelegate(bigIntBase, (SecureRandom) RandomSource.get()));
                // Processes the whole array from offset 0 in a single call.
                return processor.process(array, 0, array.length);
            }
            catch (CipherProcessingException ex) {
                // Only cipher-processing failures are wrapped in CipherException; everything else
                // reaches the outer catch.
                throw new CipherException(buildString(-1452813429, "", "", '\u9053', "").intern(), ex);
            }
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    public final byte[] encrypt(final PublicKey publicKey, final byte[] array) throws CipherException {
        final int current = RsaCipherHelper.stateA;
        final int masked = current & 0x45;
        final int step = masked - ~-(-(current ^ 0x45 | masked)) - 1;
        RsaCipherHelper.stateB = step % 128;
        if (step % 2 != 0) {}
        // No private key is passed; only the public key is used.
        final byte[] doCipher = doCipher(true, publicKey, null, array);
        final int latest = RsaCipherHelper.stateB;
        final int sum = (latest ^ 0x3C) + ((latest & 0x3C) << 1);
        final int next = ~sum + ((sum & ~0) << 1);
        RsaCipherHelper.stateA = next % 128;
        if (next % 2 != 0) {}
        return doCipher;
    }
    
    private static String buildString(final int adjust, final String seed, final String key, final char xorChar, final String encoded) {
        final int first = RsaCipherHelper.stateB + 35;
        RsaCipherHelper.stateA = first % 128;
        if (first % 2 != 0) {}
        final char[] charArray = encoded.toCharArray();
        final int second = RsaCipherHelper.stateA + 103;
        RsaCipherHelper.stateB = second % 128;
        if (second % 2 != 0) {}
        final char[] keyChars = key.toCharArray();
        final int third = RsaCipherHelper.stateB + 91;
        RsaCipherHelper.stateA = third % 128;
        if (third % 2 != 0) {}
        // Seed and key are cloned so the caller's strings stay unchanged; the copies are then
        // adjusted with xorChar and adjust.
        final char[] array3 = (char[]) seed.toCharArray().clone();
        final char[] array4 = (char[]) keyChars.clone();
        array3[0] = (char) (xorChar ^ array3[0]);
        array4[2] += (char) adjust;
        final int length = charArray.length;
        final char[] array5 = new char[length];
        int i = 0;
        // At each position KeyMixer.mix first updates the working arrays, then the parity of the
        // counter step picks one of two formulas that combine the encoded char with a working seed
        // char, cipherKey, offset and mask.
        while (i < length) {
            final int step = RsaCipherHelper.stateA + 107;
            RsaCipherHelper.stateB = step % 128;
            if (step % 2 == 0) {
                KeyMixer.mix(array3, array4, i);
                array5[i] = (char) (int) ((charArray[i] & array3[(i - 2) / 3] ^ RsaCipherHelper.cipherKey) - RsaCipherHelper.offset | RsaCipherHelper.mask);
                i += 29;
                continue;
            }
            KeyMixer.mix(array3, array4, i);
            array5[i] = (char) (int) (charArray[i] ^ array3[(i + 3) % 4] ^ RsaCipherHelper.cipherKey ^ RsaCipherHelper.offset ^ RsaCipherHelper.mask);
            i++;
        }
        return new String(array5);
    }
    
    private static String buildName(final int lengthSeed, final int indexSeed, final int valueSeed) {
        // Output size is 37 - 20*lengthSeed, so lengthSeed 1 gives 17 bytes; the first byte is
        // valueSeed*3 + 103, and each next byte subtracts the table byte at index plus 3, with
        // index starting at indexSeed*36 + 4.
        int value = valueSeed * 3 + 103;
        int index = indexSeed * 36 + 4;
        final int size = 37 - lengthSeed * 20;
        final byte[] table = RsaCipherHelper.nameTable;
        final byte[] bytes = new byte[size];
        final int last = size - 1;
        int position;
        if (table != null) {
            position = 0;
        }
        else {
            final int step = RsaCipherHelper.stateB + 21;
            RsaCipherHelper.stateA = step % 128;
            if (step % 2 != 0) {}
            position = 0;
            value = index++ + -value - 3;
        }
        while (true) {
            bytes[position] = (byte) value;
            final int next = position + 1;
            // Stops after writing the byte at last, so exactly size bytes are filled.
            if (position == last) {
                // This constructor with hibyte 0 maps each byte b to the char b & 0xFF.
                final String result = new String(bytes, 0);
                final int step = RsaCipherHelper.stateA + 103;
                RsaCipherHelper.stateB = step % 128;
                if (step % 2 != 0) {}
                return result;
            }
            final byte delta = table[index];
            position = next;
            index++;
            value = value + -delta - 3;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable propagates without being
        // wrapped.
        throw (T) thrown;
    }
}
