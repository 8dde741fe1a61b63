/*
 * Cursor-backed, filterable adapter for search suggestions. Each row shows a key of the path map,
 * and its click listener comes from the search handler's activity, built for the path mapped to
 * that key. The builder makes the first cursor from all map keys in a single "content" column.
 * Typing runs EasyFindFilter, which matches cleaned keys by substring, then publishResults swaps
 * in a cursor of the matches and refreshes the list.
 */
package br.com.bb.android.app.easyfind;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import br.com.bb.android.app.R;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.android.utils.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EasyFindCursorAdapter extends CursorAdapter implements Filterable {
    /**
     * Column name used both when building cursors and when bindView looks the text up.
     */
    private static final String CONTENT_COL_NAME = "content";

    private LayoutInflater mInflater;
    private int mResourceEasyfindLayout;
    /**
     * Keys are the displayed texts; values are the paths handed to getEasyFindListener.
     */
    private final Map<String, String> mPathMap;
    /**
     * Array copy of the keys taken at construction in the map's insertion order; the filter scans
     * this copy, not the map.
     */
    private String[] mAllKeys;
    private EasyFindFilter mEasyFindFilter;
    private final SearchViewHandler mSearchViewHandler;

    /**
     * A single shared builder whose fields persist between calls, so each build uses the values
     * last set on it.
     */
    public static final EasyFindCursorAdapterBuilder BUILDER = new EasyFindCursorAdapterBuilder();

    /**
     * Private; instances are created through BUILDER.build.
     */
    @SuppressWarnings("deprecation")
    private EasyFindCursorAdapter(final Context context, final Cursor c, final int flags,
            final LinkedHashMap<String, String> pathMap, final SearchViewHandler searchView) {
        super(context, c, flags);

        mSearchViewHandler = searchView;
        mPathMap = pathMap;
        mAllKeys = pathMap.keySet().toArray(new String[pathMap.size()]);
        mResourceEasyfindLayout = R.layout.row_easyfind;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mEasyFindFilter = new EasyFindFilter();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        int col = cursor.getColumnIndex(CONTENT_COL_NAME);
        // A row from a cursor without the column stays as inflated, with no text and no click
        // listener.
        if (col == -1)
            return;

        String content = cursor.getString(col);

        TextView tvEasyFind = (TextView) view.findViewById(R.id.tv_easyfind);
        tvEasyFind.setText(content);
        // The listener is built for the path mapped to the shown text.
        tvEasyFind.setOnClickListener(
                mSearchViewHandler.getActivity().getEasyFindListener(mPathMap.get(content))
        );
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return mInflater.inflate(this.mResourceEasyfindLayout, parent, false);
    }

    @Override
    public Filter getFilter() {
        return mEasyFindFilter;
    }

    @Override
    public int getCount() {
        // Reads the mCursor field directly, so the count follows each cursor set through
        // setCursor.
        return mCursor.getCount();
    }

    /**
     * Replaces the cursor field directly; the caller refreshes the list afterwards, as
     * publishResults does with notifyDataSetChanged.
     */
    protected void setCursor(final Cursor cursor) {
        mCursor = cursor;
    }

    public static final class EasyFindCursorAdapterBuilder {

        private Context mContext;
        private SearchViewHandler mSearchViewHandler;
        private LinkedHashMap<String, String> mPathMap;

        private EasyFindCursorAdapterBuilder() {
        }

        public EasyFindCursorAdapterBuilder withContext(final Context context) {
            this.mContext = context;
            return this;
        }

        public EasyFindCursorAdapterBuilder withPathMap(final LinkedHashMap<String, String> pathMap) {
            this.mPathMap = pathMap;
            return this;
        }

        public EasyFindCursorAdapterBuilder withSearchViewHandler(final SearchViewHandler searchView) {
            this.mSearchViewHandler = searchView;
            return this;
        }

        /**
         * withPathMap must be called first; with no map set, mPathMap.keySet throws
         * NullPointerException.
         */
        public EasyFindCursorAdapter build() {
            return new EasyFindCursorAdapter(mContext, AndroidUtil.createCursor(mPathMap.keySet(), CONTENT_COL_NAME), 0, mPathMap,
                    mSearchViewHandler);
        }

    }

    /**
     * Non-static so it can read mAllKeys and call setCursor on the enclosing adapter.
     */
    final class EasyFindFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Stays empty for a null constraint, giving zero results.
            final List<String> listResult = new ArrayList<String>();
            // Constraint and keys get the same cleanup: special characters removed, trimmed,
            // lower-cased with AndroidUtil.BRASIL. The match is a substring test, e.g. " SAL"
            // becomes "sal" and matches "Saldo".
            // An empty cleaned constraint matches every key, since every string contains "".
            if (constraint != null) {
                final String cheapFilter = StringUtil.removeSpecialCharacteres(constraint).trim()
                        .toLowerCase(AndroidUtil.BRASIL);
                for (int i = 0; i < mAllKeys.length; i++) {
                    if (StringUtil.removeSpecialCharacteres(mAllKeys[i]).trim().toLowerCase(AndroidUtil.BRASIL)
                            .contains(cheapFilter)) {
                        listResult.add(mAllKeys[i]);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = listResult;
            results.count = listResult.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Zero matches empty the list.
            if (results != null) {
                // results.values is the ArrayList built in performFiltering, so the cast holds.
                setCursor(AndroidUtil.createCursor((ArrayList<String>) results.values, CONTENT_COL_NAME));
                notifyDataSetChanged();
            }
        }
    }
}
