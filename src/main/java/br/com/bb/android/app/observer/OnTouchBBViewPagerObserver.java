/*
 * Callback for touches on a view pager that should hide the floating button container.
 */
package br.com.bb.android.app.observer;

public interface OnTouchBBViewPagerObserver {
	void turnAndHideFloatingButtonContainer();
}
