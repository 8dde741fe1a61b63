package util.crypto.resources;

import org.bouncycastle.util.encoders.Hex;

/** Reads the hex text of a key seed into its bytes: BouncyCastle's Hex. */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    public static byte[] getFilters(String hex) {
        return Hex.decode(hex);
    }
}
