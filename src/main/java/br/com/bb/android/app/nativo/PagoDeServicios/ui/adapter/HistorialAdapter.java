/*
 * Lists payment history rows, each showing date, time and amount, or a single "no history" row
 * when the adapter is built from an ErrorResponse. The mode depends on whether historialPagos is
 * null. The view type, item count and bound item all branch on that check, and onCreateViewHolder
 * picks the holder from the layout id returned as the view type. History rows report their adapter
 * position to the PagoServiciosListener on tap. The empty row shows the server message or a
 * default string.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ItemPagoServiciosHistorialBinding;
import br.com.bb.android.app.databinding.ItemSinHistorialLayoutBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.base.BaseDataViewHolder;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.PagoServiciosListener;
import br.com.bb.android.models.ErrorResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.HistorialPagosDto;
import br.com.bb.android.utils.StringUtil;

import java.util.List;

public class HistorialAdapter extends RecyclerView.Adapter<BaseDataViewHolder> {

    /**
     * This is null in error mode. Its null check is what separates the two modes, so it must stay
     * null when the error constructor is used.
     */
    private List<HistorialPagosDto> historialPagos;

    /**
     * The error constructor does not set this, so it stays null in error mode. Only history rows
     * use it.
     */
    private PagoServiciosListener pagoServiciosListener;

    /**
     * This is null in list mode. In error mode it is the item bound to the single row. If it is
     * itself null, SinHistorialViewHolder's instanceof check fails and the row keeps the text it
     * was inflated with.
     */
    private ErrorResponse errorResponse;
    public HistorialAdapter(List<HistorialPagosDto> historialPagos,
                            PagoServiciosListener pagoServiciosListener) {
        this.historialPagos = historialPagos;
        this.pagoServiciosListener = pagoServiciosListener;
    }

    /**
     * Leaves historialPagos null, which makes the adapter show exactly one "no history" row.
     */
    public HistorialAdapter(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;

    }

    @Override
    public int getItemViewType(int position) {
        if (historialPagos != null) {
            return R.layout.item_pago_servicios_historial;

        }else{
            return R.layout.item_sin_historial_layout;
        }
    }

    @NonNull
    @Override
    public BaseDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == R.layout.item_pago_servicios_historial) {
            return new HistorialViewHolder(
                    ItemPagoServiciosHistorialBinding
                            .inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    ,pagoServiciosListener);

        }else {
            return new SinHistorialViewHolder(
                    ItemSinHistorialLayoutBinding
                            .inflate(LayoutInflater.from(parent.getContext()), parent, false)
            );
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDataViewHolder holder, int position) {
        // With a list, the item is the history entry at that position. Without one, the item is
        // the error, which is only valid at position 0 because the count is 1.
        holder.bind(historialPagos != null ? historialPagos.get(position) : errorResponse);
    }

    @Override
    public int getItemCount() {
        // An empty but non-null list returns 0, so no row is shown at all, not even the "no
        // history" row. That row appears only when the error constructor is used.
        if (historialPagos != null) {
            return historialPagos.size();

        }else{
            return 1;
        }
    }

    public static class HistorialViewHolder extends BaseDataViewHolder {

        private final ItemPagoServiciosHistorialBinding itemPagoServiciosHistorialBinding;

        public HistorialViewHolder(ViewBinding viewBinding, PagoServiciosListener pagoServiciosListener) {
            super(viewBinding.getRoot());
            itemPagoServiciosHistorialBinding = (ItemPagoServiciosHistorialBinding) viewBinding;
            // pagoServiciosListener is the field inherited from BaseDataViewHolder, since it is
            // not declared here.
            this.pagoServiciosListener = pagoServiciosListener;

        }

        @Override
        public void bind(ServiciosBaseModel itemModel) {
            HistorialPagosDto historialPagosDto = (HistorialPagosDto) itemModel;
            itemPagoServiciosHistorialBinding.pagoServHistorialFechaTxt.setText(historialPagosDto.getDateStr());
            itemPagoServiciosHistorialBinding.pagoServHistorialHoraTxt.setText(historialPagosDto.getTimeStr());
            itemPagoServiciosHistorialBinding.pagoServHistorialSaldoTxt.setText(historialPagosDto.getAmount());

            // The position is read at click time, and the listener must map it back into the
            // history list.
            itemPagoServiciosHistorialBinding.getRoot().setOnClickListener(v -> pagoServiciosListener.onActionClick(getBindingAdapterPosition()));
        }
    }

    public static class SinHistorialViewHolder extends BaseDataViewHolder{
        private TextView informacion;

        public SinHistorialViewHolder(ViewBinding viewBinding) {
            super(viewBinding.getRoot());
            // Only this binding type provides informacionTxt, and onCreateViewHolder always passes
            // this type here.
            if (viewBinding instanceof ItemSinHistorialLayoutBinding){
                this.informacion = ((ItemSinHistorialLayoutBinding)viewBinding).informacionTxt;

            }

        }

        @Override
        public void bind(ServiciosBaseModel itemModel){
            // Any item that is not an ErrorResponse leaves the row's text unchanged.
            if (itemModel instanceof ErrorResponse) {
                ErrorResponse errorResponse = (ErrorResponse) itemModel;
                // Default text, replaced by the server message when there is one
                informacion.setText(R.string.sin_historial_de_pagos_str);
                // A message such as "" keeps the default text, while a message such as "No hay
                // pagos" replaces it.
                if(!StringUtil.isEmptyString(errorResponse.getMessage()))
                    informacion.setText(errorResponse.getMessage());

            }
        }
    }
}
