package com.cynorix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynorix.main.data.model.cards.CardsCard;
import com.cynorix.main.data.model.carousel.PaymentMethod;
import com.cynorix.main.presentation.cvv.view.CVVFragment;
import com.cynorix.main.presentation.payment.adapter.PaymentMethodAdapter;
import com.cynorix.main.presentation.payment.view.PaymentConfirmFragment;
import com.cynorix.main.presentation.payment.view.PaymentInstallmentSelectorFragment;
import com.cynorix.main.presentation.payment.view.PaymentMethodsFragment;

import java.util.List;

import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;

import bankbackend.Bank;
import bankbackend.Card;
import com.cynorix.main.presentation.payment.view.PaymentStatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Choose a payment method on a closed QR: the carousel lists the accounts and cards the QR
 * accepts (cards with their art), a credit card asks for its CVV, which goes RSA-encrypted with
 * the key of crypto/pem, and the backend takes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CynoRixPaymentMethodsTest {

    static int creditCard(ModuleDriver d) {
        List<PaymentMethod> methods = ((PaymentMethodAdapter) ((RecyclerView) d.view(R.id.recycler_carousel)).getAdapter()).getList();
        for (int i = 0; i < methods.size(); i++) {
            if (methods.get(i) instanceof CardsCard && PaymentMethod.Companion.getCREDIT().equals(((CardsCard) methods.get(i)).getCardType())) {
                return i;
            }
        }
        throw new AssertionError("no credit card in " + methods);
    }

    @Test
    public void payWithACreditCardAndItsEncryptedCvv() throws Exception {
        ModuleDriver d = new ModuleDriver();
        SDKModoProxy.pagarConQR(d.host, d.launcher());
        d.open();
        Fragment methods = d.readQr(ModuleDriver.CLOSED_QR);
        assertTrue(methods instanceof PaymentMethodsFragment);
        assertEquals("Kiosco 24", ((TextView) d.view(R.id.tv_merchantName)).getText().toString());
        List<PaymentMethod> list = ((PaymentMethodAdapter) ((RecyclerView) d.view(R.id.recycler_carousel)).getAdapter()).getList();
        int credit = creditCard(d);
        assertTrue("accepted", list.get(credit).getEnabled());
        assertNotNull("card art", ((CardsCard) list.get(credit)).getImageCard());

        // the swipe of the carousel to the credit card, then Next: no CVV kept for it yet
        ((PaymentMethodsFragment) methods).onScrolled(credit);
        assertTrue(d.click(R.id.bt_next) instanceof CVVFragment);
        ((TextView) d.view(R.id.edit_text_cvv)).setText(cvvOf(((CardsCard) list.get(credit)).getLastDigits()));
        assertTrue(d.click(R.id.button_cvv) instanceof PaymentConfirmFragment);

        d.swipeToConfirm();
        assertEquals("SUCCESS", d.result().getStatus());
        assertEquals(d.host.getString(R.string.modo_result_success), d.hostShows());
    }

    /** A credit card's plans on a QR of 20000: no loan alert, and the chosen plan's mark over its circle. */
    @Test
    public void creditCardPlansMarkTheChosenOne() throws Exception {
        ModuleDriver d = new ModuleDriver();
        SDKModoProxy.pagarConQR(d.host, d.launcher());
        d.open();
        Fragment methods = d.readQr("000201" + "5913Electro Hogar" + "540820000.00" + "6304ABCD");
        ((PaymentMethodsFragment) methods).onScrolled(creditCard(d));
        assertTrue(d.click(R.id.bt_next) instanceof PaymentInstallmentSelectorFragment);
        assertFalse("no loan alert for a card", d.view(R.id.layout_bnpl_alert).isShown());
        RecyclerView plans = d.view(R.id.recycler_installments);
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        d.settle();
        ViewGroup chosen = (ViewGroup) plans.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(chosen.findViewById(R.id.imageview_checkbox).isShown());
        assertTrue("drawn over the circle", chosen.indexOfChild(chosen.findViewById(R.id.imageview_checkbox))
                > chosen.indexOfChild(chosen.findViewById(R.id.imageview_checkbox_circle)));
        assertFalse(plans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageview_checkbox).isShown());
    }

    /** The card's own security code, as the bank keeps it (the virtual card shows it). */
    private static String cvvOf(String lastDigits) {
        for (Card k : Bank.get().find("DNI", "20123456").cards) {
            if (k.lastFour().equals(lastDigits)) {
                return String.format("%03d", Math.floorMod(k.number.hashCode(), 1000));
            }
        }
        throw new AssertionError(lastDigits);
    }

    @Test
    public void anotherCvvIsRefused() throws Exception {
        ModuleDriver d = new ModuleDriver();
        SDKModoProxy.pagarConQR(d.host, d.launcher());
        d.open();
        Fragment methods = d.readQr(ModuleDriver.CLOSED_QR);
        int credit = creditCard(d);
        String right = cvvOf(((CardsCard) ((PaymentMethodAdapter) ((RecyclerView) d.view(R.id.recycler_carousel)).getAdapter())
                .getList().get(credit)).getLastDigits());
        ((PaymentMethodsFragment) methods).onScrolled(credit);
        d.click(R.id.bt_next);
        ((TextView) d.view(R.id.edit_text_cvv)).setText(right.equals("999") ? "998" : "999");
        d.click(R.id.button_cvv);

        assertTrue(d.swipeToConfirm() instanceof PaymentStatusFragment);
        assertEquals(d.host.getString(R.string.status_cvv_error_title), ((TextView) d.view(R.id.tv_title)).getText().toString());
    }
}
