/*
 * Passes messages to Android's Log at debug, info, warn and error levels, behind one static
 * switch. Every method first checks mEnable and returns without logging when it is false. The
 * varargs overloads join their pieces into a single message before logging.
 */
package br.com.bb.android.log;

import android.util.Log;

public class BBLog
{

    /**
     * Read at the start of every method here; while it is false, nothing reaches android.util.Log.
     */
    private static boolean mEnable = true;

    public static void d(String tag, String msg) {
        if (!mEnable) {
            return;
        }
        Log.d(tag, msg);
    }

    public static void d(String tag, String... msgs) {
        if (!mEnable) {
            return;
        }
        // The pieces are joined with no separator, so d(tag, "id=", "7") logs "id=7". An empty
        // array logs an empty message.
        StringBuilder sb = new StringBuilder();
        for (String string : msgs)
        {
            sb.append(string);
        }
        Log.d(tag, sb.toString());
    }

    public static void e(String tag, String msg) {
        if (!mEnable) {
            return;
        }
        Log.e(tag, msg);
    }

    public static void w(String tag, String... msgs) {
        if (!mEnable) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (String string : msgs)
        {
            sb.append(string);
        }
        Log.w(tag, sb.toString());
    }

    public static void w(String tag, String msg) {
        if (!mEnable) {
            return;
        }
        Log.w(tag, msg);
    }

    public static void i(String tag, String msg) {
        if (!mEnable) {
            return;
        }
        Log.i(tag, msg);
    }

    public static void e(String tag, String message, Throwable t) {
        if (!mEnable) {
            return;
        }
        Log.e(tag, message, t);
    }

    public static void w(String tag, String message, Throwable t) {
        if (!mEnable) {
            return;
        }
        Log.w(tag, message, t);
    }

    public static void i(String tag, String message, Throwable t) {
        if (!mEnable) {
            return;
        }
        Log.i(tag, message, t);
    }

    public static void d(String tag, String message, Throwable t) {
        if (!mEnable) {
            return;
        }
        Log.d(tag, message, t);
    }

    /**
     * This form logs only the throwable, with no message text.
     */
    public static void w(String tag, Throwable t) {
        if (!mEnable) {
            return;
        }
        Log.w(tag, t);
    }
    
}
