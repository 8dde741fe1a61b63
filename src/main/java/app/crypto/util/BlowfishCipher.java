package app.crypto.util;

/**
 * Blow fish cipher algorithm.
 */
public final class BlowfishCipher {
    public static int round;
    public static int counter;
    public static int step;
    public static final Object lock = new Object();

    /**
     * Reverse the order of given int array items.
     *
     * @param inArray given int array.
     */
    public static void reverseArray(final int[] inArray) {
        // For odd lengths the middle element stays in place.
        for (int i = 0; i < inArray.length / 2; i++) {
            final int temp = inArray[i];
            inArray[i] = inArray[inArray.length - i - 1];
            inArray[inArray.length - i - 1] = temp;
        }
    }

    /**
     * substitutes bytes based on s-box values from configuration store.
     *
     * @param inData to be substituted.
     * @return substituted bytes.
     */
    public static int substituteWord(final int inData) {
        // Reads the tables from ConfigStore.instance on every call. There must be four of them,
        // 256 entries each, since each index is one byte of inData.
        final ConfigStore configStore = ConfigStore.instance;
        int temp = configStore.sbox[0][inData >>> 24];
        temp += configStore.sbox[1][inData >>> 16 & 0xff];
        temp ^= configStore.sbox[2][inData >>> 8 & 0xff];
        temp += configStore.sbox[3][inData & 0xff];
        return temp;
    }
}
