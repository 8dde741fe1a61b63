package br.com.bb.android.app.nativo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ar.com.evsania.android.softToken.connector.TokenConnector;
import bankbackend.BackendTestServer;
import bankbackend.Bank;
import bankbackend.Customer;
import br.com.bb.android.models.nativo.Login.User;
import br.com.bb.android.nativoUtils.CutPoints.Cutpoints;
import br.com.bb.android.nativoUtils.repository.login.DeviceRepositoryImpl;
import br.com.bb.android.app.nativo.redesign.login.data.api.LoginApi;
import br.com.bb.android.app.nativo.redesign.login.data.model.LoginResponse;
import br.com.bb.android.nativoUtils.SharedPreferencesEndpointsAvailables;
import br.com.bb.android.nativoUtils.RetrofitService.RetrofitSingleton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.drareza.androidsdkwithbankcode.VUMobileTokenSDK;

import java.util.function.BooleanSupplier;

/**
 * The native screens' tests: the backend stand-in with fresh state, a customer logged in through
 * the app's own Retrofit client (whose cookies the screens' calls share), and the screen that a
 * home menu route opens.
 */
public final class NativoTestSupport {

    private NativoTestSupport() {
    }

    /** The user of the last logIn, as the app's login reads it from the answer. */
    private static User loggedIn;

    public static void logIn(String user, String password) throws Exception {
        launcher.PhoneHost.setUp();
        BackendTestServer.start();
        Bank.get().reset();
        retrofit2.Response<LoginResponse> answer = RetrofitSingleton.getInstance(RuntimeEnvironment.getApplication())
                .create(LoginApi.class).logIn(user, password, null).execute();
        assertTrue(answer.isSuccessful());
        loggedIn = answer.body().getUserResponse().toUserDomain();
    }

    /**
     * What the app's login (the endpoints it announces, the token credentials, the session's cut
     * points) and the token activation (the seed, kept encrypted for this device) leave on the
     * device after logIn.
     */
    public static void activateSoftToken() {
        Context app = RuntimeEnvironment.getApplication();
        new SharedPreferencesEndpointsAvailables().reloadEndpoints(app, loggedIn.getEndpoints());
        new DeviceRepositoryImpl(app).saveTokenCred(loggedIn);
        Cutpoints.reloadInstance(app, loggedIn.getBanelcoDocumentNumber(), loggedIn.getBanelcoDocumentType(), loggedIn.getKey());
        Customer c = Bank.get().find(loggedIn.getBanelcoDocumentType(), loggedIn.getBanelcoDocumentNumber());
        TokenConnector.getInstance().processSeed(app, VUMobileTokenSDK.encryptSeed(c.softTokenSeed, "mail-key"), "mail-key");
    }

    /** Starts the screen that a home menu route opens (PantallasNativas), as HomeActivity does. */
    public static Activity open(Class<? extends Activity> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next activity that the given one starts, waiting up to 15 s of real time for it. */
    public static Intent awaitStarted(Activity from) throws InterruptedException {
        Intent next = null;
        for (long end = System.currentTimeMillis() + 15000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(from).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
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
