package br.com.bb.android.components;

import android.view.View;
import android.widget.AbsListView;

/**
 * Hides the floating action button while the list scrolls down and shows it again when it scrolls up.
 */
public class BBDirectionScrollListener implements AbsListView.OnScrollListener {

    private final BBFloatingActionButton mFloatingActionButton;
    private int mLastFirstVisibleItem;
    private int mLastTop;

    public BBDirectionScrollListener(BBFloatingActionButton floatingActionButton) {
        mFloatingActionButton = floatingActionButton;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = view.getChildAt(0);
        int top = first == null ? 0 : first.getTop();
        if (firstVisibleItem > mLastFirstVisibleItem || (firstVisibleItem == mLastFirstVisibleItem && top < mLastTop)) {
            mFloatingActionButton.hide(true);
        } else if (firstVisibleItem < mLastFirstVisibleItem || top > mLastTop) {
            mFloatingActionButton.hide(false);
        }
        mLastFirstVisibleItem = firstVisibleItem;
        mLastTop = top;
    }
}
