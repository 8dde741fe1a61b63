package br.com.bb.android.app.nativo.consolidadaModo;

import static br.com.bb.android.app.nativo.NativoTestSupport.logIn;
import static br.com.bb.android.app.nativo.NativoTestSupport.open;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import br.com.bb.android.app.nativo.consolidadaModo.ui.views.ConsolidadaModoActivity;

import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Wallet hub (home menu route tela/ModoMenu/entrada, ConsolidadaModoActivity): after the
 * onboarding check it shows the customer's latest activity and the promotions.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletHubTest {

    @Test
    public void hubShowsActivityFeedAndPromotionsAfterTheOnboardingCheck() throws Exception {
        try {
            // what Picasso's own provider does when the app starts on a device
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        } catch (IllegalStateException alreadySet) {
            // started already
        }
        logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        Activity a = open(ConsolidadaModoActivity.class, null);
        assertNotNull("activity feed", waitForText(a, "Transferencia a MARTINEZ, ANA"));
        assertNotNull("fixed promotion", waitForText(a, "Pagá con QR"));
    }
}
