/*
 * Offers three class-synchronized entry points that hand encryption, processing and error-callback
 * creation to CipherOperations and return its results unchanged. Because each method is static
 * synchronized, calls from different threads run one at a time on the class lock. Each call also
 * updates the two static counters before and after delegating, and these updates do not affect the
 * returned value.
 */
package util.callback;

import java.security.PublicKey;

import util.core.cipher.CipherOperations;

public final class CipherFactory
{
    private static int stateA;
    private static int stateB;
    
    static {
        CipherFactory.stateA = 1;
    }
    
    /**
     * Passes the callback, key, string and data straight to CipherOperations.encrypt; a
     * CryptoException from it propagates to the caller.
     */
    public static synchronized ByteSource encryptWith(final ErrorCallback errorCallback, final PublicKey publicKey, final String s, final byte[] array) throws CryptoException {
        final int current = CipherFactory.stateA;
        final int masked = current & 0x33;
        final int step = ((current | 0x33) & ~masked) + (masked << 1);
        CipherFactory.stateB = step % 128;
        if (step % 2 != 0) {}
        final ByteSource source = CipherOperations.encrypt(errorCallback, publicKey, s, array);
        final int latest = CipherFactory.stateA;
        final int xored = latest ^ 0x59;
        final int shifted = (latest & 0x59 | xored) << 1;
        final int negated = -xored;
        final int next = (shifted ^ negated) + ((shifted & negated) << 1);
        CipherFactory.stateB = next % 128;
        if (next % 2 != 0) {}
        return source;
    }
    
    public static synchronized Processor decryptWith(final byte[] array, final ErrorCallback errorCallback) throws CryptoException {
        final int step = CipherFactory.stateA + 32 - 1;
        CipherFactory.stateB = step % 128;
        if (step % 2 != 0) {}
        // The returned Processor carries both the result code and the output data of the
        // processing step.
        final Processor processor = CipherOperations.process(array, errorCallback);
        final int latest = CipherFactory.stateA;
        final int sum = ((latest | 0x56) << 1) - (latest ^ 0x56);
        final int next = ~sum + ((sum & ~0) << 1);
        CipherFactory.stateB = next % 128;
        if (next % 2 != 0) {}
        return processor;
    }
    
    public static synchronized ErrorCallback create() throws CryptoException {
        final int current = CipherFactory.stateB;
        final int sum = (current & 0x48) + (current | 0x48);
        final int step = ((sum | 0xFFFFFFFF) << 1) - ~sum;
        CipherFactory.stateA = step % 128;
        if (step % 2 != 0) {}
        // Returns an ErrorCallback, the type the other two methods accept as their errorCallback
        // argument.
        final ErrorCallback callback = CipherOperations.createErrorCallback();
        final int latest = CipherFactory.stateA;
        final int next = (latest & 0x41) + (latest | 0x41);
        CipherFactory.stateB = next % 128;
        if (next % 2 != 0) {}
        return callback;
    }
}
