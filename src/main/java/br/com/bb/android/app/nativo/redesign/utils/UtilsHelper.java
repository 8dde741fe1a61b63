/*
 * Stateless static helpers: screen sizes come from the context's display metrics, and balances go
 * through a DecimalFormat built with the given separators.
 */
package br.com.bb.android.app.nativo.redesign.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

/**
 * Screen sizes and amount formatting shared by the home screens.
 */
public class UtilsHelper {

    private UtilsHelper() {
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Two decimals, grouped by thousands: 1234567.5 with '.' and ',' gives "1.234.567,50".
     */
    public static String convertBalance(double value, char groupingSeparator, char decimalSeparator) {
        // Built fresh on each call with the chosen separators, so the output does not use the
        // device locale's grouping or decimal marks.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(groupingSeparator);
        symbols.setDecimalSeparator(decimalSeparator);
        // DecimalFormat rounds half-even by default, so 0.125 with ',' as the decimal separator
        // gives "0,12".
        DecimalFormat format = new DecimalFormat("#,##0.00", symbols);
        return format.format(value);
    }
}
