/*
 * Drives the recovery and password-change screens under Robolectric against BackendTestServer,
 * with the Bank reset before each test. Screens are chained by hand: each next activity is built
 * from the intent the previous one started, taken either from awaitStarted or from
 * getNextStartedActivity. The main looper is idled in polling loops so that posted callbacks run.
 * Bank state is read back inside blocks synchronized on Bank.get() to compare the stored password,
 * user name and answers.
 */
package ar.com.evsania.android.accesoyadhesion;

import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import ar.com.evsania.android.R;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import bankbackend.Customer;

import br.com.bb.android.components.BPPasswordEditText2;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/**
 * Password generated at the ATM with the debit card PIN: document and that password ->
 * security questions (answers changed) -> a new user name (a taken one is refused) -> new password;
 * and the forced password change (a wrong current password keeps the old one).
 */
@RunWith(RobolectricTestRunner.class)
public class CambiarClaveBanelcoTest {

    /**
     * The reset runs before each test, so password and user-name changes made by one test are not
     * seen by another. The tests rely on customers such as 30555666 and 27987654 being present
     * after it.
     */
    @Before
    public void setUp() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
    }

    /**
     * Polls every 50 ms for up to 15 seconds, idling the main looper each round so posted
     * callbacks run, until the latest toast text equals the expected one. If time runs out, the
     * final assertEquals reports the last toast seen.
     */
    private static void awaitToast(String expected) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !expected.equals(ShadowToast.getTextOfLatestToast())
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void atmPasswordLeadsToNewQuestionsUserAndPassword() throws Exception {
        // Starts from the document and ATM-password screen; the click begins the check whose
        // outcome starts the questions screen.
        OlvideUsuarioYaGenereClaveActivity start = Robolectric.buildActivity(OlvideUsuarioYaGenereClaveActivity.class).setup().get();
        ((EditText) start.findViewById(R.id.login_et_documento)).setText("30555666");
        ((BPPasswordEditText2) start.findViewById(R.id.login_et_clave)).setText("temp1234");
        start.findViewById(R.id.login_bt_ingresar).performClick();

        // The intent returned by awaitStarted(start) builds the questions screen, so that screen
        // receives whatever extras the first screen put in it.
        IngresoProvisoriaOlvidoUsuarioValidaPreguntaActivity questions = Robolectric.buildActivity(
                IngresoProvisoriaOlvidoUsuarioValidaPreguntaActivity.class, awaitStarted(start)).setup().get();
        // Twenty rounds of 50 ms plus idling, about one second, give the questions screen time to
        // fill in before the answers are typed.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((EditText) questions.findViewById(R.id.ingreso_provisoria_respuesta_1)).setText("Manchita");
        ((EditText) questions.findViewById(R.id.ingreso_provisoria_respuesta_2)).setText("Rawson");
        ((EditText) questions.findViewById(R.id.ingreso_provisoria_respuesta_3)).setText("Empanadas");
        questions.findViewById(R.id.ingreso_provisoria_validar_pregunta_bt_comenzar).performClick();

        CambiarClaveBanelcoValidarUsuarioActivity user = Robolectric.buildActivity(
                CambiarClaveBanelcoValidarUsuarioActivity.class, shadowOf(questions).getNextStartedActivity()).setup().get();
        EditText alias = user.findViewById(R.id.ingreso_provisorio_validar_usuario_txt);
        // 'juanperez1' is a user name already held by another customer. The screen must show the
        // not-available toast, and only then is a free alias tried.
        alias.setText("juanperez1");
        user.findViewById(R.id.ingreso_provisorio_validar_usuario_btn_next).performClick();
        awaitToast(user.getString(R.string.acceso_adhesion_error_alias_no_disponible));
        alias.setText("carloslopez1");
        user.findViewById(R.id.ingreso_provisorio_validar_usuario_btn_next).performClick();

        // The provisional field takes the same ATM password entered on the first screen, and the
        // new password is typed twice identically.
        CambiarClaveBanelcoCrearClaveEbank password = Robolectric.buildActivity(
                CambiarClaveBanelcoCrearClaveEbank.class, awaitStarted(user)).setup().get();
        ((BPPasswordEditText2) password.findViewById(R.id.ingreso_provisorio_crear_clave_ebank_provisoria_txt)).setText("temp1234");
        ((BPPasswordEditText2) password.findViewById(R.id.ingreso_provisorio_crear_clave_ebank_nueva_txt)).setText("carlos12");
        ((BPPasswordEditText2) password.findViewById(R.id.ingreso_provisorio_crear_clave_ebank_repita_nueva_txt)).setText("carlos12");
        password.findViewById(R.id.ingreso_provisorio_crear_clave_ebank_btn_next).performClick();
        // Completing the change returns to InitialActivity.
        assertEquals(InitialActivity.class.getName(), awaitStarted(password).getComponent().getClassName());

        // Bank state is read under the lock on the Bank instance, as every bank access in these
        // tests is.
        synchronized (Bank.get()) {
            Customer lopez = Bank.get().find("DNI", "30555666");
            assertEquals("carlos12", lopez.password);
            assertEquals("carloslopez1", lopez.userName);
            // The food answer typed on the questions screen is now what the bank holds for that
            // question, which shows the answers were changed.
            assertEquals("Empanadas", lopez.securityQuestions.get("¿Cuál es tu comida preferida?"));
        }
    }

    @Test
    public void forcedPasswordChangeNeedsTheCurrentPassword() throws Exception {
        // The forced-change screen receives the client's data as a Serializable-style extra under
        // EXTRA_DATA, not from an earlier screen.
        ForcedPasswordChangeActivity.ClientData data = new ForcedPasswordChangeActivity.ClientData();
        data.documentType = "DNI";
        data.documentNr = "27987654";
        data.nameSurname = "GOMEZ, MARIA LAURA";
        data.emailAddr = "maria.gomez@correo.example";
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ForcedPasswordChangeActivity.class)
                .putExtra(ForcedPasswordChangeActivity.EXTRA_DATA, data);
        ForcedPasswordChangeActivity screen = Robolectric.buildActivity(ForcedPasswordChangeActivity.class, intent).setup().get();
        BPPasswordEditText2 current = screen.findViewById(R.id.ingreso_provisorio_crear_clave_ebank_provisoria_txt);
        ((BPPasswordEditText2) screen.findViewById(R.id.ingreso_provisorio_crear_clave_ebank_nueva_txt)).setText("maria567");
        ((BPPasswordEditText2) screen.findViewById(R.id.ingreso_provisorio_crear_clave_ebank_repita_nueva_txt)).setText("maria567");

        // A wrong current password must bring the incorrect-data toast. Then abcd1234, the right
        // one, completes the change.
        current.setText("abcd9999");
        screen.findViewById(R.id.ingreso_provisorio_crear_clave_ebank_btn_next).performClick();
        awaitToast("Los datos ingresados son incorrectos.");
        current.setText("abcd1234");
        screen.findViewById(R.id.ingreso_provisorio_crear_clave_ebank_btn_next).performClick();
        // The stored password is checked only after success, so it is the single change that went
        // through.
        assertEquals(InitialActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
        synchronized (Bank.get()) {
            assertEquals("maria567", Bank.get().find("DNI", "27987654").password);
        }
    }

    /** The first login's password change still goes through when its screen is closed while it is on its way. */
    @Test
    public void firstLoginPasswordChangeEndsAfterItsScreenCloses() throws Exception {
        // A session for this customer is created before the screen is built; the current-password
        // field then gets that customer's existing password, abcd1234.
        SegmentedClientAccount maria = new SegmentedClientAccount();
        maria.setTipoDocumento("DNI");
        maria.setDocumento("27987654");
        ApplicationSession.createASession(maria);
        ActivityController<IngresoProvisoriaCrearClaveActivity> controller =
                Robolectric.buildActivity(IngresoProvisoriaCrearClaveActivity.class).setup();
        IngresoProvisoriaCrearClaveActivity screen = controller.get();
        ((EditText) screen.findViewById(R.id.current_password_et)).setText("abcd1234");
        ((EditText) screen.findViewById(R.id.new_password_et)).setText("maria567");
        ((EditText) screen.findViewById(R.id.new_password_confirm_et)).setText("maria567");
        // The change's background work is held until the screen is gone, then runs.
        PausedExecutorService background = new PausedExecutorService();
        // Sends AsyncTask work to a paused executor, so the click queues the change without
        // running it. The executor is reset to null right after, so later tasks are not held.
        ShadowPausedAsyncTask.overrideExecutor(background);
        screen.findViewById(R.id.email_y_tyc_comenzar_operar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowPausedAsyncTask.overrideExecutor(null);
        // The screen is paused, stopped and destroyed before runAll, so the queued work and
        // anything it posts run with no live activity. The bank must still end with the new
        // password.
        controller.pause().stop().destroy();
        background.runAll();
        synchronized (Bank.get()) {
            assertEquals("maria567", Bank.get().find("DNI", "27987654").password);
        }
    }

    /** Once the ATM password is accepted and the questions open, no spinner is left on the first screen. */
    @Test
    public void atmPasswordScreenHasNoSpinnerLeftOnceTheQuestionsOpen() throws Exception {
        // Same start as the first test, but it only waits for the questions intent and one idle
        // pass before inspecting dialogs.
        OlvideUsuarioYaGenereClaveActivity start = Robolectric.buildActivity(OlvideUsuarioYaGenereClaveActivity.class).setup().get();
        ((EditText) start.findViewById(R.id.login_et_documento)).setText("30555666");
        ((BPPasswordEditText2) start.findViewById(R.id.login_et_clave)).setText("temp1234");
        start.findViewById(R.id.login_bt_ingresar).performClick();
        awaitStarted(start);
        shadowOf(Looper.getMainLooper()).idle();
        // assertNotNull shows that a dialog was shown at some point, so the isShowing check that
        // follows is not vacuous.
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
