package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.components;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.bb.android.app.databinding.ModoModalListViewBinding;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto.Account;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

/**
 * Bottom sheet listing accounts. A tap goes straight to the callback, and this class dismisses
 * the sheet itself only when it was recreated without accounts.
 */
public class ModalAccountsListView extends BottomSheetDialogFragment {
    public static String TAG = "ModalBottomSheet";
    ModoModalListViewBinding binding;
    List<Account> accounts;
    AccountSelectedCallback callback;

    /**
     * Accounts and callback live only in fields, so each new instance must receive them again
     * before it is shown.
     */
    public ModalAccountsListView(List<Account> items, AccountSelectedCallback callback) {
        this.accounts = items;
        this.callback = callback;
    }

    /**
     * Used by the fragment manager when it recreates an open sheet (after a rotation, for example).
     * Such an instance has no accounts or callback, so it closes itself in onCreateView.
     */
    public ModalAccountsListView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (accounts == null) {
            dismiss();
        }

        binding = ModoModalListViewBinding.inflate(inflater, container, false);
        AccountsAdapter adapter = new AccountsAdapter(getContext(), accounts, callback);
        // Only this sheet draws dividers between rows; the categories sheet does not.
        binding.list.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.list.setAdapter(adapter);
        binding.list.setLayoutManager(new LinearLayoutManager(getActivity()));
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent is the sheet's container. Clearing its tint and colour leaves only this
        // layout's own background visible.
        View parent = (View) view.getParent();
        parent.setBackgroundTintMode(PorterDuff.Mode.CLEAR);
        parent.setBackgroundTintList(ColorStateList.valueOf(Color.TRANSPARENT));
        parent.setBackgroundColor(Color.TRANSPARENT);

    }

}
