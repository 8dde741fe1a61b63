/*
 * Builds and runs a swipeable list of client accounts. onCreateView creates a fresh adapter, a
 * SwipeListView with its swipe listener, a hidden undo bar and two gradient dims, and hands the
 * adapter every listener the host stored in fields earlier. The setters always keep the value in a
 * field and forward it to the adapter only when one exists, so values set before the view is built
 * still reach it. onSaveInstanceState writes the backup list, timers, edit-mode flags, featured
 * positions and scroll position, and onViewStateRestored reads them back to show the undo bar
 * again or reopen a swiped row. onResume pushes the current segment to the segmentation listeners.
 */
package br.com.bb.android.accountmanager.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.accountmanager.AccountRemovedObserver;
import br.com.bb.android.accountmanager.ClientAccount;
import br.com.bb.android.accountmanager.EditActionModeCallBack;
import br.com.bb.android.accountmanager.R;
import br.com.bb.android.accountmanager.SqliteClientAccountRepository;
import br.com.bb.android.accountmanager.exception.CouldNotFindException;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;
import br.com.bb.android.accountmanager.ui.listener.AccountManagerViewListener;
import br.com.bb.android.accountmanager.ui.swipe.BaseSwipeListViewListener;
import br.com.bb.android.accountmanager.ui.swipe.SwipeListView;
import br.com.bb.android.accountmanager.ui.swipe.SwipeListViewKeyListener;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.observer.FragmentStateListener;
import br.com.bb.android.utils.AndroidUtil;
import br.com.bb.notification.counter.NotificationCounter;
import br.com.bb.segmentation.SegmentationListener;
import br.com.bb.segmentation.client.EAccountSegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Fragment para ser utilizado na aplicação
 */
public class AccountManagerFragment extends BaseFragment {

    /**
     * Used as the log tag when onResume cannot find the last logged account.
     */
    public static final String TAG = AccountManagerFragment.class.getSimpleName();

    /**
     * Bundle keys written in onSaveInstanceState and read in onViewStateRestored; each value must
     * use the same key on both sides or it restores as the type's default (false, 0 or null).
     */
    private static final String KEY_STATE_CLIENT_ACCOUNT_LIST_BACKUP = "client_account_list_backup";
    private static final String KEY_STATE_TIMER_REMAINING_EDIT_MODE = "timer_remaining_edit_mode";
    private static final String KEY_STATE_TIMER_REMAINING_SWIPE_MODE = "timer_remaining_swipe_mode";
    private static final String KEY_STATE_NEXT_INDEX_CLIENT_ACCOUNT = "mIndexNextClientAccount";
    private static final String KEY_STATE_IS_OPENING_SWIPE = "is_opening_swipe";
    private static final String KEY_STATE_FEATURED_ITEMS = "featured_items";
    private static final String KEY_STATE_EDIT_MODE = "edit_mode";
    private static final String KEY_STATE_FIRST_POSITION_LIST_VIEW = "first_position_list";
    private static final String KEY_STATE_STATUS_LAST_EDIT_MODE = "last_status_edit_mode";

    /**
     * Null until a getter, adder or setter runs; setSegmentationListeners stores the caller's list
     * object itself rather than a copy.
     */
    private List<SegmentationListener> mSegmentationListeners;
    private AccountRemovedObserver mAccountRemovedObserver;
    private AccountManagerViewAdapter mAdapter;
    private AccountManagerViewListener mAccountManagerListener;
    private AccountManagerListListener mAccountManagerListListener;
    /**
     * onResume uses this only when it is non-null and its type code is not 0; otherwise it falls
     * back to the last logged account's segment.
     */
    private EAccountSegment mSelectedSegment = null;
    private FragmentStateListener mOnFragmentAttachListener;
    /**
     * Left and right padding of the root layout; read only in onCreateView, so setPadding must run
     * before the view is built.
     */
    private int mPaddingLeft = 0;
    private int mPaddingRight = 0;
    private SwipeListView mListView;
    /**
     * Assigned only inside createButtonNewAccount; getNewAccountButton returns null until that
     * method has run.
     */
    private Button mNewAccountButton;
    public static final String PVE_NEW_ACCOUNT = "br.com.bb.pve.newaccount";
    private RelativeLayout mContainerPrincipal;

    /**
     * Created in onCreateView and shared with the adapter and the list view, so saving and
     * restoring swipe state goes through this one object.
     */
    private BaseSwipeListViewListener mSwipeListener;
    private NotificationCounter mNotificationCounter;

    /**
     * Keeps the observer for the adapter that onCreateView will create, and also updates the
     * current adapter if there is one.
     */
    public void setAccountRemovedObservers(AccountRemovedObserver accountRemovedObserver) {
        mAccountRemovedObserver = accountRemovedObserver;
        if (mAdapter != null) {
            mAdapter.setAccountRemovedObservers(accountRemovedObserver);
        }
    }

    /**
     * Forwards straight to the adapter, so onCreateView must have run before this is called.
     */
    public void removeAccountRemovedObservers() {
        mAdapter.removeAccountRemovedObservers();
    }

    public AccountManagerListListener getAccountManagerListListener() {
        return mAccountManagerListListener;
    }

    /**
     * Same pattern as the other setters; onCreateView passes the stored value to each new adapter.
     */
    public void setAccountManagerListListener(AccountManagerListListener mAccountManagerListListener) {
        this.mAccountManagerListListener = mAccountManagerListListener;
        if(mAdapter != null){
            mAdapter.setAccountManagerListListener(mAccountManagerListListener);
        }
    }

    public AccountManagerViewListener getAccountManagerViewListener() {
        return mAccountManagerListener;
    }

    public void setAccountManagerViewListener(
            AccountManagerViewListener accountManagerListener) {
        this.mAccountManagerListener = accountManagerListener;
        if (mAdapter != null) {
            mAdapter.setAccountManagerViewListener(accountManagerListener);
        }
    }

    /**
     * Creates the list on first use so callers never receive null; the read-only wrapper is a
     * view, so later additions show through it.
     */
    public List<SegmentationListener> getSegmentationListener() {
        if (mSegmentationListeners == null) {
            mSegmentationListeners = new ArrayList<SegmentationListener>();
        }
        return Collections.unmodifiableList(mSegmentationListeners);
    }

    /**
     * Appends to the fragment's list and, if the view already exists, to the adapter too; before
     * that, onCreateView hands the whole list over in one call.
     */
    public void addSegmentationListener(SegmentationListener segmentationListener) {
        if (mSegmentationListeners == null) {
            mSegmentationListeners = new ArrayList<SegmentationListener>();
        }
        mSegmentationListeners.add(segmentationListener);

        if (mAdapter != null) {
            mAdapter.addSegmentationListener(segmentationListener);
        }
    }

    /**
     * Replaces the list reference; later calls to addSegmentationListener append to this same list
     * object.
     */
    public void setSegmentationListeners(List<SegmentationListener> segmentationListeners) {
        this.mSegmentationListeners = segmentationListeners;
        if (mAdapter != null) {
            mAdapter.setSegmentationListeners(segmentationListeners);
        }

    }

    /**
     * Does nothing before onCreateView has created the adapter.
     */
    public void exitEditMode() {
        if (mAdapter != null) {
            mAdapter.exitEditMode();
        }
    }

    @Override
    public void onResume() {
        // Listeners are notified only when at least one exists, so the repository is not queried
        // otherwise.
        if (mSegmentationListeners != null && !mSegmentationListeners.isEmpty()) {
            try {
                EAccountSegment segment = null;

                // A selected segment with type code 0 counts as unset; for example, a segment
                // whose getTypeCode() returns 0 makes the code read the last logged account from
                // the repository instead.
                if (getSelectedSegment() != null && getSelectedSegment().getTypeCode() != 0) {
                    segment = getSelectedSegment();
                } else {
                    ClientAccount lastLogged = SqliteClientAccountRepository.getSharedInstance(getActivity()).getLastLogged();
                    segment = lastLogged.getClientSegment();
                }

                // Every listener gets the same segment, in the order they were added.
                for (SegmentationListener segmentationListener : mSegmentationListeners) {
                    segmentationListener.onSegmentationChanged(segment);
                }
            } catch (CouldNotFindException e) {
                BBLog.e(TAG, e + "");
            }
        }
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

        if (mSwipeListener != null) {
            long timerRemainingTime = mSwipeListener.timerRemainingTime();
            // The timer is cancelled only when the view is rebuilt at once for a configuration
            // change, whose restore starts it again; otherwise it runs on. The remaining time is
            // read first, and only positive values are stored. A missing key restores as 0, which
            // the restore path treats as no running timer.
            if (getActivity().isChangingConfigurations()) {
                mSwipeListener.cancelTimerAndTask(false);
            }
            if (timerRemainingTime > 0) {
                bundle.putLong(KEY_STATE_TIMER_REMAINING_SWIPE_MODE, timerRemainingTime);
            }
            // The opening flag and next index are written whenever the swipe listener exists, even
            // when no timer value was stored.
            bundle.putBoolean(KEY_STATE_IS_OPENING_SWIPE, mSwipeListener.isOpening());
            bundle.putLong(KEY_STATE_NEXT_INDEX_CLIENT_ACCOUNT, mSwipeListener.getIndexNextClientAccount());
        }

        if (mAdapter != null) {

            // Only a non-null backup list is saved, and the edit-mode timer is checked only in
            // that case.
            ArrayList<ClientAccount> listBackup = mAdapter.cloneBackupListClientAccount();
            if (listBackup != null) {
                bundle.putParcelableArrayList(KEY_STATE_CLIENT_ACCOUNT_LIST_BACKUP, listBackup);
                EditActionModeCallBack actionModeCallBack = mAdapter.getEditActionModeCallback();

                // The edit-mode timer is read only while it is running; a zero or negative
                // remainder is not stored.
                if (actionModeCallBack != null && actionModeCallBack.timerIsRunning()) {
                    long timerRemainingTime = actionModeCallBack.timerRemainingTime();
                    if (getActivity().isChangingConfigurations()) {
                        actionModeCallBack.cancelTimerAndTask(false);
                    }
                    if (timerRemainingTime > 0) {
                        bundle.putLong(KEY_STATE_TIMER_REMAINING_EDIT_MODE, timerRemainingTime);
                    }
                }
            }
            // Featured positions take priority; the last-edit-mode flag is written only when there
            // are no featured items and the flag is true, since a missing key restores as false
            // anyway.
            ArrayList<Integer> positionFeaturedItems = mAdapter.getFeaturedItem();
            if (positionFeaturedItems != null && positionFeaturedItems.size() > 0) {
                bundle.putIntegerArrayList(KEY_STATE_FEATURED_ITEMS, positionFeaturedItems);
            } else if (mAdapter.lastModeIsEditMode()) {
                bundle.putBoolean(KEY_STATE_STATUS_LAST_EDIT_MODE, mAdapter.lastModeIsEditMode());
            }
            // Edit mode and the first visible position are always written whenever the adapter
            // exists.
            bundle.putBoolean(KEY_STATE_EDIT_MODE, mAdapter.isEditMode());
            bundle.putInt(KEY_STATE_FIRST_POSITION_LIST_VIEW, mAdapter.getSwipeListView().getFirstVisiblePosition());
        }

    }

    @Override
    public void onViewStateRestored(Bundle bundle) {
        super.onViewStateRestored(bundle);
        // The bundle is null on a first creation, so nothing is restored then.
        if (bundle != null) {
            boolean editMode = bundle.getBoolean(KEY_STATE_EDIT_MODE);
            boolean lastModeIsEditMode = bundle.getBoolean(KEY_STATE_STATUS_LAST_EDIT_MODE);
            ArrayList<ClientAccount> listBackup = bundle.getParcelableArrayList(KEY_STATE_CLIENT_ACCOUNT_LIST_BACKUP);
            if (mAdapter != null) {

                // Restored accounts go back into the adapter's backup only when the list is
                // non-empty.
                if (listBackup != null && listBackup.size() > 0) {
                    mAdapter.addAllClientAccountBackup(listBackup);
                }

                // Featured positions matter only if edit mode was on when saved; otherwise only
                // the last-mode flag is handed back.
                if (editMode) {
                    ArrayList<Integer> positionFeaturedItems = bundle.getIntegerArrayList(KEY_STATE_FEATURED_ITEMS);
                    if (positionFeaturedItems != null) {
                        mAdapter.setFeaturedItem(positionFeaturedItems);
                    }
                } else if (lastModeIsEditMode) {
                    mAdapter.setLastModeIsEditMode(lastModeIsEditMode);
                }

                // A missing key reads as 0, meaning no edit-mode timer was running.
                long timerRemainingEditMode = bundle.getLong(KEY_STATE_TIMER_REMAINING_EDIT_MODE);

                // When an edit-mode timer was saved, the swipe timer is not restored at all.
                if (timerRemainingEditMode > 0) {
                    EditActionModeCallBack actionModeCallBack = mAdapter.getEditActionModeCallback();
                    if (actionModeCallBack != null) {
                        // Takes the backed-up accounts out of the adapter's data, then has the
                        // callback show the undo bar again with the remaining time and the number
                        // of backed-up accounts.
                        mAdapter.getData().removeAll(listBackup);
                        actionModeCallBack.forceDisplayUndoOnRestoreView(timerRemainingEditMode, listBackup.size());
                    }

                } else {

                    long timerRemainingSwipeMode = bundle.getLong(KEY_STATE_TIMER_REMAINING_SWIPE_MODE);
                    if (timerRemainingSwipeMode > 0) {
                        BaseSwipeListViewListener swipeListener = mAdapter.getSwipeListener();
                        // A non-empty backup is required because its first entry is taken as the
                        // swiped account.
                        if (swipeListener != null && listBackup.size() > 0) {

                            ClientAccount accountSelected = listBackup.get(0);

                            // The backed-up accounts are put back into the data only when neither
                            // the current nor the last mode was edit mode.
                            if (!lastModeIsEditMode && !editMode) {
                                mAdapter.getData().addAll(listBackup);
                            }

                            // A result of -1 means the account is not in the data, and then
                            // nothing is reopened.
                            int indexSelectedAccount = mAdapter.getData().indexOf(accountSelected);

                            if (indexSelectedAccount != -1) {
                                boolean isOpeningSwipe = bundle.getBoolean(KEY_STATE_IS_OPENING_SWIPE);
                                long indexNextClientAccount = bundle.getLong(KEY_STATE_NEXT_INDEX_CLIENT_ACCOUNT);

                                // A saved or missing 0 becomes -1; for example, a bundle without
                                // this key reads 0 and the listener receives -1, so a stored 0
                                // cannot be told apart from a missing one.
                                if (indexNextClientAccount == 0) {
                                    indexNextClientAccount = -1;
                                }
                                swipeListener.setIsOpening(isOpeningSwipe);
                                swipeListener.setIndexNextClientAccount(indexNextClientAccount);

                                // Adds 1 because onCreateView puts a header view at list position
                                // 0; an account at data index 2 sits at list position 3.
                                int position = indexSelectedAccount + 1;
                                swipeListener.setIndex(position);
                                swipeListener.setIndexClientAccount(accountSelected.getIdentifierLong());
                                swipeListener.setTimerMilisecondsTemp(timerRemainingSwipeMode);
                                // Reopens the row with the remaining time set just above on the
                                // listener.
                                swipeListener.onOpened(position, true);
                            }
                        }
                    }
                }
                // A missing key gives 0, the top of the list.
                int firstPositionListView = bundle.getInt(KEY_STATE_FIRST_POSITION_LIST_VIEW);
                mAdapter.setFirstPositionListViewTemp(firstPositionListView);
            }
        }
    }

    @SuppressLint("InlinedApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs before any view is built, so the attach listener must be set before onCreateView.
        notifyAttach();

        // A new adapter is made on every view creation, so all listeners stored in fields are
        // passed to it below.
        mAdapter = new AccountManagerViewAdapter(getActivity(), android.R.layout.test_list_item, android.R.layout.test_list_item);
        mAdapter.setAccountManagerListListener(mAccountManagerListListener);
        mAdapter.setNotificationCounter(mNotificationCounter);
        mContainerPrincipal = new RelativeLayout(getActivity());

        mListView = new SwipeListView(getActivity(), R.id.back, R.id.front);
        mListView.setKeyListener(new SwipeListViewKeyListener() {
            @Override
            public boolean onKeyDown(int keyCode, KeyEvent event) {
                // Back with no repeat returns whatever exitEditMode reports; every other key,
                // including repeated back presses, returns true.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return mAdapter.exitEditMode();
                } else
                    return true;
            }
        });

        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        mListView.setLayoutParams(lp);

        // Uses the container's context, so the container passed to onCreateView must not be null.
        mSwipeListener = new BaseSwipeListViewListener(container.getContext());
        mSwipeListener.setAdapter(mAdapter);
        mSwipeListener.setTouchListener(mListView.getTouchListener());
        mListView.setSwipeListViewListener(mSwipeListener);
        mListView.setDividerHeight(0);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // A 6-pixel transparent header, which shifts every row down one list position; the restore
        // code relies on this offset.
        View mHeaderTemp = new View(getActivity());
        mHeaderTemp.setBackgroundColor(Color.TRANSPARENT);
        mHeaderTemp.setLayoutParams(new ListView.LayoutParams(LayoutParams.MATCH_PARENT, 6));
        mListView.addHeaderView(mHeaderTemp);
        mListView.setAdapter(mAdapter);
        mAdapter.setAccountRemovedObservers(mAccountRemovedObserver);
        mAdapter.setAccountManagerViewListener(mAccountManagerListener);
        mAdapter.setSegmentationListeners(mSegmentationListeners);
        mAdapter.setSwipeListener(mSwipeListener);
        mAdapter.setListView(mListView);
        mContainerPrincipal.addView(mListView);

        // The hash code serves as the view id so the RelativeLayout rules in createViewsDim and
        // below can refer to this view.
        int listViewId = mListView.hashCode();
        mListView.setId(listViewId);

        // The dims are added to the same container after the list, so they are drawn above it.
        createViewsDim(inflater, listViewId);

        View undoLayout = createUndoView(inflater);
        int undoLayoutId = undoLayout.hashCode();
        undoLayout.setId(undoLayoutId);

        // The list container sits above the undo bar, which is aligned to the bottom of the root
        // layout.
        LayoutParams lparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lparams.addRule(RelativeLayout.ABOVE, undoLayoutId);
        mContainerPrincipal.setLayoutParams(lparams);

        RelativeLayout rootRelativeLayout = new RelativeLayout(getActivity());
        // Top padding is a fixed 16dp; left and right come from setPadding.
        int paddingTop = (int) AndroidUtil.convertDipToPixel(16, getActivity());
        rootRelativeLayout.setPadding(mPaddingLeft, paddingTop, mPaddingRight, 0);
        rootRelativeLayout.addView(undoLayout);
        rootRelativeLayout.addView(mContainerPrincipal);

        return rootRelativeLayout;
    }

    @SuppressLint("NewApi")
    private RelativeLayout createButtonNewAccount(LayoutInflater inflater) {
        RelativeLayout rlContainerConteudo = new RelativeLayout(getActivity());
        LayoutParams lpRlContainerConteudo = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lpRlContainerConteudo.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlContainerConteudo.setLayoutParams(lpRlContainerConteudo);

        mNewAccountButton = new Button(getActivity());
        LayoutParams lpButon = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mNewAccountButton.setLayoutParams(lpButon);
        mNewAccountButton.setAlpha(1.0f);
        mNewAccountButton.setText(R.string.accm_new_account);
        mNewAccountButton.setBackgroundResource(R.color.bb_external_container_button);
        mNewAccountButton.setTextColor(Color.WHITE);
        rlContainerConteudo.addView(mNewAccountButton);
        return rlContainerConteudo;
    }

    /**
     * Only the next onCreateView applies these values; a view that already exists keeps its
     * padding.
     */
    public void setPadding(int paddingLeft, int paddingRight) {
        this.mPaddingLeft = paddingLeft;
        this.mPaddingRight = paddingRight;
    }



    /**
     * Inflated without a parent and left transparent and gone; the adapter receives it and takes
     * over showing it.
     */
    private View createUndoView(LayoutInflater inflater) {
        LinearLayout undoLayout = (LinearLayout) inflater.inflate(R.layout.undo_layout, null);
        LayoutParams lparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lparams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        undoLayout.setLayoutParams(lparams);
        undoLayout.setAlpha(0);
        undoLayout.setVisibility(View.GONE);

        mAdapter.setUndoBar(undoLayout);
        return undoLayout;
    }

    private void createViewsDim(LayoutInflater inflater, int listViewId) {
        // Cria os dims
        LinearLayout linearLayoutContainerPai = new LinearLayout(getActivity());
        linearLayoutContainerPai.setOrientation(LinearLayout.VERTICAL);

        // applyDimension scales 10dp by the screen density and the cast truncates; at density 1.5
        // this gives 15 pixels.
        int sizeDimBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getActivity().getResources().getDisplayMetrics());
        View viewBottomDim = new View(getActivity());
        viewBottomDim.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.gradient_bottom));

        RelativeLayout.LayoutParams paramsBottom = new LayoutParams(LayoutParams.MATCH_PARENT, sizeDimBottom);
        paramsBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, listViewId);
        viewBottomDim.setLayoutParams(paramsBottom);

        // The top dim is 8dp, 12 pixels at density 1.5, aligned to the top of the container.
        int sizeDimTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getActivity().getResources().getDisplayMetrics());
        View viewTopDim = new View(getActivity());
        viewTopDim.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.gradient_top));

        RelativeLayout.LayoutParams paramsTop = new LayoutParams(LayoutParams.MATCH_PARENT, sizeDimTop);
        paramsTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        viewTopDim.setLayoutParams(paramsTop);

        mContainerPrincipal.addView(viewBottomDim);
        mContainerPrincipal.addView(viewTopDim);
    }

    /**
     * Silently skipped when no listener has been set.
     */
    private void notifyAttach() {
        if (mOnFragmentAttachListener != null) {
            mOnFragmentAttachListener.onFragmentAttach();
        }
    }

    /**
     * Does nothing before the adapter exists; otherwise redraws the list with the new default
     * segment.
     */
    public void setClientDefaultSegmentation(EAccountSegment eAccountSegment) {
        if (mAdapter != null) {
            mAdapter.setClientDefaultSegmentation(eAccountSegment);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Must be set before onCreateView, the only place notifyAttach is called.
     */
    public void setOnFragmentAttachListener(FragmentStateListener onFragmentAttachListener) {
        this.mOnFragmentAttachListener = onFragmentAttachListener;
    }

    @Override
    public void onDestroyView() {
        // Finishing the action mode here keeps it from outliving the view it belongs to.
        if (mAdapter != null && mAdapter.getActionMode() != null) {
            mAdapter.getActionMode().finish();
        }

        // Clears the opening flag so the next view does not start with a stale swipe state.
        mSwipeListener.setIsOpening(false);
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * @return EAccountSegment  returns the selected segmented
     */
    public EAccountSegment getSelectedSegment() {
        return mSelectedSegment;
    }

    /**
     * Sets the selected seg.
     *
     * @param selectedSeg the new selected seg
     */
    public void setSelectedSegment(EAccountSegment selectedSeg) {
        // Read on the next onResume, where a segment with type code 0 is treated as unset.
        this.mSelectedSegment = selectedSeg;
    }

    /**
     * @return "AccountManagerViewAdapter"
     */
    public AccountManagerViewAdapter getAdapter() {
        return mAdapter;
    }

    public void setNotificationCounter(
            NotificationCounter mNotificationCounter) {
        // Passed to the adapter only in onCreateView; setting it later does not reach an adapter
        // that already exists.
        this.mNotificationCounter = mNotificationCounter;
    }

    public Button getNewAccountButton() {
        return mNewAccountButton;
    }

    /**
     * Redraws every row through the adapter; requires onCreateView to have run.
     */
    public void updateBadgeImage() {
        mAdapter.notifyDataSetChanged();
    }
}
