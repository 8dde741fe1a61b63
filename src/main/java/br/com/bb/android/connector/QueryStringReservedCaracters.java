/*
 * Defines the reserved query-string characters; toString returns the character itself, so
 * constants can be appended straight to a StringBuilder.
 */
package br.com.bb.android.connector;

public enum QueryStringReservedCaracters {
    PARAMETERS_APPENDER("?"),

    PARAMETERS_DIVISOR("&"),

    ASSIGNMENT("=");

    private String mark;

    private QueryStringReservedCaracters(String mark) {
        this.mark = mark;
    }

    @Override
    public String toString() {
        return mark;
    }

}
