package br.com.bb.android.app.deeplink_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import br.com.bb.android.app.login.UtilLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Deep links: the link that started the login picks the handler DeepLinkProxy hands out later
 * (notifications inbox, QR payment or coupon) and gives it the link's parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkProxyTest {

    @After
    public void reset() {
        DeeplinkInterface handler = DeepLinkProxy.getInstance();
        if (handler != null) {
            handler.reset();
        }
        DeepLinkProxy.reset();
    }

    @Test
    public void notificationLinkOpensTheInbox() {
        String sent = UtilLogin.setupDeepLinks(Uri.parse("appbp://inbox?id=7"));
        assertEquals("inbox?id=7", sent);
        assertTrue(DeepLinkProxy.instanceCreated());
        assertTrue(DeepLinkProxy.getInstance() instanceof DPNotificaciones);
    }

    @Test
    public void qrAndCouponLinksGoToModo() {
        UtilLogin.setupDeepLinks(Uri.parse("https://pagos.example/qr?qr=0002ABC&callback=https://x/fail&callbackSuccess=https://x/ok"));
        DeeplinkInterface qr = DeepLinkProxy.getInstance();
        assertTrue(qr instanceof DPFromModoPagoQR);
        assertEquals("https://x/ok", qr.getDeepLinkCallbackSuccess());
        qr.reset();

        UtilLogin.setupDeepLinks(Uri.parse("https://pagos.example/cupon?id_cupon=55"));
        assertTrue(DeepLinkProxy.getInstance() instanceof DPFromModoCoupon);
    }

    @Test
    public void noLinkSendsNothing() {
        assertEquals("", UtilLogin.setupDeepLinks(null));
    }
}
