/*
 * Argument guards for strings and byte arrays: the check methods throw IllegalArgumentException
 * with the caller's message on null or zero length, and the isNullOrEmpty overloads return the
 * same test as a boolean.
 */
package util.codec3;

public final class Checks {
    public static void checkBytes(byte[] data, String message) {
        if (data == null || data.length <= 0) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkString(String value, String message) {
        if (value == null || value.length() <= 0) {
            throw new IllegalArgumentException(message);
        }
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.length() <= 0;
    }

    public static boolean isNullOrEmpty(byte[] data) {
        return data == null || data.length <= 0;
    }
}
