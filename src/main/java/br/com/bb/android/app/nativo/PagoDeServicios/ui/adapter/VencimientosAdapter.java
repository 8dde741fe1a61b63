/*
 * Shows pending due items in the same two modes as the adhered-services adapter: a list of DTOs,
 * one per row, or one status row built from a response. The layout id returned by getItemViewType
 * also serves as the view type that onCreateViewHolder turns into a holder.
 * SinVencimientosViewHolder is shared by both adapters for their single status rows. It takes the
 * informacion text view from whichever of four bindings it receives and fills it with the
 * response's error message.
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
import br.com.bb.android.app.databinding.ItemPreloadingPagoServiciosLayoutBinding;
import br.com.bb.android.app.databinding.ItemSinHistorialLayoutBinding;
import br.com.bb.android.app.databinding.ItemSinVencimientosLayoutBinding;
import br.com.bb.android.app.databinding.ItemVencimientosLayoutBinding;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.base.BaseDataViewHolder;
import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.PagoServiciosListener;
import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosAdheridosResponse;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosPendientesDto;
import br.com.bb.android.models.nativo.PagoDeServicios.dto.ServiciosPendientesResponse;
import br.com.bb.android.utils.StringUtil;

import java.util.List;

public class VencimientosAdapter extends RecyclerView.Adapter<BaseDataViewHolder> {

    /**
     * Rows for list mode; it stays null when the adapter is built from a response.
     */
    private List<ServiciosPendientesDto> vencimientosModelList;
    /**
     * When set, getItemCount returns 1 and that one row binds this response, even if the response
     * succeeded.
     */
    private ServiciosPendientesResponse serviciosPendientesResponseError;
    /**
     * Null in response mode; it is only passed to list-row holders.
     */
    private PagoServiciosListener pagoServiciosListener;

    public VencimientosAdapter(List<ServiciosPendientesDto> vencimientosModelList, PagoServiciosListener pagoServiciosListener) {
        this.vencimientosModelList = vencimientosModelList;
        this.pagoServiciosListener = pagoServiciosListener;
    }

    public VencimientosAdapter(ServiciosPendientesResponse serviciosPendientesResponseError) {
        this.serviciosPendientesResponseError = serviciosPendientesResponseError;
    }

    @Override
    public int getItemViewType(int position) {

        // The response is checked for failure first. Reaching the no-debits check therefore means
        // isSuccess returned true, and a successful response with no debits shows the no-due-items
        // row.
        if (serviciosPendientesResponseError != null && !serviciosPendientesResponseError.isSuccess())
            return R.layout.item_error_pago_servicios_layout;
        else if (serviciosPendientesResponseError != null && serviciosPendientesResponseError.hasNotDebits()) {
            return R.layout.item_sin_vencimientos_layout;
        } else {
            return R.layout.item_vencimientos_layout;
        }
    }

    @NonNull
    @Override
    public BaseDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // This must mirror the layout ids returned by getItemViewType; any other id falls through
        // to the error layout.
        if (viewType == R.layout.item_vencimientos_layout) {
            return new VencimientosViewHolder(ItemVencimientosLayoutBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false), pagoServiciosListener);
        } else if (viewType == R.layout.item_sin_vencimientos_layout) {
            // The no-due-items and error rows share SinVencimientosViewHolder, which finds its
            // text view from the binding type.
            return new SinVencimientosViewHolder(ItemSinVencimientosLayoutBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false));
        } else {
            return new SinVencimientosViewHolder(ItemErrorPagoServiciosLayoutBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent,
                    false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull BaseDataViewHolder holder, int position) {
        // In list mode the row binds the DTO at its index; in response mode the single row binds
        // the response.
        holder.bind(serviciosPendientesResponseError == null ? vencimientosModelList.get(position) : serviciosPendientesResponseError);
    }

    @Override
    public int getItemCount() {
        // Exactly one status row in response mode; in list mode one row per DTO, so an empty list
        // shows nothing.
        if (serviciosPendientesResponseError != null) {
            return 1;
        } else {
            return vencimientosModelList.size();
        }
    }


    /**
     * ViewHolder para cada servicio disponible para pago
     */
    public static class VencimientosViewHolder extends BaseDataViewHolder implements View.OnClickListener {

        private final ItemVencimientosLayoutBinding itemVencimientosLayoutBinding;
        public TextView nombreServicio;
        public TextView saldo;
        public TextView fechaVencimineto;
        public TextView codigo;

        public VencimientosViewHolder(ViewBinding itemBinding, PagoServiciosListener pagoServiciosListener) {
            super(itemBinding.getRoot());
            // The cast only holds for the binding inflated for the due-items view type in
            // onCreateViewHolder.
            itemVencimientosLayoutBinding = (ItemVencimientosLayoutBinding) itemBinding;

            nombreServicio = itemVencimientosLayoutBinding.nombreServicioTxt;
            fechaVencimineto = itemVencimientosLayoutBinding.fechaVencimientoTxt;
            saldo = itemVencimientosLayoutBinding.saldoServicioTxt;
            codigo = itemVencimientosLayoutBinding.informacionTxt;

            // The whole row is clickable.
            itemVencimientosLayoutBinding.getRoot().setOnClickListener(this);

            // Kept in the field inherited from BaseDataViewHolder so onClick can reach the
            // listener.
            this.pagoServiciosListener = pagoServiciosListener;
        }

        @Override
        public void bind(ServiciosBaseModel itemModel) {
            ServiciosPendientesDto vencimientoSelectedModel = (ServiciosPendientesDto) itemModel;

            nombreServicio.setText(vencimientoSelectedModel.getEftOriginCompanyShortDesc());
            // The amount is shown exactly as the DTO returns it; this holder does no formatting.
            saldo.setText((vencimientoSelectedModel.getAmount()));
            fechaVencimineto.setText(vencimientoSelectedModel.getVigencyDateTo());

            // The code line shows the target account name when one exists and the identification
            // otherwise. It is set on every bind so a recycled row never keeps the previous item's
            // value.
            if (StringUtil.isEmptyString(vencimientoSelectedModel.getTargetAccountName())) {
                codigo.setText(vencimientoSelectedModel.getIdentification());
            } else {
                codigo.setText(vencimientoSelectedModel.getTargetAccountName());
            }
        }

        @Override
        public void onClick(View v) {
            // Reports this row's current adapter position, which in list mode indexes the
            // constructor's list.
            this.pagoServiciosListener.onActionClick(getBindingAdapterPosition());
        }
    }


    /**
     * Holder for single status rows in both adapters. Only the binding it was built from is
     * stored; the other three binding fields stay null for the holder's lifetime.
     */
    public static class SinVencimientosViewHolder extends BaseDataViewHolder {

        private ItemSinHistorialLayoutBinding itemSinHistorialLayoutBinding = null;
        private ItemPreloadingPagoServiciosLayoutBinding itemPreloadingPagoServiciosLayoutBinding = null;
        private ItemSinVencimientosLayoutBinding itemSinVencimientosLayoutBinding = null;
        private ItemErrorPagoServiciosLayoutBinding itemErrorPagoServiciosLayoutBinding = null;
        public TextView informacion;


        public SinVencimientosViewHolder(ViewBinding view) {
            super(view.getRoot());
            // The binding's runtime type decides which layout's informacion view is used. Any
            // binding that matches none of the first three checks is cast to the error binding, so
            // another binding type would throw ClassCastException here.
            if (view instanceof ItemSinHistorialLayoutBinding) {
                itemSinHistorialLayoutBinding = (ItemSinHistorialLayoutBinding) view;
                informacion = itemSinHistorialLayoutBinding.informacionTxt;

            } else if (view instanceof ItemPreloadingPagoServiciosLayoutBinding) {
                itemPreloadingPagoServiciosLayoutBinding = (ItemPreloadingPagoServiciosLayoutBinding) view;
                informacion = itemPreloadingPagoServiciosLayoutBinding.informacionTxt;

            } else if (view instanceof ItemSinVencimientosLayoutBinding) {
                itemSinVencimientosLayoutBinding = (ItemSinVencimientosLayoutBinding) view;
                informacion = itemSinVencimientosLayoutBinding.informacionTxt;

            } else {
                itemErrorPagoServiciosLayoutBinding = (ItemErrorPagoServiciosLayoutBinding) view;
                informacion = itemErrorPagoServiciosLayoutBinding.informacionTxt;
            }
        }

        @Override
        public void bind(ServiciosBaseModel itemModel) {

            // For a pending-items response, a B50 error hides the error image and every case shows
            // the response's error message. That image exists only in the error binding, so this
            // branch expects a holder built from the error layout.
            if (itemModel instanceof ServiciosPendientesResponse) {

                ServiciosPendientesResponse serviciosPendientesResponse = (ServiciosPendientesResponse) itemModel;

                if (serviciosPendientesResponse.isErrorB50()) {
                    itemErrorPagoServiciosLayoutBinding.pagoServErrImg.setVisibility(View.GONE);
                }
                informacion.setText(serviciosPendientesResponse.getErrorMessage());


            } else if (itemModel instanceof ServiciosAdheridosResponse) {

                // An adhered-services response only sets the message text. Any other model type
                // leaves the row unchanged.
                ServiciosAdheridosResponse serviciosAdheridosResponse = (ServiciosAdheridosResponse) itemModel;
                informacion.setText(serviciosAdheridosResponse.getErrorMessage());
            }
        }
    }
}
