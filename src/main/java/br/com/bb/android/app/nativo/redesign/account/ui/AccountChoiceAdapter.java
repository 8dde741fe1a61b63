/*
 * Lists accounts as rows showing balance, type and number, and gives a filled star only to the row
 * whose index equals the position passed at construction. Each holder gets the adapter's
 * account-click listener and the first entry of the callback list when it is created. A tap on the
 * row body reports the account to the listener, and a tap on the star reports the account and its
 * position to the callback. Holders copy the listener at creation, so setOnClickAccountListener
 * must be called before the list creates its rows.
 */
package br.com.bb.android.app.nativo.redesign.account.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ItemAccountChoiceBinding;
import br.com.bb.android.app.nativo.redesign.base.ui.adapter.BaseAdapter;
import br.com.bb.android.app.nativo.redesign.home.domain.model.Account;

import java.util.List;

public class AccountChoiceAdapter extends BaseAdapter<Account, AccountChoiceAdapter.AccountChoiceViewHolder> {

    /**
     * The starred index is fixed for the adapter's life, so showing a new selection needs a new
     * adapter.
     */
    private final int positionSelected;
    private AccountSectionFragment.OnClickAccountListener onClickAccountListener;

    public AccountChoiceAdapter(int positionSelected, List<Account> listItems, Context context, List<Callback<Account>> callbackList) {
        super(listItems, context, callbackList);
        this.positionSelected = positionSelected;
    }

    public void setOnClickAccountListener(AccountSectionFragment.OnClickAccountListener onClickAccountListener) {
        this.onClickAccountListener = onClickAccountListener;
    }

    @Override
    public AccountChoiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_account_choice, parent, false);

        AccountChoiceViewHolder viewHolder = new AccountChoiceViewHolder(ItemAccountChoiceBinding.bind(view));
        // Only index 0 of the callback list is used; with an empty list the holder's callback
        // stays null and star taps do nothing.
        viewHolder.setOnClickAccountListener(onClickAccountListener);
        if (!callbacks.isEmpty()) {
            viewHolder.setCallback(callbacks.get(0));
        }
        return viewHolder;
    }

    public class AccountChoiceViewHolder extends BaseViewHolder<Account, ItemAccountChoiceBinding> {

        private Callback<Account> callback;
        private AccountSectionFragment.OnClickAccountListener onClickAccountListener;

        private AccountChoiceViewHolder(ViewBinding itemBinding) {
            super(itemBinding);
        }

        private void setCallback(Callback<Account> callback) {
            this.callback = callback;
        }

        public void setOnClickAccountListener(AccountSectionFragment.OnClickAccountListener onClickAccountListener) {
            this.onClickAccountListener = onClickAccountListener;
        }

        @Override
        public void bind(Account account, int position) {
            // For example, with positionSelected 2, only the row bound at position 2 gets
            // ic_round_star_enable.
            boolean isSelected = (positionSelected == position);

            // Both click handlers are reassigned on every bind, so a recycled holder reports the
            // account it currently shows rather than the one it first displayed.
            binding.container.setOnClickListener(v -> {
                if (onClickAccountListener != null) {
                    onClickAccountListener.onClickAccount(account);
                }
            });

            binding.choiceDocumentImage.setOnClickListener(v -> {
                if (callback != null) {
                    callback.callback(account, position);
                }
            });

            // The balance is shown as getBalance returns it, without the visibility flag that the
            // section card passes to formattedBalance.
            binding.mainAccountText.setText(account.getBalance());
            binding.tvAccountText.setText(account.getAccountTypeFormatted());
            binding.tvAccountNumber.setText(account.getAccountNumberFormatted());

            int iconId = isSelected ? R.drawable.ic_round_star_enable : R.drawable.ic_round_star_disable;
            binding.choiceDocumentImage.setImageResource(iconId);
        }
    }
}
