/*
 * Shows the main menu in a list and forwards user actions to its host. On view creation it
 * installs an empty MenuAdapter and asks MenuViewModel to load the menu. It observes the view
 * model's item list, and each emission replaces the adapter's contents. Selecting an option sends
 * that option's protocol action to the hosting activity through OnMenuItemClickListener, and the
 * logout button asks the view model to log out. The host drives the header and background through
 * changeHeaderAndBackgroundColor and setVisibilityHeaderRounded.
 */
package br.com.bb.android.app.nativo.redesign.menu.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentMainMenuBinding;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.app.nativo.redesign.home.ui.HomeActivity;
import br.com.bb.android.app.nativo.redesign.login.data.repository.LoginRepositoryImpl;
import br.com.bb.android.app.nativo.redesign.menu.ui.custom.MenuAdapter;
import br.com.bb.android.app.nativo.redesign.menu.ui.custom.model.MainMenuItem;
import br.com.bb.android.app.nativo.redesign.menu.ui.custom.model.MenuElement;
import br.com.bb.android.app.nativo.redesign.menu.viewModel.MenuViewModel;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends BaseDataBindingFragment<FragmentMainMenuBinding> {
    private OnMenuItemClickListener onMenuItemClickListener;

    private MenuViewModel viewModel;

    private boolean hasAccounts;

    public static MenuFragment newInstance() {
        return new MenuFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // getViewModel returns this field, so it is assigned before super.onCreate runs; the
        // factory builds MenuViewModel with a login repository.
        LoginRepositoryImpl loginRepository = new LoginRepositoryImpl();
        this.viewModel = new ViewModelProvider(
                this,
                new MenuViewModel.Factory(loginRepository))
                .get(MenuViewModel.class);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The hosting context must implement OnMenuItemClickListener; any other host makes this
        // cast throw ClassCastException on attach.
        onMenuItemClickListener = (OnMenuItemClickListener) context;

    }
    public interface OnMenuItemClickListener {
        void onMenuItemClick(String id);
    }

    @Override
    protected BaseViewModel getViewModel() {
        return viewModel;
    }

    private final View.OnClickListener callbackLogOut = view -> onLogOut();

    /**
     * Options without a protocol are ignored; otherwise the action of the wrapped protocol is
     * passed to the host as the item id.
     */
    private final MenuAdapter.OnSelectedOption callBackProtocol = protocol -> {
        if (protocol == null) return;
        onMenuItemClickListener.onMenuItemClick(protocol.getBBProtocol().getAction());
    };

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return FragmentMainMenuBinding.inflate(inflater, container, attachToRoot);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }

    public void changeHeaderAndBackgroundColor(boolean isDrawerOpen) {
        // hasAccounts is only set by setVisibilityHeaderRounded. While it is false, the header
        // keeps the visibility that call gave it. INVISIBLE keeps the header's space in the layout
        // while it is hidden.
        if(hasAccounts){
            int visibility = isDrawerOpen ? View.VISIBLE : View.INVISIBLE;
            _binding.headerRoundedView.setVisibility(visibility);
        }
        int color = isDrawerOpen ? R.color.colorMenuBackgroundWithDrawerOpened : R.color.colorMenuBackgroundWithDrawerClosed;
        _binding.contentMenu.setBackgroundColor(
                ResourcesCompat.getColor(getResources(),
                        color,
                        null));
    }

    /**
     * Both this method and changeHeaderAndBackgroundColor use _binding, so they may only be called
     * while the fragment's view exists.
     */
    public void setVisibilityHeaderRounded(boolean isVisible){
        hasAccounts = isVisible;
        _binding.headerRoundedView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void observables() {
        super.observables();
        // Observes with the view lifecycle owner, so the observer stops when the view is destroyed
        // and is added again when the view is recreated.
        viewModel._ListItems.observe(getViewLifecycleOwner(), this::evaluateItemsMenu);
    }

    @Override
    protected String getNameTag() {
        return "MenuFragment";
    }

    private void init() {
        // The adapter is set before loading so that evaluateItemsMenu finds it when items arrive;
        // the isAdded check skips loading when the fragment is not attached.
        setUpAdapter();

        if (isAdded()) {
            viewModel.loadMenu(getContext());
        }
    }

    private void setUpAdapter() {
        MenuAdapter adapter = new MenuAdapter(
                new ArrayList<>(),
                getContext(),
                callbackLogOut,
                callBackProtocol);

        _binding.listSectionMenuRecyclerView.setHasFixedSize(false);
        _binding.listSectionMenuRecyclerView.setNestedScrollingEnabled(false);
        _binding.listSectionMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        _binding.listSectionMenuRecyclerView.setAdapter(adapter);
    }

    private void evaluateItemsMenu(List<MainMenuItem<MenuElement>> items) {
        Log.i(getNameTag(), "evaluateItemsMenu -> items count:" + items.size());
        // With no adapter the items are not shown; otherwise the adapter swaps its whole list for
        // these items.
        if (_binding.listSectionMenuRecyclerView.getAdapter() != null) {
            ((MenuAdapter) _binding.listSectionMenuRecyclerView.getAdapter()).add(items);
        }
    }

    private void onLogOut() {
        // The hosting activity must be a HomeActivity for this cast.
        viewModel.executeLogOut((HomeActivity) getActivity());
    }
}
