/*
 * Backs a spinner with a list of OptionListItem values and shows each item's value text in one
 * layout for the closed spinner and another for the dropdown rows. Each recycled view is tagged
 * with the layout it came from, so getView and getDropDownView reuse a view only when it carries
 * their own tag and inflate a fresh one otherwise.
 */
package br.com.bb.android.components.factory.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import br.com.bb.android.R;
import br.com.bb.android.components.BBViewComponent;
import br.com.bb.android.components.factory.OptionListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that handles BBSpinner items drawables use for visual styling
 * and items text values
 */
public class BBSpinnerAdapter extends BaseAdapter {

    private List<OptionListItem> mOptionListItems;
    private Context mContext;

    private List<BBViewComponent> mBBViewComponentList = new ArrayList<BBViewComponent>();

    /**
     * The list is stored by reference, so changes the caller makes to it show up on the next count
     * or bind.
     */
    public BBSpinnerAdapter(Context context, List<OptionListItem> optionListItems){
        mContext = context;
        mOptionListItems = optionListItems;
    }

    @Override
    public int getCount() {
        return mOptionListItems.size();
    }

    @Override
    public OptionListItem getItem(int position) {
        return mOptionListItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    /**
     * Return default view and apply proper drawable if it's non dropdown view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Checking the tag keeps a recycled dropdown row from being shown as the closed spinner
        // view. Both layouts are cast to TextView, so their roots must be TextViews.
        if (convertView == null || !convertView.getTag().toString().equals("NON_DROPDOWN")) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bb_spinner_text_arrow_layout, parent, false);
            convertView.setTag("NON_DROPDOWN");
        }
        ((TextView)convertView).setText(mOptionListItems.get(position).getValue());
        return convertView;
    }

    /**
     * Return dropdown view without drawable
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Here the tag is compared with equals directly, and only a view tagged "DROPDOWN" is
        // reused.
        if (convertView == null || !convertView.getTag().equals("DROPDOWN")) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bb_spinner_text_layout, parent, false);
            convertView.setTag("DROPDOWN");
        }
        ((TextView)convertView).setText(mOptionListItems.get(position).getValue());
        return convertView;
    }

}
