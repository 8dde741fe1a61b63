/*
 * Declares one callback receiving two client account lists: deleted and remaining.
 */
package br.com.bb.android.accountmanager;

import java.util.List;

public interface AccountRemovedObserver {

    public void accountRemovedCallback(List<ClientAccount> deletedAccounts, List<ClientAccount> remainindAccounts);

}
