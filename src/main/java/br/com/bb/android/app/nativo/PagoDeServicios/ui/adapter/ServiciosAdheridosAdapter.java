/*
 * Fills a RecyclerView with either a list of adhered services or a single status row built from
 * one response. The two constructors set the mode: the list constructor leaves the response null,
 * so each row binds the DTO at its index, while the response constructor makes the adapter show
 * exactly one row bound to that response. getItemViewType returns a layout id that
 * onCreateViewHolder maps back to a holder, so the two methods must stay in step. Taps on list
 * rows send the row's adapter position to the listener.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;
import br.com.bb.android.app.databinding.ItemErrorPagoServiciosLayoutBinding;
import br.com.bb.android.app.databinding.ItemServiciosAdheridosLayoutBinding;
import br.com.bb.android.app.databinding.ItemSinHistorialLayoutBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.base.BaseDataViewHolder;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.PagoServiciosListener;
import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosAdheridosDto;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosAdheridosResponse;
import br.com.bb.android.utils.StringUtil;

import java.util.List;

public class ServiciosAdheridosAdapter extends RecyclerView.Adapter<BaseDataViewHolder> {

    /**
     * Data for list mode; it stays null in response mode, and getItemCount and onBindViewHolder do
     * not read it then.
     */
    private List<ServiciosAdheridosDto> serviciosAdheridosModelList;
    /**
     * A non-null value switches the adapter to single-row mode. It can hold a successful response
     * too, which produces the no-history row.
     */
    private ServiciosAdheridosResponse serviciosAdheridosResponseError;
    /**
     * Null in response mode; only the list-row holder receives it.
     */
    private PagoServiciosListener pagoServiciosListener;

    public ServiciosAdheridosAdapter(List<ServiciosAdheridosDto> serviciosAdheridosModelList, PagoServiciosListener pagoServiciosListener) {
        this.serviciosAdheridosModelList = serviciosAdheridosModelList;
        this.pagoServiciosListener = pagoServiciosListener;
    }

    public ServiciosAdheridosAdapter(ServiciosAdheridosResponse serviciosAdheridosResponseError) {
        this.serviciosAdheridosResponseError = serviciosAdheridosResponseError;
    }

    @Override
    public int getItemViewType(int position) {
        // Layout ids double as view-type ids. A failed response gives the error row, and a
        // successful one without an accession gives the no-history row. Every other case, list
        // mode included, uses the list-row layout.
        if (serviciosAdheridosResponseError != null && !serviciosAdheridosResponseError.isSuccess()) {
            return R.layout.item_error_pago_servicios_layout;
        } else if (serviciosAdheridosResponseError != null && serviciosAdheridosResponseError.isSuccess() && !serviciosAdheridosResponseError.hasEftAccession()) {
            return R.layout.item_sin_historial_layout;
        } else {
            return R.layout.item_servicios_adheridos_layout;
        }
    }

    @NonNull
    @Override
    public BaseDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The no-history and error rows both reuse VencimientosAdapter's
        // SinVencimientosViewHolder, which finds its text view from the binding type it is given.
        if (viewType == R.layout.item_servicios_adheridos_layout) {
            return new ServiciosAdheridosViewHolder(ItemServiciosAdheridosLayoutBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent, false), pagoServiciosListener);
        } else if (viewType == R.layout.item_sin_historial_layout) {
            return new VencimientosAdapter.SinVencimientosViewHolder(ItemSinHistorialLayoutBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent, false));
        } else {
            // Any view type other than the two checked above lands here and inflates the error
            // layout.
            return new VencimientosAdapter.SinVencimientosViewHolder(ItemErrorPagoServiciosLayoutBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseDataViewHolder holder, int position) {
        // In list mode the row binds the DTO at its position; in response mode the single row
        // binds the response object itself.
        holder.bind(serviciosAdheridosResponseError == null ? serviciosAdheridosModelList.get(position) : serviciosAdheridosResponseError);
    }

    @Override
    public int getItemCount() {
        // Response mode always shows exactly one row. List mode shows one row per DTO, so an empty
        // list shows no rows.
        if (serviciosAdheridosResponseError != null) {
            return 1;
        } else {
            return serviciosAdheridosModelList.size();
        }
    }

    /**
     * ViewHolder para cada servicio disponible para pago
     */
    public static class ServiciosAdheridosViewHolder extends BaseDataViewHolder implements View.OnClickListener {

        private final ItemServiciosAdheridosLayoutBinding itemServiciosAdheridosLayoutBinding;
        public TextView nombreServicio;
        public TextView nroIdentificacion;
        public TextView alias;

        public ServiciosAdheridosViewHolder(ViewBinding itemBinding, PagoServiciosListener pagoServiciosListener) {
            super(itemBinding.getRoot());
            // The cast needs the binding to come from the adhered-service layout, which is what
            // onCreateViewHolder passes for this view type.
            itemServiciosAdheridosLayoutBinding = (ItemServiciosAdheridosLayoutBinding) itemBinding;

            nombreServicio = itemServiciosAdheridosLayoutBinding.nombreServicioAdheridoTxt;
            nroIdentificacion = itemServiciosAdheridosLayoutBinding.nroIdentificacionTxt;
            alias = itemServiciosAdheridosLayoutBinding.aliasTxt;

            // The whole row is clickable, not just one of its text views.
            itemServiciosAdheridosLayoutBinding.getRoot().setOnClickListener(this);

            // Stored in a field inherited from BaseDataViewHolder, since this static class cannot
            // reach the adapter's own field; onClick reads it.
            this.pagoServiciosListener = pagoServiciosListener;
        }

        @Override
        public void bind(ServiciosBaseModel itemModel) {
            // This cast only holds for rows bound in list mode, where the model is a
            // ServiciosAdheridosDto.
            ServiciosAdheridosDto serviciosAdheridosModel = (ServiciosAdheridosDto) itemModel;
            nombreServicio.setText(serviciosAdheridosModel.getEftOriginCompanyOriginCustomerName());
            nroIdentificacion.setText(serviciosAdheridosModel.getIdentification());
            // Holders are recycled, so both branches set visibility. Without the GONE branch, a
            // row whose target account name is empty could still show the alias left over from the
            // item it displayed before.
            if (!StringUtil.isEmptyString(serviciosAdheridosModel.getTargetAccountName())) {
                alias.setText(serviciosAdheridosModel.getTargetAccountName());
                alias.setVisibility(View.VISIBLE);
            } else {
                this.alias.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // The position can be RecyclerView.NO_POSITION (-1) while the item is being removed or
            // updates are pending; such clicks are ignored, since in list mode the position
            // indexes the constructor's list.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            this.pagoServiciosListener.onActionClick(position);
        }
    }

}
