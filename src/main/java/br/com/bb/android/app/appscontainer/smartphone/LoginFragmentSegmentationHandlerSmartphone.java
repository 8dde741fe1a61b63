/*
 * Recolors the login screen's another-account caption and icon to match the current account
 * segment whenever a segment change arrives. The activity is held weakly, and nothing happens
 * while it is gone, no segment has been received, or either view is missing from the current
 * layout.
 */
package br.com.bb.android.app.appscontainer.smartphone;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.SegmentationUtil;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;

public class LoginFragmentSegmentationHandlerSmartphone implements SegmentationListener {


    private WeakReference<BaseActivity> mWeakReferenceActivity;
    private EAccountSegment mEAccountSegment;

    public LoginFragmentSegmentationHandlerSmartphone(final BaseActivity activity) {
        mWeakReferenceActivity = new WeakReference<>(activity);
    }

    @Override
    public void onSegmentationChanged(EAccountSegment segmento) {
        mEAccountSegment = segmento;

        // Applies right away, so a change that arrives while the views exist is shown at once.
        doSegmentIcons();
    }


    public void doSegmentIcons() {

        BaseActivity activity = mWeakReferenceActivity.get();

        if (activity == null || mEAccountSegment == null) {
            return;
        }

        segmentAnotherAccount(activity);
    }


    private void segmentAnotherAccount(final BaseActivity activity) {
        TextView tvAnotherAccount = (TextView) activity.findViewById(R.id.tvAnotherAccount);
        ImageView ivAnotherAccount = (ImageView) activity.findViewById(R.id.ivAnotherAccount);

        // Both views must be present; if either lookup fails, neither view is recolored.
        if (tvAnotherAccount != null && ivAnotherAccount != null) {
            // Uses the general segmented text color, not the more-apps color the icon handler
            // uses.
            tvAnotherAccount.setTextColor(SegmentationUtil.getSegmentedTextColor(activity, mEAccountSegment));

            Drawable newIcon = ivAnotherAccount.getDrawable();
            newIcon = GraphicsUtil.changeImageColor(newIcon,
                    SegmentationUtil.getColorIconResource(activity, mEAccountSegment));
            ivAnotherAccount.setImageDrawable(newIcon);
        }
    }
}
