/*
 * Listens for account-segment changes and forwards each new segment to the container activity's
 * flow handler as the selected client. The activity is held weakly, and the forwarding happens
 * only while it is still reachable and is the smartphone container.
 */
package br.com.bb.android.app.appscontainer.smartphone;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.appscontainer.LoginFragmentsFlowHandler;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;

public class ContainerBackgroundSegmentationHandlerSmartphone implements SegmentationListener {

    /**
     * A weak reference does not keep the activity alive. get() may return null, which fails the
     * instanceof check below.
     */
    private WeakReference<BaseActivity> mWeakReferenceActivity;
    private EAccountSegment mEAccountSegment;

    public ContainerBackgroundSegmentationHandlerSmartphone(final BaseActivity activity) {
        mWeakReferenceActivity = new WeakReference<BaseActivity>(activity);
    }

    @Override
    public void onSegmentationChanged(final EAccountSegment eSegment) {

        // Kept before forwarding, so the field always holds the latest segment.
        this.mEAccountSegment = eSegment;

        if (mWeakReferenceActivity.get() instanceof AppsContainerActivitySmartphone) {
            AppsContainerActivitySmartphone containerActivitySmartphone = (AppsContainerActivitySmartphone
                    )mWeakReferenceActivity.get();

            LoginFragmentsFlowHandler handler = containerActivitySmartphone.getLoginFragmentsFlowHandler();
            handler.setSelectedClient(mEAccountSegment);
        }

        doSegmentBackgroundView();
    }

    private void doSegmentBackgroundView() {
        BaseActivity baseActivity = mWeakReferenceActivity.get();
    }

}
