/*
 * Shows every app of the given AppsContainerPage list in one dialog list. onResume flattens the
 * pages into RowColumn entries, builds a LoginMoreAppsAdapter over them with a segmentation
 * handler made once per dialog, then applies the selected segmentation. Taps come back through
 * onAppClicked to an AppsContainerActionHandlerTablet made in onCreateView. That method casts the
 * host activity to AppsContainerActivityTablet, so the host must be one.
 */
package br.com.bb.android.app.appscontainer.tablet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.AppsContainerPage;
import br.com.bb.android.app.appscontainer.OnAppClickedListener;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MoreAppsDialog extends DialogFragment implements OnAppClickedListener {

    public static final String TAG = "MoreAppsDialog";

    private List<AppsContainerPage> mMoreAppsItems;
    private LinearLayout mContainer;
    private ListView mMoreAppsListView;
    private ContainerIconsSegmentationHandlerTablet mContainerIconsSegmentationHandlerTablet;
    private AppsContainerActionHandlerTablet mAppsContainerActionHandlerTablet;
    /**
     * Turned into an EAccountSegment by EAccountSegment.get in onResume.
     */
    private int mSelectedSegmentation;

    /**
     * Used when the fragment is recreated. The item list and the selection are set only by the
     * other constructor, so they are not restored here and onResume closes the dialog.
     */
    public MoreAppsDialog() {
    }

    public MoreAppsDialog(final List<AppsContainerPage> moreApps, final int selectedSegmentation) {
        mMoreAppsItems = moreApps;
        mSelectedSegmentation = selectedSegmentation;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContainer = (LinearLayout)inflater.inflate(R.layout.activity_more_apps, container, false);
        mContainer.setBackgroundColor(Color.WHITE);
        // Overrides any layout params from the XML so the root wraps its content both ways.
        mContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mAppsContainerActionHandlerTablet = new AppsContainerActionHandlerTablet((AppsContainerActivityTablet)getActivity(),
                                                                                  (AppsContainerActivityTablet)getActivity(), this);
        return mContainer;
    }

    @Override
    public void onResume() {
        // Null only when the no-argument constructor was used, so a recreated dialog closes
        // itself; super.onResume still runs, as the fragment lifecycle requires.
        if (mMoreAppsItems == null) {
            dismiss();
            super.onResume();
            return;
        }
        // Creates the handler on the first resume, before onSegmentationChanged uses it; each
        // resume still builds a fresh adapter around that same handler.
        config();
        if (mContainerIconsSegmentationHandlerTablet != null) {
            mContainerIconsSegmentationHandlerTablet.onSegmentationChanged(EAccountSegment.get(mSelectedSegmentation));
        }
        super.onResume();
    }

    private void configureListView() {
        mMoreAppsListView 	   = (ListView) mContainer.findViewById(R.id.more_apps_list_view);
        mMoreAppsListView.setDivider(null);
        mMoreAppsListView.setDividerHeight(0);

        // Shares the dialog's handler, so the icon containers registered by rows are the ones
        // onResume segments.
        LoginMoreAppsAdapter m = new LoginMoreAppsAdapter(this, new WeakReference<BaseActivity>((BaseActivity)getActivity()),
                configureItemsInList(mMoreAppsItems), mContainerIconsSegmentationHandlerTablet);

        mMoreAppsListView.setAdapter(m);
        mMoreAppsListView.setBackgroundColor(Color.WHITE);
    }

    private void config() {
        if (mContainerIconsSegmentationHandlerTablet == null) {
            mContainerIconsSegmentationHandlerTablet = new ContainerIconsSegmentationHandlerTablet((BaseActivity)getActivity());
            mContainerIconsSegmentationHandlerTablet.setMoreApps(true);
        }
        configureListView();
    }

    private List<AppsContainerPage.RowColumn> configureItemsInList(List<AppsContainerPage> items) {

        // Four entries per PageRow in column order, nulls kept; for example, two pages of three
        // rows give 24 entries, and the adapter collapses rows for null or iconless entries.
        List<AppsContainerPage.RowColumn> moreAppsItems = new ArrayList<AppsContainerPage.RowColumn>();

        for (final AppsContainerPage appsContainerPage : items) {

            for(final AppsContainerPage.PageRow pageRow : appsContainerPage.getPageRows()) {
                moreAppsItems.add(pageRow.getRowColumnOne());
                moreAppsItems.add(pageRow.getRowColumnTwo());
                moreAppsItems.add(pageRow.getRowColumnThree());
                moreAppsItems.add(pageRow.getRowColumnFour());
            }
        }
        return moreAppsItems;
    }
    
    @Override
	public void onAppClicked(final AppsContainerPage.RowColumn rowColumn) {
        // Receives taps through the OnAppClickedListener given to the adapter; the action handler
        // exists because onCreateView runs before any row can be tapped.
        mAppsContainerActionHandlerTablet.handleAction(rowColumn);
    }
}
