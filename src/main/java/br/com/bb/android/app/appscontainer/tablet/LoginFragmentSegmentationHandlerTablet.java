/*
 * Recolors the login fragment's "another account" label and icon to match the account segment each
 * time it changes. The activity is held weakly. Nothing is painted while it is gone, before a
 * segment has arrived, or when either view is missing from the current layout.
 */
package br.com.bb.android.app.appscontainer.tablet;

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

public class LoginFragmentSegmentationHandlerTablet implements SegmentationListener {

    private EAccountSegment mEAccountSegment;

    private WeakReference<BaseActivity> mWeakReferenceActivity;

    public LoginFragmentSegmentationHandlerTablet(BaseActivity pActivity) {
        mWeakReferenceActivity = new WeakReference<>(pActivity);
    }

    @Override
    public void onSegmentationChanged(EAccountSegment pEAccountSegment) {
        mEAccountSegment = pEAccountSegment;
        doSegmentIcons();
    }

    public void doSegmentIcons() {
        BaseActivity lActivity = mWeakReferenceActivity.get();

        if (lActivity != null) {
            if (mEAccountSegment != null) {
                segmentAnotherAccount(lActivity);
            }
        }
    }

    private void segmentAnotherAccount(BaseActivity pActivity) {
        TextView lTextViewAnotherAccount = (TextView) pActivity.findViewById(R.id.tvAnotherAccount);

        ImageView lIvIconewAccount = (ImageView) pActivity.findViewById(R.id.ivAnotherAccount);

        // Both views are required; if only one is present, neither is changed.
        if (lTextViewAnotherAccount != null && lIvIconewAccount != null) {
            // The label uses the general segmented text color, not the more-apps text color used
            // by the icon handler.
            int lColor = SegmentationUtil.getSegmentedTextColor(pActivity, mEAccountSegment);
            lTextViewAnotherAccount.setTextColor(lColor);

            Drawable lImageDrawable = lIvIconewAccount.getDrawable();

            String lColorFilterResource = SegmentationUtil.getColorIconResource(pActivity, mEAccountSegment);
            lImageDrawable = GraphicsUtil.changeImageColor(lImageDrawable, lColorFilterResource);

            lIvIconewAccount.setImageDrawable(lImageDrawable);
        }
    }
}
