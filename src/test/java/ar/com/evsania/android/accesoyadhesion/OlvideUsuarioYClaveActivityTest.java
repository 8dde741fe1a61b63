/*
 * Covers recovery through the temporary ATM login under Robolectric against BackendTestServer,
 * with the bank reset before each test. The first test chains five screens, each built from the
 * intent the previous one started. It includes a wrong-password detour and an on-screen refusal of
 * mismatched new passwords, then reads the customer back under the bank's lock. The second test
 * checks that the document screen's click starts nothing at once and that the questions screen
 * follows only after waiting.
 */
package ar.com.evsania.android.accesoyadhesion;

import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import ar.com.evsania.android.R;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;

import bankbackend.BackendTestServer;
import br.com.bb.android.components.BPPasswordEditText2;
import bankbackend.Bank;
import bankbackend.Customer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Forgotten user and password with the password generated at the ATM (temporary login):
 * ATM steps -> document and that password (a wrong one goes back to the start) -> three
 * security questions -> user name -> new password; the bank keeps all of them.
 */
@RunWith(RobolectricTestRunner.class)
public class OlvideUsuarioYClaveActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
    }

    /**
     * Sleeps twenty times for 50 ms, idling the main looper each time, for about one second in
     * all. It waits a fixed time, not for a condition.
     */
    private static void awaitIdle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void temporaryLoginSetsQuestionsUserAndPassword() throws Exception {
        OlvideUsuarioYClaveActivity steps = Robolectric.buildActivity(OlvideUsuarioYClaveActivity.class).setup().get();
        // Confirming the ATM instructions starts the document screen directly, so
        // getNextStartedActivity is read without waiting.
        steps.findViewById(R.id.atm_instrucciones_listo).performClick();
        IngresoProvisoriaOlvidoUsrPwdDocumentoActivity document = Robolectric.buildActivity(
                IngresoProvisoriaOlvidoUsrPwdDocumentoActivity.class, shadowOf(steps).getNextStartedActivity()).setup().get();
        ((EditText) document.findViewById(R.id.login_et_doc_nr)).setText("30555666");
        ((EditText) document.findViewById(R.id.login_et_pwd)).setText("temp9999");
        // temp9999 is not the customer's ATM password, so the flow goes back to InitialActivity
        // with the incorrect-data toast. The same document screen object is then reused with
        // temp1234.
        document.findViewById(R.id.ingreso_provisoria_documento_seguiente).performClick();
        assertEquals(InitialActivity.class.getName(), awaitStarted(document).getComponent().getClassName());
        assertEquals("Los datos ingresados son incorrectos.", ShadowToast.getTextOfLatestToast());

        ((EditText) document.findViewById(R.id.login_et_pwd)).setText("temp1234");
        document.findViewById(R.id.ingreso_provisoria_documento_seguiente).performClick();
        IngresoProvisoriaOlvidoUsuarioPreguntasActivity questions = Robolectric.buildActivity(
                IngresoProvisoriaOlvidoUsuarioPreguntasActivity.class, awaitStarted(document)).setup().get();
        // Gives the questions screen about a second to fill in before the answers are typed.
        awaitIdle();
        ((EditText) questions.findViewById(R.id.ingreso_provisoria_respuesta_1)).setText("Manchita");
        ((EditText) questions.findViewById(R.id.ingreso_provisoria_respuesta_2)).setText("Rawson");
        ((EditText) questions.findViewById(R.id.ingreso_provisoria_respuesta_3)).setText("Empanadas");
        questions.findViewById(R.id.ingreso_provisoria_olvido_usuario_preguntas_bt_comenzar).performClick();

        IngresoProvisorioValidarUsuarioActivity user = Robolectric.buildActivity(
                IngresoProvisorioValidarUsuarioActivity.class, shadowOf(questions).getNextStartedActivity()).setup().get();
        // The user screen opens prefilled with the customer's current user name, lopezprov, before
        // it is replaced.
        assertEquals("lopezprov", ((EditText) user.findViewById(R.id.ingreso_provisorio_validar_usuario_txt)).getText().toString());
        ((EditText) user.findViewById(R.id.ingreso_provisorio_validar_usuario_txt)).setText("carloslopez1");
        user.findViewById(R.id.ingreso_provisorio_validar_usuario_btn_next).performClick();

        IngresoProvisorioCrearClaveEbank password = Robolectric.buildActivity(
                IngresoProvisorioCrearClaveEbank.class, shadowOf(user).getNextStartedActivity()).setup().get();
        ((BPPasswordEditText2) password.findViewById(R.id.ingreso_provisorio_crear_clave_ebank_provisoria_txt)).setText("temp1234");
        ((BPPasswordEditText2) password.findViewById(R.id.ingreso_provisorio_crear_clave_ebank_nueva_txt)).setText("carlos12");
        // mismatched new passwords are refused with a message, and nothing is sent
        ((BPPasswordEditText2) password.findViewById(R.id.ingreso_provisorio_crear_clave_ebank_repita_nueva_txt)).setText("carlos13");
        // carlos12 and carlos13 differ, so the screen refuses with the mismatch toast; the repeat
        // field is then corrected.
        password.findViewById(R.id.ingreso_provisorio_crear_clave_ebank_btn_next).performClick();
        assertEquals("Las contraseñas (nuevas) no coinciden.", ShadowToast.getTextOfLatestToast());
        ((BPPasswordEditText2) password.findViewById(R.id.ingreso_provisorio_crear_clave_ebank_repita_nueva_txt)).setText("carlos12");
        password.findViewById(R.id.ingreso_provisorio_crear_clave_ebank_btn_next).performClick();
        assertEquals(InitialActivity.class.getName(), awaitStarted(password).getComponent().getClassName());

        synchronized (Bank.get()) {
            Customer lopez = Bank.get().find("DNI", "30555666");
            assertEquals("carlos12", lopez.password);
            // Besides the new password and user name, the password state must be back to OK and
            // the city answer stored.
            assertEquals(Customer.PasswordState.OK, lopez.passwordState);
            assertEquals("carloslopez1", lopez.userName);
            assertEquals("Rawson", lopez.securityQuestions.get("¿En qué ciudad naciste?"));
        }
    }

    @Test
    public void theAtmDocumentScreenAsksTheBankOffTheUiThread() throws Exception {
        // Starts from ATMInstruccionesActivity and goes to
        // IngresoProvisoriaOlvidoUsuarioDocumentoActivity, a different pair of screens from the
        // first test.
        ATMInstruccionesActivity steps = Robolectric.buildActivity(ATMInstruccionesActivity.class).setup().get();
        steps.findViewById(R.id.atm_instrucciones_listo).performClick();
        IngresoProvisoriaOlvidoUsuarioDocumentoActivity document = Robolectric.buildActivity(
                IngresoProvisoriaOlvidoUsuarioDocumentoActivity.class, shadowOf(steps).getNextStartedActivity()).setup().get();
        ((EditText) document.findViewById(R.id.login_et_doc_nr)).setText("30555666");
        ((EditText) document.findViewById(R.id.login_et_pwd)).setText("temp1234");
        document.findViewById(R.id.ingreso_provisoria_documento_seguiente).performClick();
        // the click returns at once; the questions open once the bank has answered
        assertNull(shadowOf(document).getNextStartedActivity());
        // Only after awaitStarted does the started intent appear, and it must target the questions
        // screen.
        assertEquals(IngresoProvisoriaOlvidoUsuarioPreguntasActivity.class.getName(),
                awaitStarted(document).getComponent().getClassName());
    }
}
