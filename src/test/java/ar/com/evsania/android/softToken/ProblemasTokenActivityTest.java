/*
 * Tests the soft token's problems screen and its confirmation dialogs, using a seed installed in
 * setUp with a stored delta of 500 s. The first test goes from ConsultaTokenActivity to
 * ProblemasTokenActivity and re-syncs. It checks that the delta comes back to within a second and
 * that the result dialog shows its text and layout. It then deletes the token from
 * ConsultaTokenActivity and lands on login. The other two tests show dialogs by tag, recreate the
 * activity and check that the fragment manager brought each dialog back with its own text.
 */
package ar.com.evsania.android.softToken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ar.com.evsania.android.R;
import ar.com.evsania.android.softToken.connector.TokenConnector;

import bankbackend.BackendTestServer;
import bankbackend.Bank;

import br.com.bb.android.app.nativo.redesign.login.ui.LoginActivity;

import com.drareza.androidsdkwithbankcode.VUMobileTokenSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The soft token's problems screen: re-sync takes the token server's clock (a device
 * 500 s off is set right), and "generate a new token" deletes the token and goes to login.
 */
@RunWith(RobolectricTestRunner.class)
public class ProblemasTokenActivityTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        context = RuntimeEnvironment.getApplication();
        String seed;
        synchronized (Bank.get()) {
            seed = Bank.get().find("DNI", "20123456").softTokenSeed;
        }
        // Encrypting with a key and handing the same key to processSeed installs the seed without
        // going through the mail flow.
        TokenConnector.getInstance().processSeed(context, VUMobileTokenSDK.encryptSeed(seed, "k"), "k");
        // A 500 s delta puts the token clock well off the server's, so a working re-sync shows up
        // as a change.
        TokenConnector.getInstance().saveDelta(context, 500L);
    }

    @Test
    public void resyncsTheClockAndDeletesTheToken() throws Exception {
        Intent show = new Intent(context, ConsultaTokenActivity.class)
                .putExtra(ConsultaTokenActivity.DATA_SEED, TokenConnector.getInstance().loadSeed(context))
                .putExtra(ConsultaTokenActivity.DATA_DELTA, 500L);
        ConsultaTokenActivity consulta = Robolectric.buildActivity(ConsultaTokenActivity.class, show).setup().get();
        consulta.findViewById(R.id.buttonProblem).performClick();
        // The problems screen is built from the Intent the problems button started, so it receives
        // what ConsultaTokenActivity put in it.
        ProblemasTokenActivity problems = Robolectric.buildActivity(ProblemasTokenActivity.class,
                shadowOf(consulta).getNextStartedActivity()).setup().get();

        problems.findViewById(R.id.problemas_token_sincronizar).performClick();
        DialogFragment done = null;
        // Polls for up to 15 s, idling the main looper every 50 ms, until the result dialog has
        // been added under the tag TokenFragment.
        for (long end = System.currentTimeMillis() + 15000; done == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            done = (DialogFragment) problems.getSupportFragmentManager().findFragmentByTag("TokenFragment");
        }
        TextView message = done.getDialog().findViewById(R.id.token_sincronize_text);
        assertEquals(problems.getString(R.string.consulta_token_sincronizacion_finalizada_desc), message.getText().toString());
        // After the re-sync the stored delta is within 1 s, no longer 500.
        assertTrue(Math.abs(TokenConnector.getInstance().loadDelta(context)) <= 1);
        TextView ok = done.getDialog().findViewById(R.id.problemas_token_sincronizar);
        assertEquals("Aceptar", ok.getText().toString());
        // getBottom and getTop are layout positions within the dialog, so this checks that the
        // message sits above the button.
        assertTrue("the message comes first", message.getBottom() <= ok.getTop());
        ok.performClick();
        assertFalse(done.getDialog().isShowing());

        // Generating a new token first asks for confirmation in the TokenActivation dialog.
        consulta.findViewById(R.id.generarnuevoTokenText).performClick();
        // Idling lets the fragment transaction commit, so the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) consulta.getSupportFragmentManager().findFragmentByTag("TokenActivation");
        confirm.getDialog().findViewById(R.id.token_activacion_aceptar).performClick();
        // Confirming starts login, and the seed is gone from storage afterwards.
        assertEquals(LoginActivity.class.getName(), shadowOf(consulta).getNextStartedActivity().getComponent().getClassName());
        assertNull(TokenConnector.getInstance().loadSeed(context));
    }

    /** After a rotation the reset and removal confirmations come back, each with its own text. */
    @Test
    public void confirmationsComeBackAfterARotation() throws Exception {
        Intent show = new Intent(context, ConsultaTokenActivity.class)
                .putExtra(ConsultaTokenActivity.DATA_SEED, TokenConnector.getInstance().loadSeed(context))
                .putExtra(ConsultaTokenActivity.DATA_DELTA, 500L);
        ActivityController<ConsultaTokenActivity> consulta = Robolectric.buildActivity(ConsultaTokenActivity.class, show).setup();
        consulta.get().findViewById(R.id.generarnuevoTokenText).performClick();
        // Two dialogs are open at once: the reset confirmation opened by the click and the removal
        // one shown directly under its own tag.
        new TokenBajaDialog(consulta.get()).show(consulta.get().getSupportFragmentManager(), "TokenBajaDialog");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate runs the destroy and create cycle of a rotation; the fragment manager must
        // bring both dialogs back by tag.
        consulta.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment reset = (DialogFragment) consulta.get().getSupportFragmentManager().findFragmentByTag("TokenActivation");
        // Each restored dialog keeps its own legend rather than both showing the same text.
        assertEquals(context.getString(br.com.bb.android.app.R.string.activar_token_leyenda),
                ((TextView) reset.getDialog().findViewById(R.id.token_dialog_msg)).getText().toString());
        DialogFragment removal = (DialogFragment) consulta.get().getSupportFragmentManager().findFragmentByTag("TokenBajaDialog");
        assertEquals(context.getString(br.com.bb.android.app.R.string.baja_token_leyenda),
                ((TextView) removal.getDialog().findViewById(R.id.token_dialog_msg)).getText().toString());
    }

    /** The sync message is shown again, with its text, after a rotation. */
    @Test
    public void theSyncMessageComesBackAfterARotation() throws Exception {
        Intent show = new Intent(context, ConsultaTokenActivity.class)
                .putExtra(ConsultaTokenActivity.DATA_SEED, TokenConnector.getInstance().loadSeed(context))
                .putExtra(ConsultaTokenActivity.DATA_DELTA, 500L);
        ActivityController<ConsultaTokenActivity> consulta = Robolectric.buildActivity(ConsultaTokenActivity.class, show).setup();
        String text = context.getString(R.string.consulta_token_sincronizacion_finalizada_desc);
        // The dialog gets its text at construction; after recreation it must still show that text.
        new TokenSincronizeDialog(consulta.get(), text).show(consulta.get().getSupportFragmentManager(), "TokenFragment");
        shadowOf(Looper.getMainLooper()).idle();
        consulta.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sync = (DialogFragment) consulta.get().getSupportFragmentManager().findFragmentByTag("TokenFragment");
        assertEquals(text, ((TextView) sync.getDialog().findViewById(R.id.token_sincronize_text)).getText().toString());
    }
}
