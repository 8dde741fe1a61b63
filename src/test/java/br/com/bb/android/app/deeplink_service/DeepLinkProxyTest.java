/*
 * Feeds URIs to UtilLogin.setupDeepLinks and checks which DeeplinkInterface DeepLinkProxy then
 * hands out and what link parameters it kept. The proxy's instance is static state shared across
 * tests, so the @After resets both the handler and the proxy; otherwise one test's handler would
 * be seen by the next. One test checks that the manifest routes viewed links to InitialActivity
 * and that starting it with such a link fills the proxy. The last test polls with real sleeps
 * until the area shows its error dialog.
 */
package br.com.bb.android.app.deeplink_service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import br.com.bb.android.app.R;
import br.com.bb.android.app.login.UtilLogin;
import br.com.bb.android.app.telas.LegacyAreaTestSupport;
import br.com.bb.android.app.telas.TransactionalActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import ar.com.evsania.android.redesign.initial.ui.InitialActivity;

/**
 * Deep links: the link that started the login picks the handler DeepLinkProxy hands out later
 * (notifications inbox, QR payment or coupon) and gives it the link's parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkProxyTest {

    @After
    public void reset() {
        // The handler is null when no link was set up; it is reset first, then the proxy drops it.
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
        // The link carries both callback and callbackSuccess; only callbackSuccess is read back
        // through getDeepLinkCallbackSuccess.
        UtilLogin.setupDeepLinks(Uri.parse("https://pagos.example/qr?qr=0002ABC&callback=https://x/fail&callbackSuccess=https://x/ok"));
        DeeplinkInterface qr = DeepLinkProxy.getInstance();
        assertTrue(qr instanceof DPFromModoPagoQR);
        assertEquals("https://x/ok", qr.getDeepLinkCallbackSuccess());
        // The QR handler is reset before the coupon link is set up, as the @After does at the end
        // of each test.
        qr.reset();

        UtilLogin.setupDeepLinks(Uri.parse("https://pagos.example/cupon?id_cupon=55"));
        assertTrue(DeepLinkProxy.getInstance() instanceof DPFromModoCoupon);
    }

    @Test
    public void aViewedLinkStartsTheAppWhichReadsIt() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://pagos.example/qr?qr=0002ABC&callbackSuccess=https://x/ok"));
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity matches the manifest's intent filters, so this checks that both the
        // browsable https link and the appbp scheme reach InitialActivity.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(InitialActivity.class.getName(), target.activityInfo.name);
        Intent inbox = new Intent(Intent.ACTION_VIEW, Uri.parse("appbp://inbox?id=7"));
        assertEquals(InitialActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(inbox, 0).activityInfo.name);

        // Naming the resolved component makes the intent explicit; setup() runs InitialActivity's
        // onCreate, which reads the link into the proxy.
        view.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), target.activityInfo.name));
        Robolectric.buildActivity(InitialActivity.class, view).setup();
        assertTrue(DeepLinkProxy.getInstance() instanceof DPFromModoPagoQR);
        assertEquals("https://x/ok", DeepLinkProxy.getInstance().getDeepLinkCallbackSuccess());
    }

    @Test
    public void noLinkSendsNothing() {
        // A null link gives the empty string, not null.
        assertEquals("", UtilLogin.setupDeepLinks(null));
    }

    /** A notification link that names no screen the bank knows: the wait closes and the customer is told. */
    @Test
    public void aNotificationLinkWithNoScreenClosesTheWaitAndSaysSo() throws Exception {
        UtilLogin.setupDeepLinks(Uri.parse("appbp://desconocido"));
        TransactionalActivity area = LegacyAreaTestSupport.openArea();
        String message = area.getString(R.string.error_deeplink);

        // Up to 200 rounds of 50 ms, about 10 s, each idling the main looper so posted results and
        // dialogs run.
        for (int i = 0; i < 200 && !messageShown(message); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(messageShown(message));
        // Every dialog shown is checked, so a progress dialog left open behind the message fails
        // the test.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof ProgressDialog && shown.isShowing());
        }
    }

    private static boolean messageShown(String message) {
        // Only the latest dialog is looked at, so the message has to be on the dialog shown last.
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing()
                && LegacyAreaTestSupport.hasText(latest.getWindow().getDecorView(), message);
    }
}
