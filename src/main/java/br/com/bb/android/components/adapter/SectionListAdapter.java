/*
 * Wraps a list adapter whose items are SectionListItem objects and shows them with a header row
 * inserted before each run of consecutive items that share a section name. updateSessionCache
 * builds two position maps: header positions to section names, and item positions to linked
 * positions. Every other method translates a combined position through these maps before
 * delegating to the linked adapter. The maps must be rebuilt by calling updateSessionCache
 * whenever the linked data changes, as StandardArrayAdapter does after filtering. Header views are
 * created here and remembered in currentViewSections, so makeSectionInvisibleIfFirstInList can
 * hide one of them and mirror the current section title in a separate transparent header view.
 */
package br.com.bb.android.components.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SectionListAdapter extends BaseAdapter implements ListAdapter, AdapterView.OnItemClickListener, Filterable {

    private ListAdapter        linkedAdapter;
    private Context            mContext;

    // Stores the positions for the sections in the list
    private final Map<Integer, String> sectionPositions;
    /**
     * Maps the combined position of each non-header row to that item's position in the linked
     * adapter. Together with sectionPositions, its keys cover 0 to getCount()-1 with no overlap.
     */
    private final Map<Integer, Integer> itemPositions;
    /**
     * The linked adapter's view type count plus one. The extra type, numbered viewTypeCount-1, is
     * used only for headers.
     */
    private int viewTypeCount;
    private AdapterView.OnItemClickListener linkedListener;
    private View transparentSectionView;
    /**
     * Each header view handed out by getSectionView, mapped to the section name it shows now; a
     * recycled view is rebound rather than added twice.
     */
    private final Map<View, String> currentViewSections;

    public SectionListAdapter(Context context, ListAdapter linkedAdapter){
        currentViewSections = new HashMap<View, String>();
        sectionPositions = new LinkedHashMap<Integer, String>();
        itemPositions = new LinkedHashMap<Integer, Integer>();
        this.linkedAdapter = linkedAdapter;
        updateSessionCache();
        mContext = context;
    }

    /**
     * Null-tolerant string equality. Two nulls count as the same section, so a leading item with a
     * null section starts no header, while a null section after a named one does start a header.
     */
    private boolean isSameSection(String section1, String section2) {
        if(section1==null)
            return (section2==null);
        else
            return section1.equals(section2);
    }

    /**
     * Walks the linked items in order and opens a new header whenever an item's section differs
     * from the previous item's; offset counts the headers so far and shifts each item down by that
     * many rows. For sections X, X, Y this gives header X at 0, items at 1 and 2 (linked 0 and 1),
     * header Y at 3 and an item at 4 (linked 2): five rows in all. Only adjacent items are
     * compared, so a section that reappears later gets another header. Every linked item must be a
     * SectionListItem, or the cast throws ClassCastException.
     */
    public synchronized void updateSessionCache() {
        sectionPositions.clear();
        itemPositions.clear();
        viewTypeCount = linkedAdapter.getViewTypeCount() + 1; // Add section
        // Number of section headers inserted so far
        int offset = 0;
        String currentSectionName = null;
        int count = linkedAdapter.getCount();

        for(int i = 0; i < count; i++){
            SectionListItem sectionListItem = (SectionListItem) linkedAdapter.getItem(i);
            if (!isSameSection(currentSectionName, sectionListItem.section)){
                sectionPositions.put(i + offset, sectionListItem.section);
                currentSectionName = sectionListItem.section;
                offset ++;
            }
            itemPositions.put(i + offset, i);
        }
        // Both notifications tell attached views that every position may have moved.
        notifyDataSetInvalidated();
        notifyDataSetChanged();
    }

    @Override
    public synchronized int getCount() {
        // The two maps never share a key, because i + offset rises on every step, so their sizes
        // add up to the total row count.
        return sectionPositions.size() + itemPositions.size();
    }

    @Override
    public synchronized Object getItem(int position){
        if (this.isSection(position)){
            return sectionPositions.get(position);
        }
        return linkedAdapter.getItem(getLinkedPosition(position));
    }

    public synchronized boolean isSection(int position){
        return sectionPositions.containsKey(position);
    }

    public synchronized String getSectionName(int position) {
        if (this.isSection(position)){
            return sectionPositions.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position){
        if (this.isSection(position)) {
            String name = sectionPositions.get(position);
            // Header ids come from the section name's hash, or 0 for a null name.
            return name == null ? 0 : name.hashCode();
        }
        return linkedAdapter.getItemId(getLinkedPosition(position));
    }

    /**
     * Returns null for header positions, so callers check isSection first; unboxing that null into
     * an int parameter would throw NullPointerException.
     */
    protected Integer getLinkedPosition(int position){
        return itemPositions.get(position);
    }

    public ListAdapter getLinkedAdapter(){
        return linkedAdapter;
    }

    @Override
    public int getItemViewType(int position){
        if (isSection(position)){
            return viewTypeCount - 1;
        } else {
            return linkedAdapter.getItemViewType(getLinkedPosition(position));
        }
    }

    private View getSectionView(View convertView, String section) {
        if(convertView == null)
            convertView = createNewSectionView();
        setSectionText(section, convertView);
        replaceSectionViewsInMaps(section, convertView);
        return convertView;
    }

    /**
     * Assumes the view was built by createNewSectionView: a LinearLayout whose first child is the
     * TextView. A subclass overriding either method has to keep the layout the other one expects.
     */
    protected void setSectionText(String section, View convertView) {
        LinearLayout lL = (LinearLayout) convertView;
        TextView text = (TextView) lL.getChildAt(0);
        text.setText(section);
    }

    synchronized protected void replaceSectionViewsInMaps(String section, View convertView) {
        if (currentViewSections.containsKey(convertView))
            currentViewSections.remove(convertView);
        currentViewSections.put(convertView, section);
    }

    protected View createNewSectionView() {
        LinearLayout l = new LinearLayout(mContext);
        // The same params object serves both the container and the text: full width, with height
        // wrapping the content.
        AbsListView.LayoutParams lP = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        l.setLayoutParams(lP);
        l.setOrientation(LinearLayout.HORIZONTAL);
        l.setBackgroundResource(android.R.color.white);
        TextView text = new TextView(mContext);
        text.setLayoutParams(lP);
        l.addView(text);
        return l;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // Headers have their own view type, so the list only hands a recycled header back here as
        // convertView and never passes one to the linked adapter.
        if (this.isSection(position)) {
            return getSectionView(convertView, sectionPositions.get(position));
        } else {
            return this.linkedAdapter.getView(getLinkedPosition(position), convertView, parent);
        }
    }

    @Override
    public int getViewTypeCount(){
        return viewTypeCount;
    }

    @Override
    public boolean hasStableIds(){
        return linkedAdapter.hasStableIds();
    }

    @Override
    public boolean isEmpty(){
        // Emptiness follows the linked adapter; with no linked items, no headers are built either.
        return linkedAdapter.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled(){
        return linkedAdapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position){
        // Headers report enabled, so they are clickable and reach onItemClick, which passes them
        // to sectionClicked.
        return isSection(position) ? true : this.linkedAdapter.isEnabled(getLinkedPosition(position));
    }

    /**
     * If position is a header, hides the first tracked header view showing that section (in
     * HashMap iteration order) and makes every other tracked header visible. If it is not a
     * header, all tracked headers become visible.
     */
    public void makeSectionInvisibleIfFirstInList(int position) {
        String sec = getSectionName(position);
        boolean firstPassed = false;
        for(Map.Entry<View, String> entry : currentViewSections.entrySet()) {
            if (isSection(position) && isSameSection(entry.getValue(), sec) && !firstPassed) {
                entry.getKey().setVisibility(View.INVISIBLE);
                firstPassed = true;
            } else {
                entry.getKey().setVisibility(View.VISIBLE);
            }
        }

        // Shows the last section at or above the position in the transparent section view
        for(Map.Entry<Integer, String> entry : sectionPositions.entrySet()) {
            // sectionPositions iterates in ascending key order, because it is a LinkedHashMap
            // filled with rising keys, so the loop can stop at the first header past position.
            // With headers X at 0 and Y at 3, position 4 leaves the text as Y and position 2
            // leaves it as X.
            if (entry.getKey() > position) break;
            setSectionText(entry.getValue(), getTransparentSectionView());
        }
    }

    /**
     * Created lazily once and then reused. It is not stored in currentViewSections, so the
     * visibility loop never touches it.
     */
    synchronized public View getTransparentSectionView() {
        if (transparentSectionView ==null)
            transparentSectionView = createNewSectionView();
        return transparentSectionView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isSection(position)) {
            sectionClicked(getSectionName(position));
        } else if(linkedListener != null) {
            // The linked listener receives the linked position, but the id computed for the
            // combined position.
            linkedListener.onItemClick(parent, view, getLinkedPosition(position), id);
        }
    }

    /**
     * Hook for subclasses; headers are enabled, so their clicks arrive here with the section name.
     */
    protected void sectionClicked(String sectionName) {
        // Do nothing by default
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        linkedListener = listener;
    }

    @Override
    public Filter getFilter() {
        // Requires the linked adapter to implement Filterable; otherwise the cast throws
        // ClassCastException.
        return ((Filterable)linkedAdapter).getFilter();
    }

}
