/*
 * Drives a stack of fragments shown in the right-side container of a FragmentActivity, and keeps
 * mFragmentTags in step with the fragment manager's back stack. addFragment pushes one back-stack
 * entry and one tag, and each pop removes one of each. setActivity must be called before any
 * navigation method, because every transaction goes through the held activity. A back press pops
 * one level, follows a TransactionalFragment's return action, or, on the last level, hands control
 * back through the NavigationListener. The tag list is the only state written to a Parcel, and
 * start discards the fragments it names.
 */
package br.com.bb.android.app.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Parcel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.com.bb.android.accountmanager.ui.listener.AccountManagerListListener;
import br.com.bb.android.app.R;
import br.com.bb.android.app.appscontainer.tablet.LoginSideFragmentController;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.utils.AndroidUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public abstract class NavigationController<T extends FragmentActivity> implements LoginSideFragmentController<T> {

    /**
     * Observers are only added and removed in this class. ArrayList accepts the same listener
     * twice, and each remove call drops one occurrence.
     */
    public List<AccountManagerListListener> mAccountManagerListObservers = new ArrayList<>();
    /**
     * Holds one tag per back-stack entry pushed by addFragment, oldest first; the last element
     * names the fragment currently in the container.
     */
    protected final LinkedList<String> mFragmentTags;
    protected T mActivity;
    private NavigationListener mNavigationListener;
    /**
     * Set by start and cleared by returnToLoginFragment; hasControl reports it.
     */
    private boolean isAlreadyStarted = false;

    public NavigationController() {
        mFragmentTags = new LinkedList<>();
    }

    public NavigationController(final Parcel in) {
        this();
        // Restores the tags written by writeToParcel, in the same order.
        in.readList(mFragmentTags, LinkedList.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeList(mFragmentTags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void start() {
        // Removes any fragment still held under a saved tag, so the controller begins from an
        // empty stack; tags whose fragment is gone are skipped.
        for (String tag : mFragmentTags) {
            Fragment f = mActivity.getSupportFragmentManager().findFragmentByTag(tag);
            if (f != null) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(f).commit();
            }
        }
        mFragmentTags.clear();
        this.isAlreadyStarted = true;
    }

    @Override
    public boolean hasControl() {
        return this.isAlreadyStarted;
    }

    @Override
    public boolean backPressed() {
        // With two or more tags one level can be popped; with one or none the whole navigation is
        // closed and false is returned.
        if (mFragmentTags.size() > 1) {
            return removeFragment();
        } else {
            return returnToLoginFragment();
        }
    }

    /**
     * True for any fragment that is not a TransactionalFragment, including null, so only a
     * transactional screen can block back navigation.
     */
    protected boolean isBackButton(final Fragment fragment) {
        return !(fragment instanceof TransactionalFragment)
                || ((TransactionalFragment) fragment).getArgumentLoadedScreen().isBackButton();
    }

    @Override
    public boolean onPressCloseButton() {
        return false;
    }

    public void setAlreadyStarted(final boolean isAlreadyStarted) {
        this.isAlreadyStarted = isAlreadyStarted;
    }

    public T getActivity() {
        return mActivity;
    }

    public void setActivity(final T mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Records the transaction under name on the back stack. commit is asynchronous, so the
     * fragment can be found by tag only after the transaction runs. The tag is appended last so
     * the list's tail is the newest fragment.
     */
    public void addFragment(final Fragment fragment, final String tag, final String name) {
        final FragmentTransaction transactionNav = getActivity().getSupportFragmentManager()
                .beginTransaction();
        transactionNav.replace(R.id.rightSideContainer, fragment, tag);
        transactionNav.addToBackStack(name);
        transactionNav.commit();
        AndroidUtil.closeKeyboard(mActivity);
        mFragmentTags.add(tag);
    }

    protected void restartWithFragment(final Fragment fragment, final String tag, final String name) {
        // Pops one back-stack entry per recorded tag, newest first, so both stacks are empty
        // before the new fragment is pushed as the only level.
        while (mFragmentTags.size() > 0) {
            mFragmentTags.remove(mFragmentTags.size() - 1);
            getActivity().getSupportFragmentManager().popBackStack();
        }
        addFragment(fragment, tag, name);
    }

    /**
     * Returns true when the back press was dealt with here, and false when the whole navigation
     * was closed instead.
     */
    private boolean removeFragment() {
        final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        final Fragment currentFragment = fragmentManager
                .findFragmentByTag(mFragmentTags.get(mFragmentTags.size() - 1));
        // A transactional screen whose loaded screen disables the back button swallows the press:
        // nothing is popped and true is returned.
        if (!isBackButton(currentFragment)) {
            return true;
        }

        AndroidUtil.closeKeyboard(mActivity);

        if (currentFragment instanceof TransactionalFragment) {
            TransactionalFragment transactionalFragment = (TransactionalFragment) currentFragment;
            if (transactionalFragment.hasReturnAction()) {
                final String backStackTag = transactionalFragment.getReturnAction();
                // A return action naming a tag that is not on this stack abandons the whole flow.
                if (!mFragmentTags.contains(backStackTag)) {
                    mFragmentTags.clear();
                    returnToLoginFragment();
                    return false;
                }

                // Pops back to the named level. For tags [A, B, C, D] and return action B, i is 1,
                // so D and C are removed with two pops and B is shown again.
                int i = mFragmentTags.indexOf(backStackTag);
                while (mFragmentTags.size() > i + 1) {
                    fragmentManager.popBackStack();
                    mFragmentTags.remove(i + 1);
                }

                showFragmentInBackstack(mFragmentTags.get(mFragmentTags.size() - 1));
                return true;
            }
        }

        // Plain case: drop the newest tag and pop its matching back-stack entry.
        mFragmentTags.remove(mFragmentTags.size() - 1);
        getActivity().getSupportFragmentManager().popBackStack();
        return true;
    }

    /**
     * Looks the fragment up by tag and places it in the container without adding a back-stack
     * entry, so the tag list and the back stack keep the same size.
     */
    private void showFragmentInBackstack(final String tag) {
        final Fragment mCurrentfragment =
                getActivity().getSupportFragmentManager().findFragmentByTag(tag);
        final FragmentTransaction transaction =
                getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.rightSideContainer, mCurrentfragment);
        transaction.commit();
    }

    /**
     * Resets the started flag and asks the listener, if one is set, to close navigation. Returns
     * false in every case, so callers can pass it on as their own result.
     */
    protected boolean returnToLoginFragment() {
        setAlreadyStarted(false);
        if (mNavigationListener != null) {
            mNavigationListener.closeNavigation();
        }
        return false;
    }

    public void addAccountManagerViewListenerObservers(final AccountManagerListListener accountListener) {
        mAccountManagerListObservers.add(accountListener);
    }

    public void removeAccountManagerViewListenerObservers(final AccountManagerListListener accountListener) {
        mAccountManagerListObservers.remove(accountListener);
    }

    public void setNavigationListener(final NavigationListener navigationListener) {
        mNavigationListener = navigationListener;
    }

    @Override
    public final void pushPendingOperation(final String operationAction) {
        // Delegates with an empty map, so implementations of the two-argument form receive a
        // non-null map.
        this.pushPendingOperation(operationAction, new HashMap<String, String>());
    }

    /**
     * Yes closes navigation through returnToLoginFragment, and No only dismisses the dialog.
     * mActivity must be set, because the dialog is built on it.
     */
    public void exitTransactionConfirmation() {
        final AlertDialog.Builder ad = new AlertDialog.Builder(mActivity);
        ad.setPositiveButton(R.string.app_yes, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog,
                                final int which) {
                returnToLoginFragment();
            }
        });
        ad.setNegativeButton(R.string.app_no, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog,
                                final int which) {
                dialog.dismiss();
            }
        });
        ad.setMessage(R.string.app_exit_transaction_confirmation);
        ad.create().show();
    }

}
