/*
 * Reacts to a list row being swiped open by moving that account out of the data store into a
 * backup list and starting a countdown. When the countdown ends, AccountTimerTask dismisses the
 * row with animation and removes the account from the adapter. The undo button's click puts the
 * backup back instead. Only one removal is pending at a time: mTask and mTimer are created
 * together and cleared together in cancelTimerAndTask, and a new swipe first commits or drops the
 * pending one. Swipe positions are one higher than adapter item indexes, and UI work from the task
 * is posted to the main looper.
 */
package br.com.bb.android.accountmanager.ui.swipe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.R;
import br.com.bb.android.accountmanager.ui.AccountManagerAdapterListener;
import br.com.bb.android.accountmanager.ui.util.TimerAccountManager;
import br.com.bb.android.log.BBLog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

public class BaseSwipeListViewListener implements SwipeListViewListener, View.OnClickListener {

	/**
	 * Identifier given to every TimerAccountManager created here.
	 */
	private static final String IDENTIFIER_TIMER_SWIPE = "TIMER_SWIPE";
	protected static final String TAG = BaseSwipeListViewListener.class.getSimpleName();
	/**
	 * Supplies items, the backup list and data store calls; it must be set through setAdapter
	 * before any swipe, click or task run reaches it.
	 */
	private AccountManagerAdapterListener mAdapterListener;
	private SwipeListViewTouchListener mTouchListener;
	/**
	 * One-based row position that the task dismisses; the matching adapter item is mPosition - 1.
	 */
	private int mPosition;
	private boolean mIsOpening;
	/**
	 * Identifier of the account taken out by a swipe that replaced a pending one, or -1. getIndex
	 * and getClientAccountIdentifierSelected resolve it while mIsOpening is true.
	 */
	private long mIndexNextClientAccount = -1;
	/**
	 * Identifier of the account the pending task removes; -1 means none is recorded, and onClick
	 * then takes it from the clicked backup.
	 */
	private long mIndexClientAccount = -1;
	private int mIndex = -1;
	private AccountTimerTask mTask;
	private TimerAccountManager mTimer;
	/**
	 * Delay in milliseconds before a removal commits; the value 5000 also serves as the default
	 * that displayUndo checks for.
	 */
	private long mTimerMilisecondsTemp = 5000;

	public void setTimerMilisecondsTemp(long millisec) {
		mTimerMilisecondsTemp = millisec;
	}

	public BaseSwipeListViewListener(Context context) {
	}

	public boolean isOpening() {
		return mIsOpening;
	}

	public void setIsOpening(boolean isOpening) {
		mIsOpening = isOpening;
	}

	public long getIndexNextClientAccount() {
		return mIndexNextClientAccount;
	}

	public void setIndexNextClientAccount(long indexNextClientAccount) {
		mIndexNextClientAccount = indexNextClientAccount;
	}

	@Override
	public void onOpened(final int position, final boolean toRight) {
		displayUndo(position, toRight);
	}

	public void displayUndo(final int position, final boolean toRight) {
		// A delay other than 5000, set through setTimerMilisecondsTemp, applies to one swipe only.
		// It also cancels rather than commits the earlier pending removal, and the field then
		// returns to 5000. For example, a value of 2000 gives a 2000 ms wait now and 5000 on the
		// next swipe.
		if (mTimerMilisecondsTemp != 5000) {
			forceDisplayUndoOnRestoreView(position, toRight, mTimerMilisecondsTemp, false);
			mTimerMilisecondsTemp = 5000;
		} else {
			forceDisplayUndoOnRestoreView(position, toRight, mTimerMilisecondsTemp, true);
		}
	}

	public void forceDisplayUndoOnRestoreView(final int position, final boolean toRight, final long timer,
			final boolean openPreviewDeleteState) {
		mIndex = position;
		// A removal is still pending, so it is committed or dropped at once, and the new row is
		// read from the adapter only after half the touch listener's animation time.
		if (mTask != null && mTimer != null) {
			if (!mIsOpening) {
				mAdapterListener.forceHideToastUndoActionBar();
				cancelTimerAndTask(openPreviewDeleteState);
				final Handler handler = new Handler(Looper.getMainLooper());
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mAdapterListener.clearListClientAccountBackup();
						// Clamps to the item count, since committing the earlier removal can
						// shrink the list: position 5 with 4 items left reads adapter item 3.
						if (position > mAdapterListener.getCount()) {
							mPosition = mAdapterListener.getCount();
						} else {
							mPosition = position;
						}
						ClientAccount clientAccout = mAdapterListener.getItem(mPosition - 1);
						if (clientAccout != null) {
							mAdapterListener.addClientAccountBackup(clientAccout);
							mIndexNextClientAccount = clientAccout.getIdentifierLong();
							// A false result means the data store removal failed; the toast is
							// posted to the main looper and the countdown still starts.
							if (!mAdapterListener.removeFromDataBaseTheBackupList()) {
								final ListView listView = mAdapterListener.getListView();
								if (listView != null) {
									Handler handler = new Handler(Looper.getMainLooper());
									handler.post(new Runnable() {
										@Override
										public void run() {
											Toast.makeText(listView.getContext(), R.string.accm_not_possible_undo_operation, Toast.LENGTH_SHORT)
													.show();
										}
									});
								}
							}
							mTask = new AccountTimerTask();
							mTimer = new TimerAccountManager(IDENTIFIER_TIMER_SWIPE);
							// Points the field the task reads at the new account, so this
							// countdown removes it rather than the earlier one.
							mIndexClientAccount = mIndexNextClientAccount;
							// This path waits for the timer argument, like the first removal.
							mTimer.schedule(mTask, timer);
							mIsOpening = false;

						}
					}
				}, mTouchListener.getAnimationTime() / 2);
			} else {
				// While mIsOpening is true, this swipe only clears the flag: no backup, removal or
				// timer follows.
				mIsOpening = false;
			}
		} else {
			// With no removal pending, the item at position - 1 is backed up, taken out of the
			// data store and reported to observers as a one-item list before its countdown starts.
			ClientAccount clientAccout = mAdapterListener.getItem(position - 1);
			if (clientAccout != null) {
				mAdapterListener.forceHideToastUndoActionBar();
				mIndexClientAccount = clientAccout.getIdentifierLong();
				mAdapterListener.addClientAccountBackup(clientAccout);
				mPosition = position;
				if (!mAdapterListener.removeFromDataBaseTheBackupList()) {
					final ListView listView = mAdapterListener.getListView();
					if (listView != null) {
						Handler handler = new Handler(Looper.getMainLooper());
						handler.post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(listView.getContext(), R.string.accm_not_possible_undo_operation, Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
				List<ClientAccount> list = new ArrayList<ClientAccount>();
				list.add(clientAccout);
				if (mAdapterListener.getAccountRemovedObservers() != null) {
					mAdapterListener.getAccountRemovedObservers().accountRemovedCallback(mAdapterListener.getData(), list);
				}
				mTask = new AccountTimerTask();
				mTimer = new TimerAccountManager(IDENTIFIER_TIMER_SWIPE);
				mTimer.schedule(mTask, timer);
				mIsOpening = false;
			}
		}
	}

	@Override
	public void onClosed(final int position, final boolean fromRight) {
		mIndex = -1;
		mTouchListener.hideBackView();
	}

	public AccountManagerAdapterListener getAdapterListener() {
		return mAdapterListener;
	}

	public void setAdapter(AccountManagerAdapterListener adapter) {
		mAdapterListener = adapter;
	}

	public SwipeListViewTouchListener getTouchListener() {
		return mTouchListener;
	}

	public void setTouchListener(SwipeListViewTouchListener touchListener) {
		mTouchListener = touchListener;
	}

	@Override
	public int onChangeSwipeMode(int position) {
		return -1;
	}

	@Override
	public void onStartOpen(int position, int action, boolean right) {
	}

	@Override
	public void onStartClose(int position, boolean right) {
	}

	@Override
	public void onClickFrontView(int position) {
	}

	@Override
	public void onClickBackView(int position) {
	}

	@Override
	public void onListChanged() {
	}

	@Override
	public void onDismiss(int[] reverseSortedPositions) {
	}

	@Override
	public void onMove(int position, float x) {
	}

	@Override
	public void onChoiceStarted() {
	}

	@Override
	public void onChoiceEnded() {
	}

	@Override
	public void onFirstListItem() {
	}

	@Override
	public void onLastListItem() {
	}

	@Override
	public void onChoiceChanged(int position, boolean selected) {
	}

	@Override
	public void onClick(View v) {
		// Only buttons are handled, and their tag must be a Long account identifier; a tag of -1
		// is ignored.
		if (v != null && v instanceof Button) {
			Object object = v.getTag();
			if (object != null && object instanceof Long) {
				final long indexClientAccount = (Long) object;
				if (indexClientAccount != -1) {
					final ClientAccount clientAccount = mAdapterListener.getClientAccountWithIdentifierFromBackupList(indexClientAccount);
					if (clientAccount != null) {
						if (mIndexClientAccount == -1) {
							mIndexClientAccount = clientAccount.getIdentifierLong();
						}
						// Drops the countdown without running the task, so the account stays in
						// the adapter.
						cancelTimerAndTask(false);
						int index = mAdapterListener.indexOfClientAccountInDataClientList(clientAccount);
						if (!mIsOpening) {
							// Converts the adapter index to a swipe position, so index 2 becomes
							// position 3. The row is marked open so closeAnimate slides it back,
							// and the adapter is then refreshed on the main looper.
							mPosition = index + 1;
							mTouchListener.setIsOpened(mPosition);
							mTouchListener.closeAnimate(mPosition, true, new Runnable() {
								public void run() {
									Handler handlerClient = new Handler(Looper.getMainLooper());
									handlerClient.post(new Runnable() {
										@Override
										public void run() {
											mAdapterListener.notifyDataSetChanged();
										}
									});
								}
							});
						} else {
							mTouchListener.closeAnimate(index + 1);
						}
						// Writes the backup back to the data store. On failure the toast is
						// posted, but the row is already closed and the backup is still cleared
						// below.
						if (!mAdapterListener.addBackupListToDataBase()) {
							final ListView listView = mAdapterListener.getListView();
							if (listView != null) {
								Handler handler = new Handler(Looper.getMainLooper());
								handler.post(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(listView.getContext(), R.string.accm_not_possible_undo_operation, Toast.LENGTH_SHORT)
												.show();
									}
								});
							}
						}
						mIsOpening = false;
						mAdapterListener.clearListClientAccountBackup();
					}
				}
			}
		}
	}

	public void forceHideToastUndo() {
		cancelTimerAndTask(true);
	}

	public boolean timerIsRunning() {
		// Both fields are non-null only between scheduling and cancelTimerAndTask.
		return mTask != null && mTimer != null;
	}

	public long timerRemainingTime() {
		if (mTimer != null) {
			return mTimer.remainingTime();
		} else {
			// -1 signals that no timer exists.
			return -1;
		}
	}

	/**
	 * Commits one pending removal, started either by the timer or synchronously by
	 * cancelTimerAndTask(true).
	 */
	private class AccountTimerTask extends TimerTask {

		@Override
		public synchronized void run() {
			// Runs at most once, whether fired by the timer or called from cancelTimerAndTask.
			if (mTask != this) {
				return;
			}
			try {
				// For accounts still in the featured list, nothing is removed; only the cleanup in
				// finally runs.
				if (mAdapterListener != null
						&& !mAdapterListener.containsInFeaturedList(mIndexClientAccount)) {
					// A fresh ClientAccount carrying only the identifier is passed to
					// removeClientAccountBackup and captured by the posted code.
					final ClientAccount account = new ClientAccount();
					account.setIdentifier(mIndexClientAccount);
					mAdapterListener.removeClientAccountBackup(account);

					BBLog.d("TIMER", "Timer running");

					Handler handlerClient = new Handler(Looper.getMainLooper());
					handlerClient.post(new Runnable() {
						@Override
						public void run() {
							// When dismiss returns 0, the item is removed, the adapter refreshed
							// and pending dismisses reset right here, with no observer report. On
							// any other result, the dismiss callback removes the item, reports it
							// as a one-item list and checks for an empty list.
							if (mTouchListener != null && mTouchListener.dismiss(mPosition, new Runnable() {
								@Override
								public void run() {
									List<ClientAccount> list = new ArrayList<ClientAccount>();
									list.add(mAdapterListener.getClientAccountWithIdentifier(account.getIdentifierLong()));
									mAdapterListener.removeClientAccountWithIdentifier(account.getIdentifierLong());
									mAdapterListener.notifyDataSetChanged();
									if (mAdapterListener.getAccountRemovedObservers() != null) {
										mAdapterListener.getAccountRemovedObservers().accountRemovedCallback(mAdapterListener.getData(), list);
									}
									if (mAdapterListener.getCount() == 0 && mAdapterListener.getAccountManagerListListener() != null) {
										mAdapterListener.getAccountManagerListListener().onEmptyAccountClientList();
									}
								}
							}) == 0) {
								mAdapterListener.removeClientAccountWithIdentifier(account.getIdentifierLong());
								mAdapterListener.notifyDataSetChanged();
								mTouchListener.resetPendingDismisses();
								if (mAdapterListener.getCount() == 0 && mAdapterListener.getAccountManagerListListener() != null) {
									mAdapterListener.getAccountManagerListListener().onEmptyAccountClientList();
								}
							}
						}
					});

				}
			} catch (Exception ex) {
				// Exceptions are only logged, so finally still clears the timer and task.
				BBLog.e(TAG, ex.getMessage());
			} finally {
				TimerAccountManager timer = mTimer;
				if (timer != null) {
					BBLog.d("SwipeModeTimer", timer.getIdentifier());
				}
				// Clears mTask while it still equals this task, so the identity guard returns on
				// any later call, and also cancels the timer.
				cancelTimerAndTask(false);
			}

		}
	}

	public int getIndex() {
		// While mIsOpening is true, the position is recomputed from mIndexNextClientAccount as
		// adapter index + 1, so index 0 gives 1. Otherwise the stored position is returned.
		if (mIsOpening) {
			ClientAccount clientAccout = mAdapterListener.getClientAccountWithIdentifier(mIndexNextClientAccount);
			mIndex = mAdapterListener.indexOfClientAccountInDataClientList(clientAccout) + 1;
		}
		return mIndex;
	}

	public long getClientAccountIdentifierSelected() {
		// An identifier is returned only while mIsOpening is true and an account with
		// mIndexNextClientAccount exists; otherwise the result is -1.
		if (mIsOpening) {
			ClientAccount account = mAdapterListener.getClientAccountWithIdentifier(mIndexNextClientAccount);
			if (account != null) {
				return account.getIdentifierLong();
			} else {
				return -1;
			}
		}
		return -1;
	}

	public void setIndex(int index) {
		mIndex = index;
		// Keeps the dismiss position equal to the index.
		mPosition = mIndex;
	}

	public void setIndexClientAccount(long indexClientAccount) {
		mIndexClientAccount = indexClientAccount;
	}

	public void dismissPendingView() {
		cancelTimerAndTask(true);
	}

	// callback true runs the pending task immediately instead of cancelling it
	public void cancelTimerAndTask(final boolean callback) {

		// With callback false, the timer is cancelled before the task. With callback true, it is
		// left alone until the task has run, and the task's own finally then clears it.
		if (!callback && mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		try {
			if (mTask != null) {
				if (callback) {
					// Runs the task on the calling thread; its guard passes because mTask is still
					// this task.
					mTask.run();
				} else {
					mTask.cancel();
				}
				mTask = null;
			}
		} catch (Exception ex) {
			BBLog.e(TAG, ex.getMessage());
		}
		// Clears a timer left without a task, whichever branch ran above.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}
}
