/*
 * Reads one named column from the cursor's current row, catching any exception, logging its
 * message as a warning and returning a default: 0 for numbers, false for booleans, null for
 * strings and dates.
 */
package br.com.bb.android.persistence;

import android.database.Cursor;

import br.com.bb.android.log.BBLog;

import java.util.Date;

public final class SQLLiteUtil {
    private static final String TAG = SQLLiteUtil.class.getName();

    private SQLLiteUtil() {
    }

    public static long getLong(final Cursor cursor, final String coluna) {
        long valor = 0L;
        try {
            // An unknown column name gives index -1 from getColumnIndex; if reading that index
            // throws, the catch turns it into 0.
            valor = cursor.getLong(cursor.getColumnIndex(coluna));
        } catch (Exception e) {
            // Appending an empty string turns a null message into the text null, so the log call
            // always receives a string.
            BBLog.w(TAG + ".getLong", e.getMessage() + "");
        }
        return valor;
    }

    public static int getInt(final Cursor cursor, final String coluna) {
        int valor = 0;
        try {
            valor = cursor.getInt(cursor.getColumnIndex(coluna));
        } catch (Exception e) {
            BBLog.w(TAG + ".getInt", e.getMessage() + "");
        }
        return valor;
    }

    public static String getString(final Cursor cursor, final String coluna) {
        String valor = null;
        try {
            valor = cursor.getString(cursor.getColumnIndex(coluna));
        } catch (Exception e) {
            BBLog.w(TAG + ".getString", e.getMessage() + "");
        }
        return valor;
    }

    public static boolean getBoolean(Cursor cursor, String coluna) {
        boolean valor = false;
        try {
            // Only a stored 1 counts as true; 0, 2 or -1 all give false.
            valor = (cursor.getInt(cursor.getColumnIndex(coluna)) == 1) ? true : false;
        } catch (Exception e) {
            BBLog.w(TAG + ".getBoolean", e.getMessage() + "");
        }
        return valor;
    }

    public static Date getDate(Cursor cursor, String coluna) {
        Date valor = null;
        try {
            long milis = cursor.getLong(cursor.getColumnIndex(coluna));
            // Zero or negative milliseconds are treated as no date, so a column holding 0 yields
            // null rather than the epoch.
            if (milis > 0)
                valor = new Date(milis);
        } catch (Exception e) {
            BBLog.w(TAG + ".getDate", e.getMessage() + "");
        }
        return valor;
    }
}
