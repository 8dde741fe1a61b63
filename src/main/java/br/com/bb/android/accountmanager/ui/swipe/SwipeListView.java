/*
 * ListView that creates a SwipeListViewTouchListener at construction, from explicit view ids or
 * from the SwipeListView styleable attributes. It feeds touches to that listener both as its
 * OnTouchListener and from onInterceptTouchEvent. It holds the SwipeListViewListener that the
 * touch listener reads to report row events, and an optional key listener that takes over key
 * handling.
 */
package br.com.bb.android.accountmanager.ui.swipe;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.ListView;

import br.com.bb.android.accountmanager.R;

/**
 * ListView whose rows hold a front view over a back view: swiping a row's front view aside reveals its back view
 * (see SwipeListViewTouchListener); the events go to a SwipeListViewListener.
 */
public class SwipeListView extends ListView {

    /**
     * Swipe mode values. The touch listener tests NONE, RIGHT and LEFT explicitly, so BOTH,
     * DEFAULT and any other number all allow swiping in both directions.
     */
    public static final int SWIPE_MODE_DEFAULT = -1;
    public static final int SWIPE_MODE_NONE = 0;
    public static final int SWIPE_MODE_BOTH = 1;
    public static final int SWIPE_MODE_RIGHT = 2;
    public static final int SWIPE_MODE_LEFT = 3;

    private SwipeListViewListener mSwipeListViewListener;
    private SwipeListViewKeyListener mKeyListener;
    private SwipeListViewTouchListener mTouchListener;

    /**
     * The programmatic constructor always starts in SWIPE_MODE_BOTH. Call setSwipeMode afterwards
     * to restrict it.
     */
    public SwipeListView(Context context, int swipeBackView, int swipeFrontView) {
        super(context);
        init(swipeBackView, swipeFrontView, SWIPE_MODE_BOTH);
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the row's back and front view ids and the swipe mode from XML attributes; a
        // missing id attribute yields 0 and a missing mode yields SWIPE_MODE_BOTH.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeListView);
        int back = a.getResourceId(R.styleable.SwipeListView_swipeBackView, 0);
        int front = a.getResourceId(R.styleable.SwipeListView_swipeFrontView, 0);
        int mode = a.getInt(R.styleable.SwipeListView_swipeMode, SWIPE_MODE_BOTH);
        // The TypedArray is recycled as soon as the three values are read and before init, since
        // nothing else reads it.
        a.recycle();
        init(back, front, mode);
    }

    /**
     * Both constructors funnel here, so the touch listener exists before any touch or setSwipeMode
     * call. setSwipeMode would throw a NullPointerException if it were called before this.
     */
    private void init(int swipeBackView, int swipeFrontView, int swipeMode) {
        mTouchListener = new SwipeListViewTouchListener(this, swipeFrontView, swipeBackView);
        mTouchListener.setSwipeMode(swipeMode);
        setOnTouchListener(mTouchListener);
    }

    public SwipeListViewTouchListener getTouchListener() {
        return mTouchListener;
    }

    public SwipeListViewListener getSwipeListViewListener() {
        return mSwipeListViewListener;
    }

    /**
     * The touch listener fetches this on every event through getSwipeListViewListener. Setting it
     * later, or to null, takes effect from the next event.
     */
    public void setSwipeListViewListener(SwipeListViewListener swipeListViewListener) {
        mSwipeListViewListener = swipeListViewListener;
    }

    public void setKeyListener(SwipeListViewKeyListener keyListener) {
        mKeyListener = keyListener;
    }

    public void setSwipeMode(int swipeMode) {
        mTouchListener.setSwipeMode(swipeMode);
    }

    /** Rows are clickable, so a row's drag is taken from it here once it turns into a swipe. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A disabled list never swipes. Once onTouch returns true, meaning a swipe has started,
        // the list intercepts: the row's children get ACTION_CANCEL, and the rest of the gesture
        // comes to the list.
        if (isEnabled() && mTouchListener.onTouch(this, ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a key listener set, its answer replaces the ListView's own key handling entirely,
        // including arrow-key navigation. Without one, the default handling applies.
        if (mKeyListener != null) {
            return mKeyListener.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
