/*
 * Contract the PJ account list adapter fulfils for its edit-mode callback and swipe listener,
 * typed with ClientAccountPJ. Its members fall into groups: keeping and restoring a backup copy of
 * the list; lookups by position or identifier in the live list or the backup; removals; list and
 * undo-bar view control; and writing the backup list to or from the database. It matches
 * ui.AccountManagerAdapterListener member for member, except for the account type and the callback
 * types from pj.ui.callback.
 */
package br.com.bb.android.accountmanager.pj.ui;

import android.view.View;
import android.widget.ListView;

import br.com.bb.android.accountmanager.pj.ClientAccountPJ;
import br.com.bb.android.accountmanager.pj.ui.callback.AccountRemovedObserver;
import br.com.bb.android.accountmanager.pj.ui.callback.EditActionModeCallBack;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;

import java.util.ArrayList;
import java.util.List;

/**
 * What the PJ edit-mode callback and swipe listener ask of the PJ account list adapter.
 */
public interface AccountManagerAdapterListener {

    /**
     * Returns the PJ AccountRemovedObserver from pj.ui.callback, which receives ClientAccountPJ
     * lists, not the shared observer type.
     */
    AccountRemovedObserver getAccountRemovedObservers();
    AccountManagerListListener getAccountManagerListListener();
    boolean lastModeIsEditMode();
    boolean containsInFeaturedList(long id);
    void addClientAccountBackup(ClientAccountPJ clientAccountPJ);
    /**
     * Identifiers are boxed Long here but primitive long in the lookup and removal methods.
     */
    ArrayList<Long> getBackupListIdentifiers();
    void removeClientAccountBackup(ClientAccountPJ clientAccountPJ);
    void clearListClientAccountBackup();
    void backupListClientAccount();
    void backupListClientAccountWithFeaturedItems();
    void refreshListClientAccountWithoutBackup(boolean cleanBackupList);
    void restoreBackupListClientAccount();
    /**
     * Returns a concrete ArrayList, so callers get a list they can modify.
     */
    ArrayList<ClientAccountPJ> cloneBackupListClientAccount();
    ClientAccountPJ getItem(int position);
    int getCount();
    /**
     * Two lookups by identifier, one in the live list and one in the backup list. This lets a
     * caller read an account that has already left the live list.
     */
    ClientAccountPJ getClientAccountWithIdentifier(long id);
    ClientAccountPJ getClientAccountWithIdentifierFromBackupList(long id);
    /**
     * The overloads remove one account by identifier or several at once from a list of
     * identifiers.
     */
    void removeClientAccountWithIdentifier(long id);
    void removeClientAccountWithIdentifier(List<Long> identifiers);
    List<ClientAccountPJ> getData();
    void setEditMode(boolean isEditMode);
    View getUndoBar();
    ListView getListView();
    /**
     * Takes the PJ EditActionModeCallBack from pj.ui.callback, not the one in the accountmanager
     * package.
     */
    void setEditActionModeCallback(EditActionModeCallBack editActionModeCallBack);
    void forceHideToastUndoSwipe();
    void forceHideToastUndoActionBar();
    void setSwipeMode(int swipeMode);
    void setDividerHeight(int dividerHeight);
    void setUndoIsVisible(boolean undoIsVisible);
    void clearSelectedItem();
    void clearDataClientList();
    int indexOfClientAccountInDataClientList(ClientAccountPJ clientAccountPJ);
    void notifyDataSetChanged();
    void notifyDataSetInvalidated();
    /**
     * Both database steps report their outcome as a boolean instead of through declared checked
     * exceptions, unlike ClientAccountRepository.
     */
    boolean removeFromDataBaseTheBackupList();
    boolean addBackupListToDataBase();
}
