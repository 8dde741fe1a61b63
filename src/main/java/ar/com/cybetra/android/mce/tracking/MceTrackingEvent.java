/*
 * Wraps the MceSdk push client. login reads the channel id, user id and app key from the SDK
 * registration, masks the CUIL, queues three user attributes, and caches the values in static
 * fields and in a private SharedPreferences file. getAcousticInfo and getIdcAndUserid read that
 * cached state back, so they hold real values only after a login has run. sendEvent turns a name
 * and a map into a queued custom event, and a separate preferences file keeps a flag recording
 * whether location permission was requested.
 */
package ar.com.cybetra.android.mce.tracking;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import ar.com.cybetra.android.Logger;

import br.com.bb.android.utils.StringUtil;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class MceTrackingEvent {

    public static final int REQUEST_LOCATION = 3;

    protected static String TAG = MceTrackingEvent.class.getName();

    private static final String PREFS_PERMISSION_LOCATION = "shared_prefs_permission_location";
    private static final String KEY_LOCATION_REQUESTED = "location_requested";
    private static final String PREF_ACOUSTIC_INFO = "pref_acoustic_info";
    public static final String PREF_ACOUSTIC_INFO_USER_ID = "pref_acoustic_info_user_id";
    public static final String PREF_ACOUSTIC_INFO_CHANNEL = "pref_acoustic_info_channel";
    public static final String PREF_ACOUSTIC_INFO_APP_KEY = "pref_acoustic_info_app_key";
    public static final String PREF_ACOUSTIC_INFO_IDC = "pref_acoustic_info_idc";

    /**
     * Shared state written only by login and read by saveAcousticInfo and getIdcAndUserid; before
     * any login each field is null.
     */
    private static String userIdValue;
    private static String idcValue;
    private static String channelId;
    private static String appKey;

    private static final String BP_TRACKING_CUSTOM_EVENT1 = "customData1";

    private static final String ATTR_CHANNEL_ID = "CHANNELID";
    private static final String ATTR_FECHA_HORA = "FECHAACCESO";
    private static final String ATTR_CUIL = "IDC";

    private static final String Z_LOGIN_APP_TIMESTAMP = "Z_LOGIN_APP_TIMESTAMP";

    /*
     * Method de Login
     */
    public static void login(Context context, String mCuilCuit) {
        try {
            channelId = MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId();

            String userId = MceSdk.getRegistrationClient().getRegistrationDetails(context).getUserId();

            appKey = MceSdk.getRegistrationClient().getAppKey(context);
            Logger.logCentralizador("DEBUG", "USERID: " + userId);
            // The LOGIN call is the one that reaches Dynatrace through Logger.
            Logger.logCentralizador("LOGIN", "USERID: " + userId);

            Long cuilValue = maskCuilKey(mCuilCuit);

            Date today = new Date();
            // Only the local date is sent, as year-month-day with zero-padded month and day, so
            // repeated logins on the same day send the same value.
            SimpleDateFormat fechaAcceso = new SimpleDateFormat ("yyyy-MM-dd");
            String fecha = fechaAcceso.format(today);

            List<Attribute> attributes = new LinkedList<Attribute>();
            attributes.add(new StringAttribute(ATTR_CUIL, cuilValue.toString()));
            attributes.add(new StringAttribute(ATTR_CHANNEL_ID, channelId));
            attributes.add(new StringAttribute(ATTR_FECHA_HORA, fecha));
            // These fields are assigned only after every SDK call above has succeeded. An earlier
            // exception leaves userIdValue and idcValue from the previous login, while channelId
            // and appKey may already hold new values.
            userIdValue = userId;
            idcValue = cuilValue.toString();
            performAttributeUpdate(context, attributes);

            // performAttributeUpdate handles its own JSONException, so the values are saved even
            // when the attribute update fails.
            saveAcousticInfo(context);

        } catch (Exception e) {
            Log.i(TAG, "Error en trackeo de evento login");
        }
    }

    private static void saveAcousticInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_ACOUSTIC_INFO, Context.MODE_PRIVATE);
        // Each value gets its own editor and an asynchronous apply, and is stored with a label
        // prefix, so the prefs hold strings such as "User: abc" rather than bare values.
        prefs.edit().putString(PREF_ACOUSTIC_INFO_USER_ID, "User: " + userIdValue).apply();
        prefs.edit().putString(PREF_ACOUSTIC_INFO_CHANNEL, "Channel: " + channelId).apply();
        prefs.edit().putString(PREF_ACOUSTIC_INFO_APP_KEY, "AppKey: " + appKey).apply();
        prefs.edit().putString(PREF_ACOUSTIC_INFO_IDC, "IDC: " + idcValue).apply();
    }

    public static Map<String, String> getAcousticInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_ACOUSTIC_INFO, Context.MODE_PRIVATE);
        // The cast holds because, within this class, only saveAcousticInfo writes this file and it
        // writes only strings; before any login the map is empty.
        return (Map<String, String>) prefs.getAll();
    }

    public static String getIdcAndUserid() {
        String value = "";
        // Each line starts with the separator, so before login the result is two lines that end in
        // "null".
        value += System.lineSeparator() + "USERID: " + userIdValue;
        value += System.lineSeparator() + "IDC: " + idcValue;
        return value;
    }

    /**
     * Enmascara el CUIL.
     * @param cuilString CUIL de la cuenta.
     * @return CUIL enmascarado, o -1 si no se pudieron extraer digitos.
     */
    private static Long maskCuilKey(String cuilString){
        Long cuil = StringUtil.extractDigitsFromString(cuilString);
        // -1 means no digits were found and is returned unchanged. Any other value becomes 7 * n +
        // 77, so 1234 becomes 8715, and Long arithmetic wraps for very large digit strings.
        if(cuil!=-1){
            cuil = (7 * cuil) + 77;
        }
        return cuil;
    }

    private static void performAttributeUpdate(final Context context, final List<Attribute> attributes) {
        try {
            // The update is queued by the SDK client. Only JSONException is caught here; any other
            // exception reaches the caller.
            MceSdk.getQueuedAttributesClient().updateUserAttributes(
                    context, attributes);
            Log.i(TAG, "Atributos actualizados.");
            Logger.logCentralizador("DEBUG", "Atributos actualizados: " + attributes);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i(TAG, "Ha ocurrido un error al actualizar los atributos.");
            Logger.logCentralizador("DEBUG", "Ha ocurrido un error al actualizar los atributos. " + e.getMessage());
        }
    }

    public static boolean isRequestedLocation(final Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_PERMISSION_LOCATION, Context.MODE_PRIVATE);
        // Returns false until setRequestedLocation has stored a value.
        return prefs.getBoolean(KEY_LOCATION_REQUESTED, false);
    }

    public static void setRequestedLocation(final Activity activity, final boolean isRequested) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_PERMISSION_LOCATION, Context.MODE_PRIVATE);
        // commit writes synchronously, unlike the apply calls in saveAcousticInfo, so the flag is
        // on disk when this method returns.
        prefs.edit().putBoolean(KEY_LOCATION_REQUESTED, isRequested).commit();
    }

    public static void sendEvent(Context context, String nameEvent, Map<String, String> attributesToEvent,
                                 String attribution, String mailingId) {
        try {
            List<Attribute> attributes = new LinkedList<>();

            // The event name is always the first attribute, under customData1. Map entries follow
            // in the map's iteration order, and a null or empty map adds nothing more.
            attributes.add(new StringAttribute(BP_TRACKING_CUSTOM_EVENT1, nameEvent));

            if (attributesToEvent != null && !attributesToEvent.isEmpty()) {
                Iterator<Map.Entry<String, String>> it = attributesToEvent.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    attributes.add(new StringAttribute(entry.getKey(), entry.getValue()));
                }
            }


            // Events from sendEvent are always queued with triggerEvent set to true.
            sendEventToQueue(context, nameEvent, attributes, attribution, mailingId, true);
            Logger.logCentralizador("DEBUG", "nameEvent " + nameEvent +
                    " attributes" + attributes +
                    " attribution" + attribution +
                    " mailingId" + mailingId);
        } catch (Exception e) {
            Log.i(TAG, "Error en trackeo de evento " + nameEvent);
            Logger.logCentralizador("DEBUG", "Error en trackeo de evento " + nameEvent + " error:" + e.getMessage());
        }
    }

    private static void sendEventToQueue(final Context context, final String nameEvent, final List<Attribute> attributes,
                                         final String attribution, final String mailingId, final boolean triggerEvent) {
        // The event gets the current time and the fixed type "custom"; attribution and mailingId
        // are passed as given.
        final Event eventItem = new Event("custom", nameEvent, new Date(), attributes, attribution, mailingId);
        MceSdk.getQueuedEventsClient().sendEvent(context, eventItem, triggerEvent);
    }

}
