/*
 * Lets a HorizontalScrollView ignore touch by a flag: while mScrollingEnabled is false both touch
 * hooks return false before reaching the superclass, so drags neither scroll it nor are taken from
 * its children.
 */
package br.com.bb.android.app.facebank.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view whose scrolling by touch can be switched off (when all tabs fit).
 */
public class HorizontalLockableScrollView extends HorizontalScrollView {

	/**
	 * Starts enabled, so it behaves as a plain HorizontalScrollView until switched off.
	 */
	private boolean mScrollingEnabled = true;

	public HorizontalLockableScrollView(Context context) {
		super(context);
	}

	public HorizontalLockableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollingEnabled(boolean enabled) {
		mScrollingEnabled = enabled;
	}

	public boolean isScrollingEnabled() {
		return mScrollingEnabled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return mScrollingEnabled && super.onTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return mScrollingEnabled && super.onInterceptTouchEvent(ev);
	}
}
