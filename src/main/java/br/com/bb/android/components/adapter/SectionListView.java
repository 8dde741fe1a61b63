package br.com.bb.android.components.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView for a SectionListAdapter: the adapter's transparent section view is laid over the list (in the list's
 * FrameLayout parent) and, while scrolling, shows the section of the first visible row.
 */
public class SectionListView extends ListView implements AbsListView.OnScrollListener {

    private View mTransparentView;

    public SectionListView(Context context) {
        super(context);
        setOnScrollListener(this);
    }

    public SectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        ViewParent parent = getParent();
        if (adapter instanceof SectionListAdapter && parent instanceof FrameLayout) {
            if (mTransparentView != null) {
                ((FrameLayout) parent).removeView(mTransparentView);
            }
            mTransparentView = ((SectionListAdapter) adapter).getTransparentSectionView();
            if (mTransparentView.getParent() != null) {
                ((ViewGroup) mTransparentView.getParent()).removeView(mTransparentView);
            }
            ((FrameLayout) parent).addView(mTransparentView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            if (adapter.isEmpty()) {
                mTransparentView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (getAdapter() instanceof SectionListAdapter) {
            ((SectionListAdapter) getAdapter()).makeSectionInvisibleIfFirstInList(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
