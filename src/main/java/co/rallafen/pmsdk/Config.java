/*
 * Loads the SDK settings from two property files in the app assets. The main file provides app id,
 * key, server and HTTP flag, and the routes file feeds translate. Defaults are set first, so a
 * missing main file leaves them in place and the routes file is then not read.
 */
package co.rallafen.pmsdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

class Config {

    private static final String PROP_FILENAME = "PM.properties";
    private static final String DICT_FILENAME = "PM_ROUTES.properties";

    protected static String server;
    protected static String appId;
    protected static String appKey;
    /**
     * Stays null if the main file cannot be read, since it is only set after a successful load.
     */
    protected static Boolean useHttp;

    private static Properties properties;
    private static Properties dictionary;

    protected static void init(Context context) {
        properties = new Properties();
        dictionary = new Properties();
        appId = "defaultAppId";
        appKey = "defaultAppKey";
        server = "defaultPmServer";
        final AssetManager am = context.getAssets();
        try (InputStream inputStream = am.open(PROP_FILENAME)) {
            properties.load(inputStream);
        } catch (IOException e) {
            Log.e("PM AssetsPropertyReader", e.toString());
            return;
        }
        appId = properties.getProperty("AppId", appId);
        appKey = properties.getProperty("AppKey", appKey);
        // A session server URL set on the SDK instance takes precedence over the Server property.
        if(PowerMarketingMobile.getInstance().sessionServerUrl != null) {
            server = PowerMarketingMobile.getInstance().sessionServerUrl;
        } else {
            server = properties.getProperty("Server", server);
        }
        useHttp = properties.getProperty("UseHttp", "").equals("true");

        try (InputStream inputStream = am.open(DICT_FILENAME)) {
            dictionary.load(inputStream);
        } catch (IOException e) {
            Log.e("PM AssetsPropertyReader", e.toString());
        }
    }

    /**
     * Returns the mapped value, or the input itself when no mapping exists, so an unknown route
     * passes through unchanged.
     */
    protected static String translate(String input) {
        return dictionary.getProperty(input, input);
    }
}
