/*
 * Tests NuevoUsuarioActivity with Robolectric, starting it from an intent with a GlobalInfo under
 * "Info" instead of through the screens before it. setUp starts the backend test server and resets
 * the Bank singleton before each test. One test checks that a four-letter name is refused on the
 * phone and that a valid one is registered by the bank; the other checks the screen's texts for
 * menu option 1.
 */
package ar.com.evsania.android.clavesinhouse.ui;

import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import ar.com.evsania.android.R;

import bankbackend.Bank;
import bankbackend.BackendTestServer;

import br.com.bb.android.app.nativo.redesign.login.ui.LoginActivity;
import br.com.bb.android.components.BPPasswordEditText2;
import br.com.bb.android.models.GlobalInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * New user: the customer chooses a user name (typed twice; a 4-letter one is refused on
 * the phone), the bank checks it is free and registers it, and the flow returns to login.
 */
@RunWith(RobolectricTestRunner.class)
public class NuevoUsuarioActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
    }

    @Test
    public void registersTheNewUserName() throws Exception {
        // Fills what earlier screens would hand on: menu option 12 and document DNI 27987654, set
        // in both the plain and the Banelco fields.
        GlobalInfo info = new GlobalInfo();
        info.setMenuOpcion(12);
        info.setTipoDocumento("DNI");
        info.setNroDocumento("27987654");
        info.setTipoDocumentoBanelco("DNI");
        info.setNroDocumentoBanelco("27987654");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NuevoUsuarioActivity.class).putExtra("Info", info);
        NuevoUsuarioActivity screen = Robolectric.buildActivity(NuevoUsuarioActivity.class, intent).setup().get();
        // Lets the screen's start-up work finish before typing.
        awaitIdle();

        BPPasswordEditText2 user = screen.findViewById(R.id.login_et_clave);
        BPPasswordEditText2 again = screen.findViewById(R.id.login_et_clave2);
        // "mari" has 4 letters; the error screen with Error "1" is read at once, so the refusal
        // happens without a backend call.
        user.setText("mari");
        again.setText("mari");
        screen.findViewById(R.id.login_bt_ingresar).performClick();
        Intent refused = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserPasswordErrorActivity.class.getName(), refused.getComponent().getClassName());
        assertEquals("1", refused.getStringExtra("Error"));

        // 12 letters and digits, within 8 to 15; this one goes to the bank, so the next screen is
        // awaited.
        user.setText("mariagomez27");
        again.setText("mariagomez27");
        screen.findViewById(R.id.login_bt_ingresar).performClick();
        Intent next = awaitStarted(screen);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        synchronized (Bank.get()) {
            // The name is stored on the customer found by the same document.
            assertEquals("mariagomez27", Bank.get().find("DNI", "27987654").userName);
        }
    }

    /** "Soy nuevo: crear usuario y clave" (menu option 1): one title, then what the user name takes. */
    @Test
    public void theNewUserScreenTitlesItselfOnce() throws Exception {
        GlobalInfo info = new GlobalInfo();
        // Only the menu option is set: the texts are checked right after setup, with no document
        // and no backend call.
        info.setMenuOpcion(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NuevoUsuarioActivity.class).putExtra("Info", info);
        NuevoUsuarioActivity screen = Robolectric.buildActivity(NuevoUsuarioActivity.class, intent).setup().get();
        assertEquals("Creá tu usuario", ((TextView) screen.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("Elegí un usuario de 8 a 15 letras o números.", ((TextView) screen.findViewById(R.id.textView5)).getText().toString());
    }

    /**
     * Twenty rounds of 50 ms, each draining the main looper, about one second in all.
     */
    private static void awaitIdle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
