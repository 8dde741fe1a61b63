package com.cynorix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.TextView;

import com.cynorix.main.presentation.payment.view.PaymentConfirmFragment;
import com.cynorix.main.presentation.payment.view.PaymentMethodsFragment;
import com.cynorix.main.presentation.payment.view.PaymentNumpadFragment;
import com.cynorix.main.presentation.qrscan.view.QRScannerErrorFragment;
import com.cynorix.main.presentation.qrscan.view.QrScannerFragment;

import bankbackend.Bank;
import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Pay by QR through the module's own screens, as a host launcher starts it: the QR text read,
 * the amount typed on the numpad, the first account chosen, the swipe to confirm, the payment
 * polled until approved, and the result handed back to the host, which shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CynoRixPayByQrScreensTest {

    @Test
    public void payAnOpenQrWithAnAccountAndTheHostShowsTheOutcome() throws Exception {
        ModuleDriver d = new ModuleDriver();
        // what the host's "pay with QR" launchers do
        SDKModoProxy.pagarConQR(d.host, d.launcher());
        assertTrue(d.open() instanceof QrScannerFragment);
        assertTrue(d.readQr(ModuleDriver.OPEN_QR) instanceof PaymentNumpadFragment);

        d.view(R.id.bt_8).performClick();
        d.view(R.id.bt_5).performClick();
        d.view(R.id.bt_0).performClick();
        assertTrue(d.click(R.id.bt_next) instanceof PaymentMethodsFragment);
        assertEquals("Cafe Central", ((TextView) d.view(R.id.tv_merchantName)).getText().toString());

        assertTrue(d.click(R.id.bt_next) instanceof PaymentConfirmFragment);
        assertEquals("850", ((TextView) d.view(R.id.tv_integer)).getText().toString());

        d.swipeToConfirm();
        assertEquals("SUCCESS", d.result().getStatus());

        // the receipt's way home shows; the back key leaves the module without paying again
        assertTrue(d.view(R.id.tv_home).getWidth() > 0);
        int booked = movements();
        d.module.getOnBackPressedDispatcher().onBackPressed();
        d.settle();
        assertTrue(d.module.isFinishing());
        assertEquals(booked, movements());

        // the module closes and the host shows the outcome
        assertEquals(d.host.getString(R.string.modo_result_success), d.hostShows());
    }

    /** A code that is no payment QR: both buttons read (text on another colour) at a button's height and do their jobs. */
    @Test
    public void aCodeThatIsNoPaymentQrOffersAnotherScanOrHome() throws Exception {
        ModuleDriver d = new ModuleDriver();
        SDKModoProxy.pagarConQR(d.host, d.launcher());
        d.open();
        assertTrue(d.readQr("hello world") instanceof QRScannerErrorFragment);
        for (int id : new int[] {R.id.button_error, R.id.button_secondary}) {
            Button b = d.view(id);
            assertNotEquals(b.getCurrentTextColor(), ((GradientDrawable) b.getBackground()).getColor().getDefaultColor());
            assertTrue(b.getHeight() >= 48 * b.getResources().getDisplayMetrics().density);
        }
        assertTrue(d.click(R.id.button_error) instanceof QrScannerFragment);
        d.readQr("hello world");
        d.click(R.id.button_secondary);
        assertTrue(d.module.isFinishing());
    }

    private static int movements() {
        return Bank.get().find("DNI", "20123456").accounts.stream().mapToInt(a -> a.movements.size()).sum();
    }
}
