/*
 * Derives a 32-byte key from a secret, salt and info that it keeps private copies of, running a
 * SHA-256 digest through StreamTransformer and StreamReader on each keyBytes call. The generator
 * is rebuilt on every call, so repeated calls start from the same stored inputs. wipe clears all
 * three stored arrays.
 */
package util.crypto.cipher;

import org.bouncycastle.crypto.digests.SHA256Digest;

import util.codec3.ByteUtils;
import util.crypto.kdf.StreamReader;
import util.keyparams.CipherBlock;
import util.crypto.mac.StreamTransformer;

public final class KeyDerivation implements KeySource {
    // Control-flow obfuscation state
    private static int flowIndex = 0;
    private static int flowSeed = 1;
    private final byte[] secret;
    private final byte[] salt;
    private final byte[] info;
    private final int keySize = 256;

    KeyDerivation(int purpose, byte[] secret, byte[] salt, byte[] info) {
        // Cloning keeps the caller's arrays separate, so wipe here does not touch them and the
        // caller may clear its own.
        this.secret = secret.clone();
        this.salt = salt.clone();
        this.info = info.clone();
    }

    @Override
    public final byte[] keyBytes() {
        SHA256Digest digest = new SHA256Digest();
        StreamTransformer t = new StreamTransformer(digest);
        StreamReader kdf = new StreamReader(t);
        kdf.init(CipherBlock.create(secret, salt, info));
        // keySize of 256 bits gives 32 bytes, and the array is new on each call and belongs to the
        // caller.
        byte[] key = new byte[keySize / 8];
        kdf.read(key, 0, key.length);
        flowSeed = (flowIndex + 33) % 128;
        return key;
    }

    @Override
    public final void wipe() {
        int next = flowSeed + 77;
        flowIndex = next % 128;
        // Both branches wipe the same three arrays.
        if ((next % 2 == 0 ? 'N' : ' ') != ' ') {
            ByteUtils.wipe(secret);
            ByteUtils.wipe(salt);
            ByteUtils.wipe(info);
        } else {
            ByteUtils.wipe(secret);
            ByteUtils.wipe(salt);
            ByteUtils.wipe(info);
        }
    }
}
