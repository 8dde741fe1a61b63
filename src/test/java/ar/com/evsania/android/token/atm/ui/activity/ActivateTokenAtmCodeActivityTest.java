/*
 * Tests activation with the ATM code on ActivateTokenAtmCodeActivity against the test backend. The
 * test adheres through the service to get the mailed association code and key, and writes the
 * customer's data into UserDataTokenSharePreference. On one screen it then tries a 7-digit code, a
 * wrong key and finally the right pair. The last try must open the success screen and leave a seed
 * in "soft_token" that decrypts with this device's id to the seed the bank holds.
 */
package ar.com.evsania.android.token.atm.ui.activity;

import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import ar.com.evsania.android.R;
import ar.com.evsania.android.accesoyadhesion.servicio.AccesoYAdhesionService;
import ar.com.evsania.android.accesoyadhesion.servicio.parser.bean.BeanAdherirTokenVirtual;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenSuccessActivity;

import bankbackend.AccessEndpoints;
import bankbackend.Bank;
import bankbackend.BackendTestServer;

import br.com.bb.android.components.BPPasswordEditText2;

import com.drareza.androidsdkwithbankcode.VUMobileTokenSDK;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Token activation with the ATM code: a 7-character association code is refused on the
 * phone, another key shows the form error; the right code and key fetch the seed, which is kept
 * encrypted for this device, and the success screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivateTokenAtmCodeActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
    }

    @Test
    public void activatesTheTokenWithTheAtmCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BeanAdherirTokenVirtual adhesion = AccesoYAdhesionService.adherirTokenVirtual(context, "DNI", "20123456", "clave123");
        Matcher atm = Pattern.compile("asociación: (\\d{8}) - Clave: (\\d{6})")
                .matcher(AccessEndpoints.MAILBOX.get(adhesion.getEmail()));
        assertTrue(atm.find());
        // The customer's data is stored before the screen is built, since the screen is started
        // with no extras.
        new UserDataTokenSharePreference(context).setUserData("DNI", "20123456", adhesion.getEmail(), "20201234569", "1155550101");

        ActivateTokenAtmCodeActivity screen = Robolectric.buildActivity(ActivateTokenAtmCodeActivity.class).setup().get();
        BPPasswordEditText2 pass = screen.findViewById(R.id.passEditText);
        BPPasswordEditText2 code = screen.findViewById(R.id.codeEditText);
        pass.setText(atm.group(2));
        // Dropping the first digit leaves 7, which a toast refuses before anything is started.
        code.setText(atm.group(1).substring(1));
        screen.findViewById(R.id.btnContinuar).performClick();
        assertEquals("El Código de asociación debe ser de 8 digitos", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // another ATM key doesn't decrypt the seed: the form error shows
        code.setText(atm.group(1));
        // A key that surely differs from the mailed one; the code is right now, so the error comes
        // from the key.
        pass.setText(atm.group(2).equals("000000") ? "111111" : "000000");
        screen.findViewById(R.id.btnContinuar).performClick();
        // The error arrives as a dialog, so the test waits until one exists before reading its
        // message.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(screen.getString(ar.com.evsania.android.R.string.activate_token_form_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        pass.setText(atm.group(2));
        screen.findViewById(R.id.btnContinuar).performClick();
        Intent next = awaitStarted(screen);
        assertEquals(ActivateTokenSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The stored seed sits in the soft_token preferences under token_seed.
        String stored = context.getSharedPreferences("soft_token", Context.MODE_PRIVATE).getString("token_seed", null);
        assertNotNull(stored);
        String seed;
        synchronized (Bank.get()) {
            seed = Bank.get().find("DNI", "20123456").softTokenSeed;
        }
        // Decrypting with the device id must give back the bank's seed, showing that the stored
        // copy is tied to this device.
        assertEquals(seed, VUMobileTokenSDK.decryptedSeed(stored,
                br.com.bb.android.security.IDHManager.generateDeviceId(context)));
    }
}
