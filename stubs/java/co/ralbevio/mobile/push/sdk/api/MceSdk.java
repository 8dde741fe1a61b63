// Stand-in for the push SDK's entry point (no registry serves the SDK): hands out its clients.
package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;

public final class MceSdk {

    private static final NotificationsClient NOTIFICATIONS = new NotificationsClient();

    private MceSdk() {
    }

    static void init(Context context) {
        // nothing to register with: the stand-in keeps its state in the app's preferences
    }

    public static NotificationsClient getNotificationsClient() {
        return NOTIFICATIONS;
    }

    public static final class NotificationsClient {
        private final NotificationsPreference preference = new NotificationsPreference();

        public NotificationsPreference getNotificationsPreference() {
            return preference;
        }
    }
}
