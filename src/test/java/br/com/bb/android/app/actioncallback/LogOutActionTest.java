package br.com.bb.android.app.actioncallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import bankbackend.Bank;
import br.com.bb.android.app.nativo.redesign.login.ui.LoginActivity;
import br.com.bb.android.app.telas.LegacyAreaTestSupport;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.session.ApplicationSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Log out (aparelho:sair) from the transactional area: LogoutActionCallback hands the transactional
 * callback the end of the protocol, which closes the session here and on the server and opens the
 * login. (A class of its own: the logged-out area keeps acting on the app's singletons.)
 */
@RunWith(RobolectricTestRunner.class)
public class LogOutActionTest {

    @Test
    public void logOutClosesTheSessionOnTheServerAndOpensTheLogin() throws Exception {
        TransactionalActivity area = LegacyAreaTestSupport.openArea();
        int open = Bank.get().openSessions();
        ActionCallbacksTest.tap(area, "{\"TIPO\":\"ACAO\",\"acao\":\"aparelho:sair\"}");
        assertFalse(ApplicationSession.isValid());
        Intent next = shadowOf(area).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        for (int i = 0; i < 100 && Bank.get().openSessions() >= open; i++) {
            Thread.sleep(50);
        }
        assertEquals(open - 1, Bank.get().openSessions());
    }
}
