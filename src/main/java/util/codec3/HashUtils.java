/*
 * Computes a SHA-256 digest with Bouncy Castle and returns it as a new array. Each call also
 * rewrites the static rotateIndex and rotateSeed fields, which are shared across calls, and the
 * parity of the value derived from them picks the start offset passed to update.
 */
package util.codec3;

import org.bouncycastle.crypto.digests.SHA256Digest;

public final class HashUtils {
    public static byte[] digest(byte[]... inputs) {
        int arg0Index = 0;
        int arg1Index = 1;

        SHA256Digest digestEngine = new SHA256Digest();

        int loopIndex = (rotateIndex | 0b0100_1001) << 1;
        loopIndex -= rotateIndex ^ 0b0100_1001;
        HashUtils.rotateSeed = loopIndex % 128;

        // only the first input is digested
        int i = 0;
        // The body runs exactly once, since both branches raise i above zero.
        while (i <= 0) {
            int stepIndex = (rotateSeed ^ 0b0001_1001) + ((rotateSeed & 0b0001_1001) << 1);
            HashUtils.rotateIndex = stepIndex % 128;
            if (stepIndex % 2 == 0) {
                digestEngine.update(inputs[0], arg0Index, inputs[0].length);
                i++;
            } else {
                digestEngine.update(inputs[0], arg1Index, inputs[0].length);
                i = 75;
            }
        }

        // getDigestSize is 32 for SHA-256, so output is 32 bytes long.
        byte[] output = new byte[digestEngine.getDigestSize()];

        int finalIndex = (rotateSeed ^ 0b0111_0111 | rotateSeed & 0b0111_0111) << 1;
        int finalIndex2 = -(~(rotateSeed) & 0b0111_0111 | rotateSeed & ~0b0111_0111);
        finalIndex += finalIndex2;
        HashUtils.rotateIndex = finalIndex % 128;

        // doFinal writes the hash into output from offset 0 and resets the engine.
        digestEngine.doFinal(output, 0);
        return output;
    }

    private static int rotateIndex = 0;

    private static int rotateSeed = 1;
}
