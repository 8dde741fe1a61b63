/*
 * Tests the mail-code step of activation against the test backend. The send screen mails a code,
 * the code screen shows its first two digits, and the customer types the last four. setUp writes
 * the customer's document and email into "data_token", where both screens read them.
 * openCodeScreen builds the code screen straight from an Intent, for the tests that look only at
 * input handling and email masking.
 */
package ar.com.evsania.android.softToken;

import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import ar.com.evsania.android.R;
import ar.com.evsania.android.softToken.ui.EnvioTokenMailActivity;
import ar.com.evsania.android.softToken.ui.IngresarCodigoMailActivity;
import ar.com.evsania.android.softToken.uiErrors.TokenGenericError;
import ar.com.evsania.android.token.onboarding.ui.activity.newDesign.ActivateTokenDniProcedureActivity;

import bankbackend.AccessEndpoints;
import bankbackend.BackendTestServer;
import bankbackend.Bank;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The mail code: the code mailed to the customer opens the next activation step; a wrong one the error. */
@RunWith(RobolectricTestRunner.class)
public class IngresarCodigoMailActivityTest {

    private static final String EMAIL = "maria.gomez@correo.example";

    @Before
    public void setUp() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        RuntimeEnvironment.getApplication().getSharedPreferences("data_token", Context.MODE_PRIVATE).edit()
                .putString("shared_prefs_token_nro_doc", "27987654").putString("shared_prefs_tipo_doc", "DNI")
                .putString("shared_prefs_token_email", EMAIL).commit();
    }

    @Test
    public void mailedCodeLeadsToTheNextStep() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EnvioTokenMailActivity.class).putExtra("forgetAccount", false);
        EnvioTokenMailActivity send = Robolectric.buildActivity(EnvioTokenMailActivity.class, open).setup().get();
        send.findViewById(R.id.email_bt_activar).performClick();
        // The Intent the send screen started is reused to build the code screen, so it carries
        // whatever extras the send screen put in it.
        Intent toCode = awaitStarted(send);
        assertEquals(IngresarCodigoMailActivity.class.getName(), toCode.getComponent().getClassName());
        // The message ends with two digits, a dash and four digits: group 1 is the part the screen
        // shows and group 2 the part to be typed.
        Matcher mail = Pattern.compile("(\\d{2})-(\\d{4})$").matcher(AccessEndpoints.MAILBOX.get(EMAIL));
        assertTrue(mail.find());

        IngresarCodigoMailActivity code = Robolectric.buildActivity(IngresarCodigoMailActivity.class, toCode).setup().get();
        // The code screen shows the first two digits itself.
        assertEquals(mail.group(1),
                ((TextView) code.findViewById(R.id.ingresar_codigo_mail_txt_comienzo_codigo)).getText().toString());
        EditText typed = code.findViewById(R.id.editText_input_cod);
        // Confirm stays disabled until four digits are typed.
        assertFalse("confirm is off before a digit is typed", code.findViewById(R.id.ingresar_codigo_mail_bt_confirmar).isEnabled());
        // A four-digit value that surely differs from the mailed digits, so it must open the
        // generic error.
        typed.setText("0000".equals(mail.group(2)) ? "1111" : "0000");
        assertTrue("confirm is on at four digits", code.findViewById(R.id.ingresar_codigo_mail_bt_confirmar).isEnabled());
        code.findViewById(R.id.ingresar_codigo_mail_bt_confirmar).performClick();
        assertEquals(TokenGenericError.class.getName(), awaitStarted(code).getComponent().getClassName());

        typed.setText("");
        // Types the code character by character as the mail shows it, dash included; the field
        // drops the dash and stops at four digits, e.g. 12-3456 leaves 1234.
        for (char c : (mail.group(1) + "-" + mail.group(2)).toCharArray()) typed.append(String.valueOf(c));
        assertEquals("the code as the message shows it leaves four digits", (mail.group(1) + mail.group(2)).substring(0, 4), typed.getText().toString());
        // The right four digits lead on to the DNI procedure step.
        typed.setText(mail.group(2));
        code.findViewById(R.id.ingresar_codigo_mail_bt_confirmar).performClick();
        assertEquals(ActivateTokenDniProcedureActivity.class.getName(), awaitStarted(code).getComponent().getClassName());
    }

    private static IngresarCodigoMailActivity openCodeScreen() {
        // Builds the screen directly with a two-digit claveMail extra and forgetAccount false,
        // without going through the send screen.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), IngresarCodigoMailActivity.class)
                .putExtra("claveMail", "12").putExtra("forgetAccount", false);
        return Robolectric.buildActivity(IngresarCodigoMailActivity.class, open).setup().get();
    }

    /** Four digits then one deleted: confirm is off again, so a short code is never checked. */
    @Test
    public void confirmTurnsOffWhenADigitIsDeleted() {
        IngresarCodigoMailActivity code = openCodeScreen();
        EditText typed = code.findViewById(R.id.editText_input_cod);
        // Four digits enable confirm; going back to three must disable it again.
        typed.setText("1234");
        assertTrue(code.findViewById(R.id.ingresar_codigo_mail_bt_confirmar).isEnabled());
        typed.setText("123");
        assertFalse(code.findViewById(R.id.ingresar_codigo_mail_bt_confirmar).isEnabled());
    }

    /** An email with a one-letter name is masked on the send and the code screens. */
    @Test
    public void oneLetterEmailIsMasked() {
        // Overrides only the email from setUp with one whose local part is a single letter.
        RuntimeEnvironment.getApplication().getSharedPreferences("data_token", Context.MODE_PRIVATE).edit()
                .putString("shared_prefs_token_email", "m@correo.example").commit();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), EnvioTokenMailActivity.class).putExtra("forgetAccount", false);
        EnvioTokenMailActivity send = Robolectric.buildActivity(EnvioTokenMailActivity.class, open).setup().get();
        // A one-letter local part shows as that letter, five asterisks and the letter again,
        // followed by the domain.
        assertEquals("m*****m@correo.example", ((TextView) send.findViewById(R.id.txt_email)).getText().toString());

        IngresarCodigoMailActivity code = openCodeScreen();
        // No started activity means the code screen did not turn to an error page while masking
        // the short email.
        assertNull("no error page", shadowOf(code).getNextStartedActivity());
        assertTrue(((TextView) code.findViewById(R.id.tv_subtitle_input_cod)).getText().toString().contains("m*****m@correo.example"));
    }
}
