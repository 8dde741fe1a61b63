/*
 * Wraps BouncyCastle's OAEPEncoding behind AsymmetricProcessor, so a caller picks a direction once
 * with init and then passes blocks through process. init turns the SDK's RandomDelegate into
 * BouncyCastle's ParametersWithRandom before handing it on, and process maps BouncyCastle's block
 * errors to the SDK's own checked exception.
 */
package util.core.padding;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.encodings.OAEPEncoding;
import org.bouncycastle.crypto.params.ParametersWithRandom;

import util.core.crypto.AsymmetricProcessor;
import util.core.crypto.CipherProcessingException;
import util.keyparams.RandomDelegate;

/** OAEP padding over an asymmetric engine with the given digest: BouncyCastle's OAEPEncoding. */
public class PaddedCipher implements AsymmetricProcessor {
    private final OAEPEncoding encoding;

    public PaddedCipher(AsymmetricBlockCipher engine, Digest digest) {
        this.encoding = new OAEPEncoding(engine, digest);
    }

    @Override
    public void init(boolean forEncryption, CipherParameters parameters) {
        // Only a RandomDelegate is rewrapped, as key plus random source in the
        // ParametersWithRandom form OAEPEncoding unwraps; any other parameters pass through
        // unchanged.
        if (parameters instanceof RandomDelegate) {
            RandomDelegate withRandom = (RandomDelegate) parameters;
            parameters = new ParametersWithRandom(withRandom.getDelegate(), withRandom.getRandom());
        }
        encoding.init(forEncryption, parameters);
    }

    @Override
    public byte[] process(byte[] input, int offset, int length) throws CipherProcessingException {
        try {
            // Both a bad-padding InvalidCipherTextException and an over-long block's unchecked
            // DataLengthException come out as CipherProcessingException, with the original kept as
            // cause.
            return encoding.processBlock(input, offset, length);
        } catch (InvalidCipherTextException | org.bouncycastle.crypto.DataLengthException e) {
            throw new CipherProcessingException(e.getMessage(), e);
        }
    }
}
