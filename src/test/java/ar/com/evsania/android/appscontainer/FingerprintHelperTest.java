/*
 * Drives FingerprintHelper and FingerprintHandler on a plain FragmentActivity under Robolectric,
 * with TestAndroidKeyStore installed first. The first test stores an encrypted password, starts
 * authentication and steps ShadowFingerprintManager through a failure and then a success. It
 * inspects the dialog found under the tag "fingerprint" and the result the callback received. The
 * second test recreates the activity while the dialog is up and checks that the dialog's cancel
 * button still removes it.
 */
package ar.com.evsania.android.appscontainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ar.com.evsania.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * The password kept for fingerprint login is encrypted with the key store's key; a finger
 * that doesn't match shows the retry state, a matching one hands back the cipher that decrypts it.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintHelperTest {

    private FragmentActivity activity;
    /**
     * A one-element array, so the anonymous callback can record which method ran. Each method
     * overwrites it, so it holds the latest outcome.
     */
    private final String[] outcome = new String[1];
    /**
     * Set only by the success callback. Its crypto object's cipher is what decrypts the stored
     * password.
     */
    private FingerprintManager.AuthenticationResult success;

    @Before
    public void setUp() {
        // Installed before the activity is built, so every key-store use in these tests finds it.
        TestAndroidKeyStore.install();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void storesPasswordEncryptedAndGivesItBackOnlyForAMatchingFinger() {
        FingerprintHandler handler = new FingerprintHandler(activity, activity.getSupportFragmentManager(),
                new FingerprintHandler.FingerPrintCallback() {
                    @Override
                    public void onFingerprintSuccess(FingerprintManager.AuthenticationResult result) {
                        outcome[0] = "success";
                        success = result;
                    }

                    @Override
                    public void onFingerprintFailed() {
                        outcome[0] = "failed";
                    }

                    @Override
                    public void onFingerprintError() {
                        outcome[0] = "error";
                    }

                    @Override
                    public void onFingerprintCancell() {
                        outcome[0] = "cancel";
                    }
                });
        FingerprintHelper helper = new FingerprintHelper(activity, handler);
        // A fresh activity has no stored password yet.
        assertFalse(FingerprintHelper.haveUserKeyPass(activity));

        String encrypted = helper.processEncryptPassword("clave123");
        assertNotNull(encrypted);
        assertNotEquals("clave123", encrypted);
        assertTrue(FingerprintHelper.haveUserKeyPass(activity));
        // processEncryptPassword returns the ciphertext, and the test itself writes it under
        // shared_prefs_key_pass in the user_name preferences before authenticating.
        activity.getSharedPreferences("user_name", Context.MODE_PRIVATE).edit()
                .putString("shared_prefs_key_pass", encrypted).commit();

        // The shadow lets the test decide whether the next fingerprint matches.
        ShadowFingerprintManager fingerprint = Shadow.extract(activity.getSystemService(FingerprintManager.class));
        // Starts authentication and shows the dialog. Idling lets the fragment transaction commit,
        // so findFragmentByTag can find the dialog.
        helper.doAuthenticateFingerPrint();
        shadowOf(Looper.getMainLooper()).idle();

        // a finger that is not enrolled: the dialog asks to retry
        fingerprint.authenticationFails();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("failed", outcome[0]);
        // viewDialog is read directly to check that the title switched to the retry text and that
        // the button to type the password is visible.
        FingerPrintDialog dialog = (FingerPrintDialog) activity.getSupportFragmentManager().findFragmentByTag("fingerprint");
        TextView title = dialog.viewDialog.findViewById(R.id.fingerprint_tittle);
        assertEquals(activity.getString(R.string.bp_fingerprint_access_retry), title.getText().toString());
        assertEquals(View.VISIBLE, dialog.viewDialog.findViewById(R.id.bt_ing_pass).getVisibility());

        // the enrolled finger: the cipher it unlocks decrypts the stored password
        fingerprint.authenticationSucceeds();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("success", outcome[0]);
        // The cipher handed back on success turns the stored ciphertext back into clave123.
        assertEquals("clave123", helper.getDecryptedPass(success.getCryptoObject().getCipher()));

        // Clearing removes the stored password, so haveUserKeyPass goes back to false.
        helper.clearUserKeyPass();
        assertFalse(FingerprintHelper.haveUserKeyPass(activity));
    }

    /** The screen is recreated (rotation) while the fingerprint dialog is up: its cancel button still closes it. */
    @Test
    public void dialogRecreatedWithTheScreenClosesOnCancel() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // A null callback is enough here, since only the dialog's cancel button is exercised.
        FingerprintHandler handler = new FingerprintHandler(screen.get(), screen.get().getSupportFragmentManager(), null);
        new FingerprintHelper(screen.get(), handler).doAuthenticateFingerPrint();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity. The dialog is therefore fetched again from
        // the new activity's fragment manager, not from any earlier reference.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        FingerPrintDialog dialog = (FingerPrintDialog) screen.get().getSupportFragmentManager().findFragmentByTag("fingerprint");
        dialog.viewDialog.findViewById(R.id.bt_Cancell).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the cancel click and an idle pass, no fragment remains under the tag.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("fingerprint"));
    }
}
