/*
 * Recolors the container's icons, their captions and the phones footer to match the account
 * segment. Icon containers are collected through addIconContainer, and each segment change stores
 * the segment and runs doSegmentIcons. That method gives every container the segment's background,
 * tints the text views beside it and the images inside it, then tints the footer. It returns early
 * while the activity is gone, no container has been added, or no segment has arrived, so a segment
 * that arrives before any container is registered is not applied then; calling doSegmentIcons
 * again after registering applies it.
 */
package br.com.bb.android.app.appscontainer.smartphone;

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

public class ContainerIconsSegmentationHandlerSmartphone extends ContainerIconSegmentation {

    /**
     * Held weakly so a registered handler does not keep a destroyed activity alive.
     */
    private WeakReference<BaseActivity> mWeakReferenceActivity;
    private EAccountSegment mEAccountSegment;
    /**
     * Stays null until the first container is added; doSegmentIcons treats null as nothing to
     * color.
     */
    private List<LinearLayout> mIconContainers;

    public ContainerIconsSegmentationHandlerSmartphone(final BaseActivity activity) {
        mWeakReferenceActivity = new WeakReference<BaseActivity>(activity);
    }

    @Override
    public void onSegmentationChanged(EAccountSegment segmento) {
        mEAccountSegment = segmento;

        doSegmentIcons();
    }

    @Override
    public void doSegmentIcons() {

        BaseActivity activity = mWeakReferenceActivity.get();

        if (activity == null || mIconContainers == null || mEAccountSegment == null) {
            return;
        }

        // Every container gets the same background resource, which depends only on the segment.
        for (LinearLayout llIcon : mIconContainers) {
            int resourceId = SegmentationUtil.getIconBackgroundResource(mEAccountSegment);
            llIcon.setBackgroundResource(resourceId);
        }

        for (LinearLayout llIcon : mIconContainers) {
            segmentTextColor(activity, llIcon);
            segmentIconColor(activity, llIcon);
        }

        segmentFooter(activity);
    }

    private void segmentFooter(final BaseActivity activity) {

        // The footer views are looked up in the activity's current layout on every call.
        TextView telefonesText = (TextView) activity.findViewById(R.id.tvTelefonesBB);
        telefonesText.setTextColor(SegmentationUtil.getMoreAppsSegmentedTextColor(activity, mEAccountSegment));

        ImageView icon = (ImageView) activity.findViewById(R.id.ivTelefonesBB);
        Drawable newIcon = icon.getDrawable();
        newIcon = GraphicsUtil.changeImageColor(newIcon,
                SegmentationUtil.getColorIconResource(activity, mEAccountSegment));
        icon.setImageDrawable(newIcon);
    }


    private void segmentTextColor(final BaseActivity baseAppsContainerActivity, final LinearLayout llIcon) {

        View tempView;

        // Colors every text view placed beside the icon container
        if (llIcon.getParent() instanceof LinearLayout) {
            LinearLayout actionInfoLayout = (LinearLayout) llIcon.getParent();

            // Siblings of the icon container, including the container itself, are scanned, but
            // only TextViews are recolored.
            for (int i = 0; i < actionInfoLayout.getChildCount(); i++) {
                tempView = actionInfoLayout.getChildAt(i);
                if (tempView instanceof TextView) {
                    TextView tv = (TextView) tempView;
                    tv.setTextColor(SegmentationUtil.getMoreAppsSegmentedTextColor(baseAppsContainerActivity, mEAccountSegment));
                }
            }
        }
    }

    private void segmentIconColor(final BaseActivity baseAppsContainerActivity, final LinearLayout llIcon) {

        View tempView;
        // Only direct ImageView children are tinted; images nested deeper inside the container are
        // left alone.
        for (int i = 0; i < llIcon.getChildCount(); i++) {
            tempView = llIcon.getChildAt(i);
            if (tempView instanceof ImageView) {
                ImageView icon = (ImageView) tempView;
                Drawable newIcon = icon.getDrawable();
                newIcon = GraphicsUtil.changeImageColor(newIcon,
                        SegmentationUtil.getColorIconResource(baseAppsContainerActivity, mEAccountSegment));
                icon.setImageDrawable(newIcon);
            }
        }
    }

    @Override
    public void addIconContainer(final LinearLayout iconContainer) {
        // The list is created lazily. Adding the same container twice keeps both entries, so it is
        // recolored twice.
        if (mIconContainers == null) {
            mIconContainers = new ArrayList<>();
        }
        mIconContainers.add(iconContainer);
    }

    @Override
    public EAccountSegment getEAccountSegment() {
        // Before any segment arrives, callers get PESSOA_FISICA rather than null.
        if (mEAccountSegment == null) {
            return EAccountSegment.PESSOA_FISICA;
        }
        return mEAccountSegment;
    }

    /**
     * Never returns null. The view is read-only, but it reflects containers added later.
     */
    public List<LinearLayout> getIconContainers() {
        if (mIconContainers == null) {
            mIconContainers = new ArrayList<>();
        }
        return Collections.unmodifiableList(mIconContainers);
    }

}
