package br.com.bb.android.accountmanager.ui.swipe;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import br.com.bb.android.accountmanager.R;
import br.com.bb.android.accountmanager.pj.ClientAccountPJ;
import br.com.bb.android.accountmanager.pj.ui.AccountManagerAdapterListener;
import br.com.bb.android.accountmanager.ui.util.TimerAccountManager;
import br.com.bb.android.log.BBLog;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * Own implementation of a listener for swipe event.
 */
public class BaseSwipeListViewPJListener implements SwipeListViewListener, View.OnClickListener {
  /**
   * Time in milliseconds that indicate for how long the undo event is available step.
   */
  private static final long TIMER_UNDO_CLICK = 5000;
  /**
   * Identifier of the swipe timer.
   */
  private static final String IDENTIFIER_TIMER_SWIPE = "TIMER_SWIPE";

  /**
   * Index of the next elements to be swiped.
   */
  private long mIndexNextClientAccount = -1;

  /**
   * Position of the ClientAccount to be removed in the adapter.
   */
  private int mPosition;

  /**
   * Animation state.
   */
  private boolean mIsOpening;

  /**
   * Index of the ClientAccount currently selected.
   */
  private long mIndexClientAccount = -1;

  /**
   * Index of the FrontView currently selected.
   */
  private int mIndex = -1;

  /**
   * {@link AccountManagerAdapterListener} that renders all the FrontViews.
   */
  private AccountManagerAdapterListener mAdapterListener;
  /**
   * Task executed after the timer occur needed to force perform the action (delete).
   */
  private AccountTimerTask mTask;
  /**
   * Timer that control the timer and execute the task after that.
   */
  private TimerAccountManager mTimer;

  /**
   * Touch listener that animates the swiped views.
   */
  private SwipeListViewTouchListener mTouchListener;

  /**
   * Time in milliseconds that indicate for how long the undo event is available.
   */
  private long mTimerMilisecondsTemp = TIMER_UNDO_CLICK;

  /**
   * Setter for {@link #mTimerMilisecondsTemp} variable.
   * 
   * @param milisecondsTemp the new value to {@link #mTimerMilisecondsTemp} variable.
   */
  public void setTimerMilisecondsTemp(long milisecondsTemp) {
    this.mTimerMilisecondsTemp = milisecondsTemp;
  }

  /**
   * Checks if there is a animation in progress.
   * 
   * @return true case there is one in progress. false on the other hand.
   */
  public boolean isOpening() {
    return mIsOpening;
  }

  /**
   * Setter for the current animation state.
   * 
   * @param opening current animation state.
   */
  public void setIsOpening(boolean opening) {
    this.mIsOpening = opening;
  }

  /**
   * Getter for {@link #mIndexNextClientAccount} variable.
   * 
   * @return the identifier of next ClientAccount selected.
   */
  public long getIndexNextClientAccount() {
    return this.mIndexNextClientAccount;
  }

  /**
   * Setter for {@link #mIndexNextClientAccount} variable.
   * 
   * @param nextClientAccount the new identifier of the ClientAccount.
   */
  public void setIndexNextClientAccount(long nextClientAccount) {
    this.mIndexNextClientAccount = nextClientAccount;
  }

  /*
   * (non-Javadoc)
   * @see br.com.bb.android.accountmanager.ui.swipe.SwipeListViewListener#onOpened(int,
   * boolean)
   */
  @Override
  public void onOpened(final int p, final boolean toRight) {
    // A non-default undo time applies to one opening only: it is used with performNow false, then
    // reset to 5000 ms. With the default, a still-pending removal is performed before the new row
    // takes over.
    if (this.mTimerMilisecondsTemp != TIMER_UNDO_CLICK) {
      forceDisplayUndoOnRestoreView(p, toRight, this.mTimerMilisecondsTemp, false);
      this.mTimerMilisecondsTemp = TIMER_UNDO_CLICK;
    }
    else {
      forceDisplayUndoOnRestoreView(p, toRight, this.mTimerMilisecondsTemp, true);
    }

  }

  /**
   * Performs a force open a FrontView event for restoring a hidden ClientAccount.
   * 
   * @param position FrontView position.
   * @param right swipe direction.
   * @param time time in millisseconds where this action is valid.
   * @param performNow true to run the pending removal now, false to cancel it.
   */
  public void forceDisplayUndoOnRestoreView(final int position, final boolean right,
      final long time, boolean performNow) {

    this.mIndex = position;

    // A task and a timer are both present only while an earlier removal awaits its undo window.
    // That removal is resolved before this row is backed up.
    if (this.mTask != null && this.mTimer != null) {
      if (!this.mIsOpening) {
        this.mAdapterListener.forceHideToastUndoActionBar();

        cancelTimerAndTask(performNow);

        // Waits half the touch listener's animation time before backing up the new row. The timer
        // here uses the time argument, like the first removal.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

          @Override
          public void run() {
            mAdapterListener.clearListClientAccountBackup();
            // Positions are 1-based and clamped to the item count. For example, with 3 items and
            // position 5, mPosition becomes 3 and getItem receives 2.
            if (position > mAdapterListener.getCount()) {
              mPosition = mAdapterListener.getCount();
            }
            else {
              mPosition = position;
            }
            ClientAccountPJ clientAccountBackup = mAdapterListener.getItem(mPosition - 1);
            if (clientAccountBackup != null) {
              mAdapterListener.addClientAccountBackup(clientAccountBackup);
              mIndexNextClientAccount = clientAccountBackup.getIdentifier();

              // A failed database removal only shows a toast on the main thread. The timer is
              // still scheduled and the row still counts as pending.
              if (!mAdapterListener.removeFromDataBaseTheBackupList()) {
                final ListView listView = mAdapterListener.getListView();

                if (listView != null) {
                  Handler handler;
                  Looper mainLooper = Looper.getMainLooper();
                  handler = new Handler(mainLooper);
                  handler.post(new Runnable() {

                    @Override
                    public void run() {
                      Toast.makeText(listView.getContext(),
                          R.string.accm_not_possible_undo_operation, Toast.LENGTH_SHORT).show();
                    }
                  });
                }
              }
              mTask = new AccountTimerTask();
              mTimer = new TimerAccountManager(IDENTIFIER_TIMER_SWIPE);
              // Retargets the task at the newly opened account, because AccountTimerTask removes
              // whichever identifier mIndexClientAccount holds when it runs.
              mIndexClientAccount = mIndexNextClientAccount;
              mTimer.schedule(mTask, time);
              mIsOpening = false;
            }
          }
        }, mTouchListener.getAnimationTime() / 2);
      }
      else {
        this.mIsOpening = false;
      }
    }
    else {
      // No removal is pending, so the row at the 1-based position is backed up and timed with the
      // caller's time.
      final ClientAccountPJ clientAccountBackup = this.mAdapterListener.getItem(position - 1);
      if (clientAccountBackup != null) {
        this.mAdapterListener.forceHideToastUndoActionBar();
        this.mIndexClientAccount = clientAccountBackup.getIdentifier();
        this.mAdapterListener.addClientAccountBackup(clientAccountBackup);
        this.mPosition = position;

        if (!this.mAdapterListener.removeFromDataBaseTheBackupList()) {
          final ListView listView = this.mAdapterListener.getListView();

          if (listView != null) {
            Handler handler;
            Looper mainLooper = Looper.getMainLooper();
            handler = new Handler(mainLooper);
            handler.post(new Runnable() {

              @Override
              public void run() {
                Toast.makeText(listView.getContext(), R.string.accm_not_possible_undo_operation,
                    Toast.LENGTH_SHORT).show();
              }
            });
          }
        }

        this.mTask = new AccountTimerTask();
        this.mTimer = new TimerAccountManager(IDENTIFIER_TIMER_SWIPE);
        this.mTimer.schedule(this.mTask, time);
        this.mIsOpening = false;
      }

    }

  }

  /*
   * (non-Javadoc)
   * @see br.com.bb.android.accountmanager.ui.swipe.SwipeListViewListener#onClosed(int,
   * boolean)
   */
  @Override
  public void onClosed(int position, boolean fromRight) {
    // -1 marks that no front view is open.
    this.mIndex = -1;
    this.mTouchListener.hideBackView();
  }

  /*
   * (non-Javadoc)
   * @see br.com.bb.android.accountmanager.ui.swipe.SwipeListViewListener#onListChanged()
   */
  @Override
  public void onListChanged() {

  }

  /*
   * (non-Javadoc)
   * @see br.com.bb.android.accountmanager.ui.swipe.SwipeListViewListener#onMove(int, float)
   */
  @Override
  public void onMove(int position, float x) {

  }

  /*
   * (non-Javadoc)
   * @see
   * br.com.bb.android.accountmanager.ui.swipe.SwipeListViewListener#onStartOpen(int, int,
   * boolean)
   */
  @Override
  public void onStartOpen(int position, int action, boolean right) {

  }

  /*
   * (non-Javadoc)
   * @see
   * br.com.bb.android.accountmanager.ui.swipe.SwipeListViewListener#onStartClose(int,
   * boolean)
   */
  @Override
  public void onStartClose(int position, boolean right) {

  }

  /*
   * (non-Javadoc)
   * @see br.com.bb.android.accountmanager.ui.swipe.SwipeListViewListener#onClickFrontView
   * (int)
   */
  @Override
  public void onClickFrontView(int position) {

  }

  /*
   * (non-Javadoc)
   * @see br.com.bb.android.accountmanager.ui.swipe.SwipeListViewListener#onClickBackView
   * (int)
   */
  @Override
  public void onClickBackView(int position) {

  }

  /*
   * (non-Javadoc)
   * @see br.com.bb.android.accountmanager.ui.swipe.SwipeListViewListener#onDismiss(int[])
   */
  @Override
  public void onDismiss(int[] reverseSortedPositions) {

  }

  /**
   * Getter for the adapter.
   * 
   * @return the {@link AccountManagerAdapterListener}
   */
  public AccountManagerAdapterListener getAdapterListener() {
    return this.mAdapterListener;
  }

  /**
   * Setter for {@link #mAdapterListener} variable.
   * 
   * @param adapter the new value to {@link #mAdapterListener} variable.
   */
  public void setAdapter(AccountManagerAdapterListener adapter) {
    this.mAdapterListener = adapter;
  }

  /*
   * (non-Javadoc)
   * @see br.com.bb.android.accountmanager.ui.swipe.SwipeListViewListener#onChoiceStarted()
   */
  @Override
  public void onChoiceStarted() {

  }

  /*
   * (non-Javadoc)
   * @see br.com.bb.android.accountmanager.ui.swipe.SwipeListViewListener#onChoiceEnded()
   */
  @Override
  public void onChoiceEnded() {

  }

  /*
   * (non-Javadoc)
   * @see
   * br.com.bb.android.accountmanager.ui.swipe.SwipeListViewListener#onFirstListItem()
   */
  @Override
  public void onFirstListItem() {
  }

  /*
   * (non-Javadoc)
   * @see br.com.bb.android.accountmanager.ui.swipe.SwipeListViewListener#onLastListItem()
   */
  @Override
  public void onLastListItem() {
  }

  /*
   * (non-Javadoc)
   * @see br.com.bb.android.accountmanager.ui.swipe.SwipeListViewListener#onChoiceChanged(int,
   * boolean)
   */
  @Override
  public void onChoiceChanged(int position, boolean selected) {
  }

  /*
   * (non-Javadoc)
   * @see
   * br.com.bb.android.accountmanager.ui.swipe.SwipeListViewListener#onChangeSwipeMode(int)
   */
  @Override
  public int onChangeSwipeMode(int position) {
    return -1;
  }

  /**
   * Getter for {@link #mTouchListener} variable.
   * 
   * @return a {@link SwipeListViewTouchListener}
   */
  public SwipeListViewTouchListener getTouchListener() {
    return this.mTouchListener;
  }

  /**
   * Setter for {@link #mTouchListener} variable.
   * 
   * @param touchListener the new value to {@link #mTouchListener} variable.
   */
  public void setTouchListener(SwipeListViewTouchListener touchListener) {
    this.mTouchListener = touchListener;
  }

  /**
   * Listener for the UndoEvenet step.
   */
  @Override
  public void onClick(View v) {
    // Undo is accepted only from a Button whose tag is a Long other than -1 and whose account is
    // still in the backup list.
    if (v != null && v instanceof Button) {
      Object objTag = v.getTag();
      if (objTag != null && objTag instanceof Long) {
        long clientAccountId = (Long) objTag;
        if (clientAccountId != -1) {
          ClientAccountPJ clientAccount = this.mAdapterListener
              .getClientAccountWithIdentifierFromBackupList(clientAccountId);
          if (clientAccount != null) {
            // Gives the task a target identifier when none was set before the undo.
            if (this.mIndexClientAccount == -1) {
              this.mIndexClientAccount = clientAccount.getIdentifier();
            }
            // Cancels the pending removal without running it.
            cancelTimerAndTask(false);
            int positionToClose = this.mAdapterListener
                .indexOfClientAccountInDataClientList(clientAccount);

            // The list index is 0-based and the touch listener takes 1-based positions in both
            // branches. The adapter is refreshed only after the close animation.
            if (!this.mIsOpening) {
              this.mPosition = positionToClose + 1;
              this.mTouchListener.setIsOpened(this.mPosition);
              this.mTouchListener.closeAnimate(this.mPosition, true, new Runnable()
              {

                @Override
                public void run() {
                  Handler handler = new Handler(Looper.getMainLooper());
                  handler.post(new Runnable() {

                    @Override
                    public void run() {
                      mAdapterListener.notifyDataSetChanged();
                    }
                  });
                }
              });
            }
            else {
              this.mTouchListener.closeAnimate(positionToClose + 1);
            }
            // The backed-up account is written back to the database; on failure a toast is shown
            // but the view is still closed.
            if (!this.mAdapterListener.addBackupListToDataBase()) {
              final ListView listView = this.mAdapterListener.getListView();

              if (listView != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {

                  @Override
                  public void run() {
                    Toast.makeText(listView.getContext(),
                        R.string.accm_not_possible_undo_operation, Toast.LENGTH_SHORT).show();
                  }
                });
              }
            }
            this.mIsOpening = false;
            // The backup list is emptied after every undo, so a later undo cannot restore the same
            // account again.
            this.mAdapterListener.clearListClientAccountBackup();
          }
        }
      }
    }
  }

  /**
   * Forces the pending removal to be performed now.
   */
  public void forceHideToastUndo() {
    // Runs the pending removal immediately instead of waiting for the timer.
    this.cancelTimerAndTask(true);
  }

  /**
   * Checks if the timer is running.
   * 
   * @return true case is running. false on the other hand.
   */
  public boolean timerIsRunning() {
    // True only between scheduling and the task's run or cancellation, since both fields are
    // cleared together.
    return (this.mTask != null) && (this.mTimer != null);
  }

  /**
   * Checks the remaining time until the finalization of the timer.
   * 
   * @return the time in milliseconds until the finalization of the timer.
   */
  public long timerRemainingTime() {
    // Returns -1 when no timer exists, including after a cancel or a completed run.
    if (this.mTimer != null) {
      return this.mTimer.remainingTime();
    }

    return -1;
  }

  /**
   * Getter for the selected FrontView index.
   * 
   * @return the selected account index.
   */
  public int getIndex() {
    // While opening, the index is recomputed as 1 plus the position of the next account in the
    // data list.
    if (this.mIsOpening) {
      ClientAccountPJ clientAccount = this.mAdapterListener
          .getClientAccountWithIdentifier(this.mIndexNextClientAccount);
      this.mIndex = this.mAdapterListener.indexOfClientAccountInDataClientList(clientAccount) + 1;
    }

    return this.mIndex;
  }

  /**
   * Getter for the selected ClientAccount index.
   * 
   * @return the selected ClientAccount index.
   */
  public long getClientAccountIdentifierSelected() {
    // Returns -1 unless an opening is in progress and the next account is still in the adapter.
    if (this.mIsOpening) {
      ClientAccountPJ clientAccount = this.mAdapterListener.getClientAccountWithIdentifier(
          this.mIndexNextClientAccount);
      if (clientAccount != null) {
        return clientAccount.getIdentifier();
      }
    }
    return -1;
  }

  /**
   * Setter for {@link #mIndex} variable.
   * 
   * @param index the new value to {@link #mIndex} variable.
   */
  public void setIndex(int index) {
    // Keeps mIndex and mPosition in step, so the task dismisses the row given here.
    this.mIndex = index;
    this.mPosition = index;
  }

  /**
   * Setter for {@link #mIndexClientAccount} variable.
   * 
   * @param indexClientAccount the new value to {@link #mIndexClientAccount} variable.
   */
  public void setIndexClientAccount(long indexClientAccount) {
    this.mIndexClientAccount = indexClientAccount;
  }

  /**
   * Simplifies the forced removal.
   */
  public void dismissPendingView() {
    // Performs the pending removal now, like forceHideToastUndo.
    cancelTimerAndTask(true);
  }

  /**
   * Cancel the context sensitive menu remove operation.
   * 
   * @param performCallback true to run the pending task now, false to cancel it.
   */
  public synchronized void cancelTimerAndTask(boolean performCallback) {
    // With performCallback false, the timer is cancelled before the task so the scheduled run
    // cannot start. With true, the task runs synchronously on the caller's thread and the timer is
    // cancelled afterwards.
    if (!performCallback && this.mTimer != null) {
      this.mTimer.cancel();
      this.mTimer = null;
    }
    // Exceptions from the task are logged and swallowed. In that case mTask is not cleared, but
    // the timer below is still cancelled.
    try {
      if (this.mTask != null) {
        if (performCallback) {
          this.mTask.run();
        }
        else {
          this.mTask.cancel();
        }
        this.mTask = null;
      }
    }
    catch (Exception e) {
      BBLog.e(BaseSwipeListViewPJListener.class.getSimpleName(), e.getMessage());
    }
    if (this.mTimer != null) {
      this.mTimer.cancel();
      this.mTimer = null;
    }
  }

  /**
   * Implementation of the action to be performed for removing a client account.
   */
  private class AccountTimerTask extends TimerTask {

    /*
     * (non-Javadoc)
     * @see java.util.TimerTask#run()
     */
    @Override
    public void run() {
      // Runs at most once, whether fired by the timer or called from cancelTimerAndTask, which
      // holds the same lock.
      synchronized (BaseSwipeListViewPJListener.this) {
        if (BaseSwipeListViewPJListener.this.mTask == this) {
          runOnce();
        }
      }
    }

    private void runOnce() {
      // TimerTask runs off the main thread, so all list and view work below is posted to the main
      // looper.
      try {

        // Accounts in the featured list are never removed here; the timer is still torn down in
        // finally.
        if ((BaseSwipeListViewPJListener.this.mAdapterListener != null)
            && (!BaseSwipeListViewPJListener.this.mAdapterListener
                .containsInFeaturedList(BaseSwipeListViewPJListener.this.mIndexClientAccount))) {
          // A fresh account carrying only the identifier serves as the key for
          // removeClientAccountBackup.
          final ClientAccountPJ account = new ClientAccountPJ();
          account.setIdentifier(BaseSwipeListViewPJListener.this.mIndexClientAccount);
          BaseSwipeListViewPJListener.this.mAdapterListener.removeClientAccountBackup(account);

          BBLog.d("TIMER", "Timer running");
          Handler handler = new Handler(Looper.getMainLooper());
          handler.post(new Runnable() {

            @Override
            public void run() {
              if (BaseSwipeListViewPJListener.this.mTouchListener == null) {
                return;
              }

              final int result = BaseSwipeListViewPJListener.this.mTouchListener.dismiss(
                  BaseSwipeListViewPJListener.this.mPosition, new Runnable() {

                    @Override
                    public void run() {
                      // Observers receive the removed account before it leaves the adapter, so the
                      // lookup by identifier still finds it.
                      List<ClientAccountPJ> listAccount = new ArrayList<ClientAccountPJ>();
                      listAccount.add(BaseSwipeListViewPJListener.this.mAdapterListener
                          .getClientAccountWithIdentifier(account.getIdentifier()));
                      if (BaseSwipeListViewPJListener.this.mAdapterListener
                          .getAccountRemovedObservers() != null) {
                        BaseSwipeListViewPJListener.this.mAdapterListener
                            .getAccountRemovedObservers().accountRemovedCallback(
                                BaseSwipeListViewPJListener.this.mAdapterListener.getData(),
                                listAccount);
                      }
                      BaseSwipeListViewPJListener.this.mAdapterListener
                          .removeClientAccountWithIdentifier(account.getIdentifier());
                      BaseSwipeListViewPJListener.this.mAdapterListener.notifyDataSetChanged();

                      // onEmptyAccountClientList fires only when the last account is gone and a
                      // list listener is set.
                      if (BaseSwipeListViewPJListener.this.mAdapterListener.getCount() == 0
                          && BaseSwipeListViewPJListener.this.mAdapterListener
                              .getAccountManagerListListener() != null) {
                        BaseSwipeListViewPJListener.this.mAdapterListener
                            .getAccountManagerListListener().onEmptyAccountClientList();
                      }
                    }
                  });

              // When dismiss returns 0, the removal, refresh and empty-list notice happen here
              // rather than in the callback. The pending dismisses are then reset.
              if (result == 0) {
                BaseSwipeListViewPJListener.this.mAdapterListener
                    .removeClientAccountWithIdentifier(account.getIdentifier());
                BaseSwipeListViewPJListener.this.mAdapterListener.notifyDataSetChanged();
                BaseSwipeListViewPJListener.this.mTouchListener.resetPendingDismisses();

                if (BaseSwipeListViewPJListener.this.mAdapterListener.getCount() == 0
                    && BaseSwipeListViewPJListener.this.mAdapterListener
                        .getAccountManagerListListener() != null) {
                  BaseSwipeListViewPJListener.this.mAdapterListener
                      .getAccountManagerListListener().onEmptyAccountClientList();
                }
              }
            }
          });
        }
      }
      catch (Exception e) {
        BBLog.e(BaseSwipeListViewPJListener.class.getSimpleName(), e.getMessage());
      }
      finally {
        TimerAccountManager timer = BaseSwipeListViewPJListener.this.mTimer;
        if (timer != null) {
          BBLog.d("SwipeModeTimer", timer.getIdentifier());
        }
        // Runs after every attempt, including exceptions and featured-list skips, so the timer and
        // task are always cleared once the task has run.
        cancelTimerAndTask(false);
      }
    }

  }

}
