/*
 * Runs a list's multi-select edit mode for business client accounts. While an action mode is open
 * it tracks the selected account identifiers and shows their count in a custom title view. On
 * delete it removes those accounts from the adapter and the database, then shows an undo bar and
 * schedules a five-second TimerTask. When that task runs it commits the removal by notifying the
 * removal observers and finishing the action mode, while onUndo instead writes the backup list
 * back and restores it. setUndoView must be called before a delete, because
 * forceDisplayUndoOnRestoreView uses the undo view without a null check.
 */
package br.com.bb.android.accountmanager.pj.ui.callback;

import android.app.Activity;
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

import br.com.bb.android.accountmanager.R;
import br.com.bb.android.accountmanager.pj.ClientAccountPJ;
import br.com.bb.android.accountmanager.pj.ui.AccountManagerAdapterListener;
import br.com.bb.android.accountmanager.ui.UndoBarController;
import br.com.bb.android.accountmanager.ui.util.TimerAccountManager;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.utils.GraphicsUtil;

import java.util.ArrayList;
import java.util.TimerTask;

public class EditActionModeCallBack implements ActionMode.Callback, UndoBarController.UndoListener {

    /**
     * Identifier given to every TimerAccountManager created here, for both the commit task and the
     * restore task.
     */
    private static final String IDENTIFIER_TIMER_EDIT_MODE = "TIMER_EDIT_MODE";

    /**
     * Static, so one controller is shared by every instance of this class; null means no undo bar
     * is showing under this class's control.
     */
    private static UndoBarController mUndoBarController;

    /**
     * Selected account identifiers. addSelectedIdentifierAccount keeps them free of duplicates,
     * and setSelectedsItem can swap in a different list object.
     */
    private ArrayList<Long> mFeaturedItems = new ArrayList<Long>();

    private AccountManagerAdapterListener mAdapterListener;
    /**
     * Kept so exitEditMode can finish the action mode later, including from a timer task.
     */
    private ActionMode mMode;

    private TextView mTxtViewCounterFeaturedItems;

    /**
     * Message from the last forced undo display, reused by restoreUndoBar when it rebuilds the
     * bar.
     */
    private String mMessageUndo;

    /**
     * Together with mTask this holds the pending commit; cancelTimerAndTask nulls both.
     */
    private TimerAccountManager mTimer;
    private TimerTask mTask;
    private View mUndoView;

    private Context mContext;

    public EditActionModeCallBack(Context context, AccountManagerAdapterListener adapterListener) {
        super();
        mAdapterListener = adapterListener;
        mContext = context;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {

        mAdapterListener.setEditMode(false);
        mAdapterListener.setSwipeMode(1);
        notifyEmptyListObserver();

        if (mUndoView != null) {
            mUndoView.setVisibility(View.GONE);
        }
    }

    /**
     * True only while both the timer and its task are set, i.e. between scheduling and
     * cancelTimerAndTask.
     */
    public boolean timerIsRunning() {
        return mTask != null && mTimer != null;
    }

    /**
     * Returns -1 when no timer exists, so callers can tell "no timer" apart from a remaining time.
     */
    public long timerRemainingTime() {
        if (mTimer != null) {
            return mTimer.remainingTime();
        }
        return -1;
    }

    @Override
    public boolean onCreateActionMode(final ActionMode mode, Menu menu) {

        // Runs any pending commit task at once (runTask true), so a previous deletion is committed
        // before a new edit session starts.
        cancelTimerAndTask(true);

        if (mUndoBarController != null) {
            mUndoBarController.hideUndoBar(true);
        }

        MenuInflater inflater = mode.getMenuInflater();

        LinearLayout linear = new LinearLayout(mContext);
        linear.setOrientation(LinearLayout.HORIZONTAL);
        linear.setGravity(Gravity.CENTER_VERTICAL);
        linear.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Reads the theme's action bar height so the divider can be made half that height.
        int[] attributes = new int[] {
            android.R.attr.actionBarSize
        };

        TypedArray array = mContext.getTheme().obtainStyledAttributes(attributes);
        int abSize = (int) array.getDimension(0, 0);
        array.recycle();

        // Sets 15dp of padding on each side of the counter and a 1dp wide divider, converted to
        // pixels for this context.
        int paddingDivider = (int) GraphicsUtil.convertDpToPixel(15, mContext);
        int dividerWidth = (int) GraphicsUtil.convertDpToPixel(1, mContext);
        View divider = new View(mContext);
        divider.setLayoutParams(new ViewGroup.LayoutParams(dividerWidth, (abSize / 2)));
        divider.setBackgroundColor(Color.parseColor("#4d4d4d"));

        mTxtViewCounterFeaturedItems = new TextView(mContext);
        mTxtViewCounterFeaturedItems.setPadding(paddingDivider, 0, paddingDivider, 0);
        mTxtViewCounterFeaturedItems.setGravity(Gravity.CENTER_VERTICAL);
        mTxtViewCounterFeaturedItems.setTextColor(Color.parseColor("#4d4d4d"));
        mTxtViewCounterFeaturedItems.setTextSize(18);

        // updateCounter only writes text for a non-empty list, so with no selection the counter
        // starts blank.
        updateCounter(mFeaturedItems);

        linear.addView(divider);
        linear.addView(mTxtViewCounterFeaturedItems);

        // Detaching the custom view happens when the action mode closes. At that point the
        // selection, the selected item, the backup list and the divider height are all reset, and
        // the adapter is refreshed.
        linear.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {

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

        mode.setCustomView(linear);

        inflater.inflate(R.layout.edit_menu, menu);

        // Overwrites the inflated first menu item's title with the delete label.
        if (menu != null && menu.getItem(0) != null) {
            menu.getItem(0).setTitle(mContext.getString(R.string.accm_label_delete));
        }

        mMode = mode;

        return true;

    }

    public void forceDisplayUndoOnRestoreView(long millis, int totalRemoved) {
        // Discards any pending task without running it, so an earlier uncommitted deletion is
        // dropped rather than committed here.
        cancelTimerAndTask(false);
        mUndoView.setVisibility(View.VISIBLE);
        mUndoBarController = new UndoBarController(mUndoView, this);
        String messageUndo;
        // Chooses singular or plural text. For example, totalRemoved 3 gives "3 " followed by the
        // plural string.
        if (totalRemoved == 1) {
            messageUndo = "1 " + mContext.getString(R.string.accm_message_undo_1);
        } else {
            messageUndo = totalRemoved + " " + mContext.getString(R.string.accm_message_undo_2);
        }
        mMessageUndo = messageUndo;
        mUndoBarController.showUndoBar(true, messageUndo, null);
        // This task may run on the timer's schedule or directly through cancelTimerAndTask(true).
        // Only the selection clearing is posted to the main looper; exitEditMode handles its own
        // thread switch.
        mTask = new TimerTask() {

            @Override
            public void run() {
                mAdapterListener.setUndoIsVisible(false);

                BBLog.d("TIMER", "Timer running");

                // The backup is cloned before it is cleared, so the observers still receive the
                // removed accounts alongside the current data.
                ArrayList<ClientAccountPJ> backupList = mAdapterListener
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
                // Cancels the timer and nulls both fields. Cancelling this task from inside its
                // own run only stops it from running again.
                cancelTimerAndTask(false);
                if (mAdapterListener.getAccountRemovedObservers() != null) {
                    mAdapterListener.getAccountRemovedObservers()
                            .accountRemovedCallback(mAdapterListener.getData(), backupList);
                }
                exitEditMode();
            }
        };
        mTimer = new TimerAccountManager(IDENTIFIER_TIMER_EDIT_MODE);
        mTimer.schedule(mTask, millis);
        // Sets swipe mode 2 while the undo bar is pending; onDestroyActionMode sets it back to 1.
        mAdapterListener.setSwipeMode(2);
    }

    private void exitEditMode() {
        // Does nothing unless the context is an Activity. The work is posted to the UI thread
        // because the commit task may call this off the main thread.
        if (mContext != null && mContext instanceof Activity) {
            ((Activity) mContext).runOnUiThread(new Runnable() {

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

    private void notifyEmptyListObserver() {
        if (mAdapterListener.getCount() == 0
                && mAdapterListener.getAccountManagerListListener() != null) {
            mAdapterListener.getAccountManagerListListener().onEmptyAccountClientList();
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int id = item.getItemId();

        // The order matters. The list is refreshed without backup, the selected items are backed
        // up, the list is refreshed again, and then the backup is removed from the database.
        if (id == R.id.menu_delete) {
            mAdapterListener.refreshListClientAccountWithoutBackup(true);
            mAdapterListener.backupListClientAccountWithFeaturedItems();
            mAdapterListener.refreshListClientAccountWithoutBackup(false);
            boolean addedBackupListToDataBase = mAdapterListener.removeFromDataBaseTheBackupList();

            // If the database removal fails, a toast is posted on the main thread. The on-screen
            // removal and the undo bar still go ahead.
            if (!addedBackupListToDataBase) {
                final ListView eListView = mAdapterListener.getListView();
                // provide some kind of feedback for user by Toast
                if (eListView != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(eListView.getContext(),
                                    R.string.accm_not_possible_undo_operation, Toast.LENGTH_SHORT)
                                    .show();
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

            // The selection is not cleared before this call, so the count passed in is the number
            // of accounts just removed, shown with a 5000 ms undo window.
            forceDisplayUndoOnRestoreView(5000, mFeaturedItems.size());
        }
        // Returns false for every item, including delete.
        return false;
    }

    public ClientAccountPJ getSelectedItemWithIdentifier(long identifier) {
        // -1 is treated as "no identifier". The result is null unless the identifier is currently
        // selected.
        if (identifier != -1L
                && mFeaturedItems.contains(identifier)) {
            return mAdapterListener.getClientAccountWithIdentifier(identifier);
        }
        return null;
    }

    public int sizeSelectedIdentifierAccount() {
        return mFeaturedItems.size();
    }

    public void removeSelectedIdentifierAccount(long clientIdentifier) {
        // The long argument is boxed to Long, so this calls remove(Object) and removes by value,
        // not by index.
        mFeaturedItems.remove(clientIdentifier);
    }

    public void clearSelectedIdentifierAccount() {
        if (mFeaturedItems.size() > 0) {
            mFeaturedItems.clear();
        }
    }

    public void addSelectedIdentifierAccount(long clientIdentifier) {
        if (!mFeaturedItems.contains(clientIdentifier)) {
            mFeaturedItems.add(clientIdentifier);
        }
    }

    public void setSelectedsItem(ArrayList<Long> selectedItem) {
        // Replaces the list object itself. updateCounter compares against this reference to avoid
        // clearing a list it was handed.
        this.mFeaturedItems = selectedItem;
    }

    public AccountManagerAdapterListener getAdapterListener() {
        return mAdapterListener;
    }

    public void setAdapterListener(AccountManagerAdapterListener adapterListener) {
        this.mAdapterListener = adapterListener;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public void onUndo(Parcelable token) {
        mAdapterListener.forceHideToastUndoSwipe();
        // Cancels the pending commit without running it, so the removal observers are never told
        // about the undone deletion.
        cancelTimerAndTask(false);
        boolean addToDataBaseTheBackupList = mAdapterListener.addBackupListToDataBase();

        // Shows a toast on the main thread if the backup cannot be written back to the database.
        // The adapter is still restored from the backup either way.
        if (!addToDataBaseTheBackupList) {
            final ListView eListView = mAdapterListener.getListView();
            // provide some kind of feedback for user by Toast
            if (eListView != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(eListView.getContext(),
                                R.string.accm_not_possible_undo_operation, Toast.LENGTH_SHORT)
                                .show();
                    }
                });
            }
        }

        mFeaturedItems.clear();
        mAdapterListener.setUndoIsVisible(false);
        mAdapterListener.restoreBackupListClientAccount();
        mAdapterListener.notifyDataSetChanged();
        mAdapterListener.notifyDataSetInvalidated();
        mUndoBarController.hideUndoBar(true);
        mUndoBarController = null;
        exitEditMode();
    }

    /**
     * Hides the bar and then runs any pending task immediately, which commits the deletion instead
     * of dropping it.
     */
    public void forceHideToastUndo() {
        if (mUndoBarController != null) {
            mUndoBarController.hideUndoBar(true);
            mUndoBarController = null;
        }
        cancelTimerAndTask(true);
    }

    public View getUndoView() {
        return mUndoView;
    }

    public void setUndoView(View undoView) {
        this.mUndoView = undoView;
    }

    /**
     * Delegates only while an undo bar is showing; otherwise nothing is saved.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (mUndoBarController != null) {
            mUndoBarController.onSaveInstanceState(outState);
        }
    }

    public void onRestoreInstanceState(Bundle saveInstanceState) {
        if (mUndoBarController != null) {
            mUndoBarController.onRestoreInstanceState(saveInstanceState);
        }
    }

    /**
     * With runTask false the timer is cancelled before the task so the task cannot fire. With true
     * the timer is kept until the task has run, and the task's own call to this method clears the
     * fields. Exceptions from the task are logged, and a failing commit still leaves both fields
     * null.
     */
    public void cancelTimerAndTask(boolean runTask) {
        if (!runTask) {
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }
        }

        try {
            if (mTask != null) {
                if (runTask) {
                    mTask.run();
                } else {
                    mTask.cancel();
                }
            }
        } catch (Exception e) {
            BBLog.d("TIMER", "Pending task failed: " + e);
        } finally {
            mTask = null;
        }

        // On the runTask true path the timer is only cancelled here, after the task. If the task
        // already called cancelTimerAndTask(false), both fields are null by now and this does
        // nothing.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Rebuilds the undo bar on the adapter's undo bar view using the saved message. It then backs
     * up the list, removes the selected accounts again, and schedules a new five-second task.
     */
    public void restoreUndoBar() {
        cancelTimerAndTask(false);
        mAdapterListener.forceHideToastUndoSwipe();
        mUndoBarController = new UndoBarController(mAdapterListener.getUndoBar(), this);
        mUndoBarController.showUndoBar(true, mMessageUndo, null);
        mAdapterListener.backupListClientAccount();
        mAdapterListener.removeClientAccountWithIdentifier(mFeaturedItems);
        mAdapterListener.notifyDataSetChanged();
        mAdapterListener.notifyDataSetInvalidated();
        // Unlike the commit task, this one only clears the selection and the backup. It neither
        // notifies the removal observers nor finishes the action mode.
        mTask = new TimerTask() {

            @Override
            public void run() {
                mAdapterListener.setUndoIsVisible(false);
                mFeaturedItems.clear();
                mAdapterListener.clearListClientAccountBackup();
                // Reads the timer's identifier before the cancel below nulls mTimer.
                BBLog.d("EditModeTimer", mTimer.getIdentifier());
                cancelTimerAndTask(false);
            }
        };

        mTimer = new TimerAccountManager(IDENTIFIER_TIMER_EDIT_MODE);
        mTimer.schedule(mTask, 5000);
    }

    public void updateCounterWithListInteger(ArrayList<Integer> mFeaturedItems) {
        // Converts positions to Long and copies them into the selection; for example, [2, 5]
        // becomes [2L, 5L]. A null or empty list changes nothing.
        if (mFeaturedItems != null && mFeaturedItems.size() > 0) {
            ArrayList<Long> list = new ArrayList<Long>(mFeaturedItems.size());
            for (Integer position : mFeaturedItems) {
                list.add((long) position);
            }
            updateCounter(list);
        }
    }

    public void updateCounter(ArrayList<Long> mFeaturedItems) {
        // A null or empty list leaves both the selection and the counter text unchanged. A
        // non-empty list needs onCreateActionMode to have run first, because that is where the
        // counter view is created.
        if (mFeaturedItems != null && mFeaturedItems.size() > 0) {
            // the own selection list may be passed in; clearing it would lose its items
            if (mFeaturedItems != this.mFeaturedItems) {
                // Copies the contents instead of adopting the caller's list, so the selection
                // keeps its own list object.
                this.mFeaturedItems.clear();
                this.mFeaturedItems.addAll(mFeaturedItems);
            }
            // Shows the size as text; for example, three selected identifiers display "3".
            mTxtViewCounterFeaturedItems.setText(this.mFeaturedItems.size() + "");
        }
    }

}
