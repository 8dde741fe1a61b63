/*
 * Keeps the back stack of an activity's central frame as one ordered list: Screen entries are
 * pages of a ViewpagerFragment, and native fragments are stored by class name. The push and reset
 * methods add entries and swap the fragment shown in R.id.frame_to_replace. removeFramgent and
 * removeFramgentFromNative pop entries and show what lies beneath, either by paging back, by
 * placing a new pager, or by rebuilding the native fragment through reflection. The activity is
 * held weakly, and many methods return early once it has been collected. The screen push and reset
 * paths also close the keyboard and let a TelaActivity update its action bar for the new top
 * screen.
 */
package br.com.bb.android.app.telas;

import android.os.Bundle;

import br.com.bb.android.app.R;
import br.com.bb.android.app.fragments.NativeTransactionalFragment;
import br.com.bb.android.app.nativo.core.tela_activity.TelaActivity;
import br.com.bb.android.app.viewpager.ViewpagerFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.utils.AndroidUtil;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CentralFragmentController {

    private static final String TAG = "CentralFragmentController";
    /**
     * Prefix of the saved-state keys; entry i is stored under this prefix followed by i.
     */
    private String BUNDLE_SCREEN_ORDER = "CentralFragmentController screen at position ";
    /**
     * Index 0 is the bottom of the stack and the last index is the visible entry; each element is
     * either a Screen or a native fragment's class name as a String.
     */
    private List<Serializable> mScreenOrder = new ArrayList<>();
    /**
     * Held weakly so this controller does not keep a finished activity alive.
     */
    private WeakReference<BaseFragmentContainerActivity> mWeakReferenceActivity;
    /**
     * Null until a pager is placed in the frame, and set back to null whenever a native fragment
     * or a full reset replaces the frame's content.
     */
    private ViewpagerFragment mViewpagerFragment;
    private Boolean isCancel = false;

    public CentralFragmentController(BaseFragmentContainerActivity activity) {
        this.mWeakReferenceActivity = new WeakReference<>(activity);
        // After the activity is recreated, the fragment manager re-adds the pager under the
        // VIEW_PAGER tag; reattaching it here lets addScreen reuse it instead of placing another
        // one.
        if (activity.getSupportFragmentManager().findFragmentByTag(FragmentType.VIEW_PAGER.getTag()) != null) {
            mViewpagerFragment = (ViewpagerFragment) activity.getSupportFragmentManager().findFragmentByTag(FragmentType.VIEW_PAGER.getTag());
        }
    }

    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // For a stack [S1, "X"], S1 is saved under the prefix plus 0 and "X" under the prefix plus
        // 1.
        for (int i = 0; i < mScreenOrder.size(); i++) {
            savedInstanceState.putSerializable(BUNDLE_SCREEN_ORDER + i, mScreenOrder.get(i));
        }
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Serializable screenOrder = null;
        int i = 0;
        // Reads consecutive indices 0, 1, 2 and so on until the first missing key, appending each
        // entry after any entries the list already holds.
        do {
            screenOrder = savedInstanceState.getSerializable(BUNDLE_SCREEN_ORDER + i);
            i++;
            if (screenOrder != null) {
                mScreenOrder.add(screenOrder);
            }
        } while (screenOrder != null);
    }

    public Serializable getFragmentAt(int position) {
        // Any index out of range gives null, including the -1 or -2 that callers pass when the
        // stack is empty or short.
        if (position >= 0 && position < mScreenOrder.size()) {
            return mScreenOrder.get(position);
        }
        return null;
    }

    public int getStackSize() {
        return mScreenOrder.size();
    }

    public Serializable getVisibleFragment() {
        // Null when the stack is empty.
        return getFragmentAt(mScreenOrder.size() - 1);

    }

    @SuppressWarnings("unused")
    public Serializable getPreviousFragment() {
        // Null when fewer than two entries exist.
        return getFragmentAt(mScreenOrder.size() - 2);
    }

    public void addScreen(final Screen newScreen) {

        if (mWeakReferenceActivity.get() == null)
            return;

        mScreenOrder.add(newScreen);
        BaseFragmentContainerActivity activity = mWeakReferenceActivity.get();
        // Only a TransactionalActivity has a custom title; any other activity throws
        // ClassCastException here, which is ignored, so the title stays as it was.
        try {
            ((TransactionalActivity) activity).getCustomTitle().setText(newScreen.getTitle());
        } catch (ClassCastException cce) {

        }
        AndroidUtil.closeKeyboard(activity);
        // With no pager yet (the first screen, or after a native fragment cleared the reference),
        // a new pager is placed in the frame before the screen is added.
        if (mViewpagerFragment == null) {
            putViewpagerInScreen().addScreen(newScreen);
        } else {
            getViewpagerFragment().addScreen(newScreen);
        }
        handleActionBar(activity, newScreen);
    }

    /**
     * Only a TelaActivity updates its action bar; any exception is logged so a failed update does
     * not interrupt navigation.
     */
    private void handleActionBar(BaseFragmentContainerActivity baseFragmentContainerActivity, Screen scr) {
        try {
            if (baseFragmentContainerActivity instanceof TelaActivity) {
                ((TelaActivity)baseFragmentContainerActivity).handleActionBar(scr);
            }
        } catch (Exception e) {
            BBLog.e(TAG, "handleActionBar(...).", e);
        }
    }

    public void resetAndStartStackWith(final Screen newScreen) {
        if (mWeakReferenceActivity.get() == null)
            return;

        // Setting the pager reference to null further down makes putViewpagerInScreen create and
        // place a fresh pager instead of adding to the old pager's pages.
        removeAllFragments();
        mScreenOrder.clear();
        mScreenOrder.add(newScreen);
        BaseFragmentContainerActivity activity = mWeakReferenceActivity.get();
        AndroidUtil.closeKeyboard(activity);
        mViewpagerFragment = null;
        putViewpagerInScreen().resetAndStartStackWith(newScreen);
        handleActionBar(activity, newScreen);
    }

    /**
     * Drops the top entry and, as the pager does, puts newScreen in place of the entry under it
     * (home) or on top; does nothing on an empty stack. mViewpagerFragment must already exist.
     */
    public void reloadFragmaentOnHomeTransition(Screen newScreen, boolean isHomeScreen) {
        if (mScreenOrder.size() > 0) {
            mScreenOrder.remove(mScreenOrder.size() - 1);
            // For [A, B, C]: a home transition gives [A, new]; otherwise the result is [A, B,
            // new].
            if (isHomeScreen && mScreenOrder.size() > 0) {
                mScreenOrder.remove(mScreenOrder.size() - 1);
            }
            mScreenOrder.add(newScreen);
            // The pager's pages mirror the list, so its last page is dropped, then the page
            // beneath is replaced (home) or a page is added on top.
            mViewpagerFragment.removeLastFragment();
            if (isHomeScreen) {
                mViewpagerFragment.replaceFragment(newScreen);
            } else {
                mViewpagerFragment.addScreen(newScreen);
            }
            handleActionBar(mWeakReferenceActivity.get(), newScreen);
        }
    }

    public void resetToHomeAndStartStackWith(final Screen newScreen) {
        if (mWeakReferenceActivity.get() == null)
            return;

        // For [H, A, B] the result is [H, new]. The cast expects the bottom entry to be a Screen;
        // a class-name String there throws ClassCastException.
        if (mScreenOrder.size() > 0) {
            Screen homeScreen = (Screen) mScreenOrder.get(0);
            mScreenOrder.clear();
            mScreenOrder.add(homeScreen);
            mScreenOrder.add(newScreen);
            AndroidUtil.closeKeyboard(mWeakReferenceActivity.get());
            getViewpagerFragment().resetToHomeAndStartStackWith(newScreen);
        } else {
            // On an empty stack the new screen becomes the only entry.
            resetAndStartStackWith(newScreen);
        }
        handleActionBar(mWeakReferenceActivity.get(), newScreen);

    }

    public void resetToHomeAndStartStack() {
        if (mWeakReferenceActivity.get() == null)
            return;

        // For [H, A, B] the result is [H]; an empty stack is left unchanged.
        if (mScreenOrder.size() > 0) {
            Screen homeScreen = (Screen) mScreenOrder.get(0);
            mScreenOrder.clear();
            mScreenOrder.add(homeScreen);
            AndroidUtil.closeKeyboard(mWeakReferenceActivity.get());
            getViewpagerFragment().resetToHomeAndStartStack();
            handleActionBar(mWeakReferenceActivity.get(), homeScreen);

        }
    }

    /**
     * Only creates the pager; it is attached to the activity by putViewpagerInScreen.
     */
    public ViewpagerFragment getViewpagerFragment() {
        if (mViewpagerFragment != null)
            return mViewpagerFragment;

        mViewpagerFragment = new ViewpagerFragment();
        return mViewpagerFragment;
    }

    private ViewpagerFragment putViewpagerInScreen() {
        if (mWeakReferenceActivity.get() == null)
            return null;

        // The pager is committed under the VIEW_PAGER tag that the constructor looks up after
        // recreation; commit() schedules the transaction rather than running it at once.
        mWeakReferenceActivity.get().getSupportFragmentManager().beginTransaction().replace(R.id.frame_to_replace,
                getViewpagerFragment(), FragmentType.VIEW_PAGER.getTag()).commit();
        return getViewpagerFragment();
    }

    private void saveAddingFragment(NativeTransactionalFragment fragment) {
        // Only the class name is kept, so the stack stays Serializable; restoreNativeFragment
        // rebuilds the fragment from it.
        mScreenOrder.add(fragment.getClass().getName());
    }

    public void restoreNativeFragment(String fragmentTag){
        try {
            // Needs a public no-argument constructor. If reflection fails, the exception is caught
            // and nothing is shown or pushed.
            NativeTransactionalFragment fragment = (NativeTransactionalFragment)Class.
                    forName(fragmentTag).
                    newInstance();
            addNativeFragment(fragment);
        } catch (java.lang.InstantiationException |
                IllegalAccessException |
                ClassNotFoundException e) {
        }
    }

    protected void resetWithNativeFragment(NativeTransactionalFragment fragmentNative) {
        if (mWeakReferenceActivity.get() == null)
            return;

        // The stack is cleared first, so the native fragment ends up as the only entry.
        removeAllFragments();
        addNativeFragment(fragmentNative);
    }

    protected void addNativeFragment(NativeTransactionalFragment fragmentNative) {
        if (mWeakReferenceActivity.get() == null)
            return;

        BaseFragmentContainerActivity activity = mWeakReferenceActivity.get();
        // Replacing the frame removes the pager, so the reference is dropped; the next Screen
        // shown will go through putViewpagerInScreen.
        mViewpagerFragment = null;
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame_to_replace,
                fragmentNative, FragmentType.NATIVE_FRAGMENT.getTag()).commit();
        saveAddingFragment(fragmentNative);
    }

    /**
     * Pops the top entry but never the bottom one: with zero or one entry it returns false and
     * leaves the stack unchanged; otherwise it returns true.
     */
    public boolean removeFramgent() {

        if (mScreenOrder.size() > 1) {
            mScreenOrder.remove(mScreenOrder.size() - 1);
            Serializable screen = mScreenOrder.get(mScreenOrder.size() - 1);

            if (screen instanceof Screen) {
                ViewpagerFragment viewpagerFragment;
                if (mViewpagerFragment != null) {
                    viewpagerFragment = getViewpagerFragment();

                } else {
                    // A native fragment replaced the pager: a new one shows this screen again.
                    putViewpagerInScreen().addScreen((Screen) screen);
                    return true;
                }
                // Pages mirror the Screen entries, so for [S1, S2] popping S2 and moving one page
                // back shows S1.
                viewpagerFragment.getBBViewPager().setCurrentItem(viewpagerFragment.getBBViewPager().getCurrentItem() - 1);
            } else {
                // the native fragment is re-added to the stack when restored
                mScreenOrder.remove(mScreenOrder.size() - 1);
                // For [S1, "X", S3]: S3 is popped, then "X" is popped and rebuilt, and
                // addNativeFragment pushes it again, leaving [S1, "X"].
                restoreNativeFragment((String)screen);
            }
            return true;
        } else {
            return false;
        }
    }

    public FragmentType getVisibleFragmentType() {
        // NONE when the stack is empty; otherwise the type follows the top entry.
        if (mScreenOrder == null || mScreenOrder.size() == 0) {
            return FragmentType.NONE;
        } else {
            if (mScreenOrder.get(mScreenOrder.size() - 1) instanceof Screen) {
                return FragmentType.VIEW_PAGER;
            } else {
                return FragmentType.NATIVE_FRAGMENT;
            }
        }
    }

    public void removeAllFragments() {
        mScreenOrder.clear();
    }

    /**
     * This flag is only stored and returned here; nothing in this class reads it.
     */
    public Boolean getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(Boolean isCancel) {
        this.isCancel = isCancel;
    }

    /**
     * Unlike removeFramgent, this can pop the last entry: [S1] becomes empty and returns false.
     * For [S1, "X"], "X" is popped, and because the pager reference is null a new pager shows S1,
     * returning true.
     */
    public boolean removeFramgentFromNative() {
        if (mScreenOrder.size() > 0) {
            mScreenOrder.remove(mScreenOrder.size() - 1);
            if (mScreenOrder.size() > 0) {
                Serializable screen = mScreenOrder.get(mScreenOrder.size() - 1);

            if (screen instanceof Screen) {
                ViewpagerFragment viewpagerFragment;
                if (mViewpagerFragment != null) {
                    viewpagerFragment = getViewpagerFragment();

                } else {
                    // A native fragment replaced the pager: a new one shows this screen again.
                    putViewpagerInScreen().addScreen((Screen) screen);
                    return true;
                }
                viewpagerFragment.getBBViewPager().setCurrentItem(viewpagerFragment.getBBViewPager().getCurrentItem() - 1);
            } else {
                mScreenOrder.remove(mScreenOrder.size() - 1);
                restoreNativeFragment((String)screen);
            }
                return true;
            }
        }
        return false;
    }

}
