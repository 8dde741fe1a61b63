package util.crypto.digest;

import org.bouncycastle.crypto.digests.SHA256Digest;

/** The card SDK's message digest: BouncyCastle's SHA-256. */
public class DigestEngine extends SHA256Digest {
}
