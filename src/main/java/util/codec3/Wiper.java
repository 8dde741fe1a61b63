/*
 * Calls wipe on the given Wipeable, doing nothing for null.
 */
package util.codec3;

public final class Wiper {
    public static void wipe(Wipeable wipeable) {
        if (wipeable != null) {
            wipeable.wipe();
        }
    }
}
