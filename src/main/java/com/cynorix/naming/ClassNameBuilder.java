package com.cynorix.naming;

public final class ClassNameBuilder {
    public static String appendClassName(Class<?> clazz, StringBuilder builder, String str2) {
        return builder.append(clazz.getName()).append(str2).toString();
    }
}
