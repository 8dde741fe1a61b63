package br.com.bb.android.accountmanager.ui.listener;

/**
 * Callback for when the account manager's list becomes empty (the last stored account was removed).
 */
public interface AccountManagerListListener {

	public void onEmptyAccountClientList();
}
