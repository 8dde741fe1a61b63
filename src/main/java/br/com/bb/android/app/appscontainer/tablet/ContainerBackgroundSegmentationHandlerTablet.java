/*
 * Repaints the apps container's background whenever the account segment changes, using a resource
 * SegmentationUtil picks from the segment and the current screen orientation. The activity is held
 * weakly, and nothing happens while it is gone or before a segment has arrived.
 */
package br.com.bb.android.app.appscontainer.tablet;

import android.widget.RelativeLayout;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.SegmentationUtil;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;

public class ContainerBackgroundSegmentationHandlerTablet implements SegmentationListener {

    private EAccountSegment mEAccountSegment;

    private WeakReference<BaseActivity> mWeakReferenceActivity;

    public ContainerBackgroundSegmentationHandlerTablet(BaseActivity pActivity) {
        mWeakReferenceActivity = new WeakReference<>(pActivity);
    }

    @Override
    public void onSegmentationChanged(EAccountSegment pEAccountSegment) {
        this.mEAccountSegment = pEAccountSegment;
        doSegmentBackgroundView();
    }

    private void doSegmentBackgroundView() {
        BaseActivity lActivity = mWeakReferenceActivity.get();

        // The layout is not null-checked, so bbAppsContainer must be in the current content view
        // whenever both checks pass.
        if (lActivity != null && mEAccountSegment != null) {
            RelativeLayout lBackgroundLayout = (RelativeLayout) lActivity
                    .findViewById(R.id.bbAppsContainer);

            // Orientation is read at paint time, so a call after rotation picks the resource for
            // the new orientation.
            int lOrientation = mWeakReferenceActivity.get().getResources().getConfiguration().orientation;

            int lResourceId = SegmentationUtil.getAppsContainerBackgroundResource(mEAccountSegment,
                    mWeakReferenceActivity.get(), lOrientation);

            lBackgroundLayout.setBackgroundResource(lResourceId);
        }
    }
}
