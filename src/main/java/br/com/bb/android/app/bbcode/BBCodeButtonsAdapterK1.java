/*
 * Lists AppsContainerItem entries as icon-and-name rows in which only the first row is active.
 * Position 0 gets the click listener set through setK1ClickListener, while every other item is
 * marked disabled on its AppsContainerItem. Each row's views are also stored into its item, so the
 * item points at the views most recently built for it.
 */
package br.com.bb.android.app.bbcode;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.bb.android.BaseActivity;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.AppsContainerItem;
import br.com.bb.segmentation.client.EAccountSegment;

import java.lang.ref.WeakReference;
import java.util.List;

public class BBCodeButtonsAdapterK1 extends BaseAdapter {

	private WeakReference<BaseActivity> mWeakReferenceBaseActivity;
	private List<AppsContainerItem> mItems;
	/**
	 * Read when a row is built, so it must be set before getView runs for position 0; setting it
	 * later does not reach a row already built.
	 */
	private View.OnClickListener mK1ClickListener;

	public BBCodeButtonsAdapterK1(final WeakReference<BaseActivity> baseActivity, List<AppsContainerItem> items, EAccountSegment
			currentSegmentation) {
		this.mWeakReferenceBaseActivity = baseActivity;
		this.mItems = items;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public AppsContainerItem getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	/**
	 * With areAllItemsEnabled false, ListView asks per row; only position 1 reports disabled here.
	 */
	@Override
	public boolean isEnabled(int position) {
		return position != 1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A new row is inflated on every call and convertView is ignored, so the views stored into
		// the item always belong to the latest row.
		View row = mWeakReferenceBaseActivity.get().getLayoutInflater().inflate(R.layout.more_apps_list_view, parent, false);
		LinearLayout iconContainer 	 		 = (LinearLayout) row.findViewById(R.id.icon_container);
		ImageView iconImg 					 = (ImageView) 	  row.findViewById(R.id.more_apps_icon);
		TextView description 		 		 = (TextView) 	  row.findViewById(R.id.more_apps_description);

		if (getItem(position) != null) {
			insertIcon(iconImg, position);
			insertText(description, position);
		}

		if (position == 0) {
			row.setOnClickListener(mK1ClickListener);
		} else {
			// Runs on each getView, so items other than position 0 are marked disabled again
			// whenever their rows are rebuilt.
			getItem(position).setEnabled(false);
		}

		putViewsInAppsContainerItem(iconContainer, iconImg, description, mItems.get(position));

		configureRow(row, position);

		return row;
	}

	private void putViewsInAppsContainerItem(LinearLayout iconContainer, ImageView iconView, TextView description, AppsContainerItem appsContainerItem) {
		appsContainerItem.setIconContainer(iconContainer);
		appsContainerItem.setIconView(iconView);
		appsContainerItem.setDescription(description);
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

	/**
	 * Hides rows for null entries or entries without an icon id; they still count in getCount.
	 */
	private void configureRow(View row, int position) {
		if (getItem(position) == null || getItem(position).getIconRef() == 0) {
			row.setVisibility(View.GONE);
		}
	}

	public void segmentIcon() {
	}

	public void setK1ClickListener(View.OnClickListener listener) {
		mK1ClickListener = listener;
	}

	public BaseActivity getActivity() {
		return mWeakReferenceBaseActivity.get();
	}
}
