/*
 * Drives two activation screens against the test backend. setUp starts the server, resets the bank
 * and writes the document type, number and email into the "data_token" preferences, which the
 * screens read the customer from. Each test first types a value that must be refused and checks
 * that the error screen starts. It then types the accepted value on the same screen and checks
 * that the next step starts. awaitStarted returns the Intent the screen started, so one screen
 * instance serves both tries.
 */
package ar.com.evsania.android.softToken;

import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import ar.com.evsania.android.R;
import ar.com.evsania.android.softToken.ui.ActivacionTokenOnlineActivity;
import ar.com.evsania.android.softToken.ui.EnvioTokenMailActivity;
import ar.com.evsania.android.softToken.ui.ErrorActivacionTokenOnlineActivity;
import ar.com.evsania.android.softToken.uiErrors.TokenGenericError;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;
import ar.com.evsania.android.token.general.ui.activity.ActivateTokenLandingActivity;
import ar.com.evsania.android.token.onboarding.ui.activity.ActivateTokenSelfieLandingActivity;
import ar.com.evsania.android.token.onboarding.ui.activity.newDesign.ActivateTokenDniNumberProcessActivity;

import bankbackend.BackendTestServer;
import bankbackend.Bank;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Online activation with the debit card: the customer whose credentials were checked types
 * the card's 16 digits; another customer's card is refused, the own card leads to the mail code.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivacionTokenOnlineActivityTest {

    @Before
    public void setUp() throws Exception {
        BackendTestServer.start();
        // Resetting before each test keeps changes made by an earlier test from deciding which
        // card or number is accepted here.
        Bank.get().reset();
        // commit() writes synchronously, so the screens built next already find the document and
        // email.
        RuntimeEnvironment.getApplication().getSharedPreferences("data_token", Context.MODE_PRIVATE).edit()
                .putString("shared_prefs_token_nro_doc", "27987654").putString("shared_prefs_tipo_doc", "DNI")
                .putString("shared_prefs_token_email", "maria.gomez@correo.example").commit();
    }

    @Test
    public void ownDebitCardLeadsToTheMailCode() throws Exception {
        ActivacionTokenOnlineActivity screen = Robolectric.buildActivity(ActivacionTokenOnlineActivity.class).setup().get();
        EditText card = screen.findViewById(R.id.et_tarjeta_token_tarjeta);
        card.setText("5046200012345678");
        // The field formats as it is typed: 16 digits show as four groups of four joined by
        // dashes, e.g. 5046200012345678 becomes 5046-2000-1234-5678.
        assertEquals("5046-2000-1234-5678", card.getText().toString());
        screen.findViewById(R.id.token_online_exitoso_bt_continuar).performClick();
        // This card is not the customer's, so the error screen opens instead of the mail step.
        assertEquals(ErrorActivacionTokenOnlineActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());

        // Same screen instance; the customer's own card replaces the refused one and leads to the
        // mail step.
        card.setText("5046200087654321");
        screen.findViewById(R.id.token_online_exitoso_bt_continuar).performClick();
        assertEquals(EnvioTokenMailActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
    }

    /**
     * The DNI's process number step, once the landing opened the identity validation: a number that is
     * not the customer's DNI's is refused, hers leads to the selfie.
     */
    @Test
    public void theDniProcessNumberOfTheCustomerLeadsToTheSelfie() throws Exception {
        UserDataTokenSharePreference prefs = new UserDataTokenSharePreference(RuntimeEnvironment.getApplication());
        ActivateTokenLandingActivity landing = Robolectric.buildActivity(ActivateTokenLandingActivity.class).setup().get();
        // Polls up to 300 times at 50 ms, about 15 s, until the landing has stored a nonzero
        // operation id; idling the main looper each pass runs any callbacks posted there
        // meanwhile.
        for (int i = 0; i < 300 && prefs.getUserVuOperationId() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A visible continue button and a hidden blocked title mean the landing took the unblocked
        // path.
        assertTrue(landing.findViewById(R.id.btnContinue).isShown());
        assertFalse("not blocked", landing.findViewById(R.id.userblockedtitle).isShown());
        ActivateTokenDniNumberProcessActivity screen = Robolectric.buildActivity(ActivateTokenDniNumberProcessActivity.class).setup().get();
        EditText number = screen.findViewById(R.id.editText);
        // A number that is not the customer's DNI process number opens the generic error.
        number.setText("00612345678");
        screen.findViewById(R.id.btn_dni_process_number_continue).performClick();
        assertEquals(TokenGenericError.class.getName(), awaitStarted(screen).getComponent().getClassName());

        // The customer's DNI process number leads on to the selfie landing.
        number.setText("00698765432");
        screen.findViewById(R.id.btn_dni_process_number_continue).performClick();
        assertEquals(ActivateTokenSelfieLandingActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
    }
}
