/*
 * Computes (hash of str + i) * i2 in int arithmetic, so large results wrap around.
 */
package com.cynorix.format;

public final class HashUtil {
    public static int combineHash(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }
}
