/*
 * Adapter that turns a list of OurocardEItem into rows of the more_apps_list_view layout. For each
 * position it inflates a row, fills the icon and label from the item's resource ids, and attaches
 * the item's click listener. It then registers the row's icon container with the tablet
 * segmentation handler and asks the handler to segment all registered icons again. The activity is
 * held through a weak reference and read through getActivity every time a view or resource is
 * needed.
 */
package br.com.bb.android.app.ourocard_e;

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
import br.com.bb.android.app.appscontainer.tablet.ContainerIconsSegmentationHandlerTablet;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Implementação do android adapter.
 */
public class OurocardEOptionsAdapter extends BaseAdapter {

	/**
	 * Held weakly so the adapter does not keep the activity alive; getActivity returns null once
	 * the reference is cleared.
	 */
	private WeakReference<BaseActivity> mWeakReferenceBaseActivity;
	private OnAppClickedListener mOnAppClickedListener;
	private List<OurocardEItem> mItems;
	private ContainerIconsSegmentationHandlerTablet mContainerIconsSegmentationHandlerTablet;

	public OurocardEOptionsAdapter(WeakReference<BaseActivity> pWeakReferenceBaseActivity, List<OurocardEItem> items
			, ContainerIconsSegmentationHandlerTablet pContainerIconsSegmentationHandlerTablet) {
		mWeakReferenceBaseActivity = pWeakReferenceBaseActivity;
		// The list is stored as passed, so count and items follow the caller's list.
		mItems = items;
		mContainerIconsSegmentationHandlerTablet = pContainerIconsSegmentationHandlerTablet;
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public OurocardEItem getItem(int position) {
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	/**
	 * Método getView
	 *
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {
		// A new row is inflated on every call; convertView is not reused.
		final View view = getActivity().getLayoutInflater().inflate(R.layout.more_apps_list_view, parent, false);
		final LinearLayout iconContainer = (LinearLayout) view.findViewById(R.id.icon_container);
		final ImageView icon = (ImageView) view.findViewById(R.id.more_apps_icon);
		final TextView description = (TextView) view.findViewById(R.id.more_apps_description);

		if (getItem(position) != null) {
			insertIcon(icon, position);
			insertText(description, position);
		}

		view.setOnClickListener(getItem(position).getOnclickListener());
		// Each call adds one more container to the handler and then segments the icons again.
		mContainerIconsSegmentationHandlerTablet.addIconContainer(iconContainer);
		mContainerIconsSegmentationHandlerTablet.doSegmentIcons();

		return view;
	}

	/**
	 * Insere ícone
	 *
	 * @param view icon
	 * @param idx  index
	 */
	private void insertIcon(final ImageView view, final int idx) {
		// Resource id 0 means the item has no icon, so the layout's default image stays.
		if (getItem(idx).getDrawable() != 0) {
			view.setImageDrawable(getActivity().getResources().getDrawable(getItem(idx).getDrawable()));
		}
	}

	/**
	 * Insere texto
	 *
	 * @param view description
	 * @param idx  index
	 */
	private void insertText(final TextView view, final int idx) {
		// Resource id 0 means the item has no label, so the layout's default text stays.
		if (getItem(idx).getText() != 0) {
			view.setText(getActivity().getResources().getString(getItem(idx).getText()));
		}
	}

	/**
	 * Define o OnClickListener de linha e coluna para uma determinada view
	 *
	 * @param row_view view
	 * @param position position
	 * @param rowColumn rowColumn
	 */
	private void handleOnClickListener(final View row_view, final int position, final AppsContainerPage.RowColumn rowColumn) {
		if (row_view != null) {
			row_view.setOnClickListener(new OnClickListenerRowColumn(rowColumn, mOnAppClickedListener));
		}
	}

	public BaseActivity getActivity() {
		// Returns null after the activity has been collected.
		return mWeakReferenceBaseActivity.get();
	}
}
