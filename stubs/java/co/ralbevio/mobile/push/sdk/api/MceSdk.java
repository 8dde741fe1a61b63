// Stand-in for the push SDK's entry point (no registry serves the SDK): hands out its clients.
package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;
import android.content.SharedPreferences;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsPreference;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MceSdk {

    private static final NotificationsClient NOTIFICATIONS = new NotificationsClient();
    private static final RegistrationClient REGISTRATION = new RegistrationClient();
    private static final QueuedAttributesClient ATTRIBUTES = new QueuedAttributesClient();
    private static final QueuedEventsClient EVENTS = new QueuedEventsClient();

    /** Preferences file where the stand-in keeps its registration, attributes and event queue. */
    public static final String PREFS = "push_sdk_state";
    public static final String KEY_ATTRIBUTES = "user_attributes";
    public static final String KEY_EVENTS = "event_queue";

    private MceSdk() {
    }

    static void init(Context context) {
        // nothing to register with: the stand-in keeps its state in the app's preferences
    }

    public static NotificationsClient getNotificationsClient() {
        return NOTIFICATIONS;
    }

    public static RegistrationClient getRegistrationClient() {
        return REGISTRATION;
    }

    public static QueuedAttributesClient getQueuedAttributesClient() {
        return ATTRIBUTES;
    }

    public static QueuedEventsClient getQueuedEventsClient() {
        return EVENTS;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static final class RegistrationDetails {
        private final String channelId;
        private final String userId;

        RegistrationDetails(String channelId, String userId) {
            this.channelId = channelId;
            this.userId = userId;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getUserId() {
            return userId;
        }
    }

    /** Registers the device locally on first use: a channel id and a user id that stay afterwards. */
    public static final class RegistrationClient {
        public RegistrationDetails getRegistrationDetails(Context context) {
            SharedPreferences prefs = prefs(context);
            if (!prefs.contains("channel_id")) {
                prefs.edit().putString("channel_id", UUID.randomUUID().toString())
                        .putString("user_id", UUID.randomUUID().toString()).commit();
            }
            return new RegistrationDetails(prefs.getString("channel_id", null), prefs.getString("user_id", null));
        }

        /** The app key of the SDK's configuration file in the app's assets (MceConfig.json), or null. */
        public String getAppKey(Context context) {
            try (InputStream in = context.getAssets().open("MceConfig.json")) {
                JSONObject config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                return config.optString("appKey", null);
            } catch (Exception e) {
                return null;
            }
        }
    }

    /** Keeps the user's attributes (last value per key) until they are sent. */
    public static final class QueuedAttributesClient {
        public void updateUserAttributes(Context context, List<Attribute> attributes) throws JSONException {
            SharedPreferences prefs = prefs(context);
            JSONObject stored = new JSONObject(prefs.getString(KEY_ATTRIBUTES, "{}"));
            for (Attribute attribute : attributes) {
                stored.put(attribute.getKey(), attribute.getValue() == null ? JSONObject.NULL : attribute.getValue());
            }
            prefs.edit().putString(KEY_ATTRIBUTES, stored.toString()).commit();
        }
    }

    /** Queues events in order until they are sent. */
    public static final class QueuedEventsClient {
        public void sendEvent(Context context, Event event, boolean flush) {
            SharedPreferences prefs = prefs(context);
            try {
                JSONArray queue = new JSONArray(prefs.getString(KEY_EVENTS, "[]"));
                JSONObject item = new JSONObject();
                item.put("type", event.getType());
                item.put("name", event.getName());
                item.put("timestamp", event.getTimestamp() == null ? 0 : event.getTimestamp().getTime());
                JSONArray attrs = new JSONArray();
                if (event.getAttributes() != null) {
                    for (Attribute attribute : event.getAttributes()) {
                        attrs.put(new JSONObject().put("key", attribute.getKey()).put("value", attribute.getValue()));
                    }
                }
                item.put("attributes", attrs);
                item.put("attribution", event.getAttribution());
                item.put("mailingId", event.getMailingId());
                item.put("flush", flush);
                queue.put(item);
                prefs.edit().putString(KEY_EVENTS, queue.toString()).commit();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class NotificationsClient {
        private final NotificationsPreference preference = new NotificationsPreference();

        public NotificationsPreference getNotificationsPreference() {
            return preference;
        }
    }
}
