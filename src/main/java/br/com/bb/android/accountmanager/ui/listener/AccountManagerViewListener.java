/*
 * Callback for a view to report which client account was selected in the account manager.
 */
package br.com.bb.android.accountmanager.ui.listener;

import br.com.bb.android.accountmanager.ClientAccount;

public interface AccountManagerViewListener {

	public void onAccountSelectedInAccountManager(ClientAccount clientAccount);
}
