/*
 * Runs a contextual action mode for selecting account entries, deleting them and offering a timed
 * undo. onCreateActionMode puts a divider and a selection counter in the mode bar, and a delete
 * click goes to deleteAccount. deleteAccount backs up the selected entries, removes them from the
 * database and the adapter, then calls forceDisplayUndoOnRestoreView. That method shows the undo
 * bar and schedules a task that, unless onUndo cancels it first, drops the backup, notifies
 * observers and finishes the mode. The selected identifiers in mFeaturedItems and the mTask/mTimer
 * pair are shared by all these paths, and cancelTimerAndTask is the single place that tears the
 * pair down.
 */
package br.com.bb.android.accountmanager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import br.com.bb.android.accountmanager.ui.AccountManagerAdapterListener;
import br.com.bb.android.accountmanager.ui.UndoBarController;
import br.com.bb.android.accountmanager.ui.util.TimerAccountManager;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.GraphicsUtil;

import java.util.ArrayList;
import java.util.TimerTask;

public class EditActionModeCallBack implements ActionMode.Callback, UndoBarController.UndoListener {
	private static final String IDENTIFIER_TIMER_EDIT_MODE = "TIMER_EDIT_MODE";

	private Context mContext;
	/**
	 * Identifiers of the selected accounts. setSelectedsItem can replace it with a caller's list,
	 * and later clears then act on that list.
	 */
	private ArrayList<Long> mFeaturedItems = new ArrayList<Long>();
	private AccountManagerAdapterListener mAdapterListener;

	private TextView mTxtViewCounterFeaturedItems;
	/**
	 * Static, so every instance shares one controller, and hiding or nulling it in one instance
	 * affects the others.
	 */
	private static UndoBarController mUndoBarController;
	private TimerTask mTask;
	private TimerAccountManager mTimer;

	private View mUndoView;
	private String mMessageUndo;

	protected ActionMode mMode;

	public EditActionModeCallBack(Context pContext,
			AccountManagerAdapterListener listener) {
		this.mAdapterListener = listener;
		this.mContext = pContext;
	}

	@Override
	public void onDestroyActionMode(ActionMode mode) {
		// Swipe mode goes back to 1 here, while forceDisplayUndoOnRestoreView sets 2 for as long
		// as an undo is pending.
		mAdapterListener.setEditMode(false);
		mAdapterListener
				.setSwipeMode(1);
	}

	public boolean timerIsRunning() {
		// Both fields are nulled together by cancelTimerAndTask, so this is true only while a
		// scheduled task has not yet finished or been cancelled.
		return mTask != null && mTimer != null;
	}

	public long timerRemainingTime() {
		if (mTimer != null) {
			return mTimer.remainingTime();
		}
		// -1 signals that no timer exists.
		return -1;
	}

	@Override
	public boolean onCreateActionMode(ActionMode mode, Menu menu) {
		// Passing true runs any pending commit task at once, so an earlier deletion is finalised
		// before a new selection starts.
		cancelTimerAndTask(true);
		if (mUndoBarController != null) {
			mUndoBarController.hideUndoBar(true);
		}

		MenuInflater inflater = mode.getMenuInflater();
		LinearLayout layout = new LinearLayout(mContext);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		layout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		final TypedArray actionbarSizeTypedArray = mContext
				.getTheme()
				.obtainStyledAttributes(
						new int[] { android.R.attr.actionBarSize });
		// The divider is half the theme's action bar height; for example, 112 px gives a 56 px
		// divider. If the attribute is missing, the default 0 gives an invisible divider.
		int tamanhoActionbar = (int) actionbarSizeTypedArray.getDimension(0, 0);
		actionbarSizeTypedArray.recycle();

		int paddingText = (int) GraphicsUtil.convertDpToPixel(
				15.0F, mContext);
		int larguraDivisor = (int) GraphicsUtil.convertDpToPixel(
				1.0F, mContext);

		View divisor = new View(mContext);
		divisor.setLayoutParams(new ViewGroup.LayoutParams(larguraDivisor,
				tamanhoActionbar / 2));
		divisor.setBackgroundColor(Color.parseColor("#4d4d4d"));

		mTxtViewCounterFeaturedItems = new TextView(mContext);
		mTxtViewCounterFeaturedItems.setPadding(paddingText, 0, paddingText, 0);
		mTxtViewCounterFeaturedItems.setGravity(Gravity.CENTER_VERTICAL);
		mTxtViewCounterFeaturedItems.setTextColor(Color.parseColor("#4d4d4d"));
		mTxtViewCounterFeaturedItems.setTextSize(18.0F);
		// Passes the field itself, so nothing is copied. With an empty selection the text stays
		// unset.
		updateCounter(mFeaturedItems);

		layout.addView(divisor);
		layout.addView(mTxtViewCounterFeaturedItems);

		// Detaching the custom view marks the mode closing, so the adapter's selection, divider
		// and backup are reset and the list is redrawn.
		layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewDetachedFromWindow(View v) {
				mAdapterListener.setEditMode(false);
				if (mFeaturedItems != null && mFeaturedItems.size() > 0) {
					mFeaturedItems.clear();
				}
				mAdapterListener.setDividerHeight(0);
				mAdapterListener.clearSelectedItem();
				mAdapterListener.clearListClientAccountBackup();
				mAdapterListener.setEditMode(false);
				mAdapterListener.notifyDataSetChanged();
			}

			@Override
			public void onViewAttachedToWindow(View v) {
			}
		});
		mode.setCustomView(layout);
		inflater.inflate(R.layout.edit_menu, menu);

		if (menu != null && menu.getItem(0) != null) {
			menu.getItem(0).setTitle(mContext.getString(R.string.accm_label_delete));
		}

		return true;
	}

	public void forceDisplayUndoOnRestoreView(final long timeToHide,
			final int undoItems) {
		// Passing false discards any pending task without running it, so the new timer replaces
		// it.
		cancelTimerAndTask(false);
		// Requires setUndoView to have been called first.
		mUndoView.setVisibility(View.VISIBLE);

		mUndoBarController = new UndoBarController(mUndoView, this);
		// For example, 1 gives "1 " plus accm_message_undo_1, and 3 gives "3 " plus
		// accm_message_undo_2.
		mMessageUndo = undoItems == 1 ? "1 " + mContext.getString(R.string.accm_message_undo_1)
				: undoItems + " " + mContext.getString(R.string.accm_message_undo_2);
		mUndoBarController.showUndoBar(true, mMessageUndo, null);

		mTask = new TimerTask() {
			@Override
			public void run() {
				mAdapterListener.setUndoIsVisible(false);

				BBLog.d("TIMER", "Timer running");
				// The backup is cloned before it is cleared so that observers at the end of the
				// task still receive the removed accounts.
				ArrayList<ClientAccount> list = mAdapterListener
						.cloneBackupListClientAccount();
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						mFeaturedItems.clear();
					}
				});
				mAdapterListener.clearListClientAccountBackup();

				if (mUndoBarController != null) {
					mUndoBarController.hideUndoBar(false);
					mUndoBarController = null;
				}
				// Called from inside the task so the fields are nulled and timerIsRunning turns
				// false once the commit is done.
				cancelTimerAndTask(false);

				// An empty list after the commit triggers the empty-list callback on the main
				// looper.
				if (mAdapterListener.getCount() == 0
						&& mAdapterListener.getAccountManagerListListener() != null) {
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							mAdapterListener.getAccountManagerListListener()
									.onEmptyAccountClientList();
						}
					});
				}

				if (mAdapterListener.getAccountRemovedObservers() != null) {
					mAdapterListener.getAccountRemovedObservers()
							.accountRemovedCallback(
									mAdapterListener.getData(), list);
				}
				exitEditMode();
			}
		};

		mTimer = new TimerAccountManager(IDENTIFIER_TIMER_EDIT_MODE);
		// The task fires after timeToHide milliseconds; deleteAccount passes 5000.
		mTimer.schedule(mTask, timeToHide);

		mAdapterListener
				.setSwipeMode(2);
	}

	@Override
	public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

		if (item.getItemId() == R.id.menu_delete) {
			// Kept so that exitEditMode can finish this mode after a commit or an undo.
			mMode = mode;
			deleteAccount();
		}
		// Returns false even when the delete item was handled.
		return false;
	}

	private void deleteAccount() {
		mAdapterListener.refreshListClientAccountWithoutBackup(true);
		// The backup is taken before the database removal, which lets onUndo put it back with
		// addBackupListToDataBase.
		mAdapterListener.backupListClientAccountWithFeaturedItems();
		mAdapterListener.refreshListClientAccountWithoutBackup(false);

		// When the database removal fails, a toast is shown but the entries are still removed from
		// the adapter.
		if(!mAdapterListener.removeFromDataBaseTheBackupList()){
			final ListView list = mAdapterListener.getListView();
			if(list != null){
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						Toast.makeText(list.getContext(), R.string.accm_not_possible_undo_operation, Toast.LENGTH_SHORT).show();						
					}
				});
			}
		}
		
		mAdapterListener.removeClientAccountWithIdentifier(mFeaturedItems);
		mAdapterListener.clearSelectedItem();
		mAdapterListener.setUndoIsVisible(true);
		mAdapterListener.notifyDataSetChanged();
		mAdapterListener.notifyDataSetInvalidated();

		mAdapterListener.setEditMode(false);

		// The count is read here, before the task clears mFeaturedItems, and feeds the undo
		// message.
		forceDisplayUndoOnRestoreView(5000, mFeaturedItems.size());
	}

	@Override
	public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
		return true;
	}

	public ClientAccount getSelectedItemWithIdentifier(
			long identificadorDaContaInicial) {
		// -1 is treated as no identifier.
		if (identificadorDaContaInicial != -1
				&& mFeaturedItems.contains(identificadorDaContaInicial)) {
			return mAdapterListener
					.getClientAccountWithIdentifier(identificadorDaContaInicial);
		}

		return null;
	}

	public int sizeSelectedIdentifierAccount() {
		return mFeaturedItems.size();
	}

	public void removeSelectedIdentifierAccount(long identifier) {
		// The long argument is boxed to Long, so this removes by value through remove(Object), not
		// by index.
		mFeaturedItems.remove(identifier);
	}

	public void clearSelectedIdentifierAccount() {
		if (mFeaturedItems.size() > 0) {
			mFeaturedItems.clear();
		}
	}

	public void addSelectedIdentifierAccount(long identifier) {
		// Ignores duplicates, so the counter never counts an identifier twice.
		if (!mFeaturedItems.contains(identifier)) {
			mFeaturedItems.add(identifier);
		}
	}

	public void setSelectedsItem(ArrayList<Long> selecteds) {
		this.mFeaturedItems = selecteds;
	}

	public AccountManagerAdapterListener getAdapterListener() {
		return mAdapterListener;
	}

	public void setAdapterListener(AccountManagerAdapterListener adapterListener) {
		this.mAdapterListener = adapterListener;
	}

	@Override
	public void onUndo(Parcelable token) {
		mAdapterListener.forceHideToastUndoSwipe();
		// Discards the pending commit without running it, so observers are not notified of a
		// removal.
		cancelTimerAndTask(false);
				
		if(!mAdapterListener.addBackupListToDataBase()){
			final ListView list = mAdapterListener.getListView();
			if(list != null){
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						Toast.makeText(list.getContext(), R.string.accm_not_possible_undo_operation, Toast.LENGTH_SHORT).show();						
					}
				});
			}
		}
		
		mFeaturedItems.clear();
		mAdapterListener.setUndoIsVisible(false);

		mAdapterListener.restoreBackupListClientAccount();
		mAdapterListener.notifyDataSetChanged();
		mAdapterListener.notifyDataSetInvalidated();

		// Assumes the undo bar is showing; forceDisplayUndoOnRestoreView or restoreUndoBar set
		// this controller.
		mUndoBarController.hideUndoBar(true);
		mUndoBarController = null;
		exitEditMode();
	}

	public void forceHideToastUndo() {
		if (mUndoBarController != null) {
			mUndoBarController.hideUndoBar(true);
			mUndoBarController = null;
		}
		// Unlike onUndo, this runs the pending task immediately, which commits the deletion.
		cancelTimerAndTask(true);
	}

	public View getUndoView() {
		return mUndoView;
	}

	public void setUndoView(View mUndoView) {
		this.mUndoView = mUndoView;
	}

	public void onSaveInstanceState(Bundle outState) {
		if (mUndoBarController != null) {
			mUndoBarController.onSaveInstanceState(outState);
		}
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		if (mUndoBarController != null) {
			mUndoBarController.onRestoreInstanceState(savedInstanceState);
		}
	}

	// exitNow runs the pending task at once instead of discarding it
	public void cancelTimerAndTask(boolean exitNow) {
		// With exitNow the timer is left alone until the task has run, since that task calls
		// cancelTimerAndTask(false) itself. The final block clears any timer that is still set.
		if (!exitNow && mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}

		try {
			if (mTask != null) {
				if (exitNow) {
					mTask.run();
				} else {
					mTask.cancel();
				}
				mTask = null;
			}
		} catch (Exception e) {
			BBLog.e(EditActionModeCallBack.class.getSimpleName(),
					e.getMessage());
		}
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	public void restoreUndoBar() {
		// Shows the undo bar again with the last message, on the adapter's undo bar view. It then
		// backs up and removes the selected entries from the adapter again.
		cancelTimerAndTask(false);
		mAdapterListener.forceHideToastUndoSwipe();
		mUndoBarController = new UndoBarController(
				mAdapterListener.getUndoBar(), this);
		mUndoBarController.showUndoBar(true, mMessageUndo, null);

		mAdapterListener.backupListClientAccount();

		mAdapterListener.removeClientAccountWithIdentifier(mFeaturedItems);
		mAdapterListener.notifyDataSetChanged();
		mAdapterListener.notifyDataSetInvalidated();

		// This task only clears state: it neither notifies observers nor finishes the mode.
		mTask = new TimerTask() {
			@Override
			public void run() {
				mAdapterListener.setUndoIsVisible(false);
				mFeaturedItems.clear();
				mAdapterListener.clearListClientAccountBackup();
				BBLog.d("EditModeTimer", mTimer.getIdentifier());
				cancelTimerAndTask(false);
			}
		};

		mTimer = new TimerAccountManager(IDENTIFIER_TIMER_EDIT_MODE);
		mTimer.schedule(mTask, 5000);
	}

	public void updateCounterWithListInteger(ArrayList<Integer> newlist) {
		// Null or empty input is ignored; otherwise each Integer is widened to Long before
		// updating.
		if (newlist != null && newlist.size() > 0) {
			ArrayList<Long> list = new ArrayList<Long>(newlist.size());
			for (Integer i : newlist) {
				list.add(i.longValue());
			}
			updateCounter(list);
		}
	}

	public void updateCounter(ArrayList<Long> selectedItems) {
		// Null or empty input leaves both the selection and the counter text unchanged.
		if (selectedItems != null && selectedItems.size() > 0) {
			// clearing the own list before copying it would empty the selection
			if (selectedItems != mFeaturedItems) {
				mFeaturedItems.clear();
				mFeaturedItems.addAll(selectedItems);
			}
			// For example, 3 selected identifiers show "3".
			mTxtViewCounterFeaturedItems.setText(mFeaturedItems.size() + "");
		}
	}

	private void exitEditMode() {
		// Posted to the main looper because the commit task calls it. Finishing the mode triggers
		// onDestroyActionMode, and the undo view is hidden.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (mMode != null) {
					mMode.finish();
					mMode = null;
				}

				if (mUndoView != null) {
					mUndoView.setVisibility(View.GONE);
				}
			}
		});
	}

}
