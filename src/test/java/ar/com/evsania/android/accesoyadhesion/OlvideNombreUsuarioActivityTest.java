/*
 * Walks the forgotten-user-name flow across three activities under Robolectric, each built from
 * the intent the previous one started, against BackendTestServer with the bank reset first. setUp
 * stores an answer for the third question on the seeded customer, and the test types it on the
 * questions screen. The test checks that differing user-name entries are refused on the screen
 * with the bank untouched, and that matching entries end in a success dialog and a changed user
 * name.
 */
package ar.com.evsania.android.accesoyadhesion;

import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import ar.com.evsania.android.R;

import bankbackend.Bank;
import bankbackend.BackendTestServer;
import bankbackend.Customer;

import br.com.bb.android.components.BPPasswordEditText2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Forgotten user: document -> the three security questions -> answers, password and a new
 * user name (typed twice; a different repetition is refused) -> the bank keeps the new user name.
 */
@RunWith(RobolectricTestRunner.class)
public class OlvideNombreUsuarioActivityTest {

    /**
     * Holds the bank's own customer object, so its fields show changes made through the backend;
     * it is read under the bank's lock in the assertions.
     */
    private Customer juan;

    @Before
    public void setUp() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        juan = Bank.get().find("DNI", "20123456");
        synchronized (Bank.get()) {
            // Written under the lock on Bank.get(), like every other access to bank state here.
            juan.securityQuestions.put("¿Cuál es tu comida preferida?", "asado");
        }
    }

    @Test
    public void recoversTheUserWithTheSecurityAnswers() throws Exception {
        OlvideNombreUsuarioActivity document = Robolectric.buildActivity(OlvideNombreUsuarioActivity.class).setup().get();
        ((EditText) document.findViewById(R.id.login_et_doc_nr)).setText("20123456");
        document.findViewById(R.id.olvido_usuario_btn_siguiente).performClick();
        // awaitStarted waits until the document screen starts its next activity, and that intent
        // must target the questions screen.
        Intent toQuestions = awaitStarted(document);
        assertEquals(OlvideUsuarioPreguntasActivity.class.getName(), toQuestions.getComponent().getClassName());

        OlvideUsuarioPreguntasActivity questions = Robolectric.buildActivity(OlvideUsuarioPreguntasActivity.class, toQuestions).setup().get();
        // The first question's text comes from the bank's data for this customer.
        assertEquals("¿Cómo se llamaba tu primera mascota?", ((TextView) questions.findViewById(R.id.pregunta_tv_1)).getText().toString());
        ((EditText) questions.findViewById(R.id.olvido_usuario_preguntas_respuesta_1)).setText("Firulais");
        ((EditText) questions.findViewById(R.id.olvido_usuario_preguntas_respuesta_2)).setText("viedma");
        ((EditText) questions.findViewById(R.id.olvido_usuario_preguntas_respuesta_3)).setText("asado");
        questions.findViewById(R.id.olvido_usuario_bt_siguiente).performClick();
        // Here the next intent is read right after the click, with no waiting.
        Intent toNewUser = shadowOf(questions).getNextStartedActivity();
        assertEquals(OlvideUsuarioCrearUsuarioActivity.class.getName(), toNewUser.getComponent().getClassName());

        OlvideUsuarioCrearUsuarioActivity newUser = Robolectric.buildActivity(OlvideUsuarioCrearUsuarioActivity.class, toNewUser).setup().get();
        ((BPPasswordEditText2) newUser.findViewById(R.id.clave_ebank_et)).setText("clave123");
        ((BPPasswordEditText2) newUser.findViewById(R.id.ingresoUsuario1)).setText("juancarlos77");
        ((BPPasswordEditText2) newUser.findViewById(R.id.ingresoUsuario2)).setText("juancarlos78");
        newUser.findViewById(R.id.bt_continuar).performClick();
        // juancarlos77 and juancarlos78 differ, so the screen refuses with a toast and the bank
        // keeps juanperez1.
        assertEquals(newUser.getString(R.string.login_re_username_dont_match), ShadowToast.getTextOfLatestToast());
        synchronized (Bank.get()) {
            assertEquals("juanperez1", juan.userName);
        }
        // The dialog present before the valid submission is remembered, so the loop below waits
        // for a new one rather than taking a leftover.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();

        ((BPPasswordEditText2) newUser.findViewById(R.id.ingresoUsuario2)).setText("juancarlos77");
        newUser.findViewById(R.id.bt_continuar).performClick();
        AlertDialog done = null;
        // Every 50 ms it idles the main looper and takes the latest dialog, stopping once that
        // dialog is not null and differs from the earlier one, or once the
        // SystemClock.uptimeMillis deadline passes.
        for (long end = SystemClock.uptimeMillis() + 15000; (done == null || done == before) && SystemClock.uptimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            done = ShadowAlertDialog.getLatestAlertDialog();
        }
        assertNotNull(done);
        // The new dialog must carry the success message, and only then is the changed user name
        // checked.
        assertEquals(newUser.getString(R.string.olvido_usuario_exito), shadowOf(done).getMessage().toString());
        synchronized (Bank.get()) {
            assertTrue("juancarlos77".equals(juan.userName));
        }
    }
}
