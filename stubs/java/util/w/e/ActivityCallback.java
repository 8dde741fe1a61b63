package util.w.e;

import android.app.Activity;

/**
 * Stand-in for the tap-and-pay library's callback that starts the wallet's screen for a result: it keeps the
 * activity and request code that the wallet would answer to.
 */
public class ActivityCallback extends ResultCallback {
    public final Activity activity;
    public final int requestCode;

    public ActivityCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }
}
