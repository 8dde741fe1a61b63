/*
 * Calls MceTrackingEvent under Robolectric and checks what it leaves in the push SDK's shared
 * preferences. Login attributes are read as a JSON object under KEY_ATTRIBUTES, and queued events
 * as a JSON array under KEY_EVENTS, both with empty JSON as the default.
 */
package ar.com.cybetra.android.mce.tracking;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import co.ralbevio.mobile.push.sdk.api.MceSdk;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MceTrackingEventTest {

    /**
     * Both tests use the Robolectric application context, so they read the same preferences file
     * that MceTrackingEvent was given.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginRecordsMaskedCuilChannelAndDateThroughThePushSdk() throws Exception {
        MceTrackingEvent.login(context, "20-12345678-9");

        JSONObject attributes = new JSONObject(context.getSharedPreferences(MceSdk.PREFS, Context.MODE_PRIVATE)
                .getString(MceSdk.KEY_ATTRIBUTES, "{}"));
        // The channel id is read back from the registration client instead of being fixed. The
        // stored attribute and the getAcousticInfo entry are compared against whatever it reports.
        String channel = MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId();
        // An exact expected string, which fixes what login stores for its CUIL argument.
        assertEquals("140864197600", attributes.getString("IDC"));
        assertEquals(channel, attributes.getString("CHANNELID"));
        // FECHAACCESO must equal today's date, formatted yyyy-MM-dd in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), attributes.getString("FECHAACCESO"));
        assertEquals("IDC: 140864197600",
                MceTrackingEvent.getAcousticInfo(context).get(MceTrackingEvent.PREF_ACOUSTIC_INFO_IDC));
        assertEquals("Channel: " + channel,
                MceTrackingEvent.getAcousticInfo(context).get(MceTrackingEvent.PREF_ACOUSTIC_INFO_CHANNEL));
    }

    @Test
    public void sendEventQueuesTheNameFirstAndKeepsACustomData1Entry() throws Exception {
        // Sends one event with the name 'transferencia', a single customData1 entry and the
        // mailing id 'm1'.
        MceTrackingEvent.sendEvent(context, "transferencia", Collections.singletonMap("customData1", "x"), "att", "m1");

        JSONArray queue = new JSONArray(context.getSharedPreferences(MceSdk.PREFS, Context.MODE_PRIVATE)
                .getString(MceSdk.KEY_EVENTS, "[]"));
        // One sendEvent call yields exactly one queued entry, of type custom, carrying the mailing
        // id.
        assertEquals(1, queue.length());
        JSONObject event = queue.getJSONObject(0);
        assertEquals("custom", event.getString("type"));
        assertEquals("m1", event.getString("mailingId"));
        JSONArray attrs = event.getJSONArray("attributes");
        // Two attributes, checked by index: the event name first, then the customData1 value.
        assertEquals(2, attrs.length());
        assertEquals("transferencia", attrs.getJSONObject(0).getString("value"));
        assertEquals("x", attrs.getJSONObject(1).getString("value"));
    }
}
