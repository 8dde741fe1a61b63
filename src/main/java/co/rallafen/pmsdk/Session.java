/*
 * Obtains the visitor session and hands it to PowerMarketingMobile. A session cached in shared
 * preferences for Config.server is used at once and ends the call; otherwise the server is asked
 * asynchronously, and its JSONP-style reply is unwrapped, loaded into the shared static data,
 * reported, then cached. getData returns whatever that static object holds, which may still be
 * empty while the request is pending.
 */
package co.rallafen.pmsdk;

import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Session {

    private static SessionData data;

    protected static void getSession(){
        data = new SessionData();
        data.loadFromSharedPreferences(Config.server);
        if (! data.isEmpty){

            PowerMarketingMobile.getInstance().onSessionData(data);
            return;
        }
        final String callback = "window.PM.Session.newVisitorRequestCallback";
        // The callback name is both the last URL segment, giving
        // server/session/appKey/window.PM.Session.newVisitorRequestCallback, and the wrapper
        // expected around the reply.
        String url = String.format("%s/session/%s/%s", Config.server, Config.appKey, callback);
        URL sessionUrl;
        try {
            sessionUrl = new URL(url);
        } catch (MalformedURLException e) {
            final String TAG = "PM Session";
            Log.e(TAG, e.toString());
            return;
        }

        RestProcessor.getAsync(sessionUrl, new OnRestResponse() {
            @Override
            public void run(final Exception error, final String result) {
                if (error == null) {
                    // A reply such as callback({"sid":"x"}) yields group 1 {"sid":"x"}; any other
                    // reply is only logged.
                    Pattern pattern = Pattern.compile(String.format("^%s\\((.*)\\)$", callback));
                    Matcher matcher = pattern.matcher(result);
                    if (matcher.find()){
                        String sessionJsonStr = matcher.group(1);
                        data.loadFromJsonString(sessionJsonStr);
                        PowerMarketingMobile.getInstance().onSessionData(data);
                        data.saveToSharedPreferences(sessionJsonStr, Config.server);
                    }else {
                        final String TAG = "PM Session";
                        Log.e(TAG, "Response do not match defined pattern");
                    }
                } else
                    {
                        final String TAG = "PM Session";
                        Log.e(TAG, String.format("Get session error: %s", error.getMessage()));
                    }
            }
        });
    }

    protected static SessionData getData(){
        return data;
    }
}
