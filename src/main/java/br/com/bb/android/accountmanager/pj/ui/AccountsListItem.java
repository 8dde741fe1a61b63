/*
 * A LinearLayout that inflates the account row layout into itself and keeps references to its
 * branch text, account text and divider; the getters return null until buildAttributes has run.
 */
package br.com.bb.android.accountmanager.pj.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.bb.android.accountmanager.R;

public class AccountsListItem extends LinearLayout {

    private TextView tvBranch;
    private TextView tvAccount;
    private LinearLayout mLLDivider;

    public AccountsListItem(Context context) {
        super(context);
    }

    public void buildAttributes(Context context, ViewGroup viewGroup) {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li;
        li = (LayoutInflater) context.getSystemService(infService);
        // The parent supplies layout params only; attachToRoot is false, so the inflated view is
        // added to this item below.
        View v = li.inflate(R.layout.accounts_item, viewGroup, false);

        setTvBranch((TextView) v.findViewById(R.id.agData));
        setTvAccount((TextView) v.findViewById(R.id.ccData));
        setLLDivider((LinearLayout) v.findViewById(R.id.accounts_divider));

        this.addView(v);
    }

    public TextView getTvBranch() {
        return tvBranch;
    }

    public void setTvBranch(TextView tvBranch) {
        this.tvBranch = tvBranch;
    }

    public TextView getTvAccount() {
        return tvAccount;
    }

    public void setTvAccount(TextView tvAccount) {
        this.tvAccount = tvAccount;
    }

    public LinearLayout getLLDivider() {
        return mLLDivider;
    }

    public void setLLDivider(LinearLayout linearLayout) {
        this.mLLDivider = linearLayout;
    }
}
