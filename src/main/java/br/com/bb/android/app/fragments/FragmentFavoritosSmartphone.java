/*
 * Shows the favorites transaction menu inside the smartphone host activity and lets the user
 * switch an edit mode on and off through an action mode. onCreate takes the host's page adapter,
 * and onCreateView builds a menu from a ViewPagerAdapter that is given this adapter. onResume
 * hooks up the long-click listener and rebuilds the menu when a shared preference flag says
 * bookmarks changed. The action mode and the adapter's edit state are kept in step: pausing the
 * fragment or destroying the action mode turns editing off.
 */
package br.com.bb.android.app.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.MenuItemCompat;

import br.com.bb.android.BaseFragment;
import br.com.bb.android.app.R;
import br.com.bb.android.app.observer.ClickListenerObserverSmartphone;
import br.com.bb.android.app.telas.FragmentContainerActivitySmartphone;
import br.com.bb.android.app.telas.tabs.FinishActionModeCallback;
import br.com.bb.android.app.telas.tabs.PageSliderAdapter;
import br.com.bb.android.log.BBLog;
import br.com.bb.android.menu.MenuService;
import br.com.bb.android.menu.gui.Menu;
import br.com.bb.android.menu.gui.ViewPagerAdapter;
import br.com.bb.android.menu.gui.ViewPagerAdapterMenuCommonSmartphone;
import br.com.bb.android.utils.AndroidUtil;

public class FragmentFavoritosSmartphone extends BaseFragment implements ActionMode.Callback, FinishActionModeCallback {

    public static final String TAG = "FragmentFavoritosSmartphone";
    private static final int MENU_ITEM_FAVORITOS_FONT_SIZE = 10;
    private static final float MENU_ITEM_ICON_PERCENT = 0.5f;
    private PageSliderAdapter mAdapter;
    private Menu mMenuFavoritos;
    /**
     * Holds the last action mode started by a long click or by the edit menu item; it stays set
     * after that mode finishes.
     */
    private ActionMode mMode;
    /**
     * Flipped by the edit menu item and reset to false when the action mode is destroyed.
     */
    private boolean mEditMode;
    private LinearLayout mFavoritos;
    private ViewPagerAdapter mViewPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This cast is unchecked, so a host that is not a FragmentContainerActivitySmartphone
        // throws ClassCastException here.
        mAdapter = ((FragmentContainerActivitySmartphone)getActivity()).getAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // If the host is another type or has no smartphone content, nothing is inflated and null
        // is returned. mViewPagerAdapter then stays null, so onResume skips its setup.
        if (getActivity() != null && getActivity() instanceof FragmentContainerActivitySmartphone) {
            if (((FragmentContainerActivitySmartphone)getActivity()).hasSmartphoneContent()) {
                ((FragmentContainerActivitySmartphone)getActivity()).getPagerSlidingTabStrip()
                        .setFinishActionModeCallback(this);

                mFavoritos = (LinearLayout) inflater.inflate(R.layout.fragment_favoritos, container, false);
                LinearLayout content = (LinearLayout) mFavoritos.findViewById(R.id.favoritos_content);

                mViewPagerAdapter = createNewAdapter();

                // The empty-list text color and a 16dp top margin are set as static values on Menu
                // before createMenu builds the view.
                Menu.setItemListIsEmptyTextColor(getResources().getColor(br.com.bb.android.R.color.black));
                Menu.setItemListIsEmptyTopMargin((int) AndroidUtil.convertDipToPixel(16.0F, getActivity()));
                mMenuFavoritos = Menu.createMenu(mViewPagerAdapter, getActivity());

                content.addView(mMenuFavoritos);
                BBLog.d(TAG, "device running, Smartphone XML layout loaded.");
            }
        }
        return mFavoritos;
    }

    private ViewPagerAdapter createNewAdapter() {
        // Each call builds a new adapter for the favorites menu service path, wired to the host's
        // page adapter, with every item checked.
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapterMenuCommonSmartphone(getActivity().getSupportFragmentManager(), getActivity().getResources().getString(R.string.app_menu_transactional), "servico/ServicoMenuTransacoesFavoritas/menuTransacoesFavoritas",
                getActivity(), mAdapter);
        viewPagerAdapter.setTextColor(getActivity().getResources().getColor(R.color.dark_gray_color));
        viewPagerAdapter.setBackgroundColor(Color.WHITE);
        viewPagerAdapter.setTypeFamily("sans-serif");
        viewPagerAdapter.setIconPercentualSize(MENU_ITEM_ICON_PERCENT);
        viewPagerAdapter.setFontSizeFavoritos(MENU_ITEM_FAVORITOS_FONT_SIZE);
        viewPagerAdapter.setFontSize(MENU_ITEM_FAVORITOS_FONT_SIZE);
        viewPagerAdapter.setClickObserver(new ClickListenerObserverSmartphone());
        viewPagerAdapter.setAllItemsChecked(true);
        return viewPagerAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null when onCreateView skipped inflation, so there is nothing to wire up.
        if (mViewPagerAdapter == null) {
            return;
        }
        // A long click starts the action mode and puts the adapter into edit mode, then returns
        // true to consume the click.
        mViewPagerAdapter.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
               if (mViewPagerAdapter != null) {
                  mMode = getSupportActivity().startSupportActionMode(FragmentFavoritosSmartphone.this);
                  mViewPagerAdapter.setEditMode(true);
                  return true;
               }
               return false;
            }
        });
        // Rebuilds the menu if bookmarks were flagged as changed since the last resume.
        updateBookmarkedTransactions();
    }

    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        inflater.inflate(br.com.bb.android.accountmanager.R.menu.menu_favorites_edit, menu);
        final MenuItem menuItem = menu.findItem(br.com.bb.android.accountmanager.R.id.menu_favorites_edit);
        menuItem.getIcon();
        // While the search item is expanded, the edit item is hidden, and it shows again on
        // collapse. Both methods return true so the expand or collapse goes ahead.
        MenuItemCompat.OnActionExpandListener expandListener = new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                menuItem.setVisible(false);
                return true;
            }
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                menuItem.setVisible(true);
                return true;
            }
        };
        MenuItem searchItem = menu.findItem(br.com.bb.android.accountmanager.R.id.menu_search);
        MenuItemCompat.setOnActionExpandListener(searchItem,expandListener);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == br.com.bb.android.accountmanager.R.id.menu_favorites_edit) {
            mMode = getSupportActivity().startSupportActionMode(this);
            // Every tap starts a new action mode and flips mEditMode, so the value passed to the
            // adapter alternates between true and false.
            mEditMode = !mEditMode;
            mViewPagerAdapter.setEditMode(mEditMode);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Ends any open action mode and turns off the adapter's edit mode, so editing does not
        // carry over past a pause.
        if (mMode != null && mViewPagerAdapter != null){
            mMode.finish();
            mViewPagerAdapter.setEditMode(false);
        }
        super.onPause();
    }

    /**
     * Needs mFavoritos to be inflated already. removeAllViews also drops the inner
     * favoritos_content layout, and the rebuilt menu is added straight to mFavoritos.
     */
    public void reloadAdapter() {
        mViewPagerAdapter = createNewAdapter();

        mFavoritos.removeAllViews();
        Menu.setItemListIsEmptyTextColor(getResources().getColor(br.com.bb.android.R.color.black));
        Menu.setItemListIsEmptyTopMargin((int) AndroidUtil.convertDipToPixel(16.0F, getActivity()));
        mMenuFavoritos = Menu.createMenu(mViewPagerAdapter, getActivity());
        mFavoritos.addView(mMenuFavoritos);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, android.view.Menu menu) {
        // Returning true lets the action mode start; no menu items are added to it.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, android.view.Menu menu) {
        // Returning false means the action mode menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Returning false means no action item was handled here.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Whether the action mode ends by back, by pause or by finishActionMode, this clears both
        // the adapter's edit mode and the toggle.
        if (mViewPagerAdapter != null) {
            mViewPagerAdapter.setEditMode(false);
            mEditMode = false;
        }
    }

    private void updateBookmarkedTransactions() {
        SharedPreferences bookmarkedStatePreferences = getActivity().getSharedPreferences("bookmarked preference name", Context.MODE_PRIVATE);
        // Only a stored true value triggers a reload. The key is removed with the synchronous
        // commit, so the next resume does not rebuild again. The static
        // MenuService.sFavoritesVersionedMenu is also cleared before the rebuild.
        if(bookmarkedStatePreferences.contains("bookmarked state changed") && bookmarkedStatePreferences.getBoolean("bookmarked state changed", false)) {
            SharedPreferences.Editor editBookmarkedState = bookmarkedStatePreferences.edit();
            editBookmarkedState.remove("bookmarked state changed");
            editBookmarkedState.commit();

            MenuService.sFavoritesVersionedMenu = null;
            reloadAdapter();
        }
    }

    public ViewPagerAdapter getViewPagerAdapter() {
        return mViewPagerAdapter;
    }

    public ActionMode getActionMode() {
        return mMode;
    }

    @Override
    public void finishActionMode() {
        if (mMode != null) {
            mMode.finish();
        }
    }

}
