/*
 * Contract the account manager's list adapter fulfils for the edit-mode callback and the swipe
 * listener, typed with ClientAccount. Its members fall into groups: keeping and restoring a backup
 * copy of the list; lookups by position or identifier in the live list or the backup; removals;
 * list, swipe-mode and undo-bar view control; and writing the backup list to or from the database.
 */
package br.com.bb.android.accountmanager.ui;

import android.view.View;
import android.widget.ListView;

import br.com.bb.android.accountmanager.AccountRemovedObserver;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.EditActionModeCallBack;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;

import java.util.ArrayList;
import java.util.List;

/**
 * What the edit-mode callback and the swipe listener ask of the account manager's list adapter.
 */
public interface AccountManagerAdapterListener {

    /**
     * Returns the AccountRemovedObserver from the accountmanager package, not the PJ one.
     */
    AccountRemovedObserver getAccountRemovedObservers();
    AccountManagerListListener getAccountManagerListListener();
    boolean lastModeIsEditMode();
    boolean containsInFeaturedList(long identifier);
    void addClientAccountBackup(ClientAccount client);
    /**
     * Identifiers come back boxed in an ArrayList, while the lookup and removal methods take
     * primitive long.
     */
    ArrayList<Long> getBackupListIdentifiers();
    void removeClientAccountBackup(ClientAccount clientLogon);
    void clearListClientAccountBackup();
    void backupListClientAccount();
    void backupListClientAccountWithFeaturedItems();
    void refreshListClientAccountWithoutBackup(boolean clearBackup);
    void restoreBackupListClientAccount();
    /**
     * Returns a concrete ArrayList, so the caller can work on a copy apart from the adapter's own
     * backup.
     */
    ArrayList<ClientAccount> cloneBackupListClientAccount();
    ClientAccount getItem(int position);
    int getCount();
    /**
     * Separate lookups in the live list and in the backup list, so an account already removed from
     * view can still be found by identifier.
     */
    ClientAccount getClientAccountWithIdentifier(long paramIdentifier);
    ClientAccount getClientAccountWithIdentifierFromBackupList(long paramIdentifier);
    /**
     * The overloads remove one account by identifier or a batch from a list of identifiers.
     */
    void removeClientAccountWithIdentifier(long paramIdentifier);
    void removeClientAccountWithIdentifier(List<Long> logonIdentifiers);
    List<ClientAccount> getData();
    void setEditMode(boolean paramEditMode);
    View getUndoBar();
    ListView getListView();
    void setEditActionModeCallback(EditActionModeCallBack paramEditModeListener);
    void forceHideToastUndoSwipe();
    void forceHideToastUndoActionBar();
    void setSwipeMode(int swipeMode);
    void setDividerHeight(int dividerHeight);
    void setUndoIsVisible(boolean undoIsVisible);
    void clearSelectedItem();
    void clearDataClientList();
    int indexOfClientAccountInDataClientList(ClientAccount accountLogon);
    void notifyDataSetChanged();
    void notifyDataSetInvalidated();
    /**
     * Both database steps give a boolean outcome rather than declared checked exceptions, unlike
     * the repository methods.
     */
    boolean removeFromDataBaseTheBackupList();
    boolean addBackupListToDataBase();
}
