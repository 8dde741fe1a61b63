/*
 * Checks that the activity window keeps FLAG_SECURE while at least one SecureTextView is still
 * attached, and loses it only once the last one is removed.
 */
package util.secure.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecureTextViewTest {

    @Test
    public void theWindowStaysSecureWhileAnySecureViewIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        SecureTextView pan = new SecureTextView(activity);
        SecureTextView expiry = new SecureTextView(activity);
        root.addView(pan);
        root.addView(expiry);

        // Removing one of the two views must leave the flag set, because the other view is still
        // shown.
        root.removeView(pan);
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, secureFlag(activity));
        root.removeView(expiry);
        assertEquals(0, secureFlag(activity));
    }

    private static int secureFlag(Activity activity) {
        // Masks out every flag but FLAG_SECURE, giving either that constant or 0.
        return activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE;
    }
}
