package com.cynorix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.widget.TextView;

import com.cynorix.main.presentation.payment.view.PaymentConfirmFragment;
import com.cynorix.main.presentation.payment.view.PaymentMethodsFragment;

import br.com.bb.android.app.deeplink_service.DPFromModoPagoQR;
import br.com.bb.android.app.deeplink_service.DeepLinkProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An e-commerce deep link (the host's DPFromModoPagoQR with the shop's QR and return addresses):
 * the module starts on EcommerceStartFragment with the "deepLinkBody" extra, reads the QR, pays it
 * and returns to the shop's success address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CynoRixEcommerceDeepLinkTest {

    @Test
    public void payTheQrOfADeepLink() throws Exception {
        ModuleDriver d = new ModuleDriver();
        // the shop's link, as the manifest's VIEW filter hands it to DeepLinkProxy
        DPFromModoPagoQR link = (DPFromModoPagoQR) DeepLinkProxy.getInstance(new Uri.Builder().scheme("https")
                .authority("pagos.example").appendQueryParameter("qr", ModuleDriver.CLOSED_QR)
                .appendQueryParameter("callbackSuccess", "https://tienda.example/ok")
                .appendQueryParameter("callback", "https://tienda.example/error").build());
        link.loadDeepLink(d.host, d.launcher());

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
