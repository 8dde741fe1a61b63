/*
 * Fills a new array of the requested length with random bytes from a SecureRandom. The generator's
 * class name is rebuilt from encodedBytes, and the class is instantiated reflectively through its
 * no-argument constructor and then cast. Static rotateIndex and rotateSeed are updated along the
 * way, and a parity check on them can end the call with NullPointerException.
 */
package util.codec3;

import java.security.SecureRandom;

public final class RandomBytes {
    public static byte[] secureRandomBytes(final int length)
    {

        int objectIndex = length;
        int interimIndex = (rotateIndex & ~0b0101_1001 | ~rotateIndex & 0b0101_1001);
        interimIndex += ((rotateIndex & 0b0101_1001) << 1);
        rotateSeed = interimIndex % 128;
        // A negative length makes this throw NegativeArraySizeException, and zero gives an empty
        // array.
        byte[] data = new byte[objectIndex];

        int decoInterimIndex = (rotateSeed);
        int decoInterimIndex2 = (decoInterimIndex + 0b0100_0111 - 1) - 1;
        rotateIndex = (decoInterimIndex2) % 128;

        int randomObjInterimIndex = (rotateIndex | 0b0101_1001) << 1;
        int randomObjInterimIndex2 = (rotateIndex ^ 0b0101_1001);
        randomObjInterimIndex -= randomObjInterimIndex2;
        rotateSeed = randomObjInterimIndex % 128;

        final String className = decodedClassName();

        int branchIndex = (rotateSeed & 1) + (rotateSeed | 1);
        rotateIndex = branchIndex % 128;
        branchIndex = rotateIndex + 0b0100_1111;
        rotateSeed = branchIndex % 128;

        SecureRandom random;
        try {
            // A new generator instance is created on every call.
            random = (SecureRandom) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Throwable objectException) {
            // rethrows the wrapped cause when there is one
            Throwable cause = objectException.getCause();
            // Reflection failures such as InvocationTargetException are unwrapped to their cause,
            // and the result is rethrown unchecked.
            throw sneakyThrow(cause != null ? cause : objectException);
        }
        random.nextBytes(data);
        if (branchIndex % 2 == 0) {
            throw new NullPointerException();
        }

        rotateIndex = (rotateSeed + 43) % 128;
        return data;
    }

    // decodes the class name from encodedBytes
    private static String decodedClassName() {
        // encodedBytes[12] sets the start index, the first byte and the length. Each later byte is
        // the previous byte plus the next table entry minus 3.
        int key = encodedBytes[12];
        int index = 3 - key * 4;
        int current = 106 - key * 4;
        int decodedLength = key * 3 + 26;
        byte[] decoded = new byte[decodedLength];
        int position = 0;
        while (true) {
            decoded[position] = (byte) current;
            position++;
            if (position == decodedLength) {
                break;
            }
            index++;
            current = current + encodedBytes[index] - 3;
        }
        // This deprecated constructor builds each char as hibyte << 8 | (b & 0xff), so a hibyte of
        // 0 maps each byte to one Latin-1 character.
        return new String(decoded, 0);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final static byte[] encodedBytes = new byte[] {17, -37, -16, 79, -6, 24, -18, -48, 72, -11, 1,
            21, 0, -6, 14, 8, -72,
            40, 21, 1, 21, 0, -10,
            -16, 18, 16, -7, 14, 1};

    public static final int encodedLength = 70;

    private static int rotateIndex = 0;
    private static int rotateSeed = 1;
}
