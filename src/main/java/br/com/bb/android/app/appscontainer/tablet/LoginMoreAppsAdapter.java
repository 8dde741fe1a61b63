/*
 * Feeds a ListView with a flat list of AppsContainerPage.RowColumn entries, one icon-and-name row
 * each, with icon and name resolved through the activity's resources. getView recycles, clears and
 * refills rows. It binds each row to an OnClickListenerRowColumn built around its entry and the
 * OnAppClickedListener. It also registers icon containers with a segmentation handler that
 * MoreAppsDialog shares with its own onResume.
 */
package br.com.bb.android.app.appscontainer.tablet;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.AppsContainerPage;
import br.com.bb.android.app.appscontainer.OnAppClickedListener;
import br.com.bb.android.app.appscontainer.OnClickListenerRowColumn;

import java.lang.ref.WeakReference;
import java.util.List;

public class LoginMoreAppsAdapter extends BaseAdapter {

	/**
	 * Weak so the adapter does not keep the activity alive; getActivity and the insert helpers
	 * dereference it without a null check.
	 */
	private WeakReference<BaseActivity> mWeakReferenceBaseActivity;
	private OnAppClickedListener mOnAppClickedListener;
	private List<AppsContainerPage.RowColumn> mItems;
	private ContainerIconsSegmentationHandlerTablet mContainerIconsSegmentationHandlerTablet;
	
	public LoginMoreAppsAdapter(OnAppClickedListener onAppClickedListener, WeakReference<BaseActivity> baseActivity, List<AppsContainerPage.RowColumn> items, 
			ContainerIconsSegmentationHandlerTablet containerIconsSegmentationHandlerTablet) {
		this.mOnAppClickedListener = onAppClickedListener;
		this.mWeakReferenceBaseActivity = baseActivity;
		this.mItems = items;
		this.mContainerIconsSegmentationHandlerTablet = containerIconsSegmentationHandlerTablet;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public AppsContainerPage.RowColumn getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		// A new row is inflated only when there is no convertView to reuse. The activity must
		// still be reachable, because the weak reference is dereferenced directly.
		View row = convertView;
		boolean isNewRow = row == null;
		if (isNewRow) {
			row = mWeakReferenceBaseActivity.get().getLayoutInflater().inflate(R.layout.more_apps_list_view, parent, false);
		}
		// Undoes a GONE that configureRow may have set on this recycled row for an earlier
		// position.
		row.setVisibility(View.VISIBLE);
		LinearLayout iconContainer 	 		 = (LinearLayout) row.findViewById(R.id.icon_container);
		ImageView iconImg 			 		 = (ImageView) 	  row.findViewById(R.id.more_apps_icon);
		TextView description 		 		 = (TextView) 	  row.findViewById(R.id.more_apps_description);
		// Cleared because insertText skips a zero name id or a null entry, which would leave a
		// recycled row's old name showing; the icon is not cleared, but a zero icon id hides the
		// row below.
		description.setText(null);
		
		if (getItem(position) != null) {
			insertIcon(iconImg, position);
			insertText(description, position);
		}

		// Must follow the VISIBLE reset and the fills; for example, an entry with a name id but
		// iconRef 0 gets its text yet ends up GONE.
		configureRow(row, position);	
		// Replaces any listener from the row's earlier position, so the click is bound to the
		// current entry, even a null one.
		handleOnClickListener(row, row.getId(), getItem(position));

		// Each newly inflated row hands its icon container to the shared handler; segmentation
		// runs again on every call.
		if (isNewRow) {
			mContainerIconsSegmentationHandlerTablet.addIconContainer(iconContainer);
		}
		mContainerIconsSegmentationHandlerTablet.doSegmentIcons();
		
		return row;
	}
	
	private void insertIcon(ImageView imageView, int position) {
		if (getItem(position).getIconRef() != 0)
			imageView.setImageDrawable(getActivity().getResources().getDrawable(getItem(position).getIconRef()));
	}
	
	private void insertText(TextView textView, int position) {
		if (getItem(position).getAppNameRefId() != 0) {
			textView.setText(getActivity().getResources().getString(getItem(position).getAppNameRefId()));
		}
	}
	
	private void configureRow(View row, int position) {
		if (getItem(position) == null || getItem(position).getIconRef() == 0) {
			row.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Re-runs segmentation on the shared handler without waiting for a getView pass.
	 */
	public void segmentIcon() {
		mContainerIconsSegmentationHandlerTablet.doSegmentIcons();
	}

	private void handleOnClickListener(final View view, final int viewId, final AppsContainerPage.RowColumn rowColumn) {
		if (view != null) {
			view.setOnClickListener(new OnClickListenerRowColumn(rowColumn, mOnAppClickedListener));
		}
	}
	
	public BaseActivity getActivity() {
		return mWeakReferenceBaseActivity.get();
	}
}
