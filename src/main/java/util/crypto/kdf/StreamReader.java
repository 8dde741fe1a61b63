package util.crypto.kdf;

import org.bouncycastle.crypto.generators.HKDFBytesGenerator;
import org.bouncycastle.crypto.params.HKDFParameters;
import util.crypto.mac.StreamTransformer;
import util.keyparams.CipherBlock;

/**
 * The card SDK's key derivation: BouncyCastle's HKDF over the digest of the given MAC, fed with the key, salt and
 * info of a CipherBlock.
 */
public class StreamReader {
    private final HKDFBytesGenerator generator;

    public StreamReader(StreamTransformer mac) {
        this.generator = new HKDFBytesGenerator(mac.getUnderlyingDigest());
    }

    public void init(CipherBlock params) {
        generator.init(new HKDFParameters(params.getKey(), params.getSalt(), params.getIv()));
    }

    public int read(byte[] out, int offset, int length) {
        return generator.generateBytes(out, offset, length);
    }
}
