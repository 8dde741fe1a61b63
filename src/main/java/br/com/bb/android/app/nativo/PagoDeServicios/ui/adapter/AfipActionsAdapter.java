/*
 * Shows a fixed list of PagosAfipAction entries in a RecyclerView, each row as an icon, a label
 * and a bullet image. The adapter keeps the list and click listener it was given. Every holder it
 * creates receives that same listener, and binding a row wires a tap on its icon layout to report
 * that row's action back through it. Callers can read the backing list through getItems().
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.databinding.ItemActionPagoServiciosAfipBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.model.PagosAfipAction;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.base.BaseActionViewHolder;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.OnActionClickListener;
import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;

import java.util.List;

public class AfipActionsAdapter extends RecyclerView.Adapter<BaseActionViewHolder> {

    /**
     * Held by reference, not copied, so the caller's own edits appear only after a notify call.
     */
    private final List<PagosAfipAction> items;
    private final OnActionClickListener onActionClickListener;

    public AfipActionsAdapter(List<PagosAfipAction> items, OnActionClickListener onActionClickListener) {
        this.items = items;
        this.onActionClickListener = onActionClickListener;
    }

    public List<PagosAfipAction> getItems() {
        return items;
    }

    @NonNull
    @Override
    public BaseActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new PagoAfipActionsViewHolder(
                ItemActionPagoServiciosAfipBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false), onActionClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseActionViewHolder holder, int position) {
        PagosAfipAction item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PagoAfipActionsViewHolder extends BaseActionViewHolder {

        private final ItemActionPagoServiciosAfipBinding binding;

        /**
         * The binding is cast to ItemActionPagoServiciosAfipBinding, so any other binding throws
         * ClassCastException. The listener goes into a field inherited from BaseActionViewHolder,
         * since this class declares none.
         */
        public PagoAfipActionsViewHolder(@NonNull ViewBinding binding, OnActionClickListener onActionClickListener) {
            super(binding.getRoot());

            this.binding = (ItemActionPagoServiciosAfipBinding) binding;
            this.onActionClickListener = onActionClickListener;
        }

        @Override
        public void bind(BaseAction action) {
            // bind accepts any BaseAction but casts it, so only PagosAfipAction items may reach
            // this holder.
            PagosAfipAction item = (PagosAfipAction) action;
            binding.pagoAfipIcon.setImageDrawable(ResourcesCompat.getDrawable(binding.pagoAfipIcon.getResources(), item.getIcon(), null));
            binding.pagoAfipTxt.setText(item.getText());
            binding.pagoAfipBullet.setImageDrawable(ResourcesCompat.getDrawable(binding.pagoAfipIcon.getResources(), item.getBullet(), null));
            // Only the icon layout is clickable, and the click reports the action item itself
            // rather than its position.
            binding.layoutIconServiceAfip.setOnClickListener(v -> onActionClickListener.onActionClick(item));
        }
    }


}
