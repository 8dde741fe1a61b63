package util.crypto.digest;

import org.bouncycastle.crypto.digests.SHA256Digest;

/** The card SDK's keyless digest of collected bytes: BouncyCastle's SHA-256. */
public class ByteCollector extends SHA256Digest {
}
