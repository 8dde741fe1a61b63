/*
 * Walks a closed QR of 20000 through the module's screens with ModuleDriver. pagarConQR starts the
 * module, the QR is read, and the payment-method carousel is searched for its first Loan entry.
 * The test selects the loan with onScrolled, picks the second of three terms, ticks the loan
 * sheet's checkbox and presses the sheet's Next with a spoken-feedback accessibility service on.
 * It then reads the Payment handed to PaymentConfirmFragment through its navigation arguments and
 * checks its method, six instalments and a 27000 total.
 */
package com.cynorix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynorix.main.data.model.carousel.PaymentMethod;
import com.cynorix.main.data.model.loan.Loan;
import com.cynorix.main.presentation.payment.adapter.PaymentMethodAdapter;
import com.cynorix.main.presentation.payment.view.PaymentConfirmFragment;
import com.cynorix.main.presentation.payment.view.PaymentConfirmFragmentArgs;
import com.cynorix.main.data.model.payments.Payment;
import com.cynorix.main.presentation.payment.view.PaymentInstallmentSelectorFragment;
import com.cynorix.main.presentation.payment.view.PaymentMethodsFragment;

import java.util.List;

import br.com.bb.android.app.nativo.consolidadaModo.sdkMODO.SDKModoProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Buy now, pay later on a closed QR of 20000: the loan is offered beside the accounts and cards,
 * its terms are chosen and the loan sheet's terms accepted, which leads to the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CynoRixBuyNowPayLaterTest {

    /**
     * Unlike the open QR of the other tests, reading this text leads straight to
     * PaymentMethodsFragment, with no amount typed.
     */
    private static final String BIG_QR = "000201" + "5913Electro Hogar" + "540820000.00" + "6304ABCD";

    @Test
    public void payWithALoanInSixInstalments() throws Exception {
        ModuleDriver d = new ModuleDriver();
        SDKModoProxy.pagarConQR(d.host, d.launcher());
        d.open();
        Fragment methods = d.readQr(BIG_QR);
        assertTrue(methods instanceof PaymentMethodsFragment);
        List<PaymentMethod> list = ((PaymentMethodAdapter) ((RecyclerView) d.view(R.id.recycler_carousel)).getAdapter()).getList();
        int loan = 0;
        // The search has no bound of its own. If the list holds no Loan, list.get throws
        // IndexOutOfBoundsException, which ends the test.
        while (!(list.get(loan) instanceof Loan)) {
            loan++;
        }
        assertEquals("6789", ((Loan) list.get(loan)).getLastDigits());

        ((PaymentMethodsFragment) methods).onScrolled(loan);
        // onScrolled(loan) acts as the user's swipe to the loan entry, so the Next pressed here
        // applies to the loan.
        assertTrue(d.click(R.id.bt_next) instanceof PaymentInstallmentSelectorFragment);
        RecyclerView terms = d.view(R.id.recycler_installments);
        assertEquals(3, terms.getAdapter().getItemCount());
        // Position 1 of the three terms is the one that the confirmation's arguments later show as
        // six instalments.
        terms.findViewHolderForAdapterPosition(1).itemView.performClick();
        d.click(R.id.bt_next);

        DialogFragment sheet = (DialogFragment) d.module.getSupportFragmentManager().findFragmentByTag("LoanBottomSheetDialogFragment");
        sheet.requireDialog().findViewById(R.id.imageview_checkbox_background).performClick();
        // TalkBack on: the confirmation's double tap stands in for the swipe
        AccessibilityManager a11y = (AccessibilityManager) d.module.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // The shadow AccessibilityManager is enabled with one spoken-feedback service before the
        // sheet's Next is pressed. The confirmation screen therefore opens with accessibility
        // already on, which the final click on view_auxiliary_for_talk_back relies on.
        AccessibilityServiceInfo talkBack = new AccessibilityServiceInfo();
        talkBack.feedbackType = AccessibilityServiceInfo.FEEDBACK_SPOKEN;
        shadowOf(a11y).setEnabled(true);
        shadowOf(a11y).setEnabledAccessibilityServiceList(List.of(talkBack));
        sheet.requireDialog().findViewById(R.id.bt_next).performClick();
        Fragment confirm = d.settle();
        assertTrue(confirm instanceof PaymentConfirmFragment);
        // the loan in six instalments, interest included (the swipe then asks for the fingerprint: a device)
        Payment payment = PaymentConfirmFragmentArgs.fromBundle(confirm.getArguments()).getPayment();
        assertTrue(payment.getMethod() instanceof Loan);
        assertEquals(6, payment.getInstallment().getQuantity());
        // 27000 over the QR's 20000 is a factor of 1.35, the total with interest for six terms.
        // The 0.001 delta absorbs double rounding.
        assertEquals(27000.0, payment.getTotalAmount(), 0.001);
        assertTrue("the fingerprint comes first", d.click(R.id.view_auxiliary_for_talk_back) instanceof PaymentConfirmFragment);
    }
}
