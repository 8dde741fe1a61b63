package br.com.bb.android.menu.listener;

/**
 * Edit mode of the transactional menu's pages: entering or leaving it, a page to redraw after an item was removed,
 * and the loading indicator while the change is sent.
 */
public interface OnMenuEditListener {

    void onMenuEditMode(boolean isEditMode);

    void onMenuEditForceRefresh(short positionPageForRefresh);

    void onDisplayLoading(boolean isToShowLoading);
}
