/*
 * RecyclerView adapter listing debit accounts, each row showing the formatted account number and
 * the balance. The listener given to the adapter is handed to every holder it creates. A tap on a
 * row reports that row's position rather than the account, so the receiver has to map it back to
 * the list it supplied.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.databinding.ItemPagoListaCuentaBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.base.BaseDataViewHolder;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.PagoServiciosListener;
import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.CuentasDebitoDto;

import java.util.List;

public class CuentasAdapter extends RecyclerView.Adapter<BaseDataViewHolder> {

    private final List<CuentasDebitoDto> data;
    /**
     * Although not final, it is assigned only in the constructor, and every holder created
     * receives this same instance.
     */
    private PagoServiciosListener pagoServiciosListener;

    public CuentasAdapter(List<CuentasDebitoDto> data, PagoServiciosListener pagoServiciosListener) {
        this.data = data;
        this.pagoServiciosListener = pagoServiciosListener;
    }

    @NonNull
    @Override
    public BaseDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CuentasViewHolder(ItemPagoListaCuentaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), pagoServiciosListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDataViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class CuentasViewHolder extends BaseDataViewHolder {

        private final ItemPagoListaCuentaBinding itemPagoListaCuentaBinding;

        public CuentasViewHolder(@NonNull ViewBinding binding, PagoServiciosListener pagoServiciosListener) {
            super(binding.getRoot());
            this.itemPagoListaCuentaBinding = (ItemPagoListaCuentaBinding) binding;
            // The listener is stored in a field inherited from BaseDataViewHolder, since this
            // class declares none.
            this.pagoServiciosListener = pagoServiciosListener;
        }

        @Override
        public void bind(ServiciosBaseModel itemModel) {
            CuentasDebitoDto item = (CuentasDebitoDto) itemModel;
            itemPagoListaCuentaBinding.pagoAfiptituloCuenta.setText(item.getNumeroCuentaFormateado());
            itemPagoListaCuentaBinding.pagoAfipSaldoCuentaTxt.setText(item.getSaldo());
            // The position is read when the click happens, so it reflects the row's current place.
            // It can be RecyclerView.NO_POSITION (-1) while the row is being removed.
            itemPagoListaCuentaBinding.getRoot().setOnClickListener(v -> pagoServiciosListener.onActionClick(getBindingAdapterPosition()));
        }
    }
}
