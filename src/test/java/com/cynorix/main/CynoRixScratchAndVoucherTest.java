package com.cynorix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.cynorix.main.presentation.CynoRixActivity;
import com.cynorix.main.presentation.payment.view.PaymentScratchRewardFragment;
import com.cynorix.main.presentation.payment.view.PaymentSuccessFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * After an approved payment of 500 or more: the voucher (payments/vouchers/{id}) shared through
 * ImageFileProvider, then the scratch-and-win tooltip, its first-time sheet (the flag kept in
 * Room) and the game, whose prize is claimed and credited.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CynoRixScratchAndVoucherTest {

    /** Glide keeps the application of the test that first used it, and each test has its own. */
    @After
    public void forgetGlide() {
        Glide.tearDown();
    }

    @Test
    public void shareTheVoucherThenScratchAndWin() throws Exception {
        ModuleDriver d = new ModuleDriver();
        d.payWithFirstAccount(ModuleDriver.OPEN_QR, "1200");
        assertEquals(PaymentSuccessFragment.class, d.settle().getClass());

        d.click(R.id.share_icon_button_view);
        Intent chooser = null;
        for (int i = 0; i < 5 && chooser == null; i++) {
            for (Intent next; (next = shadowOf(d.module).getNextStartedActivity()) != null; ) {
                chooser = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : chooser;
            }
            if (chooser == null) {
                d.settle();
            }
        }
        assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), chooser);
        Uri voucher = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(d.module.getPackageName() + ".modosdkimagefileprovider", voucher.getAuthority());
        // the voucher's lines, the operation id the longest, end before its right margin
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(d.module.getContentResolver().openInputStream(voucher));
        for (int x = image.getWidth() - 8; x < image.getWidth(); x++) {
            for (int y = 44; y < image.getHeight(); y++) {
                assertEquals(0xFFFFFF, image.getRGB(x, y) & 0xFFFFFF);
            }
        }

        d.click(R.id.tooltip_scratch_and_win_view);
        DialogFragment firstTime = (DialogFragment) d.module.getSupportFragmentManager().findFragmentByTag("TAG_SCRATH_AND_WIN");
        firstTime.requireDialog().findViewById(R.id.scratch_buttom_sheet_play).findViewById(R.id.bt_accepted).performClick();
        // a stroke before the cover has loaded scratches nothing off
        View early;
        while ((early = d.view(R.id.scratch_view)) == null) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        early.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        early.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 300f, 300f, 0));
        assertEquals(View.VISIBLE, d.view(R.id.scratch_overview).getVisibility());
        assertEquals(PaymentScratchRewardFragment.class, d.settle().getClass());

        // scratch the cover off, row by row
        View card = d.view(R.id.scratch_view);
        long t = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        for (int row = 1; row <= 20; row++) {
            float x = row % 2 == 0 ? 0f : card.getWidth();
            card.dispatchTouchEvent(MotionEvent.obtain(t, t + row, MotionEvent.ACTION_MOVE, x, card.getHeight() * row / 20f, 0));
        }
        d.settle();
        assertEquals(View.VISIBLE, d.view(R.id.scratch_reward_go_home).getVisibility());
        // claimed and credited: the sheet that says so
        assertTrue(d.module.getSupportFragmentManager().findFragmentByTag("TAG_SCRATCH_REWARD") != null);
    }

    /** The first-time sheet open when the screen is recreated (a rotation) closes, and the receipt stays. */
    @Test
    public void theFirstTimeSheetOpenOnARotationCloses() throws Exception {
        ModuleDriver d = new ModuleDriver();
        d.payWithFirstAccount(ModuleDriver.OPEN_QR, "1200");
        assertEquals(PaymentSuccessFragment.class, d.settle().getClass());
        d.click(R.id.tooltip_scratch_and_win_view);
        assertNotNull(d.module.getSupportFragmentManager().findFragmentByTag("TAG_SCRATH_AND_WIN"));

        ActivityController<CynoRixActivity> screen = ReflectionHelpers.getField(shadowOf(d.module), "controller");
        screen.recreate();
        d.module = screen.get();
        assertEquals(PaymentSuccessFragment.class, d.settle().getClass());
        assertNull(d.module.getSupportFragmentManager().findFragmentByTag("TAG_SCRATH_AND_WIN"));
    }
}
