package br.com.bb.android.menu.listener;

import android.view.View;

/**
 * Clicks on the transactional menu's icons: a click opens the item, a long click starts editing, and a new icon
 * added to the grid is announced.
 */
public interface OnMenuIconListener extends View.OnClickListener, View.OnLongClickListener {

    void onAddNewMenuIcon(View view);
}
