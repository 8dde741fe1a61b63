package br.com.bb.android.badge;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The count of unread items shown on the app's badge, kept in the app's preferences.
 */
public final class BadgeUtils {

    private static final String PREFS = "bb_badge";
    private static final String COUNT = "count";

    private BadgeUtils() {
    }

    /** Adds the given amount to the badge count and returns the new count. */
    public static int incrementBadge(Context context, int amount) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int count = prefs.getInt(COUNT, 0) + amount;
        prefs.edit().putInt(COUNT, count).apply();
        return count;
    }
}
