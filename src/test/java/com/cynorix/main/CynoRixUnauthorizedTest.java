package com.cynorix.main;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.cynorix.main.presentation.payment.view.PaymentMethodsFragment;
import com.cynorix.main.presentation.qrscan.view.QRScannerErrorFragment;

import bankbackend.Bank;
import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A 401 from the module's backend (its token revoked mid-flow) goes through GlobalNavigator to the
 * screen on show, which opens its error screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CynoRixUnauthorizedTest {

    @Test
    public void aRevokedTokenLeadsTheCvvScreenToItsError() throws Exception {
        ModuleDriver d = new ModuleDriver();
        SDKModoProxy.pagarConQR(d.host, d.launcher());
        d.open();
        Fragment methods = d.readQr(ModuleDriver.CLOSED_QR);
        ((PaymentMethodsFragment) methods).onScrolled(CynoRixPaymentMethodsTest.creditCard(d));
        // the backend forgets its sessions and tokens
        Bank.get().reset();
        // the CVV screen asks for the encryption key at once: 401, and only the handler navigates
        assertEquals(QRScannerErrorFragment.class, d.click(R.id.bt_next).getClass());
    }
}
