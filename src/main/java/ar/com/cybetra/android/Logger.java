/*
 * Forwards log calls typed LOGIN to Dynatrace as a business event. logDynatrace packs the event
 * name under "action", together with the supplied key/value pairs, into one JSON object. Callers
 * such as MceTrackingEvent pass the type strings "DEBUG" and "LOGIN" literally.
 */
package ar.com.cybetra.android;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import br.com.bb.android.utils.StringUtil;

import com.dynatrace.android.agent.Dynatrace;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Logger {

    private static String LOGIN = "LOGIN";
    private static String DEBUG = "DEBUG";

    public static void logCentralizador(String tipo,  String valor){

        // tipo is dereferenced, so a null type throws NullPointerException, and a type that
        // matches neither constant does nothing.
        if(tipo.equals(DEBUG)) {
            StackTraceElement[] ste = Thread.currentThread().getStackTrace();
            String tag = ste[3].getClassName() + "::" + ste[3].getMethodName() + "()";
            Context context = ContextSingleton.getInstance().getContext();
            String android_id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } else if (tipo.equals(LOGIN)){
            // Example: valor "USERID: 42" produces the JSON {"action":"Login
            // User","LOGIN":"USERID: 42"}.
            logDynatrace("Login User", Collections.singletonMap(LOGIN, valor));
        }
    }

    public static void logCentralizador(String tipo,  String valor, Context context){

        StackTraceElement[] ste = Thread.currentThread().getStackTrace();
        String tag = ste[3].getClassName() + "::" + ste[3].getMethodName() + "()";
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public static void logDynatrace(String event, Map<String, String> params) {
        // When StringUtil.isEmptyString reports the event name empty, nothing is logged or sent.
        if (!StringUtil.isEmptyString(event)){
            Log.d("Dynatrace: ", "action: " + event);
            JSONObject json = new JSONObject();
            try {
                json.put("action", event);
                if (params != null && !params.isEmpty()) {
                    Set<Map.Entry<String, String>> entradas = params.entrySet();
                    Iterator<Map.Entry<String, String>> it = entradas.iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, String> entry = it.next();
                        try {
                            // Pairs are added after "action", so a parameter keyed "action"
                            // replaces the event name. A pair whose put throws is skipped, and the
                            // remaining pairs are still added.
                            json.put(entry.getKey(), entry.getValue());
                        } catch (Exception e) {
                            continue;
                        }
                    }
                }
            } catch (JSONException e) {
                // If even the action cannot be stored, the event is dropped rather than sent
                // incomplete.
                return;
            }
            Dynatrace.sendBizEvent("com.easytravel.funnel.booking-finished", json);
        }
    }
}
