/*
 * Base view holder for RecyclerView rows that show BaseAction items; each subclass fills its row
 * in bind. The nested ErrorViewHolder casts its binding to the error-row layout and writes the
 * error's message into it.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.databinding.ItemErrorPagoServiciosLayoutBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.OnActionClickListener;
import br.com.bb.android.models.ErrorResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.BaseAction;

public abstract class BaseActionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Public and never set in this class; ErrorViewHolder declares its own private field with the
     * same name, which hides this one inside the subclass.
     */
    public OnActionClickListener onActionClickListener;

    public BaseActionViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(BaseAction baseAction);

    public static class ErrorViewHolder extends BaseActionViewHolder {
        private final ItemErrorPagoServiciosLayoutBinding itemErrorPagoServiciosLayoutBinding;
        private final OnActionClickListener onActionClickListener;

        public ErrorViewHolder(ViewBinding binding, OnActionClickListener onActionClickListener) {
            super(binding.getRoot());
            // Throws ClassCastException unless the adapter passes an
            // ItemErrorPagoServiciosLayoutBinding.
            this.itemErrorPagoServiciosLayoutBinding = (ItemErrorPagoServiciosLayoutBinding) binding;
            this.onActionClickListener = onActionClickListener;
        }

        @Override
        public void bind(BaseAction baseAction) {
            // Precondition: the adapter binds only ErrorResponse items to this holder; any other
            // BaseAction fails the cast.
            ErrorResponse error = (ErrorResponse) baseAction;
            itemErrorPagoServiciosLayoutBinding.informacionTxt.setText(error.getMessage());
        }
    }
}
