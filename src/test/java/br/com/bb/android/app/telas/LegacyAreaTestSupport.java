package br.com.bb.android.app.telas;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import br.com.bb.android.app.login.LoginService;
import br.com.bb.android.app.util.FragmentContainerStarter;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The legacy shell's tests: the backend stand-in with fresh state, juan logged in as
 * LoginProcedureFragmentTask does, the menu that the login opens and the transactional area on his home.
 */
public final class LegacyAreaTestSupport {

    private LegacyAreaTestSupport() {
    }

    public static void logIn() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        Context context = RuntimeEnvironment.getApplication();
        SegmentedClientAccount account = new SegmentedClientAccount();
        account.setTipoDocumento("DNI");
        account.setDocumento("20123456");
        SegmentedClientAccount user = LoginService.userAuthenticateSpring(context, account, "clave123", "");
        ApplicationSession.createASession(user);
        user.generateId(context);
    }

    /** Logs in and returns what the login starts: the first transactional screen. */
    public static Intent openMenu() throws Exception {
        logIn();
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentContainerStarter.startMenuActivity(login, null);
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(login).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    public static TransactionalActivity openArea() throws Exception {
        Intent next = openMenu();
        // TransactionalActivity's ResourceFix reads drawables through the system class loader, which under
        // Robolectric is not the sandbox's: a progress bar made once through the application caches the
        // framework's drawable classes for the loading dialog.
        new ProgressBar(RuntimeEnvironment.getApplication());
        TransactionalActivity area = Robolectric.buildActivity(TransactionalActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return area;
    }

    /** Waits up to 10 s of real time for a view that shows the given text. */
    public static boolean waitForText(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (hasText(activity.getWindow().getDecorView(), text)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** Draws the frames in which the area's pages slide into place, as the phone does before the next tap. */
    public static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            decor.draw(frame);
        }
    }

    public static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
