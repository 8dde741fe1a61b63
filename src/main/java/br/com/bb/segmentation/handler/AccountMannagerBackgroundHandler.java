/*
 * Restyles the account manager's container when the selected account's segment changes, looking up
 * the background resource for that segment. The activity is held only weakly. If a change arrives
 * after the activity is gone, the handler just records the segment and paints nothing.
 */
package br.com.bb.segmentation.handler;

import android.app.Activity;
import android.view.View;

import br.com.bb.android.app.login.LoginFragmentConstants;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.SegmentationUtil;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;

/**
 * Paints the container of the account manager and the login fields with the background of the
 * selected account's segment.
 */
public class AccountMannagerBackgroundHandler implements SegmentationListener {

    private final WeakReference<Activity> mWeakReferenceActivity;

    /**
     * Last segment reported. It is stored even when there is no activity to paint.
     */
    private EAccountSegment mEAccountSegment;

    public AccountMannagerBackgroundHandler(Activity activity) {
        mWeakReferenceActivity = new WeakReference<Activity>(activity);
    }

    @Override
    public void onSegmentationChanged(EAccountSegment accountSegment) {
        mEAccountSegment = accountSegment;
        Activity activity = mWeakReferenceActivity.get();
        if (activity == null) {
            return;
        }
        // If the container view is missing, it is skipped without error.
        View container = activity.findViewById(LoginFragmentConstants.REPLACE_LAYOUT_ID);
        if (container != null) {
            container.setBackgroundResource(SegmentationUtil.getAppsContainerBackgroundResource(mEAccountSegment, activity, 0));
        }
    }

}
