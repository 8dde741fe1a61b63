package br.com.bb.android.menu.listener;

/**
 * Told when the transactional menu has been loaded (or failed to load).
 */
public interface OnFinishLoadTransactionMenu {

    void onFinishLoadTransactionMenu(boolean isFinishedWithSuccess, Exception exception);
}
