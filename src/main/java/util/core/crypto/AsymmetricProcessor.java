package util.core.crypto;

import org.bouncycastle.crypto.CipherParameters;

/** An asymmetric block cipher with its padding: set up for one direction, then one block at a time. */
public interface AsymmetricProcessor {
    void init(boolean forEncryption, CipherParameters parameters);

    byte[] process(byte[] input, int offset, int length) throws CipherProcessingException;
}
