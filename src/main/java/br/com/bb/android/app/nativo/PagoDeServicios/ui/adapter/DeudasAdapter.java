/*
 * Shows a list of debt entries, one row per DeudasAfipDto, each row showing its label, formatted
 * reference number and amount. onBindViewHolder hands each list element to DeudaViewHolder.bind. A
 * tap on a row reports that row's adapter position to the PagoServiciosListener, not the item
 * itself, so the listener has to look the item up in the same list.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.databinding.ItemPagoListaDeudaBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.base.BaseDataViewHolder;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.PagoServiciosListener;
import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.DeudasAfipDto;

import java.util.List;

public class DeudasAdapter extends RecyclerView.Adapter<BaseDataViewHolder> {
    /**
     * The list is kept by reference, not copied, so the owner must call a notify method after
     * changing it for the RecyclerView to show the change.
     */
    private final List<DeudasAfipDto> data;

    private final PagoServiciosListener pagoServiciosListener;

    public DeudasAdapter(List<DeudasAfipDto> data, PagoServiciosListener pagoServiciosListener) {
        this.data = data;

        this.pagoServiciosListener = pagoServiciosListener;
    }

    @Override
    public BaseDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored and a single holder type is
        // created.
        return new DeudaViewHolder(
                ItemPagoListaDeudaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                pagoServiciosListener);
    }

    @Override
    public void onBindViewHolder(BaseDataViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class DeudaViewHolder extends BaseDataViewHolder {

        private final ItemPagoListaDeudaBinding itemPagoListaDeudaBinding;

        public DeudaViewHolder(ViewBinding viewBinding, PagoServiciosListener pagoServiciosListener) {
            super(viewBinding.getRoot());
            // The cast requires the binding passed in to be an ItemPagoListaDeudaBinding; any
            // other binding type throws ClassCastException here.
            itemPagoListaDeudaBinding = (ItemPagoListaDeudaBinding) viewBinding;
            // pagoServiciosListener is not declared in this class, so this sets the field
            // inherited from BaseDataViewHolder.
            this.pagoServiciosListener = pagoServiciosListener;
        }

        @Override
        public void bind(ServiciosBaseModel itemModel) {
            // The cast holds because onBindViewHolder only passes elements of the DeudasAfipDto
            // list.
            DeudasAfipDto deudasAfipDto = (DeudasAfipDto) itemModel;

            itemPagoListaDeudaBinding.pagoAfiptituloDeuda.setText(deudasAfipDto.getLabel());
            itemPagoListaDeudaBinding.pagoServiciosListasValue.setText(deudasAfipDto.getsReferenceNumberFormat());
            itemPagoListaDeudaBinding.pagoServDeudaSaldoTxt.setText(deudasAfipDto.getAmount());

            // The click listener is set again on every bind. getBindingAdapterPosition is read
            // when the click happens, so it gives the row's current position, or
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            itemPagoListaDeudaBinding.getRoot()
                    .setOnClickListener(v -> pagoServiciosListener.onActionClick(getBindingAdapterPosition()));
        }

    }
}
