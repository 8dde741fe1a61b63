/*
 * Keeps an ordered stack of Screen objects behind a BBViewPager, one page per screen, with the
 * last page as the current one. getItem builds a fresh TransactionalFragment carrying its Screen,
 * and getItemPosition maps fragments back by finding that screen in mScreens, so pages whose
 * screen was removed are dropped on notifyDataSetChanged. The add, restart, replace and remove
 * methods edit mScreens and then call notifyDataSetChanged; all but removeLastScreen also move the
 * pager to the last page. reorderStackIfHasReturnAction trims the stack when a new screen names a
 * screen to return to. The first entry acts as a session root that several operations keep.
 */
package br.com.bb.android.app.navigationhandler;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import br.com.bb.android.app.components.BBViewPager;
import br.com.bb.android.app.fragments.TransactionalFragment;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.parser.Screen;
import br.com.bb.android.utils.AndroidUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class NavigationHandlerAdapter<T extends Activity> extends FragmentStatePagerAdapter {
    private final String TAG = "NavigationHandlerAdapter";
    private final BBViewPager mPager;
    protected List<Screen> mScreens;
    /**
     * The object last passed to setPrimaryItem, i.e. the fragment currently shown;
     * notifyFragmentChanged acts on it.
     */
    private Object mPrimaryItem;

    public NavigationHandlerAdapter(FragmentManager fm, final BBViewPager pager, final List<Screen> screens) {
        super(fm);
        mScreens = screens;
        mPager = pager;
    }

    @Override
    public Fragment getItem(int pos) {
        final Bundle bundle = new Bundle();
        final TransactionalFragment<T> fragment = new TransactionalFragment<T>();
        // The Screen travels as a fragment argument, so the state adapter can recreate the
        // fragment with it.
        bundle.putSerializable("_loadedScreen", mScreens.get(pos));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        mPrimaryItem = object;
    }

    @Override
    public int getCount() {
        return mScreens.size();
    }
    
    public Screen getScreenAt(int index) {
        // Indexes outside 0..size-1, e.g. -1 or size, give null instead of throwing.
        if (mScreens.size() > index && index >= 0) {
            return mScreens.get(index);
        }
        return null;
    }
    
    @Override
    public CharSequence getPageTitle(int pos) {

        // Positions without a screen get an empty title.
        if(pos < this.getCount() && getScreenAt(pos) != null){
            return getScreenAt(pos).getTitle();
        }

        return "";
    }

    public void notifyFragmentChanged() {
        // Does nothing unless the shown page is a TransactionalFragment; the pager's context is
        // cast to AppCompatActivity.
        if (mPrimaryItem instanceof TransactionalFragment) {
            ((TransactionalFragment<T>) mPrimaryItem).notifyFragmentChanged((AppCompatActivity) mPager.getContext());
        }
    }

    @Override
    public int getItemPosition(Object object) {
        TransactionalFragment<T> transactionalFragment = (TransactionalFragment<T>) object;
        // indexOf uses Screen.equals. A screen still in the list keeps or shifts its page after a
        // reorder, and a missing one gets POSITION_NONE so the pager destroys its fragment.
        int index = mScreens.indexOf(transactionalFragment.getArgumentLoadedScreen());

        if (index >= 0)
            return index;
        else
            return POSITION_NONE;
    }

    public void addScreen(Screen screen) {
        try {
            BBLog.d(TAG, "addScreen "+screen.getScreenIdentifier());
            // A session-expired screen wipes the stack first, so it becomes the only entry and the
            // new root.
            if (screen.getSessionExpired()) {
                mScreens.clear();
            }
            mScreens.add(screen);
            // The screen is added before reordering because the reorder walks mScreens and must
            // keep the new screen through retainAll.
            reorderStackIfHasReturnAction(screen);
            this.notifyDataSetChanged();
            // Runs after notifyDataSetChanged, so the pager already knows the new page count when
            // it moves to the last page.
            setToLastScreen();
        } catch (Exception ex) {
            // Exceptions from any of these steps are logged and not rethrown.
            BBLog.e(TAG, "addScreen(Screen)", ex);
        }
    }

    private void setToLastScreen() {
        this.mPager.setCurrentItem(this.mScreens.size() - 1);
    }

    protected void reorderStackIfHasReturnAction(final Screen screen) {
        // Stays empty when the screen has no return protocol, so no identifier path can match it.
        String actionInicial = "";
        if (screen.getBBProtocolReturnAction() != null) {
        	actionInicial = screen.getBBProtocolReturnAction().getAction();
        }
        BBLog.d(TAG, "reorderStackIfHasReturnAction: ", screen.getScreenIdentifier(), " | ReturnAction=", actionInicial);
        if (screen != null && screen.hasReturnAction()) {
            List<Screen> newStack = new ArrayList<>();
            boolean relatedScreenFound = false;
            // Copies screens in order up to and including the first one whose identifier URI path
            // equals the return action (ignoring case), then adds the new screen and stops.
            // Example: stack [root, "/a", "/b", new] with return action "/a" gives [root, "/a",
            // new].
            for (Screen transactionalFragment : mScreens) {
                // Added before the try, so a screen whose identifier fails to parse is still kept.
                newStack.add(transactionalFragment);
                try {
                    // Spaces are encoded as %20 because URI.create rejects raw spaces.
                    URI uri = URI.create(transactionalFragment.getScreenIdentifier().replace(" ", "%20"));
                    if (uri.getPath().equalsIgnoreCase(actionInicial)) {
                        newStack.add(screen);
                        // The matched screen is flagged to reload only when reloadDestination
                        // compares equal to "YES".
                        boolean isReload = AndroidUtil.safeStringCmp(screen.getBBProtocolReturnAction().getReloadDestination(), 
                                "YES") == 0;
                        transactionalFragment.setReloadOnNextLoad(isReload, screen.getBBProtocolReturnAction());
                        relatedScreenFound = true;
                        break;
                    }
                } catch (Exception ex) {
                    BBLog.e(TAG, "reorderStackIfHasReturnAction: transactionalFragment.getScreenIdentifier() URL No Valida =" + transactionalFragment.getScreenIdentifier(),  ex);
                }
            }
            // With no match, the stack collapses to the new screen plus the root added below.
            if (!relatedScreenFound) {
                newStack.clear();
                newStack.add(screen);
                BBLog.w(TAG, "reorderStackIfHasReturnAction: La URL de retorno no corresponde a ninguna tela navegada previamente: "+actionInicial);
            }
            // The root is always kept.
            Screen firstItem = mScreens.get(0);
            if (!newStack.contains(firstItem)) {
                newStack.add(firstItem);
            }

            // retainAll keeps mScreens' own order and drops anything not equal to an entry of
            // newStack; newStack's order is not applied, and duplicates equal to a kept screen
            // also stay.
            mScreens.retainAll(newStack);
        }
    }

    public void removeLastScreen() {
        // Swiping is off while the last screen is removed and back on afterwards.
        mPager.setSwipeable(false);
        // A lone root screen is never removed.
        if (this.mScreens.size() > 1) {
            Screen tf = mScreens.get(mScreens.size() - 1);
            this.mScreens.remove(tf);
            BBLog.d(TAG, "Last Screen removed: "+tf.getTitle());
            this.notifyDataSetChanged();
        }
        mPager.setSwipeable(true);
    }
    
    public void restartWith(Screen screen) {
    	BBLog.d(TAG, "restartWith: "+screen.getScreenIdentifier());
        if (mScreens.size() > 0) {
            Screen screenSession = mScreens.get(0);
            mScreens.clear();
            // Keeps the root and adds the new screen, unless both share an identifier, in which
            // case only the new screen remains. Example: root "/inicio" with screen "/inicio"
            // gives a one-entry stack.
            if (screen != null && !screen.getScreenIdentifier().equals(screenSession.getScreenIdentifier())) {
                mScreens.add(screenSession);
                mScreens.add(screen);
            } else if (screen != null) {
                mScreens.add(screen);
            }
        } else {
            mScreens.add(screen);
        }
        reorderStackIfHasReturnAction(screen);
        this.notifyDataSetChanged();
        setToLastScreen();
    }

    public void replaceScreen(Screen screen) {
        BBLog.d(TAG, "reload screen: " + screen.getScreenIdentifier());
        if (this.mScreens.size() > 0) {
            // Swaps the last entry in place; an empty stack is left untouched.
            mScreens.set(mScreens.size() - 1, screen);
            this.notifyDataSetChanged();
            setToLastScreen();
        }
    }

    public void restartStack() {
        if (this.mScreens != null) {
            Screen screenCopy = this.mScreens.get(0);
            this.mScreens.clear();
            // Notifying the empty list first makes the pager drop every page before the root is
            // re-added through addScreen.
            this.notifyDataSetChanged();
            this.addScreen(screenCopy);
        }
    }

    public void restartNew(Screen screen) {
    	BBLog.d(TAG, "restartNew: "+(screen!=null?screen.getScreenIdentifier():"NULL"));
        if (mScreens.size() > 0) {
            // Unlike restartWith, this drops the old root when a new screen is given; a null
            // screen keeps only the old root.
            Screen screenSession = mScreens.get(0);
            mScreens.clear();
            if (screen != null) {
                mScreens.add(screen);
            } else {
                mScreens.add(screenSession);
            }
        } else {
            mScreens.add(screen);
        }
        if (screen != null) {
            reorderStackIfHasReturnAction(screen);
        }
        this.notifyDataSetChanged();
        setToLastScreen();
    }

    public List<Screen> getScreens() {
        // Returns the live list, so callers' changes reach the adapter without
        // notifyDataSetChanged.
        return mScreens;
    }
    
    public BBViewPager getmPager() {
        return mPager;
    }
}
