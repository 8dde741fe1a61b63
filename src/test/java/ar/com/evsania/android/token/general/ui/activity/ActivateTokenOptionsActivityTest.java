/*
 * Drives ActivateTokenOptionsActivity under Robolectric against the test bank backend. User data
 * with a chosen document is stored before the screen is built. A shared helper builds the screen
 * and pumps the main looper, and each test then checks which activity the screen started.
 */
package ar.com.evsania.android.token.general.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import ar.com.evsania.android.R;
import ar.com.evsania.android.token.core.data.preference.UserDataTokenSharePreference;

import bankbackend.BackendTestServer;
import bankbackend.Bank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The way into token activation (the home drawer's screen): the customer is checked and
 * the biometric registration read (pending here), and the online option opens the landing; a
 * document with no customer goes to the error screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivateTokenOptionsActivityTest {

    /**
     * Resets the backend's bank state on every call, so changes made by an earlier test do not
     * carry over. The user data is written before setup(), so it is already stored when the
     * activity is created.
     */
    private static ActivateTokenOptionsActivity open(String document) throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
        new UserDataTokenSharePreference(RuntimeEnvironment.getApplication())
                .setUserData("DNI", document, "juan@example.com", "20201234569", "1155550101");
        ActivateTokenOptionsActivity screen = Robolectric.buildActivity(ActivateTokenOptionsActivity.class).setup().get();
        // Pumps for a fixed 100 rounds of 50 ms. Each round sleeps so background replies can
        // arrive, then idles the main looper so their posted results run. Unlike a condition wait,
        // it never ends early.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return screen;
    }

    @Test
    public void readsTheBiometricStateAndOpensTheOnlineActivation() throws Exception {
        ActivateTokenOptionsActivity screen = open("20123456");
        assertFalse(screen.isFinishing());
        assertFalse(new UserDataTokenSharePreference(screen).getUserOnBoardingFinished());
        // getNextStartedActivity returns the oldest unread started intent. If startup had started
        // another screen, that intent would come first and fail the landing check.
        screen.findViewById(R.id.btnOnline).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActivateTokenLandingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDocumentWithoutCustomerEndsOnTheErrorScreen() throws Exception {
        // The test expects this document to have no customer in the reset bank. The screen must
        // then start the error activity during startup, with no click.
        ActivateTokenOptionsActivity screen = open("11111111");
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ActivateTokenErrorActivity.class.getName(), next.getComponent().getClassName());
    }
}
