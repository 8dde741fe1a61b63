package com.cynorix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.TextView;

import com.cynorix.main.presentation.payment.view.PaymentConfirmFragment;
import com.cynorix.main.presentation.payment.view.PaymentMethodsFragment;

import androidx.activity.ComponentActivity;

import ar.com.evsania.android.redesign.initial.ui.InitialActivityTest;
import br.com.bb.android.app.nativo.NativoTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An e-commerce deep link, from the launcher: the shop's link opens the app, which holds it
 * (DPFromModoPagoQR with the shop's QR and return addresses) through the login and hands it on
 * from the home; the module starts on EcommerceStartFragment with the "deepLinkBody" extra, reads
 * the QR, pays it and returns to the shop's success address.
 */
@RunWith(RobolectricTestRunner.class)
public class CynoRixEcommerceDeepLinkTest {

    @Test
    public void payTheQrOfADeepLink() throws Exception {
        // the customer activated the soft token on this phone before
        NativoTestSupport.logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        NativoTestSupport.activateSoftToken();
        ComponentActivity home = (ComponentActivity) InitialActivityTest.logInFrom(new Uri.Builder().scheme("https")
                .authority("pagos.example").appendQueryParameter("qr", ModuleDriver.CLOSED_QR)
                .appendQueryParameter("callbackSuccess", "https://tienda.example/ok")
                .appendQueryParameter("callback", "https://tienda.example/error").build().toString());
        ModuleDriver d = new ModuleDriver(home);
        NativoTestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        assertNotNull("the home hands the link on", shadowOf(home).peekNextStartedActivityForResult());
        // the link's check of the customer's cards: his VISA and AMEX are not linked to the wallet yet
        assertTrue(br.com.bb.android.nativoUtils.CutPoints.Cutpoints.getInstance().getDebeVincularTC(home, false).getDebeVincular());

        assertTrue(d.open() instanceof PaymentMethodsFragment);
        assertEquals("Kiosco 24", ((TextView) d.view(R.id.tv_merchantName)).getText().toString());
        assertTrue(d.click(R.id.bt_next) instanceof PaymentConfirmFragment);
        d.swipeToConfirm();
        // "return to the store" opens the shop's success address
        d.click(R.id.tv_home);
        assertEquals("https://tienda.example/ok", shadowOf(d.module).getNextStartedActivity().getDataString());
        assertEquals("SUCCESS", d.result().getStatus());
        assertEquals(d.host.getString(R.string.modo_result_success), d.hostShows());
    }
}
