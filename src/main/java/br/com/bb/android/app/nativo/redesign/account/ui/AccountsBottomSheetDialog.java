/*
 * Bottom sheet listing accounts through AccountChoiceAdapter, with the row at the given position
 * starred. A star tap reaches callbackSelectedItem, which passes the account and position to the
 * callback given to newInstance and then dismisses the sheet. A tap on a row body goes to
 * OnClickAccountListener and dismisses the sheet only when a listener is set. The account list and
 * position are saved across recreation; the callback and listener are kept only in fields.
 */
package br.com.bb.android.app.nativo.redesign.account.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.DialogAccountChoiceBinding;
import br.com.bb.android.app.nativo.redesign.base.ui.adapter.BaseAdapter;
import br.com.bb.android.app.nativo.redesign.base.ui.dialog.BottomSheetBindingDialogFragment;
import br.com.bb.android.app.nativo.redesign.home.domain.model.Account;
import br.com.bb.android.app.nativo.redesign.login.domain.model.DocumentLogin;

import java.util.ArrayList;
import java.util.List;

public class AccountsBottomSheetDialog extends BottomSheetBindingDialogFragment<DialogAccountChoiceBinding> {

    private ArrayList<Account> accounts;
    private int position;
    private AccountSectionFragment.OnClickAccountListener onClickAccountListener;

    private final static String ACCOUNTS_LIST_DATA = "ACCOUNTS_LIST_DATA";
    private final static String ACCOUNT_POSITION_DATA = "ACCOUNT_POSITION_DATA";

    /**
     * Stores the caller's callback in the inherited callback field that callbackSelectedItem later
     * invokes.
     */
    public void setData(ArrayList<Account> accounts, int position, Callback<Account> callback) {
        this.accounts = accounts;
        this.position = position;
        this.callback = callback;
    }

    public void setCallback(Callback<DocumentLogin> callback) {
        this.callback = callback;
    }

    public void setOnClickAccountListener(AccountSectionFragment.OnClickAccountListener onClickAccountListener) {
        this.onClickAccountListener = onClickAccountListener;
    }

    /**
     * The transparency and half-expanded flags are inherited settings, set before the sheet is
     * shown.
     */
    public static AccountsBottomSheetDialog newInstance(ArrayList<Account> accounts, int position, Callback<Account> callback) {
        AccountsBottomSheetDialog bottomSheetDialog = new AccountsBottomSheetDialog();
        bottomSheetDialog.hasTransparent = true;
        bottomSheetDialog.isHalfExpanded = true;
        bottomSheetDialog.setData(accounts, position, callback);
        return bottomSheetDialog;
    }

    @Override
    protected ViewBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return DialogAccountChoiceBinding.inflate(inflater, container, attachToParent);
    }

    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the list and position come back from the bundle; callback and listener are not
        // restored here, so after recreation they stay as the new instance holds them.
        if (savedInstanceState != null) {
            ArrayList<Account> accounts = savedInstanceState.getParcelableArrayList(ACCOUNTS_LIST_DATA);
            int position = savedInstanceState.getInt(ACCOUNT_POSITION_DATA);

            this.accounts = accounts;
            this.position = position;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelableArrayList(ACCOUNTS_LIST_DATA, accounts);
        outState.putInt(ACCOUNT_POSITION_DATA, position);
    }

    /**
     * Passed to the adapter, which reads only its first entry.
     */
    private final List<BaseAdapter.Callback<Account>> callbackList = new ArrayList<>();
    /**
     * The position parameter shadows the field; it is the adapter position of the tapped star.
     */
    private BaseAdapter.Callback<Account> callbackSelectedItem = (account, position) -> {
        Log.i(getNameTag(), account + " - position:" + position + " - callback:" + callback);

        if (callback != null) {
            callback.callback(account, position);
        }
        // The sheet closes after a star tap even when no callback is set.
        dismiss();
    };

    private void setUpAdapter() {

        // Each time the view is created the same callback is appended again; the adapter still
        // uses only index 0.
        if (callbackSelectedItem != null) {
            callbackList.add(callbackSelectedItem);
        }

        // The callback list is filled before the adapter is built, so every holder it creates
        // receives the star callback.
        AccountChoiceAdapter adapter = new AccountChoiceAdapter(position, accounts, requireContext(), callbackList);

        // Set before the adapter is attached, so every holder is created with this listener;
        // without an outer listener a row tap neither forwards nor dismisses.
        adapter.setOnClickAccountListener(account -> {
            if (onClickAccountListener != null) {
                onClickAccountListener.onClickAccount(account);
                dismiss();
            }
        });

        _binding.listAccountsRecyclerView.setHasFixedSize(false);
        _binding.listAccountsRecyclerView.setNestedScrollingEnabled(false);
        _binding.listAccountsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        _binding.listAccountsRecyclerView.setAdapter(adapter);
    }

    /**
     * Serves as the fragment tag when the sheet is shown and as the log tag in
     * callbackSelectedItem.
     */
    @Override
    public String getNameTag() {
        return "AccountsBottomSheetDialog";
    }
}
