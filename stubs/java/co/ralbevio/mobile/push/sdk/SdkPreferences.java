// Stand-in for the push SDK's preference helper (no registry serves the SDK).
package co.ralbevio.mobile.push.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class SdkPreferences {

    private static final String PREFS = "push_sdk_preferences";
    private static final String OPENED = "app_opened_before";

    private SdkPreferences() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** True on the first call after an install, false from then on. */
    public static boolean isAppOpenFirstTime(Context context) {
        boolean first = !prefs(context).getBoolean(OPENED, false);
        if (first) {
            prefs(context).edit().putBoolean(OPENED, true).apply();
        }
        return first;
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
