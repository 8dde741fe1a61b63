package br.com.bb.android.accountmanager.ui.swipe;

import android.view.KeyEvent;

/**
 * Receives the key presses of a SwipeListView; its answer is the list's answer.
 */
public interface SwipeListViewKeyListener {

    boolean onKeyDown(int keyCode, KeyEvent event);
}
