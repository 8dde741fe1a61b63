/*
 * Holds the fields of a visitor session, parsed from one JSON string that comes either from the
 * server or from the copy cached in the app's private shared preferences. The cache entry is keyed
 * by package name and server endpoint, so sessions for different servers stay apart. isEmpty tells
 * Session whether a cached session was found.
 */
package co.rallafen.pmsdk;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

class SessionData {

    protected String appKey;
    protected Long siteid;
    protected String sid;
    protected String ip;

    protected String ortcToken;
    protected String ortcUrl;
    protected Boolean ortcIsCluster;

    protected Long ortcHeartbeatFails;
    protected Long ortcHeartbeatInterval;

    protected boolean isEmpty;

    SessionData() {
        isEmpty = true;
    }

    /**
     * The JSON must contain an ortc object with a heartbeat object inside; isEmpty is cleared only
     * on the last line, so a parse that stops early leaves it true.
     */
    protected void loadFromJsonString(String sessionJsonStr){
        JSONObject sessionData = (JSONObject) JSONValue.parse(sessionJsonStr);
        appKey = (String) sessionData.get("appKey");
        siteid = (Long) sessionData.get("siteid");
        sid = (String) sessionData.get("sid");
        ip = (String) sessionData.get("ip");

        JSONObject ortc = (JSONObject) sessionData.get("ortc");
        // Config.useHttp selects the plain url instead of secureUrl.
        ortcUrl = (String) ortc.get(Config.useHttp ? "url" : "secureUrl");
        ortcIsCluster = (Boolean) ortc.get("cluster");
        ortcToken = (String) ortc.get("token");

        JSONObject heartbeat = (JSONObject) ortc.get("heartbeat");
        ortcHeartbeatFails = (Long) heartbeat.get("fails");
        ortcHeartbeatInterval = (Long) heartbeat.get("time");
        isEmpty = false;
    }

    protected void loadFromSharedPreferences(String serverEndPoint){
        Context currentContext = PowerMarketingMobile.getInstance().getCurrentContext();
        String packageName = currentContext.getPackageName();

        SharedPreferences prefs = currentContext.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        // For package a.b and endpoint srv the key is a.b.sessionJsonStr.srv;
        // saveToSharedPreferences builds the same key.
        String sessionPrefsKey = String.format("%s.sessionJsonStr.%s", packageName, serverEndPoint);
        String sessionJsonStr = prefs.getString(sessionPrefsKey, null);
        if (sessionJsonStr != null){
            loadFromJsonString(sessionJsonStr);
        }
    }

    protected void saveToSharedPreferences(String sessionJsonStr, String serverEndPoint){
        Context currentContext = PowerMarketingMobile.getInstance().getCurrentContext();
        String packageName = currentContext.getPackageName();

        SharedPreferences prefs = currentContext.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        String sessionPrefsKey = String.format("%s.sessionJsonStr.%s", packageName, serverEndPoint);

        prefs.edit().putString(sessionPrefsKey, sessionJsonStr).commit();
    }
}
