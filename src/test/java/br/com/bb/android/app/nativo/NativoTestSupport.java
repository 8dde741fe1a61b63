package br.com.bb.android.app.nativo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import br.com.bb.android.app.nativo.redesign.login.data.api.LoginApi;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * The native screens' tests: the backend stand-in with fresh state, a customer logged in through
 * the app's own Retrofit client (whose cookies the screens' calls share), and the screen that a
 * home menu route opens.
 */
public final class NativoTestSupport {

    private NativoTestSupport() {
    }

    public static void logIn(String user, String password) throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        assertTrue(RetrofitSingleton.getInstance(RuntimeEnvironment.getApplication()).create(LoginApi.class)
                .logIn(user, password, null).execute().isSuccessful());
    }

    /** Starts the screen that a home menu route opens (PantallasNativas), as HomeActivity does. */
    public static Activity open(Class<? extends Activity> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view whose text contains the given text. */
    public static TextView text(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = text(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static TextView waitForText(Activity a, String text) throws InterruptedException {
        waitFor(() -> text(a.getWindow().getDecorView(), text) != null);
        return text(a.getWindow().getDecorView(), text);
    }

    /** Clicks the view or the nearest clickable parent. */
    public static void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
