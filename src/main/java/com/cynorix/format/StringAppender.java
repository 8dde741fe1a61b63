/*
 * Appends a string and then one char to the caller's builder, and returns the builder's whole
 * text.
 */
package com.cynorix.format;

public final class StringAppender {
    public static String appendChar(StringBuilder builder, String prefix, char suffix) {
        return builder.append(prefix).append(suffix).toString();
    }
}
