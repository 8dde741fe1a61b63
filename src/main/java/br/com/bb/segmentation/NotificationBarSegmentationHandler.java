/*
 * Recolors an activity's status bar to match the client's account segment each time a segmentation
 * change is reported. The handler keeps only a weak reference to the activity and stores the
 * latest segment. It repaints only while the activity is still reachable, resolving the resource
 * id from getNotificationBarColor through the activity's resources.
 */
package br.com.bb.segmentation;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.R;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;

public class NotificationBarSegmentationHandler implements SegmentationListener {

    /**
     * Weak so that this listener does not keep a finished activity in memory.
     */
    private WeakReference<BaseActivity> mWeakReferenceActivity;

    private EAccountSegment mEAccountSegment;

    public NotificationBarSegmentationHandler(BaseActivity weakReferenceActivity) {

        mWeakReferenceActivity = new WeakReference<BaseActivity>(weakReferenceActivity);
    }

    @Override
    public void onSegmentationChanged(EAccountSegment accountSegment) {

        // Stored before the check, so the field holds the newest segment even when no repaint
        // happens.
        mEAccountSegment = accountSegment;

        if (null != mWeakReferenceActivity.get()) {

            this.doSegmentBackgroundView();
        }
    }

    private void doSegmentBackgroundView() {

        mWeakReferenceActivity.get().getWindow().setStatusBarColor(mWeakReferenceActivity.get().getResources().getColor(getNotificationBarColor(mEAccountSegment)));
    }

    /**
     * Returns a resource id, not a color value: ESTILO gives the blue id, PRIVATE the black bar
     * id, and PESSOA_FISICA or EXCLUSIVO fall through to R.color.black. A null segment makes the
     * switch throw NullPointerException.
     */
    public int getNotificationBarColor(EAccountSegment accountSegment){

        int notificationBarColor;

        switch (accountSegment) {

            case ESTILO:
                notificationBarColor = R.color.notification_bar_blue_color;
                break;
            case PRIVATE:
                notificationBarColor = R.color.notification_bar_black_color;
                break;
            default:
                notificationBarColor = R.color.black;
                break;
        }

        return notificationBarColor;
    }
}
