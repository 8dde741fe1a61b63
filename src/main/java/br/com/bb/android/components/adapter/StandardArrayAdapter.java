/*
 * Adapts a list of SectionListItem objects for display as single TextView rows and adds its own
 * case-insensitive text filter. items holds the full list and filteredItems the visible one;
 * getCount, getItem and getView read only filteredItems, not ArrayAdapter's internal list. After
 * each filter pass, publishResults swaps in the new list. When setListParent has linked a
 * SectionListAdapter that wraps this adapter, publishResults also calls its updateSessionCache so
 * the section headers are rebuilt for the filtered rows. Item clicks are forwarded to the listener
 * set with setOnItemClickListener.
 */
package br.com.bb.android.components.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

@SuppressWarnings("javadoc")
public class StandardArrayAdapter extends ArrayAdapter<SectionListItem>
        implements AdapterView.OnItemClickListener {

    private Context mContext;
    private ItemFilter mFilter = new ItemFilter();
    private final ArrayList<SectionListItem> items;
    /**
     * Starts as the same list object as items; each filter pass replaces it with a new list and
     * leaves items untouched.
     */
    private ArrayList<SectionListItem> filteredItems;
    private AdapterView.OnItemClickListener mCallback;
    private SectionListAdapter mListParent;

    public StandardArrayAdapter(Context context, int textViewResourceId,
                                ArrayList<SectionListItem> objects) {
        super(context, textViewResourceId, objects);
        this.mContext = context;
        items = objects;
        filteredItems = objects;
    }

    public void setListParent(SectionListAdapter parent) {
        mListParent = parent;
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public SectionListItem getItem(int position) {
        return filteredItems.get(position);
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            TextView tV = new TextView(mContext);
            v = tV;
            // Text size 16 is in scaled pixels, while the padding values are plain pixels.
            tV.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            tV.setTextSize(16);
            tV.setPadding(20, 20, 20, 20);
            tV.setGravity(Gravity.LEFT);
        }
        SectionListItem item = getItem(position);
        if (item != null) {
            // A recycled convertView must also be a TextView, which holds when it was created by
            // this method.
            TextView text2 = (TextView) v;

            if (text2 != null) {
                text2.setText(item.option.getText().toString());
            }
        }
        return v;
    }

    @Override
    public ItemFilter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Both sides are lowercased and tested for a substring, so an empty constraint keeps
            // every item, and "abc" matches an item reading "xAbCy".
            String filterText = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            ArrayList<SectionListItem> filteredList = new ArrayList<SectionListItem>();

            for (SectionListItem item : items) {
                // item.toString is the option's text.
                if (item.toString().toLowerCase()
                        .contains(filterText)) {
                    filteredList.add(item);
                }

            }

            results.values = filteredList;
            results.count = filteredList.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            filteredItems = (ArrayList<SectionListItem>) results.values;
            notifyDataSetChanged();
            notifyDataSetInvalidated();

            // Without a parent, only this adapter's own observers learn of the change.
            if(mListParent != null)
                mListParent.updateSessionCache();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // setOnItemClickListener must be called first; with no callback set, this call throws
        // NullPointerException.
        mCallback.onItemClick(parent, view, position, id);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mCallback = listener;
    }
}
