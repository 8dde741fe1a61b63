/*
 * Read-only RecyclerView adapter that lists receipt entries as title/value pairs. It keeps the
 * list it was given and creates one holder per row from the item binding. Each holder writes the
 * pair's title and value into two text views, and rows have no click handling.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.databinding.ItemPagoServiciosComprobanteBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.base.BaseDataViewHolder;
import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;
import br.com.bb.android.models.nativo.comprobante.dto.ParametersValuePair;

import java.util.List;

public class ComprobanteAdapter extends RecyclerView.Adapter<BaseDataViewHolder> {

    /**
     * Held by reference and never modified here, so the caller must call a notify method after
     * editing it.
     */
    private final List<ParametersValuePair> data;

    public ComprobanteAdapter(List<ParametersValuePair> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public BaseDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ComprobanteViewHolder(ItemPagoServiciosComprobanteBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDataViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ComprobanteViewHolder extends BaseDataViewHolder {

        private final ItemPagoServiciosComprobanteBinding itemPagoServiciosComprobanteBinding;


        /**
         * The binding is cast, so only an ItemPagoServiciosComprobanteBinding may be passed.
         */
        public ComprobanteViewHolder(@NonNull ViewBinding binding) {
            super(binding.getRoot());
            this.itemPagoServiciosComprobanteBinding = (ItemPagoServiciosComprobanteBinding) binding;
        }
        @Override
        public void bind(ServiciosBaseModel itemModel) {
            // bind takes any ServiciosBaseModel but casts it, so any other model type throws
            // ClassCastException.
            ParametersValuePair item = (ParametersValuePair) itemModel;
            itemPagoServiciosComprobanteBinding.pagoServiciosListasTitulo.setText(item.getTitle());
            itemPagoServiciosComprobanteBinding.pagoServiciosListasValue.setText(item.getValue());
        }
    }
}
