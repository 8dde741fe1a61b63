package br.com.bb.android.app.telas;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bankbackend.BackendTestServer;
import bankbackend.Bank;
import br.com.bb.android.app.login.LoginService;
import br.com.bb.android.app.util.FragmentContainerStarter;
import br.com.bb.android.session.ApplicationSession;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Transactional area: after the login, FragmentContainerStarter loads the first screen and
 * TransactionalActivity renders it with the balances.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionalAreaTest {

    @Before
    public void backend() throws Exception {
        BackendTestServer.start();
        Bank.get().reset();
    }

    @Test
    public void loginOpensTheHomeWithTheBalances() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SegmentedClientAccount account = new SegmentedClientAccount();
        account.setTipoDocumento("DNI");
        account.setDocumento("20123456");
        // As LoginProcedureFragmentTask does after a successful login.
        ApplicationSession.createASession(LoginService.userAuthenticateSpring(context, account, "clave123", ""));

        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentContainerStarter.startMenuActivity(login, null);
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(login).getNextStartedActivity();
        }
        assertNotNull(next);
        TransactionalActivity area = Robolectric.buildActivity(TransactionalActivity.class, next).setup().get();
        assertTrue(waitForText(area, "Tus cuentas"));
    }

    private static boolean waitForText(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (hasText(activity.getWindow().getDecorView(), text)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
