/*
 * One static helper turns a double into the amount text shown on screen.
 */
package br.com.bb.android.app.nativo.core.utils;

import java.util.Formatter;
import java.util.Locale;

/**
 * Amounts as shown on screen: "$ " and Argentine separators, e.g. 1500.5 gives "$ 1.500,50".
 */
public final class AmmountUtils {

    private AmmountUtils() {
    }

    public static String getAmmountFormatted(double amount) {
        StringBuilder builder = new StringBuilder();
        new Formatter(builder, Locale.US).format("%,.2f", amount);
        // The '!' holds the commas while dots become commas: "1,500.50" goes to "1!500.50", then
        // "1!500,50", then "1.500,50".
        return "$ " + builder.toString().replace(",", "!").replace(".", ",").replace("!", ".");
    }
}
