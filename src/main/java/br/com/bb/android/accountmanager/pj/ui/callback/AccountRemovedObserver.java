package br.com.bb.android.accountmanager.pj.ui.callback;

import br.com.bb.android.accountmanager.pj.ClientAccountPJ;

import java.util.List;

/**
 * PJ twin of br.com.bb.android.accountmanager.AccountRemovedObserver: receives the accounts kept and those removed.
 */
public interface AccountRemovedObserver {

    public void accountRemovedCallback(List<ClientAccountPJ> accounts, List<ClientAccountPJ> removedAccounts);
}
