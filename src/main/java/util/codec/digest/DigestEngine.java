package util.codec.digest;

import org.bouncycastle.crypto.digests.SHA256Digest;

/** The card SDK's message digest: BouncyCastle's SHA-256, with its length and result under the names ByteUtils2 calls. */
public class DigestEngine extends SHA256Digest {
    public int getDigestLength() {
        return getDigestSize();
    }

    /** Writes the digest into out at offset and resets the engine (BouncyCastle's doFinal). */
    public int digest(byte[] out, int offset) {
        return doFinal(out, offset);
    }
}
