/*
 * Returns a new builder already holding prefix, ready for further appends.
 */
package com.cynorix.text;

public final class StringBuilders {
    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }
}
