/*
 * Records the latest account segment on each change. The activity is held weakly, so this listener
 * does not keep it alive.
 */
package br.com.bb.android.app.appscontainer.smartphone;

import br.com.bb.android.BaseActivity;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;

public class ContainerExternalBackgroundSegmentationHandlerSmartphone implements SegmentationListener {

    private WeakReference<BaseActivity> mWeakReferenceActivity;
    private EAccountSegment mEAccountSegment;

    public ContainerExternalBackgroundSegmentationHandlerSmartphone(final BaseActivity activity) {
        mWeakReferenceActivity = new WeakReference<BaseActivity>(activity);
    }

    @Override
    public void onSegmentationChanged(final EAccountSegment eSegment) {
        this.mEAccountSegment = eSegment;
    }
}
