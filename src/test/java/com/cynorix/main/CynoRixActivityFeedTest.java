/*
 * Drives the module through ModuleDriver to check the activity feed. Each test first books an 850
 * payment with the first account. It then starts CynoRix with the ACTIVITY_FEED process type and
 * taps the feed's first row, which opens a dialog fragment under the tag "BOTTOM_SHEET_FEED". One
 * test follows the sheet's refund row to the refund detail. The other cancels the sheet's dialog
 * and expects the feed back with no sheet left. After each action the tests call settle and use
 * the fragment it returns.
 */
package com.cynorix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynorix.main.launcher.CynoRix;
import com.cynorix.main.launcher.model.LaunchParams;
import com.cynorix.main.presentation.activityfeed.view.ActivityFeedFragment;
import com.cynorix.main.presentation.refund.view.RefundDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The activity feed lists the payments (GET payments), newest first; a payment's sheet leads to
 * its refund detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CynoRixActivityFeedTest {

    @Test
    public void aPaymentOfTheFeedOpensItsRefundDetail() throws Exception {
        ModuleDriver d = new ModuleDriver();
        // paid keeps the id that payWithFirstAccount returns; the refund detail's purchase-id row
        // must show this same text at the end.
        String paid = d.payWithFirstAccount(ModuleDriver.OPEN_QR, "850");

        CynoRix.start(new LaunchParams(d.host, LaunchParams.ProcessTypes.ACTIVITY_FEED), CynoRix.SETTINGS, d.launcher());
        assertTrue(d.open() instanceof ActivityFeedFragment);
        RecyclerView list = d.view(R.id.recyclerView);
        // The feed lists payments newest first, so adapter position 0 is the latest payment
        // booked.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        d.settle();
        // findFragmentByTag gives null when no sheet is shown, so a missing sheet would end the
        // test with a NullPointerException on the next line.
        DialogFragment sheet = (DialogFragment) d.module.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET_FEED");
        sheet.requireDialog().findViewById(R.id.cl_refund).performClick();

        assertTrue(d.settle() instanceof RefundDetailFragment);
        assertEquals(paid, ((TextView) d.view(R.id.item_id_compra).findViewById(R.id.subtitle)).getText().toString());
    }

    /** A sheet closed by the back key (or a tap outside, or a swipe) goes, and no sheet stays behind. */
    @Test
    public void aPaymentSheetClosedByBackIsGone() throws Exception {
        ModuleDriver d = new ModuleDriver();
        d.payWithFirstAccount(ModuleDriver.OPEN_QR, "850");

        CynoRix.start(new LaunchParams(d.host, LaunchParams.ProcessTypes.ACTIVITY_FEED), CynoRix.SETTINGS, d.launcher());
        assertTrue(d.open() instanceof ActivityFeedFragment);
        ((RecyclerView) d.view(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        d.settle();
        ((DialogFragment) d.module.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET_FEED")).requireDialog().cancel();

        // Cancelling the dialog covers back, an outside tap and a swipe alike. The sheet fragment
        // must be removed, not just hidden, for the tag lookup below to give null.
        assertTrue(d.settle() instanceof ActivityFeedFragment);
        assertNull(d.module.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET_FEED"));
    }
}
