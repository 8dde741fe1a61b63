/*
 * Mirrors the K1 button adapter with the roles of the first two rows swapped. Position 1 gets the
 * listener set through setK2ClickListener and every other item is marked disabled, while isEnabled
 * reports position 0 as the disabled one. Rows are always freshly inflated, and their views are
 * stored into the matching AppsContainerItem before icon and name are filled.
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

public class BBCodeButtonsAdapterK2 extends BaseAdapter {

	private WeakReference<BaseActivity> mWeakReferenceBaseActivity;
	private List<AppsContainerItem> mItems;
	/**
	 * Captured by row 1 when it is built; a listener set afterwards applies only once that row is
	 * rebuilt, and a null one leaves the row without a click handler.
	 */
	private View.OnClickListener mK2ClickListener;

	public BBCodeButtonsAdapterK2(final WeakReference<BaseActivity> baseActivity, List<AppsContainerItem> items, EAccountSegment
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
	 * areAllItemsEnabled returns false, so ListView checks this per position; only position 0
	 * reports disabled.
	 */
	@Override
	public boolean isEnabled(int position) {
		return position != 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View row = mWeakReferenceBaseActivity.get().getLayoutInflater().inflate(R.layout.more_apps_list_view, parent, false);
		LinearLayout iconContainer 	 		 = (LinearLayout) row.findViewById(R.id.icon_container);
		ImageView iconImg 					 = (ImageView) 	  row.findViewById(R.id.more_apps_icon);
		TextView description 		 		 = (TextView) 	  row.findViewById(R.id.more_apps_description);


		// Done before the null check below, so the item at this position must not be null.
		putViewsInAppsContainerItem(iconContainer, iconImg, description, mItems.get(position));

		if (getItem(position) != null) {
			insertIcon(iconImg, position);
			insertText(description, position);
		}

		if (position == 1) {
			row.setOnClickListener(mK2ClickListener);
		} else {
			// Repeated on every rebuild of the row, so items other than position 1 stay marked
			// disabled.
			getItem(position).setEnabled(false);
		}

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
	 * Collapses null or iconless entries to GONE after the listener is set, so such a row at
	 * position 1 still holds the listener but is not shown.
	 */
	private void configureRow(View row, int position) {
		if (getItem(position) == null || getItem(position).getIconRef() == 0) {
			row.setVisibility(View.GONE);
		}
	}

	public void segmentIcon() {
	}

	public void setK2ClickListener(View.OnClickListener listener) {
		mK2ClickListener = listener;
	}

	public BaseActivity getActivity() {
		return mWeakReferenceBaseActivity.get();
	}
}
