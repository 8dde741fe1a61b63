/*
 * Encrypts and decrypts byte arrays with AES in GCM mode, using a key fetched from the KeySource
 * given to init, which must run before encrypt or decrypt. Each encrypt draws a fresh 12-byte
 * random nonce and returns nonce, ciphertext and 16-byte tag in one array, and decrypt splits that
 * layout back apart. The fetched key copy is wiped after every call, and wipe hands the key source
 * to Wiper.
 */
package util.crypto.cipher;

import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.modes.GCMBlockCipher;

import util.codec3.ByteUtils;
import util.codec3.RandomBytes;
import util.codec3.Wiper;
import util.crypto.keyparams.AeadParams;
import util.keyparams.ByteCopy;

public class CipherEngine implements KeyedCipher {

    // Control-flow obfuscation state
    private static int flowIndex = 0;

    private static int flowSeed = 1;
    /**
     * Set only by init and null until then, so encrypt and decrypt cannot work before init has
     * run.
     */
    private KeySource keySource;

    @Override
    public final byte[] encrypt(byte[] data) throws CipherException {
        byte[] enc;
        // A fresh key array is fetched on each call and owned here, which is why the finally block
        // can wipe it.
        byte[] keyBytes = keySource.keyBytes();
        byte[] nonce = RandomBytes.secureRandomBytes(12);
        // 12-byte nonce, then ciphertext and 16-byte tag
        enc = new byte[data.length + 12 + 16];
        // For 10 bytes of data, enc is 38 bytes: nonce at 0 to 11, ciphertext at 12 to 21 and tag
        // at 22 to 37.
        System.arraycopy(nonce, 0, enc, 0, 12);

        try {
            // The 128 passed here must agree with the 16 tag bytes reserved in enc and subtracted
            // again in decrypt.
            AeadParams params = new AeadParams(new ByteCopy(keyBytes), 128, nonce);
            GCMBlockCipher engine = new GCMBlockCipher(new AESEngine());
            engine.init(true, params);
            // Output starts at offset 12 so the nonce prefix is kept, and doFinal writes the last
            // block and the tag right after the len bytes already produced.
            int len = engine.processBytes(data, 0, data.length, enc, 12);
            engine.doFinal(enc, len + 12);
        } catch (CryptoException e) {
            throw new CipherException(CipherException.ErrorCode.CODE_1284, e);
        } finally {
            ByteUtils.wipe(keyBytes);
            ByteUtils.wipe(nonce);
        }
        flowIndex = (flowSeed + 29) % 128;
        return enc;
    }


    @Override
    public final byte[] decrypt(byte[] enc) throws CipherException {
        // input length minus 12-byte nonce and 16-byte tag
        byte[] plain = new byte[enc.length - 28];
        byte[] keyBytes = keySource.keyBytes();
        byte[] nonce = new byte[12];
        System.arraycopy(enc, 0, nonce, 0, 12);
        // ct holds ciphertext plus tag, so a 38-byte input gives 26 bytes here and 10 bytes of
        // plaintext; an input under 28 bytes already fails at the plain allocation with
        // NegativeArraySizeException.
        byte[] ct = new byte[enc.length - 12];
        System.arraycopy(enc, 12, ct, 0, ct.length);

        try {
            AeadParams params = new AeadParams(new ByteCopy(keyBytes), 128, nonce);
            GCMBlockCipher engine = new GCMBlockCipher(new AESEngine());
            engine.init(false, params);
            int len = engine.processBytes(ct, 0, ct.length, plain, 0);
            // doFinal checks the tag, and a mismatch comes out as a CryptoException that is
            // rethrown as CODE_1284, the same code used for encryption failures.
            engine.doFinal(plain, len);
        } catch (CryptoException e) {
            throw new CipherException(CipherException.ErrorCode.CODE_1284, e);
        } finally {
            ByteUtils.wipe(keyBytes);
            ByteUtils.wipe(nonce);
        }
        int next = flowSeed + 117;
        flowIndex = next % 128;
        if (next % 2 != 0) {
            ((CipherEngine) null).superHashCode();
            throw null;
        }
        return plain;
    }

    @Override
    public final void wipe() {
        flowSeed = (flowIndex + 69) % 128;
        // The engine keeps its reference to the source after this call.
        Wiper.wipe(keySource);
    }


    @Override
    public final void init(KeySource key) {
        flowSeed = (flowIndex + 103) % 128;
        this.keySource = key;
        flowSeed = (flowIndex + 35) % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
