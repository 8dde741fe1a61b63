// Stand-in for the push SDK's application base class (no registry serves the SDK): it only keeps the
// application context for MceSdk's clients.
package co.ralbevio.mobile.push.sdk.api;

import android.app.Application;

public class MceApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MceSdk.init(this);
    }
}
