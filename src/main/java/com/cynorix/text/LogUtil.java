/*
 * Logs at error level under tag. The text is e's message appended to the caller's builder, a null
 * message appending "null", and exc supplies the attached stack trace.
 */
package com.cynorix.text;

import android.util.Log;

public final class LogUtil {
    public static void logError(Exception e, StringBuilder builder, String tag, Exception exc) {
        Log.e(tag, builder.append(e.getMessage()).toString(), exc);
    }
}
