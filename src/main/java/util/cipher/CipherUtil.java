/*
 * Computes SHA-256 based results. digestWithKey feeds the data through a StreamTransformer built
 * on a SHA-256 digest and initialised with the key wrapped in a ByteCopy. collectBytes returns the
 * plain SHA-256 of the data. newDigestStream hands out a fresh transformer for callers to drive
 * themselves. Every method advances the two shared static counters with additions reduced modulo
 * 128. Rejected input raises IllegalArgumentException with a message built by decodeText.
 */
package util.cipher;

import org.bouncycastle.crypto.digests.SHA256Digest;

import util.crypto.mac.StreamTransformer;
import util.keyparams.ByteCopy;

/**
 * Özet ve anahtarlı özet hesaplamak için yardımcı metotlar.
 */
public final class CipherUtil {
    /**
     * {@link #decodeText(String)} içinde karakterleri çözmek için kullanılan XOR anahtarı.
     */
    private static final long xorKey = 8838844088126148492L;
    /**
     * Starts at 0 and, like messageState, stays within 0..127 because each update ends in % 128.
     */
    private static int cipherIndex;
    private static int messageState = 1;

    /**
     * Verilen anahtarla veri üzerinde anahtarlı özet hesaplar.
     *
     * @param key anahtar baytları
     * @param data veri baytları
     * @return özet baytları
     */
    public static byte[] digestWithKey(final byte[] key, final byte [] data) {
        int idx = cipherIndex;
        // The bit expression equals idx + 93, so messageState becomes (cipherIndex + 93) % 128;
        // for example, cipherIndex 0 gives 93.
        messageState = (((idx & 93) + (idx | 93)) | ((idx & 93) + (idx | 93))) % 128;
        // A null key or an empty key skips the digest and reaches the IllegalArgumentException at
        // the end; so does empty data.
        if (key != null) {
            idx = messageState;
            cipherIndex = (((idx & 103) + (idx | 103)) & ((idx & 103) + (idx | 103))) % 128;
            if (key.length != 0) {
                idx = messageState;
                // Overwrites the value set just above with (messageState + 39) % 128.
                cipherIndex = (((idx & 39) + (idx | 39)) | ((idx & 39) + (idx | 39))) % 128;
                if (data.length != 0) {
                    final ByteCopy keyParam = new ByteCopy(key, 0, key.length);
                    final SHA256Digest digest = new SHA256Digest();
                    final StreamTransformer mac = new StreamTransformer(digest);
                    mac.init(keyParam);
                    mac.update(data, 0, data.length);
                    // The buffer is sized from the digest's output size, 32 bytes for SHA-256, and
                    // doFinal writes into it from offset 0.
                    byte[] cipherDigestByte = new byte[digest.getDigestSize()];
                    mac.doFinal(cipherDigestByte, 0);
                    idx = cipherIndex;
                    // Equals (cipherIndex + 73) % 128.
                    messageState = (((idx | 73) << 1) - (idx ^ 73)) % 128;
                    return cipherDigestByte;
                }
            }
        }
        throw new IllegalArgumentException(decodeText("").intern());
    }

    /**
     * Gömülü metni, ilk karakteri ve {@link #xorKey} ile XOR'layarak çözer.
     *
     * @param encoded kodlanmış dizi
     * @return çözümlenmiş dize
     */
    private static String decodeText(final String encoded) {
        cipherIndex = (messageState + 33) % 128;
        final char[] chars = encoded.toCharArray();
        messageState = (cipherIndex + 119) % 128;
        int position = chars[0];
        final char[] result = new char[(chars.length - 1) + 0];
        for (int j = 1; j < chars.length; j++) {
            messageState = (cipherIndex + 75) % 128;
            // Each character after the first is XORed with its position times the first character
            // and with the low 16 bits of xorKey, so the result is one character shorter than the
            // input.
            result[j - 1] = (char) (chars[j] ^ j * position ^ xorKey);
        }
        return new String(result);
    }

    /**
     * Verilen verinin anahtarsız özetini hesaplar.
     *
     * @param data veri dizisi
     * @return özet
     */
    public static byte[] collectBytes(final byte[] data) {
        int idx = cipherIndex;
        // Reduces to idx + 27; for example, cipherIndex 0 gives 27, which is odd, so execution
        // continues to the digest.
        int mixed = ((idx ^ 27 | idx & 27) << 1) - (~idx & 27 | idx & ~27);
        messageState = mixed % 128;
        if (mixed % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (data != null) {
            final SHA256Digest collector = new SHA256Digest();
            // Hashes the whole array; an empty array still yields a 32-byte digest.
            collector.update(data, 0, data.length);
            byte[] messageDigestByte = new byte[collector.getDigestSize()];
            collector.doFinal(messageDigestByte, 0);
            idx = messageState;
            // Equals (messageState + 17) % 128.
            cipherIndex = (((idx | 17) << 1) - (idx ^ 17)) % 128;
            return messageDigestByte;
        } else {
            throw new IllegalArgumentException(decodeText("").intern());
        }
    }

    /**
     * Yeni bir {@link StreamTransformer} örneği döndürür.
     *
     * @return yeni örnek
     */
    public static StreamTransformer newDigestStream() {
        // Returned without init; digestWithKey shows the order of calls it needs: init, update,
        // doFinal.
        StreamTransformer transformer = new StreamTransformer(new SHA256Digest());
        int idx = cipherIndex;
        // Reduces to (cipherIndex + 13) % 128.
        messageState = ((((idx ^ 13) | (idx & 13)) << 1) - ((idx | 13) & ~(idx & 13))) % 128;
        return transformer;

    }

}
