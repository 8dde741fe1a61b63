// Stand-in for the push SDK's notification settings (no registry serves the SDK): keeps each setting in
// the SDK's preferences, where the notifications it shows read them.
package co.ralbevio.mobile.push.sdk.api.notification;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;

public class NotificationsPreference {

    static final String PREFS = "push_sdk_notifications";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void setSoundEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("sound", enabled).apply();
    }

    public void setVibrateEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("vibrate", enabled).apply();
    }

    public void setVibrationPattern(Context context, long[] pattern) {
        prefs(context).edit().putString("vibrationPattern", Arrays.toString(pattern)).apply();
    }

    public void setIcon(Context context, int icon) {
        prefs(context).edit().putInt("icon", icon).apply();
    }

    public void setLargeIcon(Context context, int icon) {
        prefs(context).edit().putInt("largeIcon", icon).apply();
    }

    public void setLightsEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("lights", enabled).apply();
    }

    public void setLights(Context context, int[] lights) {
        prefs(context).edit().putString("lightsPattern", Arrays.toString(lights)).apply();
    }

    public void setNotificationChannelId(Context context, String channelId) {
        prefs(context).edit().putString("channelId", channelId).apply();
    }
}
