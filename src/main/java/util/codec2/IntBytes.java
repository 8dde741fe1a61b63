/*
 * Packs and unpacks 32-bit ints in byte arrays: writeInt stores the most significant byte first,
 * and the two readers assemble a little-endian or big-endian value from four bytes starting at the
 * given index.
 */
package util.codec2;

public abstract class IntBytes {
    public static void writeInt(int value, byte[] dest, int index) {
        dest[index] = (byte) (value >>> 24);
        dest[index + 1] = (byte) (value >>> 16);
        dest[index + 2] = (byte) (value >>> 8);
        dest[index + 3] = (byte) value;
    }

    public static int readIntLittleEndian(byte[] bytes, int pos) {
        return (bytes[pos] & 0xFF)
                | ((bytes[pos + 1] & 0xFF) << 8)
                | ((bytes[pos + 2] & 0xFF) << 16)
                | ((bytes[pos + 3]) << 24);
    }

    public static int readIntBigEndian(byte[] block, int offset) {
        // The top byte needs no 0xFF mask because shifting it left by 24 pushes any sign-extension
        // bits out of the int, which is also why the little-endian reader leaves its last byte
        // unmasked.
        int b0 = (block[offset]) << 24;
        int b1 = (block[offset + 1] & 0xFF) << 16;
        int b2 = (block[offset + 2] & 0xFF) << 8;
        int b3 = block[offset + 3] & 0xFF;
        return b0 | b1 | b2 | b3;
    }
}
