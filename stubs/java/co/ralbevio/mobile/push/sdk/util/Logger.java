// Stand-in for the push SDK's logger (no registry serves the SDK): writes to android.util.Log,
// the extra arguments (log categories) joined after the message.
package co.ralbevio.mobile.push.sdk.util;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    private static String text(String message, String... categories) {
        return categories.length == 0 ? message : message + " [" + String.join(",", categories) + "]";
    }

    public static void v(String tag, String message, String... categories) {
        Log.v(tag, text(message, categories));
    }

    public static void d(String tag, String message, String... categories) {
        Log.d(tag, text(message, categories));
    }

    public static void e(String tag, String message, String... categories) {
        Log.e(tag, text(message, categories));
    }

    public static void e(String tag, String message, Throwable t, String... categories) {
        Log.e(tag, text(message, categories), t);
    }
}
