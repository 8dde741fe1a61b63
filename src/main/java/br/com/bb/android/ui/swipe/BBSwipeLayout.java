package br.com.bb.android.ui.swipe;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.EnumMap;
import java.util.Map;

/**
 * Row that swipes sideways to show the buttons laid beside it: the last child is the surface; the views given to
 * addDrag sit past its left or right edge and are pulled out with it (ShowMode.PullOut) or lie under it
 * (ShowMode.LayDown). Released past half a drag view's width the row stays open; a tap on an open row closes it
 * when clickToClose is set. Only the edges enabled swipe.
 */
public class BBSwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Right, Top, Bottom }

    public enum ShowMode { LayDown, PullOut }

    private final Map<DragEdge, View> mDragViews = new EnumMap<DragEdge, View>(DragEdge.class);
    private final Map<DragEdge, Boolean> mEnabled = new EnumMap<DragEdge, Boolean>(DragEdge.class);
    private ShowMode mShowMode = ShowMode.PullOut;
    private boolean mClickToClose;
    private final int mSlop;
    private float mDownX;
    private float mStartOffset;
    private float mOffset;
    private boolean mDragging;

    public BBSwipeLayout(Context context) {
        super(context);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        for (DragEdge edge : DragEdge.values()) {
            mEnabled.put(edge, true);
        }
    }

    public void setShowMode(ShowMode showMode) {
        mShowMode = showMode;
    }

    public void setClickToClose(boolean clickToClose) {
        mClickToClose = clickToClose;
    }

    public void setLeftSwipeEnabled(boolean enabled) {
        mEnabled.put(DragEdge.Left, enabled);
    }

    public void setRightSwipeEnabled(boolean enabled) {
        mEnabled.put(DragEdge.Right, enabled);
    }

    public void setTopSwipeEnabled(boolean enabled) {
        mEnabled.put(DragEdge.Top, enabled);
    }

    public void setBottomSwipeEnabled(boolean enabled) {
        mEnabled.put(DragEdge.Bottom, enabled);
    }

    public void addDrag(DragEdge edge, View child) {
        mDragViews.put(edge, child);
    }

    private View surface() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int width(DragEdge edge) {
        View v = mDragViews.get(edge);
        return v == null || !mEnabled.get(edge) ? 0 : v.getWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View l = mDragViews.get(DragEdge.Left);
        if (l != null) {
            l.layout(mShowMode == ShowMode.PullOut ? -l.getMeasuredWidth() : 0, 0,
                    mShowMode == ShowMode.PullOut ? 0 : l.getMeasuredWidth(), bottom - top);
        }
        View r = mDragViews.get(DragEdge.Right);
        if (r != null) {
            int w = right - left;
            r.layout(mShowMode == ShowMode.PullOut ? w : w - r.getMeasuredWidth(), 0,
                    mShowMode == ShowMode.PullOut ? w + r.getMeasuredWidth() : w, bottom - top);
        }
        apply(mOffset);
    }

    private void apply(float offset) {
        mOffset = Math.max(-width(DragEdge.Right), Math.min(width(DragEdge.Left), offset));
        View s = surface();
        if (s != null) {
            s.setTranslationX(mOffset);
        }
        if (mShowMode == ShowMode.PullOut) {
            for (View v : mDragViews.values()) {
                v.setTranslationX(mOffset);
            }
        }
    }

    public boolean isOpen() {
        return mOffset != 0;
    }

    public void close() {
        apply(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mStartOffset = mOffset;
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mSlop
                && width(DragEdge.Left) + width(DragEdge.Right) > 0) {
            mDragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && !mDragging && mClickToClose && isOpen()) {
            close();
            return true;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mStartOffset = mOffset;
                return true;
            case MotionEvent.ACTION_MOVE:
                apply(mStartOffset + ev.getX() - mDownX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mOffset > 0) {
                    apply(mOffset > width(DragEdge.Left) / 2f ? width(DragEdge.Left) : 0);
                } else if (mOffset < 0) {
                    apply(-mOffset > width(DragEdge.Right) / 2f ? -width(DragEdge.Right) : 0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
