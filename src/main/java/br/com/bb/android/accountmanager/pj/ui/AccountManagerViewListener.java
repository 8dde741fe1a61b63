package br.com.bb.android.accountmanager.pj.ui;

import br.com.bb.android.accountmanager.pj.ClientAccountPJ;

/**
 * PJ twin of ui.listener.AccountManagerViewListener: told when the user picks a stored PJ account.
 */
public interface AccountManagerViewListener {

    void onAccountSelectedInAccountManager(ClientAccountPJ clientAccountPJ);
}
