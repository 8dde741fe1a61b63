/*
 * Shows the stored logon accounts as swipeable rows and keeps the selection and undo state behind
 * them. The constructor loads the rows from the SQLite repository. Three lists work together: the
 * data list holds the rows on screen, the backup list holds accounts taken out of it (kept for
 * undo, deletion or re-saving), and the featured list holds the integer ids of rows selected in
 * edit mode. A click or long click while editing toggles a row through actionOnLongClick, which
 * starts or finishes the ActionMode driven by EditActionModeCallBack and switches the list's swipe
 * mode. getView repaints each row from these lists, so they must be changed before
 * notifyDataSetChanged runs.
 */
package br.com.bb.android.accountmanager.pj.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import br.com.bb.android.accountmanager.exception.CouldNotFindException;
import br.com.bb.android.accountmanager.exception.CouldNotListAllException;
import br.com.bb.android.accountmanager.pj.ClientAccountPJ;
import br.com.bb.android.accountmanager.pj.persistence.SqliteClientAccountPJRepository;
import br.com.bb.android.accountmanager.pj.ui.callback.AccountRemovedObserver;
import br.com.bb.android.accountmanager.pj.ui.callback.EditActionModeCallBack;
import br.com.bb.android.accountmanager.ui.ClientAccountItemView;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;
import br.com.bb.android.accountmanager.ui.swipe.BaseSwipeListViewPJListener;
import br.com.bb.android.accountmanager.ui.swipe.SwipeListView;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.segmentation.client.EAccountSegment;

import java.util.ArrayList;
import java.util.List;

public class AccountManagerViewAdapter extends ArrayAdapter<ClientAccountPJ>
        implements AccountManagerAdapterListener {

    private static final String TAG = AccountManagerViewAdapter.class
            .getName();

    /**
     * Row height in dp; getView converts it to pixels through GraphicsUtil on every call and
     * passes the result to configureItem.
     */
    public static final int HEIGHT_DP_DEFAULT_ACCOUNT = 93;

    /**
     * Backs getItem, getCount and getView; it is the list the repository returned, or whatever
     * setListClientAccounts installed, not a copy.
     */
    private List<ClientAccountPJ> mListDataAccount;
    /**
     * Accounts taken out of the data list; restoreBackupListClientAccount appends them again, and
     * the two database methods delete or re-save them.
     */
    private ArrayList<ClientAccountPJ> mListBackupItems;
    /**
     * Integer ids of the selected rows; ids are boxed as Integer, so a Long with the same value
     * never matches in contains or remove.
     */
    private ArrayList<Integer> mListFeaturedItems;
    private boolean mEditMode;

    /**
     * Set through setUndoIsVisible and read by setUndoBar, which restores the undo bar on a newly
     * attached view when this is true.
     */
    public boolean mUndoIsVisible;

    private View mUndoBar;

    private ActionMode mActionMode;

    private AccountManagerViewListener mAccountManagerViewListener;

    private AccountManagerListListener mAccountManagerListListener;

    private BaseSwipeListViewPJListener mSwipeListener;

    private SwipeListView mListView;

    /**
     * Field initializers run after the super constructor, so getContext() already returns the
     * adapter's context here.
     */
    private EditActionModeCallBack mEditModeListener = new EditActionModeCallBack(
            getContext(), this);

    /**
     * Cleared whenever a backup item is added or removed; while true, getView does not show the
     * back view of backed-up rows.
     */
    private boolean mLastModeIsEditMode;

    private AccountRemovedObserver mAccountRemovedObservers;

    /**
     * Scroll position applied by registerOnFinishLoad; zero means leave the list where it is.
     */
    private int mFirstPositionListViewTemp = 0;

    /**
     * Passed to each row in getView only when non-null.
     */
    private EAccountSegment mEAccountSegment = null;

    @Override
    public AccountRemovedObserver getAccountRemovedObservers() {
        return mAccountRemovedObservers;
    }

    public void setAccountRemovedObservers(
            AccountRemovedObserver mAccountRemovedObservers) {
        this.mAccountRemovedObservers = mAccountRemovedObservers;
    }

    public void removeAccountRemovedObservers() {
        this.mAccountRemovedObservers = null;
    }

    @Override
    public AccountManagerListListener getAccountManagerListListener() {
        return mAccountManagerListListener;
    }

    public void setAccountManagerListListener(
            AccountManagerListListener accountManagerListListener) {
        this.mAccountManagerListListener = accountManagerListListener;
    }

    public AccountManagerViewAdapter(Context context, int resource,
                                     int textViewResourceId) {
        super(context, resource, textViewResourceId);

        mListFeaturedItems = new ArrayList<Integer>();
        mListBackupItems = new ArrayList<ClientAccountPJ>();

        mLastModeIsEditMode = false;

        final SqliteClientAccountPJRepository repository = SqliteClientAccountPJRepository
                .getSharedInstance(context);

        // A failed query leaves an empty list instead of null, so getCount and getView still work.
        try {
            mListDataAccount = repository.listAllLogonAccounts();
        } catch (CouldNotListAllException e) {
            mListDataAccount = new ArrayList<ClientAccountPJ>();
        }
    }

    public void setFirstPositionListViewTemp(int mFirstPositionListViewTemp) {
        this.mFirstPositionListViewTemp = mFirstPositionListViewTemp;
    }

    @Override
    public boolean lastModeIsEditMode() {
        return mLastModeIsEditMode;
    }

    public void setLastModeIsEditMode(boolean mLastModeIsEditMode) {
        this.mLastModeIsEditMode = mLastModeIsEditMode;
    }

    /**
     * Se possuir um listview cadastrado, seta o mode de exclusao.
     */
    private void registerOnFinishLoad() {
        if (mListView != null) {
            // Posting runs the block after the list view has handled its queued work. Featured ids
            // set before setListView therefore put the list back into edit mode, with the counter
            // rebuilt from those ids.
            mListView.post(new Runnable() {
                @Override
                public void run() {
                    if (!isEditMode() && sizeFeaturedItems() > 0) {
                        if (mEditModeListener != null) {
                            mListView.setSwipeMode(0);
                            mEditModeListener.setUndoView(mUndoBar);
                            mActionMode = ((Activity) getContext())
                                    .startActionMode(mEditModeListener);
                            mEditMode = true;
                            mLastModeIsEditMode = true;
                            mEditModeListener
                                    .updateCounterWithListInteger(mListFeaturedItems);
                        }
                    }

                    // For example, a stored value of 7 scrolls row 7 into view; a value of 0 is
                    // skipped.
                    if (mFirstPositionListViewTemp != 0) {
                        mListView.setSelection(mFirstPositionListViewTemp);
                    }
                }
            });
        }
    }

    @Override
    public boolean containsInFeaturedList(long id) {
        // The long is narrowed to int and boxed as Integer so that it equals the stored Integer;
        // 5L becomes 5, which matches. Values beyond the int range lose their high bits.
        int intID = (int) id;
        return mListFeaturedItems.contains(intID);
    }

    public void addAllClientAccountBackup(
            ArrayList<ClientAccountPJ> arrayList) {
        // Appends without checking for duplicates, unlike addClientAccountBackup; null or empty
        // input is ignored.
        if (arrayList != null && arrayList.size() > 0) {
            mListBackupItems.addAll(arrayList);
        }
    }

    @Override
    public void addClientAccountBackup(ClientAccountPJ clientAccountPJ) {
        mLastModeIsEditMode = false;
        if (clientAccountPJ != null) {
            // Duplicates are detected with ClientAccountPJ.equals, so adding the same account
            // twice keeps one entry.
            if (!mListBackupItems.contains(clientAccountPJ)) {
                mListBackupItems.add(clientAccountPJ);
            }
        }
    }

    @Override
    public ArrayList<Long> getBackupListIdentifiers() {
        ArrayList<Long> arrayList = new ArrayList<Long>(
                mListBackupItems.size());
        for (ClientAccountPJ clientAccountPJ : mListBackupItems) {
            arrayList.add(clientAccountPJ.getIdentifier());
        }
        return arrayList;
    }

    @Override
    public void removeClientAccountBackup(ClientAccountPJ clientAccountPJ) {
        mLastModeIsEditMode = false;
        mListBackupItems.remove(clientAccountPJ);
    }

    @Override
    public void clearListClientAccountBackup() {
        if (mListBackupItems.size() > 0) {
            mListBackupItems.clear();
        }
    }

    @Override
    public void backupListClientAccount() {
        // Snapshot of every row currently shown; the backup list holds the same account objects.
        mListBackupItems.clear();
        mListBackupItems.addAll(mListDataAccount);
    }

    @Override
    public void backupListClientAccountWithFeaturedItems() {
        mListBackupItems.clear();

        // Ids that no longer match a row in the data list are skipped, so the backup can be
        // shorter than the selection.
        for (Integer id : mListFeaturedItems) {
            ClientAccountPJ clientAccountPJ = getClientAccountWithIdentifier(id);
            if (clientAccountPJ != null) {
                mListBackupItems.add(clientAccountPJ);
            }
        }
    }

    @Override
    public void refreshListClientAccountWithoutBackup(boolean cleanBackupList) {
        // Removal uses equals on each account; with cleanBackupList false the entries stay
        // available for a later restore.
        if (mListBackupItems.size() > 0) {
            mListDataAccount.removeAll(mListBackupItems);
            if (cleanBackupList) {
                mListBackupItems.clear();
            }
        }
    }

    @Override
    public void restoreBackupListClientAccount() {
        if (mListBackupItems.size() > 0) {
            // Restored accounts go to the end of the data list, not back to their former
            // positions; callers must notify to redraw.
            mListDataAccount.addAll(mListBackupItems);
            mListBackupItems.clear();
        }
    }

    @Override
    public ArrayList<ClientAccountPJ> cloneBackupListClientAccount() {
        // ArrayList.clone is shallow: a new list that holds the same account objects.
        return (ArrayList<ClientAccountPJ>) mListBackupItems.clone();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClientAccountItemView clientItemView = (ClientAccountItemView) convertView;
        ClientAccountPJ account = mListDataAccount.get(position);

        // Listeners are attached only when a row is inflated; recycled rows keep the ones they
        // already have, which read mEditMode at click time.
        if (clientItemView == null) {
            // Only the first row is built with false as the second constructor argument; every
            // other position passes true.
            if (position == 0) {
                clientItemView = new ClientAccountItemView(getContext(), false, null);
            } else {
                clientItemView = new ClientAccountItemView(getContext(), true, null);
            }
            clientItemView.setIndicator("position" + position);

            clientItemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return actionOnLongClick(v);
                }
            });

            // The front view forwards to its parent, so long-pressing either layer toggles the
            // same row.
            clientItemView.getFrontView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return actionOnLongClick((View) v.getParent());
                }
            });

            clientItemView.getFrontView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In edit mode a plain click toggles selection just as a long click does;
                    // otherwise it opens the account.
                    View view = (View) v.getParent();
                    if (view instanceof ClientAccountItemView) {
                        if (mEditMode) {
                            actionOnLongClick(view);
                        } else {
                            handleListeners(view);
                        }
                    }
                }
            });

            clientItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v instanceof ClientAccountItemView) {
                        if (mEditMode) {
                            actionOnLongClick(v);
                        } else {
                            handleListeners(v);
                        }
                    }
                }
            });
        }

        if (mEAccountSegment != null)
            clientItemView.setSegment(mEAccountSegment);

        clientItemView.configureItem(account,
                (int) GraphicsUtil.convertDpToPixel(HEIGHT_DP_DEFAULT_ACCOUNT,
                        this.getContext()), true);

        clientItemView.setBaseSwipeListViewPJListener(mSwipeListener);

        // A null identifier becomes -1, which getClientAccountWithIdentifier treats as not found.
        Long identifierNullable = account.getIdentifier();
        Integer identifier = identifierNullable == null ? -1 : identifierNullable.intValue();

        // Featured rows are drawn closed and highlighted. Outside edit mode the id is removed
        // first, because actionOnLongClick adds it back and starts edit mode again, which rebuilds
        // the selection without a duplicate.
        if (mListFeaturedItems != null
                && mListFeaturedItems.contains(identifier)) {
            if (clientItemView.getBackView().getVisibility() == View.VISIBLE) {
                mListView.getTouchListener().generateCloseAnimate(
                        clientItemView.getFrontView(),
                        clientItemView.getBackView(), 0, null, position + 1);
            }

            if (!mEditMode) {
                // Passing the boxed Integer calls remove(Object), so the value is removed rather
                // than the element at that index.
                mListFeaturedItems.remove(identifier);
                actionOnLongClick(clientItemView);
            }

            clientItemView.setBackgroundColor(getContext().getResources()
                    .getColor(android.R.color.holo_blue_light));

        } else if ((mListBackupItems.contains(account)) && mListView != null
                && !mLastModeIsEditMode) {

            // A backed-up row, when the last mode was not edit mode, shows its back view; the
            // reveal animation runs only if the back view is still hidden.
            if (clientItemView.getBackView().getVisibility() == View.INVISIBLE) {
                mListView.getTouchListener().generateRevealAnimate(
                        clientItemView.getFrontView(),
                        clientItemView.getBackView(), 0);
            }
        } else {
            // Any other row is reset: an open back view is closed and the background cleared.
            if (clientItemView.getBackView().getVisibility() == View.VISIBLE) {
                clientItemView.getFrontView().setVisibility(View.VISIBLE);
                clientItemView.getBackView().setVisibility(View.INVISIBLE);
                mListView.getTouchListener().generateCloseAnimate(
                        clientItemView.getFrontView(),
                        clientItemView.getBackView(), 0, null, position + 1);
            }

            // A backed-up row that reaches this branch (no list view, or last mode was edit) is
            // dropped from the backup list.
            if (mListBackupItems.contains(account)) {
                mListBackupItems.remove(account);
            }

            clientItemView.setBackgroundColor(Color.TRANSPARENT);
        }

        return clientItemView;
    }

    private void handleListeners(final View view) {
        final ClientAccountItemView itemView = (ClientAccountItemView) view;
        long idAccount = itemView.getAccountIdentifier();

        // Takes the in-memory row first, then replaces it with the repository record; if search
        // throws CouldNotFindException, the in-memory row is reported.
        ClientAccountPJ clientAccountPJ = getClientAccountWithIdentifier(idAccount);
        try {
            final SqliteClientAccountPJRepository accountRepository = SqliteClientAccountPJRepository
                    .getSharedInstance(getContext());

            clientAccountPJ = accountRepository.search(clientAccountPJ);
        } catch (CouldNotFindException e) {
            BBLog.e(TAG, "handleListeners", e);
        }

        if (mAccountManagerViewListener != null) {
            mAccountManagerViewListener
                    .onAccountSelectedInAccountManager(clientAccountPJ);
        }
    }

    @Override
    public ClientAccountPJ getItem(int position) {
        return mListDataAccount.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The Long identifier is unboxed into the long id the ListView uses.
        return mListDataAccount.get(position).getIdentifier();
    }

    @Override
    public int getCount() {
        return mListDataAccount.size();
    }

    @Override
    public ClientAccountPJ getClientAccountWithIdentifier(long id) {
        // -1 is treated as no identifier and returns null at once; otherwise the first row whose
        // identifier equals id is returned.
        if (id != -1) {
            for (ClientAccountPJ clientAccountPJ : mListDataAccount) {
                if (clientAccountPJ.getIdentifier() == id) {
                    return clientAccountPJ;
                }
            }
        }
        return null;
    }

    @Override
    public ClientAccountPJ getClientAccountWithIdentifierFromBackupList(final long id) {
        if (id != -1) {
            for (ClientAccountPJ clientAccountPJ : mListBackupItems) {
                if (clientAccountPJ.getIdentifier() == id) {
                    return clientAccountPJ;
                }
            }
        }
        return null;
    }

    @Override
    public void removeClientAccountWithIdentifier(long id) {
        // Only the first matching row is removed; the break stops the for-each loop right after
        // the list has been changed.
        for (ClientAccountPJ clientAccountPJ : mListDataAccount) {
            if (clientAccountPJ.getIdentifier() == id) {
                mListDataAccount.remove(clientAccountPJ);
                break;
            }
        }
    }

    @Override
    public void removeClientAccountWithIdentifier(List<Long> identifiers) {
        // Null ids are skipped; each id removes at most one row, with a fresh pass over the list
        // for each id.
        for (Long id : identifiers) {
            if (id == null) {
                continue;
            }

            for (ClientAccountPJ clientAccountPJ : mListDataAccount) {
                if (clientAccountPJ.getIdentifier() == id.longValue()) {
                    mListDataAccount.remove(clientAccountPJ);
                    break;
                }
            }
        }
    }

    @Override
    public List<ClientAccountPJ> getData() {
        // Returns the live list, so callers that change it change the adapter's rows too.
        return this.mListDataAccount;
    }

    public boolean isEditMode() {
        return this.mEditMode;
    }

    @Override
    public void setEditMode(boolean isEditMode) {
        this.mEditMode = isEditMode;
    }

    @Override
    public View getUndoBar() {
        return this.mUndoBar;
    }

    public void setUndoBar(View undoBar) {
        this.mUndoBar = undoBar;
        // The callback always receives the new bar; the restore call replays the undo state for a
        // newly created view.
        mEditModeListener.setUndoView(mUndoBar);

        if (mUndoIsVisible) {
            mEditModeListener.restoreUndoBar();
        }
    }

    public AccountManagerViewListener getAccountManagerViewListener() {
        return this.mAccountManagerViewListener;
    }

    public void setAccountManagerViewListener(
            AccountManagerViewListener accountManagerViewListener) {
        this.mAccountManagerViewListener = accountManagerViewListener;
    }

    /**
     * @return the swipeListenerPJ
     */
    public BaseSwipeListViewPJListener getSwipeListener() {
        return mSwipeListener;
    }

    /**
     * @param swipeListenerPJ the swipeListenerPJ to set
     */
    public void setSwipeListener(BaseSwipeListViewPJListener swipeListenerPJ) {
        this.mSwipeListener = swipeListenerPJ;
    }

    public SwipeListView getSwipeListView() {
        return mListView;
    }

    @Override
    public ListView getListView() {
        return mListView;
    }

    public void setListView(SwipeListView mListView) {
        this.mListView = mListView;
        // Setting the list view triggers the deferred edit-mode and scroll restore.
        registerOnFinishLoad();
    }

    public ActionMode getActionMode() {
        return this.mActionMode;
    }

    public void setActionMode(ActionMode mActionMode) {
        this.mActionMode = mActionMode;
    }

    public EditActionModeCallBack getEditActionModeCallback() {
        return this.mEditModeListener;
    }

    @Override
    public void setEditActionModeCallback(EditActionModeCallBack editActionModeCallBack) {
        this.mEditModeListener = editActionModeCallBack;
    }

    public ArrayList<Integer> getFeaturedItem() {
        return mListFeaturedItems;
    }

    public void setFeaturedItem(ArrayList<Integer> mListFeaturedItems) {
        this.mListFeaturedItems = mListFeaturedItems;
    }

    public int sizeFeaturedItems() {
        return mListFeaturedItems.size();
    }

    /**
     * Leaves edit mode, clearing the selected items.
     *
     * @return true if the list was in edit mode
     */
    public boolean exitEditMode() {
        if (isEditMode()) {
            mListFeaturedItems.clear();
            mEditModeListener.clearSelectedIdentifierAccount();
            mListView.setDividerHeight(0);
            mEditMode = false;
            mLastModeIsEditMode = false;

            // Assumes edit mode was entered through actionOnLongClick or registerOnFinishLoad,
            // which set mActionMode and mListView.
            mActionMode.finish();
            mListView.setSwipeMode(2);

            mEditModeListener.updateCounterWithListInteger(mListFeaturedItems);

            notifyDataSetChanged();

            return true;
        }
        return false;
    }

    // mecanismo de selecao de AC
    private boolean actionOnLongClick(View view) {
        try {

            // Any pending swipe undo toast is hidden before the selection changes.
            forceHideToastUndoSwipe();

            ClientAccountItemView clientAccountItemView = (ClientAccountItemView) view;

            mListView.setSwipeMode(0);

            if (!isEditMode()) {
                mEditModeListener.setUndoView(mUndoBar);
                mActionMode = ((Activity) getContext())
                        .startActionMode(mEditModeListener);
                mEditMode = true;
                mLastModeIsEditMode = true;

            }

            // The callback's selected set, keyed by account identifier, decides whether this click
            // selects or deselects.
            ClientAccountPJ clientAccount = mEditModeListener
                    .getSelectedItemWithIdentifier(clientAccountItemView
                            .getAccountIdentifier());

            boolean itemIsSelected = clientAccount != null;

            if (!itemIsSelected) {
                clientAccountItemView.setBackgroundColor(getContext()
                        .getResources().getColor(
                                android.R.color.holo_blue_light));

                mEditModeListener.addSelectedIdentifierAccount(clientAccountItemView.getAccountIdentifier());
                // The featured list records the view's getId(), while the callback records the
                // account identifier.
                mListFeaturedItems.add(clientAccountItemView.getId());
                mEditModeListener.updateCounterWithListInteger(mListFeaturedItems);

            } else {
                clientAccountItemView.setBackgroundColor(Color.TRANSPARENT);
                mEditModeListener.removeSelectedIdentifierAccount(clientAccount.getIdentifier());

                if (mListFeaturedItems.contains(clientAccountItemView.getId())) {
                    // The cast selects remove(Object): with id 3, remove((Integer) 3) drops the
                    // value 3, whereas remove(3) would drop the fourth element.
                    mListFeaturedItems.remove((Integer) clientAccountItemView.getId());
                }
                mEditModeListener.updateCounterWithListInteger(mListFeaturedItems);
            }

            // Deselecting the last row leaves edit mode the same way exitEditMode does, but
            // without clearing lists or notifying.
            if (mEditModeListener.sizeSelectedIdentifierAccount() == 0) {
                mListView.setDividerHeight(0);
                mEditMode = false;
                mLastModeIsEditMode = false;

                mActionMode.finish();
                mListView.setSwipeMode(2);
            }
        } catch (Exception e) {
            BBLog.e("AccountManagerViewAdapter", "", e);
        }
        // Always consumes the long click, even when an exception was caught and logged.
        return true;
    }

    @Override
    public void forceHideToastUndoSwipe() {
        if (mSwipeListener != null) {
            mSwipeListener.forceHideToastUndo();
        }
    }

    @Override
    public void forceHideToastUndoActionBar() {
        if (mEditModeListener != null) {
            mEditModeListener.forceHideToastUndo();
        }
    }

    @Override
    public void setSwipeMode(int swipeMode) {
        if (mListView != null) {
            mListView.setSwipeMode(swipeMode);
        }
    }

    @Override
    public void setDividerHeight(int dividerHeight) {
        if (mListView != null) {
            mListView.setDividerHeight(dividerHeight);
        }
    }

    @Override
    public void setUndoIsVisible(boolean undoIsVisible) {
        mUndoIsVisible = undoIsVisible;
    }

    @Override
    public void clearSelectedItem() {
        if (mListFeaturedItems.size() > 0) {
            mListFeaturedItems.clear();
        }
    }

    @Override
    public void clearDataClientList() {
        if (mListDataAccount.size() > 0) {
            mListDataAccount.clear();
        }
    }

    @Override
    public int indexOfClientAccountInDataClientList(ClientAccountPJ clientAccountPJ) {
        return mListDataAccount.indexOf(clientAccountPJ);
    }

    @Override
    public void notifyDataSetChanged() {
        // Off the main thread, the call is posted to the main looper and repeated there, where the
        // isMainThread check passes.
        if (isMainThread()) {
            super.notifyDataSetChanged();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AccountManagerViewAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void notifyDataSetInvalidated() {
        if (isMainThread()) {
            super.notifyDataSetInvalidated();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    AccountManagerViewAdapter.this.notifyDataSetInvalidated();
                }
            });
        }
    }

    private boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public boolean removeFromDataBaseTheBackupList() {
        if (mListBackupItems != null && mListBackupItems.size() > 0) {
            try {
                // Returns true only if every account's logon is removed; an exception stops the
                // loop, leaves earlier removals done and returns false.
                for (ClientAccountPJ clientAccountPJ : mListBackupItems) {
                    clientAccountPJ.removeLogon(getContext());
                }
                return true;
            } catch (Exception e) {
                BBLog.e("AccountManagerViewAdapter", "", e);
            }

        }
        return false;
    }

    @Override
    public boolean addBackupListToDataBase() {
        if (mListBackupItems != null && mListBackupItems.size() > 0) {
            try {
                for (ClientAccountPJ clientAccountPJ : mListBackupItems) {
                    // The identifier is set to null before each saveLogon. An exception stops the
                    // loop and returns false, with earlier accounts already saved.
                    clientAccountPJ.setIdentifier(null);
                    clientAccountPJ.saveLogon(getContext());
                }
                return true;
            } catch (Exception e) {
                BBLog.e("AccountManagerViewAdapter", "", e);
            }
        }
        return false;
    }

    public void setListClientAccounts(List<ClientAccountPJ> clientList){
        // Replaces the list reference without notifying; the adapter shows it only after
        // notifyDataSetChanged.
        this.mListDataAccount = clientList;
    }

}
