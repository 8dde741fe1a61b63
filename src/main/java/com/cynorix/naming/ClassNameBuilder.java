/*
 * Appends a class's binary name, then a suffix, to the caller's builder and returns the builder's
 * full text.
 */
package com.cynorix.naming;

public final class ClassNameBuilder {
    public static String appendClassName(Class<?> clazz, StringBuilder builder, String suffix) {
        return builder.append(clazz.getName()).append(suffix).toString();
    }
}
