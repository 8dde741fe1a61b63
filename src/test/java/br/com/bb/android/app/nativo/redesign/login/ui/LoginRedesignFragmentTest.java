/*
 * Reaches the login screen as a user does: the launcher activity is started, the terms dialog is
 * accepted, and its continue button is tapped. The login is then built from the intent that the
 * continue button starts. logIn types the credentials, taps Ingresar, and polls until an activity
 * is started or about ten seconds pass. Each test asserts either which activity the answer opens,
 * with its extras, or that nothing opens and a toast or alert shows the reason. The no-network
 * case also checks that no loading fragment is left attached.
 */
package br.com.bb.android.app.nativo.redesign.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import ar.com.evsania.android.redesign.initial.ui.InitialActivity;
import ar.com.evsania.android.redesign.initial.ui.InitialTycDialogFragment;
import bankbackend.BackendTestServer;
import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.nativo.redesign.login.viewModel.LoginViewModel;
import br.com.bb.android.models.GlobalInfo;

/**
 * Log in from the app's start against the backend stand-in: an empty field is refused, the right
 * user and password open home, a blocked password opens its screen, a provisional one hands the typed
 * password on to the password change, a wrong one shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRedesignFragmentTest {

    /**
     * Runs before each test, so every test starts with BackendTestServer started.
     */
    @Before
    public void backend() throws Exception {
        BackendTestServer.start();
    }

    /** Launcher, terms accepted, "Ya soy cliente": the login screen as the user reaches it. */
    public static FragmentActivity openLogin() throws Exception {
        launcher.PhoneHost.setUp();
        // Both permissions are granted before the launcher activity is built, so the start flow
        // finds them already given.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_COARSE_LOCATION");
        FragmentActivity initial = Robolectric.buildActivity(InitialActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Idling lets the posted work run, so the terms dialog fragment is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // findFragmentByTag returns null if the dialog was not shown, and the requireView call
        // would then throw.
        InitialTycDialogFragment dialog = (InitialTycDialogFragment) initial.getSupportFragmentManager()
                .findFragmentByTag(InitialTycDialogFragment.TAG);
        dialog.requireView().findViewById(R.id.buttonRecomend).performClick();
        initial.findViewById(ar.com.evsania.android.R.id.btnContinue).performClick();
        // Continue starts the login activity, whose intent is captured and used to build
        // LoginActivity.
        Intent toLogin = shadowOf(initial).getNextStartedActivity();
        FragmentActivity login = (FragmentActivity) Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /** Types user and password, taps Ingresar and waits for the screen the login answer opens. */
    public static Intent logIn(Activity login, String user, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.userInputText)).setText(user);
        com.google.android.material.textfield.TextInputLayout pass = login.findViewById(R.id.passInputText);
        pass.getEditText().setText(password);
        login.findViewById(R.id.enterLoginButton).performClick();
        Intent next = null;
        // Polls up to 200 times with a real 50 ms sleep each, about ten seconds in all. Each pass
        // idles the main looper so results posted to it are handled. It returns null if nothing
        // starts, which the wrong-password test relies on.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(login).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void emptyUserIsRefusedAndRightDataOpensHome() throws Exception {
        Activity login = openLogin();

        // Tapping with both fields empty must raise the user toast and start nothing.
        login.findViewById(R.id.enterLoginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ingresá tu usuario.", ShadowToast.getTextOfLatestToast());
        // Nothing is started on empty input, so the same login screen can then be filled and
        // submitted.
        assertNull("nothing sent", shadowOf(login).getNextStartedActivity());

        Intent home = logIn(login, "juanperez1", "clave123");
        assertNotNull("home opened", home);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void noNetworkShowsItsMessageAndNoSpinnerStays() throws Exception {
        FragmentActivity login = openLogin();
        // A null active network makes the connectivity manager report that there is no network
        // before Ingresar is tapped.
        shadowOf(login.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);

        ((EditText) login.findViewById(R.id.userInputText)).setText("juanperez1");
        ((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.passInputText)).getEditText().setText("clave123");
        login.findViewById(R.id.enterLoginButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every fragment still attached is checked, so a loading dialog left added after the error
        // fails the test.
        for (androidx.fragment.app.Fragment f : login.getSupportFragmentManager().getFragments()) {
            assertFalse("spinner left: " + f, f instanceof br.com.bb.android.gui.LoadingDialogFragment && f.isAdded());
        }
        android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The alert must show the app's own connection-error string, compared with the resource's
        // text.
        assertEquals(login.getString(R.string.app_login_error_verify_connection),
                shadowOf((android.app.AlertDialog) alert).getMessage().toString());
    }

    @Test
    public void blockedPasswordOpensItsScreen() throws Exception {
        Activity login = openLogin();

        Intent blocked = logIn(login, "ruizbloq", "bloq1234");
        assertNotNull(blocked);
        assertEquals("ar.com.evsania.android.accesoyadhesion.ClaveBloqueada3erIntentoActivity",
                blocked.getComponent().getClassName());
    }

    @Test
    public void provisionalPasswordHandsOnTheTypedOne() throws Exception {
        Intent next = logIn(openLogin(), "lopezprov", "temp1234");
        assertEquals("ar.com.evsania.android.clavesinhouse.ui.NuevaClaveActivity", next.getComponent().getClassName());
        // The GlobalInfo extra "Info" must carry the password exactly as typed, for use by the
        // password-change screen.
        assertEquals("temp1234", ((GlobalInfo) next.getSerializableExtra("Info")).getClaveActual());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() throws Exception {
        Activity login = openLogin();

        Intent next = logIn(login, "mariagomez", "equivocada");
        // A wrong password starts no activity, so logIn runs through its full polling loop before
        // returning null.
        assertNull("no screen opened", next);
        android.app.Dialog alert = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("error shown", alert);
        CharSequence message = shadowOf((android.app.AlertDialog) alert).getMessage();
        // Only the start of the message is checked, so extra text from the server does not fail
        // the test.
        org.junit.Assert.assertTrue(message.toString().startsWith("Los datos ingresados son incorrectos."));
    }
}
