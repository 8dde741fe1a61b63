/*
 * Shows one account from a list as a card, with its balance shown or hidden by an eye toggle and a
 * control that opens AccountsBottomSheetDialog to pick another account. When the view is created,
 * listeners are wired first. Next, the view model supplies the saved visibility flag and the index
 * of the account to show. The card is rendered last, and this order matters because rendering
 * reads accountBalance. A star pick in the sheet returns through accountCallback, which saves the
 * choice and redraws the card. Card taps and sheet row taps pass the account to
 * OnClickAccountListener. The account list is kept across recreation through the saved-state
 * bundle.
 */
package br.com.bb.android.app.nativo.redesign.account.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.FragmentSectionMyAccountBinding;
import br.com.bb.android.app.nativo.redesign.account.viewModel.AccountSectionViewModel;
import br.com.bb.android.app.nativo.redesign.base.BaseViewModel;
import br.com.bb.android.app.nativo.redesign.base.ui.dialog.BottomSheetBindingDialogFragment;
import br.com.bb.android.app.nativo.redesign.base.ui.fragment.BaseDataBindingFragment;
import br.com.bb.android.app.nativo.redesign.home.domain.model.Account;

import java.util.ArrayList;

public class AccountSectionFragment extends BaseDataBindingFragment<FragmentSectionMyAccountBinding> {

    private static final String ACCOUNT_SECTION_DATA = "ACCOUNT_SECTION_DATA";
    private OnClickAccountListener onClickAccountListener;
    private AccountSectionViewModel viewModel;
    /**
     * Starts from the view model in setUpData and is written back to it on every eye tap.
     */
    private boolean isAccountBalanceVisible;
    private ArrayList<Account> accounts;
    private Account accountBalance;
    /**
     * Index into accounts of the shown account; it is handed to the sheet so the same row is
     * starred there.
     */
    private int position = 0;
    private BroadcastReceiver myMceBroadcastReceiver;

    /**
     * The framework recreates fragments through this no-arg constructor, which leaves the listener
     * null until onAttach finds one.
     */
    public AccountSectionFragment() {
    }

    public AccountSectionFragment(OnClickAccountListener onClickAccountListener) {
        this.onClickAccountListener = onClickAccountListener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // After recreation the listener is taken from the host that implements it.
        if (onClickAccountListener == null) {
            if (getParentFragment() instanceof OnClickAccountListener) {
                onClickAccountListener = (OnClickAccountListener) getParentFragment();
            } else if (context instanceof OnClickAccountListener) {
                onClickAccountListener = (OnClickAccountListener) context;
            }
        }
    }

    public void setData(ArrayList<Account> accounts) {
        this.accounts = accounts;
    }

    /**
     * List and listener are kept only in fields, not in arguments; after recreation the list
     * returns through onSaveInstanceState and the listener through onAttach.
     */
    public static AccountSectionFragment newInstance(ArrayList<Account> accounts, OnClickAccountListener onClickAccountListener) {
        AccountSectionFragment fragment = new AccountSectionFragment(onClickAccountListener);
        fragment.setData(accounts);
        return fragment;
    }

    @Override
    public String getTitle(Context context) {
        return "";
    }

    @Override
    protected BaseViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentSectionMyAccountBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment and created here, before onViewCreated reads
        // it in setUpData.
        viewModel = new ViewModelProvider(this).get(AccountSectionViewModel.class);
        // On first creation the list comes from setData instead; a restore replaces it with the
        // saved copy.
        if (savedInstanceState != null) {
            ArrayList<Account> accounts = savedInstanceState.getParcelableArrayList(ACCOUNT_SECTION_DATA);
            setData(accounts);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList(ACCOUNT_SECTION_DATA, accounts);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setUpData must precede setUpViews, because showOrHideAccount dereferences accountBalance
        // and setVisibilityAllAccounts reads accounts.
        setUpListeners();
        setUpData();
        setUpViews();
    }

    private void setUpListeners() {
        // Forwards whichever account is currently shown, which changes after a pick in the sheet.
        _binding.cardAccount.setOnClickListener(v -> goToAccountDetailsTela());

        _binding.showAccountContainer.setOnClickListener(v -> invokeBottomSheetDialogAllAccounts());

        // The flag is flipped first so that the redraw and the stored value both use the new
        // state.
        _binding.eyeVisibilityImage.setOnClickListener(v -> {
            isAccountBalanceVisible = !isAccountBalanceVisible;
            showOrHideAccount();
            updateVisibility();
        });

    }

    private void setUpViews() {
        showOrHideAccount();
        setVisibilityAllAccounts();
    }

    private void setVisibilityAllAccounts() {
        // With exactly one account the picker control is INVISIBLE, so it still keeps its layout
        // space; any other size shows it.
        _binding.showAccountContainer.setVisibility(accounts.size() == 1 ? View.INVISIBLE : View.VISIBLE);
    }

    private void goToAccountDetailsTela() {
        if (onClickAccountListener != null) {
            onClickAccountListener.onClickAccount(accountBalance);
        }
    }

    private void invokeBottomSheetDialogAllAccounts() {
        // The current position is passed so that the sheet stars the account shown on this card.
        AccountsBottomSheetDialog bottomSheet = AccountsBottomSheetDialog.newInstance(accounts, position, accountCallback);
        bottomSheet.setOnClickAccountListener(account -> {
            if (onClickAccountListener != null) {
                onClickAccountListener.onClickAccount(account);
            }
        });
        bottomSheet.show(getChildFragmentManager(), bottomSheet.getNameTag());
    }

    /**
     * The lambda's position parameter shadows the field, hence this.position. Only the card texts
     * are redrawn; the eye icon and visibility flag stay as they were.
     */
    private final BottomSheetBindingDialogFragment.Callback<Account> accountCallback = (account, position) -> {
        viewModel.saveAccountSelected(account);
        accountBalance = account;
        this.position = position;
        setUpAccountBalance();
    };

    private void setUpData() {
        // getAccount's result is used directly as a list index, so it must fall within
        // 0..accounts.size()-1.
        isAccountBalanceVisible = viewModel.IsAccountBalanceVisible();

        position = viewModel.getAccount(accounts);
        accountBalance = accounts.get(position);
    }

    private void showOrHideAccount() {
        int drawableId = isAccountBalanceVisible ? R.drawable.ic_round_hide_eye : R.drawable.ic_round_show_eye;
        // A visible balance shows the hide-eye icon, offering the action that will hide it.
        _binding.eyeVisibilityImage.setImageDrawable(ResourcesCompat.getDrawable(requireActivity().getResources(), drawableId, null));

        setUpAccountBalance();
    }

    private void setUpAccountBalance() {
        // formattedBalance receives the toggle state, so the same account text changes with the
        // eye flag.
        _binding.mainAccountText.setText(accountBalance.formattedBalance(isAccountBalanceVisible));
        _binding.tvAccountText.setText(accountBalance.getAccountTypeFormatted());
        _binding.tvAccountNumber.setText(accountBalance.getAccountNumberFormatted());
    }

    private void updateVisibility() {
        viewModel.setVisibilityAccountBalance(isAccountBalanceVisible);
    }

    public interface OnClickAccountListener {
        void onClickAccount(Account account);
    }

    @Override
    protected String getNameTag() {
        return "AccountSectionFragment";
    }
}
