/*
 * Starts the app as a launcher would under Robolectric. PhoneHost.setUp and the backend test
 * server run first, then the MAIN/LAUNCHER activity found through the package manager is built and
 * set up. If that activity starts another, the captured intent is built once more and that
 * activity becomes the shown screen; only one hand-on is followed. The shown window's visible view
 * tree is printed, then drawn with native graphics into a bitmap saved as PNG.
 */
package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a launcher would: the manifest's MAIN/LAUNCHER activity under Robolectric, with the
 * backend stand-in running and the host's part done as a phone does it (PhoneHost). Prints the view tree of the screen that shows (following the activity that
 * the launcher starts, if it hands on) and writes target/screenshots/app.png.
 * Not matched by surefire's default includes: run it on purpose, mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        PhoneHost.setUp();
        bankbackend.BackendTestServer.start();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // The first match is taken; with no launcher activity, get(0) throws
        // IndexOutOfBoundsException.
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(launcher, main).setup().get();
        // Idling runs work posted during setup, so a startActivity from the launcher is recorded
        // before it is read below.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(shown).getNextStartedActivity();
        // Only an intent with an explicit component can be built here; an implicit one is ignored
        // and the launcher stays the shown screen.
        if (next != null && next.getComponent() != null) {
            System.out.println(launcher.getSimpleName() + " started " + next.getComponent().getClassName());
            Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            shown = Robolectric.buildActivity(nextClass, next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = shown.getWindow().getDecorView();
        System.out.println("screen: " + shown.getClass().getName());
        dump(decor, "");
        // createBitmap throws IllegalArgumentException if the decor view has a zero width or
        // height, that is, if it was never laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The "screenshot" system property overrides the default output path.
        File out = new File(System.getProperty("screenshot", "target/screenshots/app.png"));
        // mkdirs creates the target directory on the first run; getParentFile returns null for a
        // bare file name, which would throw here.
        out.getParentFile().mkdirs();
        try (FileOutputStream s = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, s);
        }
        System.out.println("app started; screenshot -> " + out.getAbsolutePath());
    }

    /**
     * Prints one line per visible view with its class, id name, TextView text and size, indenting
     * children two spaces per level. A view that is not VISIBLE is skipped along with its whole
     * subtree.
     */
    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = v.getId() == View.NO_ID ? "" : " #" + entryName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Returns the id's resource entry name. Ids without one, such as those generated at runtime,
     * make getResourceEntryName throw Resources.NotFoundException, a RuntimeException, so the hex
     * value is printed instead.
     */
    private static String entryName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
