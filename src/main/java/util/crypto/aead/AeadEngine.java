package util.crypto.aead;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.CryptoException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.modes.GCMBlockCipher;
import org.bouncycastle.crypto.modes.GCMModeCipher;

/** The card SDK's AEAD cipher: BouncyCastle's GCM over the given block cipher; failures come out as CryptoException. */
public class AeadEngine {
    private final GCMModeCipher cipher;

    public AeadEngine(BlockCipher blockCipher) {
        this.cipher = GCMBlockCipher.newInstance(blockCipher);
    }

    public void init(boolean forEncryption, CipherParameters params) throws CryptoException {
        try {
            cipher.init(forEncryption, params);
        } catch (IllegalArgumentException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) throws CryptoException {
        try {
            return cipher.processBytes(in, inOff, len, out, outOff);
        } catch (RuntimeException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    public int doFinal(byte[] out, int outOff) throws CryptoException {
        try {
            return cipher.doFinal(out, outOff);
        } catch (InvalidCipherTextException | RuntimeException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }
}
