/*
 * Adapts logged-on client accounts, read once from the SQLite repository when the adapter is
 * built, to a swipeable list, and runs a multi-selection edit mode through an ActionMode. A long
 * click, or any click while in edit mode, toggles a row: its view id goes into the featured list
 * and its account identifier into the edit callback, and the action mode ends when the callback's
 * selection count reaches zero. A separate backup list holds accounts taken out of the visible
 * data so they can be restored, deleted from storage or saved again; getView keeps their back view
 * revealed outside edit mode and closes it otherwise. A plain click looks the account up in the
 * repository and hands it to the view listener and to every segmentation listener. Data-change
 * notifications called off the main thread are re-posted to the main looper.
 */
package br.com.bb.android.accountmanager.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import br.com.bb.android.accountmanager.AccountRemovedObserver;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.EditActionModeCallBack;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotFindException;
import br.com.bb.android.accountmanager.exception.CouldNotListAllException;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerViewListener;
import br.com.bb.android.accountmanager.ui.swipe.BaseSwipeListViewListener;
import br.com.bb.android.accountmanager.ui.swipe.SwipeListView;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.GraphicsUtil;
import br.com.bb.notification.counter.NotificationCounter;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.client.EAccountSegment;
import br.com.bb.segmentation.client.SegmentedClientAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountManagerViewAdapter extends ArrayAdapter<ClientAccount> implements
	AccountManagerAdapterListener {

	private static final String TAG = AccountManagerViewAdapter.class.getName();

    /**
     * Row height in dp; getView converts it to pixels for the current display before passing it to
     * configureItem.
     */
    public static final int HEIGHT_DP_DEFAULT_ACCOUNT = 93;
	/**
	 * Backing data for getCount, getItem, getItemId and getView. The super constructor gets no
	 * object list, so the ArrayAdapter's own storage stays empty and every read goes through this
	 * list.
	 */
	private List<ClientAccount> mListDataAccount;

	private ActionMode mActionMode;
	/**
	 * Java runs field initialisers after the super constructor, so getContext() already returns
	 * the adapter's context here.
	 */
	private EditActionModeCallBack mEditModeListener = new EditActionModeCallBack(getContext(), this);
	private boolean mEditMode;
	/**
	 * Selected rows, filled from the item view's getId() in actionOnLongClick and compared in
	 * getView and containsInFeaturedList against account identifiers narrowed to int.
	 */
	private ArrayList<Integer> mListFeaturedItems = new ArrayList<Integer>();
	/**
	 * Accounts taken out of the visible data but kept for undo; restored, deleted from storage or
	 * saved again by the methods below.
	 */
	private ArrayList<ClientAccount> mListBackupItems = new ArrayList<ClientAccount>();
	private View mUndoBar;
	/**
	 * Written through setUndoIsVisible and read by setUndoBar to bring the undo bar back when a
	 * new bar view is attached.
	 */
	public boolean mUndoIsVisible;
	
	private SwipeListView mListView;
	private BaseSwipeListViewListener mSwipeListener;
	private AccountManagerViewListener mAccountManagerViewListener;
	private AccountManagerListListener mAccountManagerListListener;
	private AccountRemovedObserver mAccountRemovedObservers;
	/**
	 * Set when edit mode starts and cleared when it ends and by
	 * addClientAccountBackup/removeClientAccountBackup; getView keeps backed-up rows revealed only
	 * while it is false.
	 */
	private boolean mLastModeIsEditMode = false;
	/**
	 * List position applied once the posted load task runs; zero means no position is restored.
	 */
	private int mFirstPositionListViewTemp = 0;
	private List<SegmentationListener> mSegmentationListeners;
	private NotificationCounter mNotificationCounter;
    /**
     * When not null, overrides the segment of every row view in getView.
     */
    private EAccountSegment mEAccountSegment = null;

	@Override
	public AccountRemovedObserver getAccountRemovedObservers() {
		return mAccountRemovedObservers;
	}

	public void setAccountRemovedObservers(AccountRemovedObserver accountRemovedObservers) {
		mAccountRemovedObservers = accountRemovedObservers;
	}

	public void removeAccountRemovedObservers() {
		this.mAccountRemovedObservers = null;
	}
	
	@Override
	public AccountManagerListListener getAccountManagerListListener() {
		return mAccountManagerListListener;
	}

	public void setAccountManagerListListener(AccountManagerListListener accountManagerListListener) {
		mAccountManagerListListener = accountManagerListListener;
	}

	public AccountManagerViewAdapter(Context context, int resource,
			int textViewResourceId) {
		super(context, resource, textViewResourceId);
		// If listing fails the adapter starts with an empty list, so getCount returns 0 rather
		// than failing on null.
		SqliteClientAccountRepository sqliteClientRepository = SqliteClientAccountRepository.getSharedInstance(context);
		try {
			mListDataAccount = sqliteClientRepository.listAllLogonAccounts();
		} catch (CouldNotListAllException e) {
			mListDataAccount = new ArrayList<ClientAccount>();
		}
	}

	public void setFirstPositionListViewTemp(int firstPositionListViewTemp) {
		this.mFirstPositionListViewTemp = firstPositionListViewTemp;
	}

	/**
	 * Retorna se o último modo solicitado para o AccountManager foi de edição
	 */
	@Override
	public boolean lastModeIsEditMode() {
		return mLastModeIsEditMode;
	}

	public void setLastModeIsEditMode(boolean lastModeIsEditMode) {
		this.mLastModeIsEditMode = lastModeIsEditMode;
	}

	/**
	 * Registra no Layout para quando carregue, possa abrir em modo de edição
	 * se for o caso
	 */

	private void registerOnFinishLoad() {					

		// Without a list view nothing is posted, so setListView must be called for edit mode or
		// the saved position to be restored.
		if (mListView != null) {
			
			// Posting defers the work to the view's message queue, so a featured list set earlier
			// through setFeaturedItem can reopen edit mode after the list is attached.
			mListView.post(new Runnable() {

				@Override
				public void run() {		
					
					if (!isEditMode() && sizeFeaturedItems() > 0 && mEditModeListener != null) {
						// Swipe mode 0 is the value actionOnLongClick also sets when entering edit
						// mode; leaving edit mode sets 2.
						mListView.setSwipeMode(0);										
						mEditModeListener.setUndoView(mUndoBar);										
						mActionMode = ((Activity) getContext()).startActionMode(mEditModeListener);										
						mEditMode = true;			
						mLastModeIsEditMode = true;					
						mEditModeListener.updateCounterWithListInteger(mListFeaturedItems);								
					}
					
					if (mFirstPositionListViewTemp != 0) {// Atribui a posição da lista de contas
						mListView.setSelection(mFirstPositionListViewTemp);
					}
				}
			});
		}
	}

	@Override
	public boolean containsInFeaturedList(long identifier) {
		// The identifier is narrowed to int, so a value outside the int range wraps and will not
		// match the stored view ids.
		return mListFeaturedItems.contains((int) identifier);
	}

	/**
	 * Adiciona todos elementos da lista na lista para backup.
	 */

	public void addAllClientAccountBackup(ArrayList<ClientAccount> listItensBackup) {
		// A null or empty argument leaves the backup list unchanged; duplicates are not filtered
		// here, unlike addClientAccountBackup.
		if (listItensBackup != null && listItensBackup.size() > 0) {
			mListBackupItems.addAll(listItensBackup);
		}
	}

	/**
	 * Adiciona um único item para a lista de backup
	 */

	@Override
	public void addClientAccountBackup(ClientAccount client) {
		// Clearing the flag lets getView keep backed-up rows revealed on the next redraw.
		mLastModeIsEditMode = false;
		// Duplicates are skipped using ClientAccount equality; null is ignored.
		if (client != null && (!mListBackupItems.contains(client))) {
			mListBackupItems.add(client);
		}
	}

	/**
	 * Recupera todos os identificadores de contas da lista de Backup
	 * 
	 * @return ArrayList<Long>
	 */

	@Override
	public ArrayList<Long> getBackupListIdentifiers() {
		// Identifiers come back in backup-list order, one per entry.
		ArrayList<Long> longList = new ArrayList<Long>(mListBackupItems.size());
		for (ClientAccount clientLogon : mListBackupItems) {
			longList.add(clientLogon.getIdentifierLong());
		}

		return longList;
	}

	/**
	 * Remove um item que esteja na lista para backup.
	 */

	@Override
	public void removeClientAccountBackup(ClientAccount clientLogon) {
		mLastModeIsEditMode = false;
		mListBackupItems.remove(clientLogon);
	}

	/**
	 * Limpa a lista para backup, removendo todos os elementos da mesma.
	 */

	@Override
	public void clearListClientAccountBackup() {
		if (mListBackupItems.size() > 0) {
			mListBackupItems.clear();
		}
	}

	/**
	 * Adiciona todos elementos da lista para backup.
	 */

	@Override
	public void backupListClientAccount() {
		// Copies every visible account into the backup; the accounts also stay in the data list
		// until refreshListClientAccountWithoutBackup removes them.
		mListBackupItems.clear();
		mListBackupItems.addAll(mListDataAccount);
	}

	@Override
	public void backupListClientAccountWithFeaturedItems() {
		mListBackupItems.clear();
		// Each featured id is widened to long and looked up in the data list; ids with no matching
		// account are skipped.
		for (Integer integer : mListFeaturedItems) {
			ClientAccount account = this.getClientAccountWithIdentifier(integer);
			if (account != null) {
				mListBackupItems.add(account);
			}
		}
	}

	@Override
	public void refreshListClientAccountWithoutBackup(boolean clearBackup) {
		// removeAll uses account equality. With clearBackup false the removed accounts stay in the
		// backup so restoreBackupListClientAccount can put them back.
		if (mListBackupItems.size() > 0) {
			mListDataAccount.removeAll(mListBackupItems);

			if (clearBackup)
				mListBackupItems.clear();
		}
	}

	/**
	 * Restaura todos os elementos da lista para backup para a lista principal de contas.
	 */

	@Override
	public void restoreBackupListClientAccount() {
		if (mListBackupItems.size() > 0) {
			// Restored accounts are appended to the end, not put back at their old positions, and
			// nothing here notifies the list view.
			mListDataAccount.addAll(mListBackupItems);
			mListBackupItems.clear();
		}
	}

	/**
	 * Retorna um clone da lista de backup com contas.
	 */

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<ClientAccount> cloneBackupListClientAccount() {
		// ArrayList.clone is shallow: a new list holding the same account objects.
		return (ArrayList<ClientAccount>) mListBackupItems.clone();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View currentView = null;
		// A recycled view keeps the listeners set when it was created; only its badge is refreshed
		// below before configureItem applies the new account.
		ClientAccountItemView newView = (ClientAccountItemView) convertView;

		final ClientAccount account = mListDataAccount.get(position);

		if (newView == null) {
			
			// The segment comes from the last logged account only when segmentation listeners
			// exist; otherwise getClientAccount supplies the PESSOA_FISICA default.
			EAccountSegment segment = getClientAccount().getClientSegment();

			// The flag is fixed at creation, so a recycled view keeps the value of the position it
			// was first built for.
			if (position == 0) {
				newView = new ClientAccountItemView(getContext(), false, segment);
			} else {
				newView = new ClientAccountItemView(getContext(), true, segment);
			}								

			newView.setIndicator("position" + position);
			newView.setNotificationCounter(mNotificationCounter);

			newView.setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					return actionOnLongClick(v);
				}

			});

			// The front view's long click is forwarded to its parent item view so it toggles
			// selection the same way as a long click on the row.
			newView.getFrontView().setOnLongClickListener(new View.OnLongClickListener() {

				@Override
				public boolean onLongClick(View v) {
					View currentView = (View) v.getParent();
					return actionOnLongClick(currentView);
				}
			});

			// In edit mode a tap toggles selection like a long click; otherwise it selects the
			// account through handleListeners.
			newView.getFrontView().setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					View currentView = (View) v.getParent();
					if (currentView instanceof ClientAccountItemView) {
						if (mEditMode) {
							actionOnLongClick(currentView);
						} else {
							handleListeners(currentView);
						}
					}
				}
			});

			newView.setOnClickListener(new View.OnClickListener() {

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

		
		} else {
			newView.updateBadgeImage(account);
		}													

		if (mEAccountSegment != null) {			
			newView.setSegment(mEAccountSegment);
		}		

		newView.configureItem(account, (int) GraphicsUtil.convertDpToPixel(HEIGHT_DP_DEFAULT_ACCOUNT, getContext()));
		newView.setBaseSwipeListViewListener(mSwipeListener);	

		Long accountIndentifier = account.getIdentifier();
		
		// A null identifier becomes -1, the value the lookup methods treat as no account.
		int accountId = accountIndentifier == null ? -1 : accountIndentifier.intValue();

		// Featured row: any revealed back view is closed and the row is drawn in the selection
		// colour.
		if (mListFeaturedItems != null && mListFeaturedItems.contains(accountId)) {
			
			if (newView.getBackView().getVisibility() == View.VISIBLE) {
				mListView.getTouchListener().generateCloseAnimate(newView.getFrontView(), newView.getBackView(), 0, null, position + 1);
			}
			
			// Outside edit mode the id is removed first so actionOnLongClick, which adds
			// mCurrentView.getId() when the callback has no selection for it, does not list it
			// twice while starting the action mode.
			if (!mEditMode) {
				mListFeaturedItems.remove((Integer) accountId);
				actionOnLongClick(newView);
			}
			
			newView.setBackgroundColor(getContext().getResources().getColor(android.R.color.holo_blue_light));
		
		} else {			

			// A row is drawn as normal unless it is backed up, a list view is attached and edit
			// mode was not the last mode; normal rows get their back view closed.
			if(!(mListBackupItems.contains(account) && mListView != null && !mLastModeIsEditMode)){
				
				if (newView.getBackView().getVisibility() == View.VISIBLE) {

					newView.getFrontView().setVisibility(View.VISIBLE);
					newView.getBackView().setVisibility(View.INVISIBLE);
					mListView.getTouchListener().generateCloseAnimate(newView.getFrontView(), newView.getBackView(), 0, null, position + 1);

				}
				// Drawing a backed-up account while this branch applies drops it from the backup
				// list.
				if (mListBackupItems.contains(account)) {
					mListBackupItems.remove(account);
				}

				newView.setBackgroundColor(0);
				
			} else {
				// Conta em backup: mantém a view de trás revelada
				if (newView.getBackView().getVisibility() == View.INVISIBLE) {

					// Backed-up rows keep their back view revealed outside edit mode.
					mListView.getTouchListener().generateRevealAnimate(newView.getFrontView(), newView.getBackView(), 0);

				}
			}
		} 

		currentView = newView;

		return currentView;
	}

	/**
	 * Returns the last logged account when segmentation listeners exist. If there are none,
	 * nothing is found or the lookup throws, it returns a new SegmentedClientAccount set to
	 * PESSOA_FISICA, and the finally block guarantees a non-null result.
	 */
	private ClientAccount getClientAccount() {
		ClientAccount clientAccount = null;
		try {
			boolean hasSegmentationListener = getSegmentationListener() != null &&
					!getSegmentationListener().isEmpty();
			
			if (hasSegmentationListener) {
			
				SqliteClientAccountRepository clientAccountRepository = SqliteClientAccountRepository.
						getSharedInstance(getContext());
								
				clientAccount = clientAccountRepository.getLastLogged();
				
			} else {
				clientAccount = null;
			}
			
			if (clientAccount == null) {
				clientAccount = new SegmentedClientAccount();
				clientAccount.setClientSegment(EAccountSegment.PESSOA_FISICA);
			}
			
		} catch (CouldNotFindException e) {
			BBLog.e(TAG, "getClientAccount()", e);
			clientAccount = new SegmentedClientAccount();
			clientAccount.setClientSegment(EAccountSegment.PESSOA_FISICA);
			
		} finally {
			if (clientAccount == null) {							
				clientAccount = new SegmentedClientAccount();
				clientAccount.setClientSegment(EAccountSegment.PESSOA_FISICA);
			}
		}
		return clientAccount;
	}

	private void handleListeners(View v) {
		final ClientAccountItemView currentView = (ClientAccountItemView) v;

		// The account is found in the visible list by the view's identifier, then reloaded from
		// the repository. If the search throws, the in-memory object is passed on instead.
		ClientAccount clientAccount = getClientAccountWithIdentifier(currentView.getAccountIdentifier());
		
		try {			
			SqliteClientAccountRepository clientAccountRepository = 
					SqliteClientAccountRepository.getSharedInstance(getContext());						
			
			clientAccount = clientAccountRepository.search(clientAccount);
			
		} catch (CouldNotFindException e) {
			BBLog.e(TAG, "handleListeners", e);
		}

		if (mAccountManagerViewListener != null) {
			mAccountManagerViewListener.onAccountSelectedInAccountManager(clientAccount);
		}

		// Every segmentation listener receives the segment of the account just selected, after the
		// view listener.
		for (SegmentationListener segmentationListener : getSegmentationListener()) {
			segmentationListener.onSegmentationChanged(clientAccount.getClientSegment());
		}					
	}

	@Override
	public ClientAccount getItem(int position) {
		return mListDataAccount.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the account identifier, so ids follow the account rather than its
		// position.
		return mListDataAccount.get(position).getIdentifierLong();
	}

	@Override
	public int getCount() {
		return mListDataAccount.size();
	}

	@Override
	public ClientAccount getClientAccountWithIdentifier(long paramIdentifier) {
		// -1 always returns null; otherwise this is a linear scan that returns the first account
		// with that identifier, or null.
		if (paramIdentifier != -1) {
			for (ClientAccount accountLogon : mListDataAccount) {
				if (accountLogon.getIdentifierLong() == paramIdentifier)
					return accountLogon;
			}
		}

		return null;
	}

	@Override
	public ClientAccount getClientAccountWithIdentifierFromBackupList(long paramIdentifier) {
		if (paramIdentifier != -1) {
			for (ClientAccount accountLogon : mListBackupItems) {
				if (accountLogon.getIdentifierLong() == paramIdentifier)
					return accountLogon;
			}
		}

		return null;
	}

	@Override
	public void removeClientAccountWithIdentifier(long paramIdentifier) {
		// The loop breaks right after removing, because continuing a for-each over a list it has
		// just modified would throw ConcurrentModificationException.
		for (ClientAccount accountLogon : mListDataAccount) {
			if (accountLogon.getIdentifierLong() == paramIdentifier) {
				mListDataAccount.remove(accountLogon);
				break;
			}
		}
	}

	@Override
	public void removeClientAccountWithIdentifier(List<Long> logonIdentifiers) {
		for (Long identifier : logonIdentifiers) {
			// Null identifiers are skipped, and each identifier removes at most its first matching
			// account.
			if (identifier == null)
				continue;

			for (ClientAccount accountLogon : mListDataAccount) {
				if (accountLogon.getIdentifierLong() == identifier.longValue()) {
					mListDataAccount.remove(accountLogon);
					break;
				}
			}
		}
	}

	@Override
	public List<ClientAccount> getData() {
		// Returns the live list, so callers' changes affect the adapter directly.
		return mListDataAccount;
	}

	public boolean isEditMode() {
		return mEditMode;
	}

	@Override
	public void setEditMode(boolean paramEditMode) {
		mEditMode = paramEditMode;
	}

	@Override
	public View getUndoBar() {
		return mUndoBar;
	}

	public void setUndoBar(View paramUndoBar) {
		mUndoBar = paramUndoBar;
		// The callback gets the new bar, and if the undo bar was marked visible it is shown again
		// on this view.
		mEditModeListener.setUndoView(mUndoBar);

		if (mUndoIsVisible) {
			mEditModeListener.restoreUndoBar();
		}
	}

	public AccountManagerViewListener getAccountManagerViewListener() {
		return mAccountManagerViewListener;
	}

	public void setAccountManagerViewListener(
			AccountManagerViewListener paramAccountManagerViewListener) {
		mAccountManagerViewListener = paramAccountManagerViewListener;
	}

	public void addSegmentationListener(SegmentationListener segmentationListener) {
		// The list is created on first add.
		if (mSegmentationListeners == null) {
			mSegmentationListeners = new ArrayList<SegmentationListener>();
		}
		mSegmentationListeners.add(segmentationListener);
	}

	public List<SegmentationListener> getSegmentationListener() {
		
		if (mSegmentationListeners == null) {
			mSegmentationListeners = new ArrayList<SegmentationListener>();
		}
		
		// Callers get a read-only view; listeners are added only through addSegmentationListener
		// or replaced by setSegmentationListeners.
		return Collections.unmodifiableList(mSegmentationListeners);
	}

	public BaseSwipeListViewListener getSwipeListener() {
		return mSwipeListener;
	}

	public void setSwipeListener(BaseSwipeListViewListener paramSwipeListener) {
		mSwipeListener = paramSwipeListener;
	}

	public SwipeListView getSwipeListView() {
		return mListView;
	}
	
	@Override
	public ListView getListView() {
		return mListView;
	}

	public void setListView(SwipeListView paramSwipeListView) {
		mListView = paramSwipeListView;
		// Attaching the list view posts the load task, so setFeaturedItem and
		// setFirstPositionListViewTemp should be called before this.
		registerOnFinishLoad();
	}

	public ActionMode getActionMode() {
		return mActionMode;
	}

	public void setActionMode(ActionMode paramActionMode) {
		mActionMode = paramActionMode;
	}

	public EditActionModeCallBack getEditActionModeCallback() {
		return mEditModeListener;
	}

	@Override
	public void setEditActionModeCallback(EditActionModeCallBack paramEditModeListener) {
		mEditModeListener = paramEditModeListener;
	}

	public ArrayList<Integer> getFeaturedItem() {
		return mListFeaturedItems;
	}

	public void setFeaturedItem(ArrayList<Integer> paramListFeaturedItems) {
		mListFeaturedItems = paramListFeaturedItems;
	}

	public int sizeFeaturedItems() {
		return mListFeaturedItems.size();
	}

	/**
	 * Returns true only when edit mode was active. It clears the selection in both the featured
	 * list and the callback, ends the action mode, restores swipe mode 2 and redraws; mActionMode
	 * and mListView must be set by then.
	 */
	public boolean exitEditMode() {
		boolean changeEditMode = false;
		if (mEditMode) {
			mListFeaturedItems.clear();
			mEditModeListener.clearSelectedIdentifierAccount();
			mListView.setDividerHeight(0);
			mEditMode = false;
			mLastModeIsEditMode = false;
			mActionMode.finish();
			mListView.setSwipeMode(2);
			mEditModeListener.updateCounterWithListInteger(mListFeaturedItems);
			notifyDataSetChanged();
			changeEditMode = true;
		}
		return changeEditMode;
	}

	/**
	 * Toggles selection of one row, entering edit mode first if needed. It always returns true, so
	 * the long click counts as handled, and any exception is logged rather than thrown.
	 */
	private boolean actionOnLongClick(View v) {
		boolean result = true;
		
		try {

			forceHideToastUndoSwipe();
			
			final ClientAccountItemView mCurrentView = (ClientAccountItemView) v;
			
			mListView.setSwipeMode(0);
			
			if (!mEditMode) {								
				mEditModeListener.setUndoView(mUndoBar);
				mActionMode = ((Activity) getContext()).startActionMode(mEditModeListener);
				mEditMode = true;
				mLastModeIsEditMode = true;
			}

			// The callback's selection, not the featured list, decides whether this tap selects or
			// deselects.
			ClientAccount identifierAccountLogon = mEditModeListener.getSelectedItemWithIdentifier(mCurrentView.getAccountIdentifier());
			
			if (!(identifierAccountLogon != null)) {
				mCurrentView.setBackgroundColor(getContext().getResources().getColor(android.R.color.holo_blue_light));
				mEditModeListener.addSelectedIdentifierAccount(mCurrentView.getAccountIdentifier());
				mListFeaturedItems.add((Integer) mCurrentView.getId());
				mEditModeListener.updateCounterWithListInteger(mListFeaturedItems);
			} else {
				mCurrentView.setBackgroundColor(0);
				mEditModeListener.removeSelectedIdentifierAccount(identifierAccountLogon.getIdentifierLong());
				
				if (mListFeaturedItems.contains((Integer) mCurrentView.getId())) {
					mListFeaturedItems.remove((Integer) mCurrentView.getId());
				}
				
				mEditModeListener.updateCounterWithListInteger(mListFeaturedItems);
			}

			// Removing the last selection ends edit mode the same way exitEditMode does, but
			// without clearing the featured list or redrawing.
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
		
		return result;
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
	public int indexOfClientAccountInDataClientList(ClientAccount accountLogon) {
		return mListDataAccount.indexOf(accountLogon);
	}

	@Override
	public void notifyDataSetChanged() {
		// Off the main thread the call is re-posted to the main looper; when it runs there, it
		// takes the super path.
		if (isMainThread()) {
			super.notifyDataSetChanged();
		} else {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					notifyDataSetChanged();
				}
			});
		}
	}

	@Override
	public void notifyDataSetInvalidated() {
		if (isMainThread()) {
			super.notifyDataSetInvalidated();
		} else {
			Handler handler = new Handler(Looper.getMainLooper());
			handler.post(new Runnable() {
				@Override
				public void run() {
					notifyDataSetInvalidated();
				}
			});
		}
	}

	private boolean isMainThread() {
		// The calling thread is the main thread when its looper is the main looper; a thread with
		// no looper returns null here and so never matches.
		return Looper.myLooper() == Looper.getMainLooper();
	}

	@Override
	public boolean removeFromDataBaseTheBackupList() {

		boolean deletedWithSucess = false;
		// If any removal throws, the loop stops, accounts already removed stay removed, and the
		// result is false.
		if (mListBackupItems != null && mListBackupItems.size() > 0) {
			try {
				for (ClientAccount client : mListBackupItems) {
					client.removeLogon(getContext());
				}
				deletedWithSucess = true;
			} catch (Exception e) {
				BBLog.e("AccountManagerViewAdapter", "", e);
			}
		}
		return deletedWithSucess;
	}

	@Override
	public boolean addBackupListToDataBase() {

		boolean contaAdicionadaComSucesso = false;
		
		if (mListBackupItems != null && mListBackupItems.size() > 0) {
			
			try {
				for (ClientAccount client : mListBackupItems) {					
					// Each backup entry has its identifier cleared in place before saving; as with
					// deletion, a failure stops the loop and returns false.
					client.setIdentifier(null);						
					client.saveLogon(getContext());
				}
				contaAdicionadaComSucesso = true;
			} catch (Exception e) {
				BBLog.e("AccountManagerViewAdapter", "", e);
			}
		}

		return contaAdicionadaComSucesso;
	}			

	public void setClientDefaultSegmentation(EAccountSegment segment) {
		// Applied by getView to every row, overriding the segment the row was created with.
		mEAccountSegment = segment;
	}

	public void setNotificationCounter(
			NotificationCounter notificationCounter) {		
		mNotificationCounter = notificationCounter;
	}
	
	public void setSegmentationListeners(List<SegmentationListener> segmentationListeners) {
		// Replaces the list object; passing null is undone by the getter, which creates an empty
		// list.
		this.mSegmentationListeners = segmentationListeners;
	}	
}
