package br.com.bb.android.accountmanager.ui.swipe;

/**
 * Events of a SwipeListView row: opened (back view revealed), closed, moved, clicked, dismissed, choice mode.
 * Positions count the list's header views, as ListView positions do.
 */
public interface SwipeListViewListener {

    void onOpened(int position, boolean toRight);

    void onClosed(int position, boolean fromRight);

    void onListChanged();

    void onMove(int position, float x);

    void onStartOpen(int position, int action, boolean right);

    void onStartClose(int position, boolean right);

    void onClickFrontView(int position);

    void onClickBackView(int position);

    void onDismiss(int[] reverseSortedPositions);

    int onChangeSwipeMode(int position);

    void onChoiceChanged(int position, boolean selected);

    void onChoiceStarted();

    void onChoiceEnded();

    void onFirstListItem();

    void onLastListItem();
}
