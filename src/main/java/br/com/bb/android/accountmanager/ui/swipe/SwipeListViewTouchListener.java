/*
 * Follows one drag at a time. ACTION_DOWN records the row under the finger and its front and back
 * views. ACTION_MOVE starts a swipe once the finger passes the touch slop in an allowed direction,
 * then moves the front view. ACTION_UP or ACTION_CANCEL either slides the front view fully aside
 * or animates it closed. Two sets of adapter positions are shared state: mOpened marks open rows,
 * and mPendingDismisses marks rows folding up; new drags on either are ignored. childAt maps
 * positions to on-screen children, so off-screen rows are skipped. Every listener call goes
 * through the list's getSwipeListViewListener and is skipped when that is null.
 */
package br.com.bb.android.accountmanager.ui.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

/**
 * Touch handling of a SwipeListView: a horizontal drag moves the touched row's front view; released past a quarter
 * of the row's width it opens (the front view slides out, the back view shows) and the listener's onOpened is called,
 * otherwise it slides back. Opened rows are closed by closeAnimate and removed by dismiss (the row folds up).
 */
public class SwipeListViewTouchListener implements View.OnTouchListener {

    private final SwipeListView mListView;
    private final int mFrontViewId;
    private final int mBackViewId;
    /**
     * Platform touch slop in pixels: the horizontal distance a finger must travel before a drag
     * counts as a swipe.
     */
    private final int mSlop;
    /**
     * The platform's short animation time in milliseconds, used for every slide and fold here.
     */
    private final long mAnimationTime;
    private int mSwipeMode = SwipeListView.SWIPE_MODE_BOTH;

    /**
     * Keys are adapter positions. Nothing here shifts them when items are removed, so
     * resetPendingDismisses and closeAnimate are the ways to clear them.
     */
    private final Set<Integer> mOpened = new HashSet<Integer>();
    private final Set<Integer> mPendingDismisses = new HashSet<Integer>();
    private float mDownX;
    /**
     * -1 equals AdapterView.INVALID_POSITION, which pointToPosition also returns when the touch
     * hits no row.
     */
    private int mDownPosition = -1;
    private View mFrontView;
    private View mBackView;
    private boolean mSwiping;

    public SwipeListViewTouchListener(SwipeListView listView, int frontViewId, int backViewId) {
        mListView = listView;
        mFrontViewId = frontViewId;
        mBackViewId = backViewId;
        mSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
        mAnimationTime = listView.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public void setSwipeMode(int swipeMode) {
        mSwipeMode = swipeMode;
    }

    public long getAnimationTime() {
        return mAnimationTime;
    }

    /**
     * Marks a position open without animating anything, so that row ignores new drags until it is
     * closed.
     */
    public void setIsOpened(int position) {
        mOpened.add(position);
    }

    public void resetPendingDismisses() {
        mPendingDismisses.clear();
    }

    /** Hides the back view of the row last touched. */
    public void hideBackView() {
        // mBackView comes from the last ACTION_DOWN, so this affects whichever row view was
        // touched last. That view may by now be recycled for another item.
        if (mBackView != null) {
            mBackView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Converts an adapter position to a visible child. For example, with first visible position
     * 10, position 12 gives child index 2; positions outside the visible range give an index
     * getChildAt answers with null.
     */
    private View childAt(int position) {
        return mListView.getChildAt(position - mListView.getFirstVisiblePosition());
    }

    public void closeAnimate(int position) {
        closeAnimate(position, true, null);
    }

    /** Slides the front view of the row at position back over its back view; tells the listener if notify. */
    public void closeAnimate(final int position, final boolean notify, final Runnable endAction) {
        View child = childAt(position);
        // The open mark is removed before animating so the row accepts drags again. wasOpen is
        // captured so onClosed is reported only for rows that really were open.
        final boolean wasOpen = mOpened.remove(position);
        // For an off-screen row there is nothing to animate: endAction runs at once and the
        // listener is not told.
        if (child == null) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        final View front = child.findViewById(mFrontViewId);
        // fromRight is true when the front view currently sits to the right of its rest place. A
        // missing front view counts as false.
        final boolean fromRight = front != null && front.getTranslationX() > 0;
        generateCloseAnimate(front, child.findViewById(mBackViewId), mAnimationTime, new Runnable() {
            @Override
            public void run() {
                if (notify && wasOpen && mListView.getSwipeListViewListener() != null) {
                    mListView.getSwipeListViewListener().onClosed(position, fromRight);
                }
                if (endAction != null) {
                    endAction.run();
                }
            }
        }, position);
    }

    public void generateCloseAnimate(final View front, final View back, long duration, final Runnable endAction,
            int position) {
        // Clears the open mark here too, so callers that come directly, like a swipe released
        // short in onTouch, also leave the row closed.
        mOpened.remove(position);
        if (front == null) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        // Forced visible so a hidden front view is seen sliding back.
        front.setVisibility(View.VISIBLE);
        // The listener is cleared at the end because a view's ViewPropertyAnimator keeps it for
        // later animations of the same view. The back view is hidden only after the front view
        // covers it again.
        front.animate().translationX(0).setDuration(duration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                front.animate().setListener(null);
                if (back != null) {
                    back.setVisibility(View.INVISIBLE);
                }
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
    }

    /**
     * Always slides right, by the full list width, or by the front view's own width while the list
     * has no width yet. It leaves mOpened unchanged, so callers mark the row with setIsOpened if
     * needed.
     */
    public void generateRevealAnimate(final View front, View back, long duration) {
        if (back != null) {
            back.setVisibility(View.VISIBLE);
        }
        if (front != null) {
            int width = mListView.getWidth() > 0 ? mListView.getWidth() : front.getWidth();
            front.animate().translationX(width).setDuration(duration).setListener(null);
        }
    }

    /**
     * Folds up the row at position and runs endAction when it is gone. Returns the row's height, or 0 when the row
     * is not on screen (then nothing runs and the caller removes the item itself).
     */
    public int dismiss(final int position, final Runnable endAction) {
        // Off-screen or zero-height rows return 0 without being marked pending, and no animation,
        // onDismiss or endAction happens.
        final View child = childAt(position);
        if (child == null || child.getHeight() == 0) {
            return 0;
        }
        mPendingDismisses.add(position);
        final ViewGroup.LayoutParams lp = child.getLayoutParams();
        final int height = child.getHeight();
        // Animates the layout height from the current value down to 1. For example, a 120px row
        // has lp.height set to values from 120 down to 1 over mAnimationTime, with each step
        // applied through setLayoutParams.
        ValueAnimator animator = ValueAnimator.ofInt(height, 1).setDuration(mAnimationTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.height = (Integer) animation.getAnimatedValue();
                child.setLayoutParams(lp);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleanup resets the view for reuse: the pending and open marks go, the front view
                // returns to 0, the back view is hidden, and the height returns to WRAP_CONTENT.
                // Only then do onDismiss, with a one-element array, and endAction run.
                mPendingDismisses.remove(position);
                mOpened.remove(position);
                View front = child.findViewById(mFrontViewId);
                if (front != null) {
                    front.setTranslationX(0);
                }
                View back = child.findViewById(mBackViewId);
                if (back != null) {
                    back.setVisibility(View.INVISIBLE);
                }
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                child.setLayoutParams(lp);
                if (mListView.getSwipeListViewListener() != null) {
                    mListView.getSwipeListViewListener().onDismiss(new int[] {position});
                }
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        animator.start();
        return height;
    }

    /**
     * Decides direction by the sign of deltaX. For example, -30 in SWIPE_MODE_RIGHT is refused,
     * while any nonzero value in BOTH or DEFAULT passes. A deltaX of 0 fails both one-way modes.
     */
    private boolean allowed(float deltaX) {
        if (mSwipeMode == SwipeListView.SWIPE_MODE_NONE) {
            return false;
        }
        if (mSwipeMode == SwipeListView.SWIPE_MODE_RIGHT) {
            return deltaX > 0;
        }
        if (mSwipeMode == SwipeListView.SWIPE_MODE_LEFT) {
            return deltaX < 0;
        }
        return true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            // ACTION_DOWN always returns false, so the ListView still receives the press for
            // clicks and scrolling.
            case MotionEvent.ACTION_DOWN: {
                mSwiping = false;
                mDownX = event.getRawX();
                mDownPosition = mListView.pointToPosition((int) event.getX(), (int) event.getY());
                // The ternary keeps childAt from being called with INVALID_POSITION.
                View child = mDownPosition == ListView_INVALID ? null : childAt(mDownPosition);
                mFrontView = child == null ? null : child.findViewById(mFrontViewId);
                mBackView = child == null ? null : child.findViewById(mBackViewId);
                // Rows that are open or being dismissed get no front view, so this gesture cannot
                // drag them again.
                if (mFrontView == null || mOpened.contains(mDownPosition)
                        || mPendingDismisses.contains(mDownPosition)) {
                    mFrontView = null;
                }
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mFrontView == null) {
                    return false;
                }
                float deltaX = event.getRawX() - mDownX;
                // A swipe starts once, when |deltaX| exceeds the slop in an allowed direction. For
                // example, with a 16px slop, a 20px move left starts a swipe in LEFT mode but
                // never does in RIGHT mode.
                if (!mSwiping && Math.abs(deltaX) > mSlop && allowed(deltaX)) {
                    mSwiping = true;
                    // Asks the list's parents not to intercept, so an enclosing scroll container
                    // cannot take the gesture once a swipe has begun.
                    mListView.requestDisallowInterceptTouchEvent(true);
                    if (mBackView != null) {
                        mBackView.setVisibility(View.VISIBLE);
                    }
                    if (mListView.getSwipeListViewListener() != null) {
                        // The action argument is always 0 from this path.
                        mListView.getSwipeListViewListener().onStartOpen(mDownPosition, 0, deltaX > 0);
                    }
                }
                if (mSwiping) {
                    // In one-way modes, a finger that crosses back past the start pins the front
                    // view at 0 instead of moving it the wrong way.
                    mFrontView.setTranslationX(allowed(deltaX) ? deltaX : 0);
                    if (mListView.getSwipeListViewListener() != null) {
                        mListView.getSwipeListViewListener().onMove(mDownPosition, deltaX);
                    }
                    // Returning true consumes the move, which also makes SwipeListView intercept
                    // it and keeps the list from scrolling.
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // No swipe was started, as with a tap or a vertical scroll, so the event is left
                // to the ListView.
                if (!mSwiping || mFrontView == null) {
                    mFrontView = null;
                    return false;
                }
                mSwiping = false;
                float deltaX = event.getRawX() - mDownX;
                final int position = mDownPosition;
                final View front = mFrontView;
                int width = mListView.getWidth();
                // Only ACTION_UP can open a row; ACTION_CANCEL always closes it. For example, on a
                // 1080px list a 300px left drag beats the 270px threshold in BOTH mode, and the
                // front view slides to -1080.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(deltaX) > width / 4f
                        && allowed(deltaX)) {
                    final boolean toRight = deltaX > 0;
                    // The position is marked open before the slide ends, so the row refuses new
                    // drags while it animates.
                    mOpened.add(position);
                    front.animate().translationX(toRight ? width : -width).setDuration(mAnimationTime)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    front.animate().setListener(null);
                                    if (mListView.getSwipeListViewListener() != null) {
                                        mListView.getSwipeListViewListener().onOpened(position, toRight);
                                    }
                                }
                            });
                } else {
                    // A swipe released short or cancelled slides back through
                    // generateCloseAnimate, which does not call onClosed.
                    generateCloseAnimate(front, mBackView, mAnimationTime, null, position);
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * A static alias for AdapterView.INVALID_POSITION, used by the ACTION_DOWN check.
     */
    private static final int ListView_INVALID = android.widget.AdapterView.INVALID_POSITION;
}
