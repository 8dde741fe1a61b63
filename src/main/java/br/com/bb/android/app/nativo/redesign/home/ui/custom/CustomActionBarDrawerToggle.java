/*
 * Extends the AppCompat drawer toggle so drawer events reach one optional listener, and the base
 * toggle behaviour runs first in every callback. onDrawerStateChanged records the newest state and
 * reports it. At idle it asks the DrawerLayout whether the drawer is open, to choose between
 * opened and closed. onDrawerSlide compares each offset with the one before to tell the direction,
 * and passes slides on only while the recorded state is settling.
 */
package br.com.bb.android.app.nativo.redesign.home.ui.custom;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

public class CustomActionBarDrawerToggle extends ActionBarDrawerToggle {

    /**
     * Last slide offset seen, from 0 (closed) to 1 (open), kept so the next slide can be compared
     * with it; it starts at 0, which matches a closed drawer.
     */
    private float currentSlideOffset = 0.0f;
    /**
     * Latest state given to onDrawerStateChanged; until the first call it holds 0, the value of
     * DrawerLayout.STATE_IDLE.
     */
    private int state;
    private final DrawerLayout drawerLayout;
    private OnStateChangedListener onStateChangedListener;

    public CustomActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, @StringRes int openDrawerContentDescRes, @StringRes int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.drawerLayout = drawerLayout;
    }

    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
        this.onStateChangedListener = onStateChangedListener;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        // Rising offset means opening: 0.4 after 0.3 gives true, while an equal or smaller offset
        // gives false.
        boolean opening = slideOffset > currentSlideOffset;
        currentSlideOffset = slideOffset;
        // Slides while dragging or idle are not forwarded, but the offset was already stored
        // above, so direction stays right once settling starts.
        if (state != DrawerLayout.STATE_SETTLING) return;
        if (onStateChangedListener != null) onStateChangedListener.onDrawerSlide(slideOffset, opening);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        super.onDrawerStateChanged(newState);
        state = newState;
        if (newState == DrawerLayout.STATE_IDLE) {
            if (drawerLayout.isOpen()) {
                if (onStateChangedListener != null) onStateChangedListener.onDrawerOpened();
            } else {
                if (onStateChangedListener != null) onStateChangedListener.onDrawerClosed();
            }
        } else if (newState == DrawerLayout.STATE_SETTLING) {
            if (onStateChangedListener != null) onStateChangedListener.onDrawerSettling();
        } else if (newState == DrawerLayout.STATE_DRAGGING) {
            if (onStateChangedListener != null) onStateChangedListener.onDrawerDragging();
        }
    }

    public interface OnStateChangedListener {
        void onDrawerSettling();
        void onDrawerOpened();
        void onDrawerClosed();
        /**
         * The second argument gets the opening flag, true when the offset grew since the previous
         * slide.
         */
        void onDrawerSlide(float slideOffset, boolean userIsSliding);
        void onDrawerDragging();
    }

}
