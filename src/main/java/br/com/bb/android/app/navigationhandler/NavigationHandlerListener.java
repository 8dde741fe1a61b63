/*
 * Treats a swipe to an earlier page of the navigation pager as going back. onPageSelected records
 * whether the new page lies left of the last one; when scrolling reaches idle,
 * onPageScrollStateChanged removes the last screen from the adapter and notifies the current
 * fragment. Each selection also sets the activity title from the selected screen and, when the
 * activity's cancel flag is set, scrolls the first nested BBScrollView to the top. The container
 * activity must be a BaseFragmentContainerActivity.
 */
package br.com.bb.android.app.navigationhandler;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import br.com.bb.android.app.telas.BaseFragmentContainerActivity;
import br.com.bb.android.app.telas.TransactionalActivity;
import br.com.bb.android.components.BBScrollView;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;

public class NavigationHandlerListener extends ViewPager.SimpleOnPageChangeListener {

    private final String TAG = "NavigationHandlerListener";
    private NavigationHandlerAdapter<?> mPagerAdapter;
    private Activity mActivity;
    private Integer mLastPageSelected = 0;
    private Boolean mMovedLeft = false;

    public NavigationHandlerListener(NavigationHandlerAdapter<?> adapter, Activity container) {
        mPagerAdapter = adapter;
        mActivity = container;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_DRAGGING:
                BBLog.d(TAG,  "PAGE DRAGGING");
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                BBLog.d(TAG, "PAGE SETTLING");
                // A new settle clears the flag, so only a left move recorded after it is acted on
                // at idle.
                mMovedLeft = false;
                break;
            case ViewPager.SCROLL_STATE_IDLE:
                BBLog.d(TAG, "PAGE IN IDLE");

                // Removal waits for idle so the list does not change while the pager is still
                // animating.
                if (mMovedLeft ) {
                    mPagerAdapter.removeLastScreen();
                    mPagerAdapter.notifyFragmentChanged();
                    mMovedLeft = false;
                }
                //Actualiza la barra de acciones solo cuando la actividad es una TransactionalActivity
                if (mActivity instanceof TransactionalActivity) {
                    ((TransactionalActivity)mActivity).handleActionBar();
                }
                break;
        }
    }

    @Override
    public void onPageSelected(int p) {
        BBLog.d(TAG, "PAGE SELECTED " + p);
        Screen screen = mPagerAdapter.getScreenAt(p);

        // Example: from page 3, selecting page 2 with three or more screens sets the flag; with a
        // single screen it never does.
        mMovedLeft = p < mLastPageSelected && mPagerAdapter.getCount() > 1;
        mLastPageSelected = p;
        super.onPageSelected(p);
        // The cast throws for any container that is not a BaseFragmentContainerActivity.
        BaseFragmentContainerActivity fragment = ((BaseFragmentContainerActivity) mActivity);
        fragment.setTitle(screen.getTitle());
        if (fragment.getmActionCancel()) {
            BBScrollView scrollView = findScrollView(mPagerAdapter.getmPager());
            if (scrollView != null) {
                scrollView.setScrollY(0);
            }
        }
    }

    /**
     * Follows only the first child at each level, casting each to ViewGroup, down to the first
     * BBScrollView; gives null when that chain ends first.
     */
    private BBScrollView findScrollView(ViewGroup parent) {
        BBScrollView found = null;
        if (parent != null && parent.getChildAt(0) != null) {
            parent = (ViewGroup) parent.getChildAt(0);
            while (parent != null && !(parent instanceof BBScrollView)) {
                parent = (ViewGroup) parent.getChildAt(0);
            }
            if (parent != null) {
                found = (BBScrollView) parent;
            }
        }
        return found;
    }

}
