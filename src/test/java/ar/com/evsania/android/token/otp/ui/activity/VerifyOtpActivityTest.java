/*
 * Runs the SMS branch of OTP activation under Robolectric. SendOtpActivity sends a code to a phone
 * through the test backend, and the intent it starts is used to build VerifyOtpActivity. The real
 * code is read back from the backend's mailbox. The second test starts no backend: it builds the
 * verify screen from its own intent factory to check only when Continue is enabled.
 */
package ar.com.evsania.android.token.otp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import ar.com.evsania.android.R;
import ar.com.evsania.android.softToken.uiErrors.TokenGenericError;
import ar.com.evsania.android.token.onboarding.ui.activity.newDesign.ActivateTokenDniProcedureActivity;

import bankbackend.AccessEndpoints;
import bankbackend.BackendTestServer;
import bankbackend.Bank;

import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Token activation with an OTP by SMS: the code is sent to the customer's phone and the screen shows
 * how it starts; a wrong rest of the code opens the error page, the rest from the message leads on to the
 * document procedure.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyOtpActivityTest {

    /**
     * Polls for up to 15 s, idling the main looper after each 50 ms sleep and then asking the
     * supplier again. getNextStartedActivity removes the intent it returns, so polling stops at
     * the first one. It returns that intent, or fails the test if none appeared.
     */
    private static Intent next(Supplier<Intent> started) throws InterruptedException {
        Intent intent = null;
        for (long end = System.currentTimeMillis() + 15000; intent == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            intent = started.get();
        }
        assertNotNull(intent);
        return intent;
    }

    @Test
    public void verifiesTheCodeSentBySms() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        String phone = "1155550101";
        SendOtpActivity send = Robolectric.buildActivity(SendOtpActivity.class,
                SendOtpActivity.getIntent(RuntimeEnvironment.getApplication(), phone, false)).setup().get();
        // The send goes through the backend, so the verify screen's start is waited for rather
        // than read at once.
        send.findViewById(R.id.sms_bt_activar).performClick();
        Intent verifyIntent = next(() -> shadowOf(send).getNextStartedActivity());
        assertEquals(VerifyOtpActivity.class.getName(), verifyIntent.getComponent().getClassName());
        // For SMS, MAILBOX is keyed by the phone number. Group 1 captures the two-digit start and
        // group 2 the four-digit rest.
        Matcher sent = Pattern.compile("(\\d{2})-(\\d{4})").matcher(AccessEndpoints.MAILBOX.get(phone));
        assertTrue(sent.find());

        // Built from the captured intent, so the verify screen gets exactly the extras
        // SendOtpActivity put in it.
        VerifyOtpActivity verify = Robolectric.buildActivity(VerifyOtpActivity.class, verifyIntent).setup().get();
        assertEquals("the start of the code sent", sent.group(1), ((TextView) verify.findViewById(R.id.codeStart)).getText().toString());
        EditText code = verify.findViewById(R.id.editText_input_cod);
        assertFalse("Continue is off before a digit is typed", verify.findViewById(R.id.btnContinue).isEnabled());
        // 0000, or 1111 when 0000 is the real rest, is sure to be a wrong rest.
        code.setText(sent.group(2).equals("0000") ? "1111" : "0000");
        assertTrue("Continue is on at four digits", verify.findViewById(R.id.btnContinue).isEnabled());
        verify.findViewById(R.id.btnContinue).performClick();
        assertEquals(TokenGenericError.class.getName(),
                next(() -> shadowOf(verify).getNextStartedActivity()).getComponent().getClassName());

        code.setText("");
        // Typing the message text one character at a time, dash included, must leave only four
        // digits. For a start of 12 and a rest of 3456, the field ends as 1234.
        for (char c : (sent.group(1) + "-" + sent.group(2)).toCharArray()) code.append(String.valueOf(c));
        assertEquals("the code as the message shows it leaves four digits", (sent.group(1) + sent.group(2)).substring(0, 4), code.getText().toString());
        // Puts in the real four-digit rest, replacing the truncated text, before Continue is
        // pressed again.
        code.setText(sent.group(2));
        verify.findViewById(R.id.btnContinue).performClick();
        assertEquals(ActivateTokenDniProcedureActivity.class.getName(),
                next(() -> shadowOf(verify).getNextStartedActivity()).getComponent().getClassName());
    }

    /** Four digits then one deleted: Continue is off again, so a short code is never checked. */
    @Test
    public void continueTurnsOffWhenADigitIsDeleted() {
        // No backend is started here; only the code field and the Continue button are exercised.
        VerifyOtpActivity verify = Robolectric.buildActivity(VerifyOtpActivity.class,
                VerifyOtpActivity.getIntent(RuntimeEnvironment.getApplication(), "1155550101", "12", false)).setup().get();
        EditText code = verify.findViewById(R.id.editText_input_cod);
        code.setText("1234");
        assertTrue(verify.findViewById(R.id.btnContinue).isEnabled());
        code.setText("123");
        assertFalse(verify.findViewById(R.id.btnContinue).isEnabled());
    }
}
