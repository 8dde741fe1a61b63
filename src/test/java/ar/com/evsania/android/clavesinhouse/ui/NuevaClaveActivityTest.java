/*
 * Drives the password and user-name screens with Robolectric against the backend test server and
 * the Bank singleton, which setUp starts and resets before each test. Two tests enter from the
 * login with a provisional password, two go through throughTheQuestions, which walks the help
 * chain and returns the intent its last question starts, and one checks how a short email is
 * masked. The helpers poll because screen results arrive only after the main looper is idled:
 * awaitDialogText waits for a new dialog, awaitIdle drains for a fixed time, typeTwice fills both
 * entries and submits. Bank fields are read while holding the Bank instance's monitor.
 */
package ar.com.evsania.android.clavesinhouse.ui;

import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;
import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import ar.com.evsania.android.R;
import ar.com.evsania.android.softToken.connector.TokenConnector;

import bankbackend.AccessEndpoints;
import bankbackend.BackendTestServer;
import bankbackend.Bank;
import bankbackend.Customer;

import br.com.bb.android.app.nativo.redesign.login.ui.LoginActivity;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginRedesignFragmentTest;
import br.com.bb.android.components.BPPasswordEditText2;

import com.drareza.androidsdkwithbankcode.VUMobileTokenSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * New password: from the login's provisional-password answer (100004), and by the
 * recovery chain Ayuda -> Dni (soft-token check) -> code by mail -> Pin -> two questions on the
 * customer's products -> NuevaClave -> login.
 */
@RunWith(RobolectricTestRunner.class)
public class NuevaClaveActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before reset so each test sees the bank in the state reset
        // restores, whatever an earlier test changed.
        BackendTestServer.start();
        Bank.get().reset();
    }

    /**
     * Polls every 50 ms for up to 15 s until the latest dialog is showing and differs from before;
     * callers capture before just ahead of the action so an older dialog is not taken. If time
     * runs out, shown stays null or the old dialog, and the read below fails the test.
     */
    static String awaitDialogText(Dialog before) throws InterruptedException {
        Dialog shown = null;
        for (long end = System.currentTimeMillis() + 15000; (shown == null || shown == before || !shown.isShowing())
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            // Robolectric runs main-looper tasks only when idled, so results posted back to the
            // screen would never arrive from sleeping alone.
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShadowDialog.getLatestDialog();
        }
        return ((TextView) shown.findViewById(R.id.dialog_text)).getText().toString();
    }

    /**
     * About one second in total, 20 rounds of 50 ms, each idling the looper, for start-up work
     * that no condition marks as done.
     */
    private static void awaitIdle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Both NuevaClaveActivity and NuevoUsuarioActivity use these two field ids and this button, so
     * the helper serves for passwords and user names alike.
     */
    private static void typeTwice(Activity screen, String first, String second) {
        ((BPPasswordEditText2) screen.findViewById(R.id.login_et_clave)).setText(first);
        ((BPPasswordEditText2) screen.findViewById(R.id.login_et_clave2)).setText(second);
        screen.findViewById(R.id.login_bt_ingresar).performClick();
    }

    @Test
    public void provisionalPasswordIsReplacedFromTheLogin() throws Exception {
        Activity login = LoginRedesignFragmentTest.openLogin();
        // lopezprov has a provisional password, so the login hands on to NuevaClaveActivity
        // instead of home.
        Intent next = LoginRedesignFragmentTest.logIn(login, "lopezprov", "temp1234");
        assertEquals(NuevaClaveActivity.class.getName(), next.getComponent().getClassName());
        // Built from the login's intent so its extras reach the new screen.
        NuevaClaveActivity screen = Robolectric.buildActivity(NuevaClaveActivity.class, next).setup().get();
        awaitIdle();
        assertFalse("no user name", screen.findViewById(R.id.textView4).isShown());
        // a provisional password is not a migrated one: the screen asks for it as the current password
        ((BPPasswordEditText2) screen.findViewById(R.id.login_et_clave3)).setText("temp1234");

        // Mismatched pair: the error screen with Error "2" is read at once, with no waiting, so
        // the screen refuses it before any backend round trip.
        typeTwice(screen, "nueva123", "nueva124");
        Intent refused = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserPasswordErrorActivity.class.getName(), refused.getComponent().getClassName());
        assertEquals("2", refused.getStringExtra("Error"));

        Dialog before = ShadowDialog.getLatestDialog();
        // Letters only, matching but breaking the format, is answered by a dialog instead of the
        // error screen.
        typeTwice(screen, "sololetras", "sololetras");
        assertTrue(awaitDialogText(before).startsWith("La clave debe tener 8 caracteres"));

        typeTwice(screen, "nueva123", "nueva123");
        // A valid pair is sent to the bank; awaitStarted waits for the answer that opens the login
        // again.
        assertEquals(LoginActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
        synchronized (Bank.get()) {
            Customer lopez = Bank.get().find("DNI", "30555666");
            // The new password is stored and the provisional state is cleared to OK.
            assertEquals("nueva123", lopez.password);
            assertEquals(Customer.PasswordState.OK, lopez.passwordState);
        }
    }

    /** By DNI the provisional customer chooses a user name, then a password: the bank keeps both. */
    @Test
    public void provisionalCustomerByDniChoosesUserNameAndPassword() throws Exception {
        androidx.fragment.app.FragmentActivity login = LoginRedesignFragmentTest.openLogin();
        // The document field opens a chooser in a DialogFragment; the loop below clicks "DNI" in
        // each fragment whose dialog exists.
        login.findViewById(br.com.bb.android.app.R.id.documentInputText).performClick();
        awaitIdle();
        for (androidx.fragment.app.Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                click(text(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), "DNI"));
            }
        }
        // 30555666 is the same customer as lopezprov; by document, the provisional login leads
        // first to NuevoUsuarioActivity.
        Intent next = LoginRedesignFragmentTest.logIn(login, "30555666", "temp1234");
        NuevoUsuarioActivity user = Robolectric.buildActivity(NuevoUsuarioActivity.class, next).setup().get();
        awaitIdle();
        // The user name goes through typeTwice because that screen shares the password screen's
        // ids.
        typeTwice(user, "lopeznuevo1", "lopeznuevo1");
        // Once the user name is accepted, the next screen started is the password screen.
        NuevaClaveActivity screen = Robolectric.buildActivity(NuevaClaveActivity.class, awaitStarted(user)).setup().get();
        awaitIdle();
        ((BPPasswordEditText2) screen.findViewById(R.id.login_et_clave3)).setText("temp1234");
        typeTwice(screen, "nueva123", "nueva123");
        assertEquals(LoginActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
        synchronized (Bank.get()) {
            assertEquals("lopeznuevo1", Bank.get().find("DNI", "30555666").userName);
            assertEquals("nueva123", Bank.get().find("DNI", "30555666").password);
        }
    }

    /**
     * The help menu's option (button) for juan: document, code by mail or SMS (channel, the
     * choice's button), the questions on his products; answers the screen that the questions hand on to.
     */
    private static Intent throughTheQuestions(int button, int channel) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Customer juan = Bank.get().find("DNI", "20123456");
        String seed;
        // Read under the bank's monitor, like every other Bank field read here.
        synchronized (Bank.get()) {
            seed = juan.softTokenSeed;
        }
        // Gives the device juan's soft-token seed, encrypted and handed over with the same key
        // "k", and the data tied to it, so the Dni step can check the token.
        TokenConnector.getInstance().processSeed(context, VUMobileTokenSDK.encryptSeed(seed, "k"), "k");
        TokenConnector.getInstance().saveTokenData(context, juan.cuil, juan.email, juan.userName);

        AyudaActivity ayuda = Robolectric.buildActivity(AyudaActivity.class).setup().get();
        // The option button picks the help path; Ayuda starts DniActivity at once, so no waiting
        // is needed.
        ayuda.findViewById(button).performClick();
        DniActivity dni = Robolectric.buildActivity(DniActivity.class, shadowOf(ayuda).getNextStartedActivity()).setup().get();
        ((EditText) dni.findViewById(R.id.login_et_documento)).setText("20123456");
        dni.findViewById(R.id.login_bt_ingresar).performClick();

        // Dni checks with the backend before moving on, so its next screen is awaited.
        SelectViaCodigoActivity via = Robolectric.buildActivity(SelectViaCodigoActivity.class, awaitStarted(dni)).setup().get();
        assertTrue(via.findViewById(channel).isShown());
        via.findViewById(channel).performClick();
        PinActivity pin = Robolectric.buildActivity(PinActivity.class, awaitStarted(via)).setup().get();
        // The code is taken from the test server's mailbox: btn02 sends it to the phone, any other
        // channel to the email. For "Tu código es ABC-123456", group 1 is "ABC", the prefix the
        // pin screen shows, and group 2 is "123456", the part typed.
        Matcher code = Pattern.compile("Tu código es ([A-Z]{3})-(\\d{6})")
                .matcher(AccessEndpoints.MAILBOX.get(channel == R.id.btn02 ? juan.phone : juan.email));
        assertTrue(code.find());
        assertEquals(code.group(1), ((TextView) pin.findViewById(R.id.prefijolbl)).getText().toString());

        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) pin.findViewById(R.id.login_et_documento)).setText("000000".equals(code.group(2)) ? "111111" : "000000");
        pin.findViewById(R.id.login_bt_ingresar).performClick();
        assertEquals("El código ingresado es incorrecto.", awaitDialogText(before));
        ((EditText) pin.findViewById(R.id.login_et_documento)).setText(code.group(2));
        pin.findViewById(R.id.login_bt_ingresar).performClick();

        PreguntaSeguridadActivity first = Robolectric.buildActivity(PreguntaSeguridadActivity.class, awaitStarted(pin)).setup().get();
        // The question screen loads its question after start, so the label is read only after
        // idling.
        awaitIdle();
        assertEquals("¿Tenés una tarjeta de crédito VISA?", ((TextView) first.findViewById(R.id.generar_nuevo_pin2)).getText().toString());
        ((Spinner) first.findViewById(R.id.login_sp_tipo_documento)).setSelection(1);
        first.findViewById(R.id.continuar).performClick();
        // The first answer opens the second question directly, without waiting.
        PreguntaSeguridadActivity second = Robolectric.buildActivity(PreguntaSeguridadActivity.class,
                shadowOf(first).getNextStartedActivity()).setup().get();
        assertEquals("¿Tenés una caja de ahorro en dólares?", ((TextView) second.findViewById(R.id.generar_nuevo_pin2)).getText().toString());
        ((Spinner) second.findViewById(R.id.login_sp_tipo_documento)).setSelection(1);
        // The second question uses another button id, continuar_paso_2, and its answer is checked
        // by the backend.
        second.findViewById(R.id.continuar_paso_2).performClick();
        // The option decides this screen: btn02 leads to NuevaClaveActivity, btn01 to
        // NuevoUsuarioActivity.
        return awaitStarted(second);
    }

    @Test
    public void recoversThePasswordWithTokenMailCodeAndQuestions() throws Exception {
        Customer juan = Bank.get().find("DNI", "20123456");
        // Help option btn02 with the email channel btn01 leads straight to the new password.
        NuevaClaveActivity nueva = Robolectric.buildActivity(NuevaClaveActivity.class, throughTheQuestions(R.id.btn02, R.id.btn01)).setup().get();
        awaitIdle();
        typeTwice(nueva, "otra4567", "otra4567");
        assertEquals(LoginActivity.class.getName(), awaitStarted(nueva).getComponent().getClassName());
        synchronized (Bank.get()) {
            assertEquals("otra4567", juan.password);
        }
    }

    /** Option 1, the code by SMS: a user name, then the password, both registered by its last step. */
    @Test
    public void registersTheUserAndPasswordOfHelpOptionOne() throws Exception {
        // Help option btn01 with the SMS channel btn02 leads to the user name first.
        NuevoUsuarioActivity user = Robolectric.buildActivity(NuevoUsuarioActivity.class, throughTheQuestions(R.id.btn01, R.id.btn02)).setup().get();
        ((BPPasswordEditText2) user.findViewById(R.id.login_et_clave)).setText("juanito2024");
        ((BPPasswordEditText2) user.findViewById(R.id.login_et_clave2)).setText("juanito2024");
        user.findViewById(R.id.login_bt_ingresar).performClick();
        NuevaClaveActivity nueva = Robolectric.buildActivity(NuevaClaveActivity.class, awaitStarted(user)).setup().get();
        awaitIdle();
        Dialog before = ShadowDialog.getLatestDialog();
        // The same letters-only refusal as on the login path holds after the recovery chain.
        typeTwice(nueva, "sololetras", "sololetras");
        assertTrue(awaitDialogText(before).startsWith("La clave debe tener 8 caracteres"));
        typeTwice(nueva, "otra4567", "otra4567");
        assertEquals(LoginActivity.class.getName(), awaitStarted(nueva).getComponent().getClassName());
        synchronized (Bank.get()) {
            Customer juan = Bank.get().find("DNI", "20123456");
            // Both values chosen on this path are stored on the customer.
            assertEquals("juanito2024", juan.userName);
            assertEquals("otra4567", juan.password);
        }
    }

    /** An email with a one-letter name is masked on the channel choice and on the code screen. */
    @Test
    public void oneLetterEmailIsMasked() throws Exception {
        Customer juan = Bank.get().find("DNI", "20123456");
        synchronized (Bank.get()) {
            // Changed before saveTokenData below, so the device and the screens use the short
            // address.
            juan.email = "j@correo.example";
        }
        Context context = RuntimeEnvironment.getApplication();
        TokenConnector.getInstance().processSeed(context, VUMobileTokenSDK.encryptSeed(juan.softTokenSeed, "k"), "k");
        TokenConnector.getInstance().saveTokenData(context, juan.cuil, juan.email, juan.userName);
        AyudaActivity ayuda = Robolectric.buildActivity(AyudaActivity.class).setup().get();
        ayuda.findViewById(R.id.btn02).performClick();
        DniActivity dni = Robolectric.buildActivity(DniActivity.class, shadowOf(ayuda).getNextStartedActivity()).setup().get();
        ((EditText) dni.findViewById(R.id.login_et_documento)).setText("20123456");
        dni.findViewById(R.id.login_bt_ingresar).performClick();

        SelectViaCodigoActivity via = Robolectric.buildActivity(SelectViaCodigoActivity.class, awaitStarted(dni)).setup().get();
        assertTrue(((TextView) via.findViewById(R.id.btn01)).getText().toString().endsWith(" jxxxx@correo.example"));
        via.findViewById(R.id.btn01).performClick();
        PinActivity pin = Robolectric.buildActivity(PinActivity.class, awaitStarted(via)).setup().get();
        // The code screen shows the same masked address as the channel choice.
        assertTrue(((TextView) pin.findViewById(R.id.textView5)).getText().toString().endsWith(" jxxxx@correo.example"));
    }
}
