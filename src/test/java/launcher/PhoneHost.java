package launcher;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * What a phone does for the app and Robolectric doesn't: it creates the manifest's content
 * providers when the application starts (Picasso's provider keeps the context that Picasso.get()
 * uses), hands Retrofit's enqueued answers to the main thread (its Android platform, chosen by the
 * VM name; on the JVM they come on OkHttp's thread), gives the device an ANDROID_ID and refuses to
 * start an activity that the manifest doesn't declare (ActivityNotFoundException), while the
 * system's own share chooser and permission dialog answer theirs. The start
 * (AppLauncher) and the tests call setUp before the app's first screen.
 */
public final class PhoneHost {

    /** A device id as Android gives one: 64 bits in hex. */
    static final String ANDROID_ID = "5f3c9a1e7b2d4068";

    private static Application prepared;

    private PhoneHost() {
    }

    public static void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (app == prepared) {
            return;
        }
        prepared = app;
        Shadows.shadowOf(app).checkActivities(true);
        systemActivity(app, "android", "com.android.internal.app.ChooserActivity", Intent.ACTION_CHOOSER);
        systemActivity(app, app.getPackageManager().getPermissionControllerPackageName(),
                "com.android.permissioncontroller.permission.ui.GrantPermissionsActivity",
                PackageManager.ACTION_REQUEST_PERMISSIONS);
        retrofitCallbacksOnTheMainThread();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
            Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
        }
    }

    /** One of the phone's own activities (the system's, outside the app) that answers the action. */
    private static void systemActivity(Application app, String pkg, String name, String action) throws Exception {
        ComponentName activity = new ComponentName(pkg, name);
        Shadows.shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    /** Called before anything loads Retrofit's platform in this sandbox. */
    private static void retrofitCallbacksOnTheMainThread() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, PhoneHost.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
