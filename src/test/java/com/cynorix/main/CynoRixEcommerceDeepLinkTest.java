package com.cynorix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.cynorix.main.presentation.payment.view.PaymentConfirmFragment;
import com.cynorix.main.presentation.payment.view.PaymentMethodsFragment;

import br.com.bb.android.app.deeplink_service.DPFromModoPagoQR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An e-commerce deep link (the host's DPFromModoPagoQR with the shop's QR): the module starts on
 * EcommerceStartFragment with the "deepLinkBody" extra, reads the QR and goes on to pay it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CynoRixEcommerceDeepLinkTest {

    @Test
    public void payTheQrOfADeepLink() throws Exception {
        ModuleDriver d = new ModuleDriver();
        DPFromModoPagoQR link = DPFromModoPagoQR.getInstance();
        link.setDeeplinkQR(ModuleDriver.CLOSED_QR);
        link.loadDeepLink(d.host, d.launcher());

        assertTrue(d.open() instanceof PaymentMethodsFragment);
        assertEquals("Kiosco 24", ((TextView) d.view(R.id.tv_merchantName)).getText().toString());
        assertTrue(d.click(R.id.bt_next) instanceof PaymentConfirmFragment);
        d.swipeToConfirm();
        assertEquals("SUCCESS", d.result().getStatus());
        assertEquals(d.host.getString(R.string.modo_result_success), d.hostShows());
    }
}
