/*
 * RecyclerView adapter that shows each Account as a row with its caption and its balance,
 * formatted into an available-amount string. The list, Context and callback come from the caller
 * and are kept by reference. Rows are inflated from modo_cell_account, and tapping a row's layout
 * passes that row's Account to AccountSelectedCallback. The adapter itself neither keeps a
 * selection nor closes anything.
 */
package br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.android.app.R;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.entities.consultaContacto.Account;
import br.com.bb.android.app.nativo.consolidadaModo.envioDeDinero.ui.view.EnvioDineroFragment;

import java.util.List;

public class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.ViewHolder> {
    List<Account> list;
    Context ctx;
    AccountSelectedCallback callback;

    public AccountsAdapter(Context ctx, List<Account> list, AccountSelectedCallback callback) {
        this.list = list;
        this.ctx = ctx;
        this.callback = callback;
    }

    @NonNull
    @Override
    public AccountsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.modo_cell_account, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.cbu.setText(getItemAtPosition(position).getCaption());
        // Dots in the balance become commas before formatting, so "1500.50" reaches
        // EnvioDineroFragment.formatAmmountSting as "1500,50". The result fills the
        // monto_diponible string resource.
        holder.available.setText(ctx.getResources().getString(R.string.monto_diponible, EnvioDineroFragment.formatAmmountSting(getItemAtPosition(position).getBalance().replace(".", ","))));
        // The listener is replaced on every bind, so a recycled holder reports the Account at the
        // position it was last bound to.
        holder.layout.setOnClickListener(view -> callback.setAccountSelected(getItemAtPosition(position)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private Account getItemAtPosition(int positition) {
        return list.get(positition);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView cbu;
        TextView available;
        ConstraintLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cbu = itemView.findViewById(R.id.cardDetalleUsuarioTextName);
            available = itemView.findViewById(R.id.cardDetalleUsuariotextPhone);
            layout = itemView.findViewById(R.id.cardDetalleUsuario);
        }
    }
}
