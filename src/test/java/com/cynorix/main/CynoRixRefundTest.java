package com.cynorix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.cynorix.main.presentation.payment.view.PaymentConfirmFragment;
import com.cynorix.main.presentation.qrscan.view.QRScannerErrorFragment;
import com.cynorix.main.presentation.qrscan.view.QrScannerFragment;
import com.cynorix.main.presentation.refund.view.RefundDetailFragment;

import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;
import br.com.bb.android.app.nativo.consolidadaModo.ui.entities.Activity;
import br.com.bb.android.app.nativo.consolidadaModo.ui.repository.serviceConnectors.ServiceConnectorFeedActividad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Refund a purchase as the host's wallet hub asks (cancelarCompraConQR with the id its feed lists):
 * the cancellation details, the merchant's QR scanned, the swipe, the cancellation polled until
 * refunded, the outcome back to the host. Only the purchase's merchant QR refunds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CynoRixRefundTest {

    @Test
    public void refundAPurchaseByScanningTheMerchantsQr() throws Exception {
        ModuleDriver d = new ModuleDriver();
        String paid = d.payWithFirstAccount(ModuleDriver.CLOSED_QR, "");
        // the hub's feed lists the module's payment among the customer's movements
        Activity purchase = ServiceConnectorFeedActividad.getAllPaymentsWithLimit(d.host, "10").getResponse().getPayload()
                .getActivities().get(0);
        assertEquals(paid, purchase.getBankPaymentId());

        SDKModoProxy.cancelarCompraConQR(d.host, purchase.getBankPaymentId(), d.launcher());
        assertTrue(d.open() instanceof RefundDetailFragment);
        assertEquals(paid, ((TextView) d.view(R.id.item_id_compra).findViewById(R.id.subtitle)).getText().toString());
        assertEquals(View.VISIBLE, d.view(R.id.btn_scan).getVisibility());

        assertTrue(d.click(R.id.btn_scan) instanceof QrScannerFragment);
        assertTrue(d.readQr(ModuleDriver.CLOSED_QR) instanceof PaymentConfirmFragment);
        d.swipeToConfirm();
        assertEquals("SUCCESS", d.result().getStatus());
        assertEquals(paid, d.result().getBankPaymentId());
        assertEquals(d.host.getString(R.string.modo_result_refunded), d.hostShows());
        // the back key on the refund's receipt leaves the module
        d.module.getOnBackPressedDispatcher().onBackPressed();
        d.settle();
        assertTrue(d.module.isFinishing());
        // the hub's feed lists it refunded, with no cancellation to offer
        int listed = 0;
        for (Activity a : ServiceConnectorFeedActividad.getAllPaymentsWithLimit(d.host, "10").getResponse().getPayload().getActivities()) {
            if (paid.equals(a.getBankPaymentId())) {
                listed++;
                assertTrue(!a.canRefund());
            }
        }
        assertTrue(listed > 0);

        // refunded: a second cancellation finds nothing to cancel
        SDKModoProxy.cancelarCompraConQR(d.host, paid, d.launcher());
        assertTrue(!(d.open() instanceof RefundDetailFragment));
    }

    @Test
    public void anotherMerchantsQrRefundsNothing() throws Exception {
        ModuleDriver d = new ModuleDriver();
        String paid = d.payWithFirstAccount(ModuleDriver.CLOSED_QR, "");

        SDKModoProxy.cancelarCompraConQR(d.host, paid, d.launcher());
        d.open();
        d.click(R.id.btn_scan);
        assertTrue(d.readQr(ModuleDriver.OPEN_QR) instanceof QRScannerErrorFragment);
        d.module.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(d.settle() instanceof QrScannerFragment);

        // still approved: the hub can ask for its cancellation again
        d.module.finish();
        SDKModoProxy.cancelarCompraConQR(d.host, paid, d.launcher());
        assertTrue(d.open() instanceof RefundDetailFragment);
    }
}
