/*
 * Colors the icon cells registered through addIconContainer to match the account segment. Each
 * container gets the segment's background, TextViews beside it in its parent get a text color,
 * ImageViews inside it are tinted, and the footer phone line is colored too. The last segment is
 * kept, so doSegmentIcons can be run again after more containers are added. It does nothing while
 * the activity is gone, no segment has arrived or no container list exists.
 */
package br.com.bb.android.app.appscontainer.tablet;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.segmentation.ContainerIconSegmentation;
import br.com.bb.segmentation.SegmentationUtil;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContainerIconsSegmentationHandlerTablet extends ContainerIconSegmentation {

    private EAccountSegment mEAccountSegment;

    /**
     * Set by setMoreApps; when true, labels are painted black instead of the segment text color.
     */
    private boolean mIsMoreApps = false;

    private WeakReference<BaseActivity> mWeakReferenceActivity;

    /**
     * Created by the first addIconContainer or getIconContainers call; while it is null,
     * doSegmentIcons paints nothing.
     */
    private List<LinearLayout> mIconContainers;

    public ContainerIconsSegmentationHandlerTablet(BaseActivity pActivity) {
        mWeakReferenceActivity = new WeakReference<>(pActivity);
    }

    @Override
    public void onSegmentationChanged(EAccountSegment pEAccountSegment) {
        this.mEAccountSegment = pEAccountSegment;
        doSegmentIcons();
    }

    @Override
    public void doSegmentIcons() {
        BaseActivity lActivity = mWeakReferenceActivity.get();

        if (lActivity != null && mIconContainers != null && mEAccountSegment != null) {
            // Backgrounds are applied to all containers first, then text and icon colors in a
            // second pass.
            for (LinearLayout lIconContainer : mIconContainers) {
                int lResourceId = SegmentationUtil.getIconBackgroundResource(mEAccountSegment);
                lIconContainer.setBackgroundResource(lResourceId);
            }

            for (LinearLayout lIconContainer : mIconContainers) {
                segmentTextColor(lActivity, lIconContainer);
                segmentIconColor(lActivity, lIconContainer);
            }
            // The footer is painted once per call, after the containers. An empty list created by
            // getIconContainers still lets it run.
            segmentFooter(lActivity);
        }
    }

    private void segmentFooter(BaseActivity pActivity) {
        TextView lTextViewTelefones = (TextView) pActivity.findViewById(R.id.tvTelefonesBB);

        // Only the text view is checked, so whenever tvTelefonesBB is present, ivTelefonesBB must
        // be present too.
        if (lTextViewTelefones != null) {
            int lColor = SegmentationUtil.getMoreAppsSegmentedTextColor(pActivity, mEAccountSegment);
            lTextViewTelefones.setTextColor(lColor);

            ImageView lImageView = (ImageView) pActivity.findViewById(R.id.ivTelefonesBB);
            Drawable lImageDrawable = lImageView.getDrawable();

            String lColorFilterResource = SegmentationUtil.getColorIconResource(pActivity, mEAccountSegment);
            lImageDrawable = GraphicsUtil.changeImageColor(lImageDrawable, lColorFilterResource);

            lImageView.setImageDrawable(lImageDrawable);
        }
    }

    private void segmentTextColor(BaseActivity pActivity, LinearLayout pIconContainer) {
        if (mIsMoreApps) {
            // Labels are looked up among the container's siblings, not its children. Every
            // TextView directly under the parent is recolored, including labels of other cells
            // that share that parent.
            if (pIconContainer.getParent() instanceof LinearLayout) {
                LinearLayout lParent = (LinearLayout) pIconContainer.getParent();

                for (int i = 0; i < lParent.getChildCount(); i++) {
                    View lChild = lParent.getChildAt(i);

                    if (lChild instanceof TextView) {
                        TextView lText = (TextView) lChild;
                        lText.setTextColor(Color.BLACK);
                    }
                }
            }
        } else {
            if (pIconContainer.getParent() instanceof LinearLayout) {
                LinearLayout lParent = (LinearLayout) pIconContainer.getParent();

                for (int i = 0; i < lParent.getChildCount(); i++) {
                    View lChild = lParent.getChildAt(i);

                    if (lChild instanceof TextView) {
                        TextView lText = (TextView) lChild;
                        int lColor = SegmentationUtil.getMoreAppsSegmentedTextColor(pActivity, mEAccountSegment);
                        lText.setTextColor(lColor);
                    }
                }
            }
        }

    }

    /**
     * Only direct ImageView children are tinted, each with the color resource SegmentationUtil
     * gives for the segment. The tinted drawable replaces the original one on the view.
     */
    private void segmentIconColor(BaseActivity pActivity, LinearLayout pIconContainer) {
        for (int i = 0; i < pIconContainer.getChildCount(); i++) {
            View lChild = pIconContainer.getChildAt(i);

            if (lChild instanceof ImageView) {
                ImageView lIconToColorize = (ImageView) lChild;
                Drawable lIconImage = lIconToColorize.getDrawable();

                String lColorFilterResource = SegmentationUtil.getColorIconResource(pActivity, mEAccountSegment);

                lIconImage = GraphicsUtil.changeImageColor(lIconImage, lColorFilterResource);
                lIconToColorize.setImageDrawable(lIconImage);
            }
        }
    }

    @Override
    public void addIconContainer(LinearLayout pIconContainer) {
        if (mIconContainers == null) {
            mIconContainers = new ArrayList<>();
        }
        mIconContainers.add(pIconContainer);
    }

    @Override
    public EAccountSegment getEAccountSegment() {
        return mEAccountSegment;
    }


    /**
     * Returns a read-only view over the live list, so later addIconContainer calls show through
     * it.
     */
    public List<LinearLayout> getIconContainers() {
        if (mIconContainers == null) {
            mIconContainers = new ArrayList<>();
        }
        return Collections.unmodifiableList(mIconContainers);
    }

    public void setMoreApps(boolean pMoreApps) {
        mIsMoreApps = pMoreApps;
    }

}
