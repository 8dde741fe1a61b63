/*
 * Drives the payment-method carousel on closed QRs through ModuleDriver. A test reads the QR,
 * finds a card's carousel index with card or creditCard, selects it with onScrolled, types a code
 * on CVVFragment and swipes to confirm. It then checks the result, the receipt or the refusal
 * screen. cvvOf derives the expected code from the bank's record of the card with the same last
 * digits. movements sums booked account movements before and after a refused payment to show
 * nothing was charged. The last test lays out ModoPageIndicator on its own and counts drawCircle
 * calls on an intercepting Canvas.
 */
package com.cynorix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static br.com.bb.android.app.nativo.NativoTestSupport.awaitStarted;
import static br.com.bb.android.app.nativo.NativoTestSupport.click;
import static br.com.bb.android.app.nativo.NativoTestSupport.waitForText;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynorix.main.data.model.cards.CardsCard;
import com.cynorix.main.data.model.carousel.PaymentMethod;
import com.cynorix.main.presentation.components.indicator.ModoPageIndicator;
import com.cynorix.main.presentation.cvv.view.CVVFragment;
import com.cynorix.main.presentation.payment.adapter.PaymentMethodAdapter;
import com.cynorix.main.presentation.payment.view.PaymentConfirmFragment;
import com.cynorix.main.presentation.payment.view.PaymentInstallmentSelectorFragment;
import com.cynorix.main.presentation.payment.view.PaymentMethodsFragment;

import java.util.List;

import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;

import ar.com.cybetra.android.BPBaseApplication;

import bankbackend.Bank;
import bankbackend.Card;
import br.com.bb.android.app.nativo.NativoTestSupport;
import br.com.bb.android.app.nativo.cardVirtual.ui.CardVirtualActivity;
import com.cynorix.main.presentation.payment.view.PaymentStatusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Choose a payment method on a closed QR: the carousel lists the accounts and cards the QR
 * accepts (cards with their art), a credit card asks for its CVV (four digits for AMEX), which goes
 * RSA-encrypted with the key of crypto/pem, and the backend takes it; the plan chosen shows on the
 * receipt; a card blocked by its loss report is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CynoRixPaymentMethodsTest {

    /**
     * Returns the first card whose type equals PaymentMethod's CREDIT constant.
     */
    static int creditCard(ModuleDriver d) {
        return card(d, null);
    }

    /** The carousel's position of the customer's card of that issuer ("amex", "maestro"), or of the first credit card. */
    static int card(ModuleDriver d, String issuer) {
        // The list is the carousel adapter's own, so its indices are the positions onScrolled
        // takes. With issuer null the card type must be CREDIT; otherwise the issuer must match
        // with equals, which is case-sensitive.
        List<PaymentMethod> methods = ((PaymentMethodAdapter) ((RecyclerView) d.view(R.id.recycler_carousel)).getAdapter()).getList();
        for (int i = 0; i < methods.size(); i++) {
            if (methods.get(i) instanceof CardsCard && (issuer == null
                    ? PaymentMethod.Companion.getCREDIT().equals(((CardsCard) methods.get(i)).getCardType())
                    : issuer.equals(((CardsCard) methods.get(i)).getCardIssuer()))) {
                return i;
            }
        }
        // Without a match, the AssertionError lists the carousel's methods, so a missing card
        // fails with the carousel's content shown.
        throw new AssertionError("no such card in " + methods);
    }

    /** The card's own security code at that carousel position. */
    private static String cvvAt(ModuleDriver d, int position) {
        // Reads the last digits of the entry at position and hands them to cvvOf. The cast throws
        // ClassCastException if that position is not a CardsCard.
        return cvvOf(((CardsCard) ((PaymentMethodAdapter) ((RecyclerView) d.view(R.id.recycler_carousel)).getAdapter())
                .getList().get(position)).getLastDigits());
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
        // getEnabled true marks the card as accepted for this QR, and a non-null getImageCard
        // shows its art is present.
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

    /** An AMEX card asks for its four digits: three leave the button off, its four pay. */
    @Test
    public void anAmexCardPaysWithItsFourDigits() throws Exception {
        ModuleDriver d = new ModuleDriver();
        SDKModoProxy.pagarConQR(d.host, d.launcher());
        d.open();
        Fragment methods = d.readQr(ModuleDriver.CLOSED_QR);
        int amex = card(d, "amex");
        // The code is read before the card is selected, so both its three-digit prefix and its
        // full form can be typed on the CVV screen.
        String cvv = cvvAt(d, amex);
        ((PaymentMethodsFragment) methods).onScrolled(amex);
        assertTrue(d.click(R.id.bt_next) instanceof CVVFragment);
        ((TextView) d.view(R.id.edit_text_cvv)).setText(cvv.substring(0, 3));
        // With three of the four digits typed, the button stays disabled; typing the full code
        // enables it.
        assertFalse("three digits are not an AMEX code", d.view(R.id.button_cvv).isEnabled());
        ((TextView) d.view(R.id.edit_text_cvv)).setText(cvv);
        assertTrue(d.click(R.id.button_cvv) instanceof PaymentConfirmFragment);

        d.swipeToConfirm();
        assertEquals("SUCCESS", d.result().getStatus());
    }

    /**
     * A credit card's plans on a QR of 20000: no loan alert, the chosen plan's mark over its circle,
     * and the receipt shows the plan paid.
     */
    @Test
    public void creditCardPlansMarkTheChosenOne() throws Exception {
        ModuleDriver d = new ModuleDriver();
        SDKModoProxy.pagarConQR(d.host, d.launcher());
        d.open();
        // Unlike CLOSED_QR in the other tests, Next on this QR opens the plan selector before the
        // CVV screen.
        Fragment methods = d.readQr("000201" + "5913Electro Hogar" + "540820000.00" + "6304ABCD");
        String cvv = cvvAt(d, creditCard(d));
        ((PaymentMethodsFragment) methods).onScrolled(creditCard(d));
        assertTrue(d.click(R.id.bt_next) instanceof PaymentInstallmentSelectorFragment);
        assertFalse("no loan alert for a card", d.view(R.id.layout_bnpl_alert).isShown());
        RecyclerView plans = d.view(R.id.recycler_installments);
        // Position 1 is the plan the receipt later shows: 20000 over 3 is 6666.666…, printed
        // rounded as 6.666,67 with a dot for thousands and a comma for decimals.
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        d.settle();
        // The row is looked up again after settle. Its mark must be shown and come later in child
        // order than the circle, and a ViewGroup draws later children over earlier ones by
        // default.
        ViewGroup chosen = (ViewGroup) plans.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(chosen.findViewById(R.id.imageview_checkbox).isShown());
        assertTrue("drawn over the circle", chosen.indexOfChild(chosen.findViewById(R.id.imageview_checkbox))
                > chosen.indexOfChild(chosen.findViewById(R.id.imageview_checkbox_circle)));
        // Row 0 keeps its mark hidden, so only the chosen plan is marked.
        assertFalse(plans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageview_checkbox).isShown());

        d.click(R.id.bt_next);
        ((TextView) d.view(R.id.edit_text_cvv)).setText(cvv);
        d.click(R.id.button_cvv);
        d.swipeToConfirm();
        assertEquals("SUCCESS", d.result().getStatus());
        assertEquals("En 3 x $6.666,67", ((TextView) d.view(R.id.installments)).getText().toString());
        // A height above zero shows the installments line is laid out, not just holding text.
        assertTrue(d.view(R.id.installments).getHeight() > 0);
    }

    /** The card's own security code, as the bank keeps it (the virtual card shows it). */
    private static String cvvOf(String lastDigits) {
        for (Card k : Bank.get().find("DNI", "20123456").cards) {
            if (k.lastFour().equals(lastDigits)) {
                // The code comes from the card number's hashCode. floorMod keeps it in 0..9999 or
                // 0..999 even for a negative hash, and %04d or %03d pads it. A remainder of 42
                // becomes "0042" for the four-digit brand and "042" for any other.
                return "AMEX".equals(k.brand) ? String.format("%04d", Math.floorMod(k.number.hashCode(), 10000))
                        : String.format("%03d", Math.floorMod(k.number.hashCode(), 1000));
            }
        }
        // An unknown last-four throws an AssertionError carrying the digits.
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

        // swipeToConfirm returns the screen it reaches; a refused code must end on
        // PaymentStatusFragment with the CVV-error title.
        assertTrue(d.swipeToConfirm() instanceof PaymentStatusFragment);
        assertEquals(d.host.getString(R.string.status_cvv_error_title), ((TextView) d.view(R.id.tv_title)).getText().toString());
    }

    /** A debit card reported lost on its own screen pays no more by QR: refused as a disabled card, nothing charged. */
    @Test
    @Config(application = BPBaseApplication.class)
    public void aDebitCardReportedLostIsRefused() throws Exception {
        // Only this test runs under BPBaseApplication instead of the class's plain Application.
        // Login and soft-token activation come before the card screen is opened.
        NativoTestSupport.logIn("DNI/20123456/ANDROID/1.0/dev/deeplink:", "clave123");
        NativoTestSupport.activateSoftToken();
        Activity card = NativoTestSupport.open(CardVirtualActivity.class, new Intent().putExtra("debitNumber", "5046200012345678Patagonia24"));
        click(waitForText(card, "Denunciar extravío o robo"));
        Intent started = awaitStarted(card);
        // Robolectric records started activities without running them, so the loss-report screen
        // is built by hand from the intent the card screen started.
        Activity lost = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                .setup().get();
        click(waitForText(lost, "Confirmar denuncia"));
        assertNotNull(waitForText(lost, "La tarjeta quedó bloqueada."));

        // The card screen acts as host: getToken and pagarConQR are called on it, and the driver
        // launches from it.
        ModuleDriver d = new ModuleDriver((ComponentActivity) card);
        SDKModoProxy.getToken(card);
        SDKModoProxy.pagarConQR(card, d.launcher());
        d.open();
        Fragment methods = d.readQr(ModuleDriver.CLOSED_QR);
        int debit = card(d, "maestro");
        String cvv = cvvAt(d, debit);
        ((PaymentMethodsFragment) methods).onScrolled(debit);
        d.click(R.id.bt_next);
        ((TextView) d.view(R.id.edit_text_cvv)).setText(cvv);
        d.click(R.id.button_cvv);
        // Movements are counted after the CVV step and before the swipe, so the comparison covers
        // only the refused payment attempt.
        int movements = movements();

        assertTrue(d.swipeToConfirm() instanceof PaymentStatusFragment);
        assertEquals(d.host.getString(R.string.DISABLED_CARD_HEADER), ((TextView) d.view(R.id.tv_title)).getText().toString());
        assertEquals(movements, movements());
    }

    /**
     * Sums the movement counts over all of the customer's accounts in the bank model. An unchanged
     * sum means no movement was booked.
     */
    private static int movements() {
        return Bank.get().find("DNI", "20123456").accounts.stream().mapToInt(a -> a.movements.size()).sum();
    }

    /** The carousel's page indicator draws its dots also with no background of its own. */
    @Test
    public void thePageIndicatorDrawsItsDotsWithNoBackground() {
        ModoPageIndicator dots = new ModoPageIndicator(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // No window lays the views out in this test, so the parent is measured and laid out by
        // hand to a 300 by 10 box.
        parent.addView(dots, 300, 10);
        parent.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 300, 10);
        // setSize(3) comes after layout, and three dots are expected when the parent draws.
        dots.setSize(3);
        int[] circles = {0};
        // The Canvas subclass overrides drawCircle to count calls without drawing; other drawing
        // calls still reach the bitmap.
        parent.draw(new Canvas(Bitmap.createBitmap(300, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                circles[0]++;
            }
        });
        // With no background set on the indicator, the count must still be 3, one circle per dot.
        assertEquals(3, circles[0]);
    }
}
