/*
 * Abstract RecyclerView holder for ServiciosBaseModel rows; subclasses fill their views in bind
 * and may report clicks through a shared public listener field.
 */
package br.com.bb.android.app.nativo.PagoDeServicios.ui.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.bb.android.app.nativo.PagoDeServicios.ui.listener.PagoServiciosListener;
import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;

public abstract class BaseDataViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public and not set by the constructor, so the creator assigns it after construction; null
     * until then.
     */
    public PagoServiciosListener pagoServiciosListener;

    public BaseDataViewHolder(View itemView) {
        super(itemView);
    }


    public abstract void bind(ServiciosBaseModel serviciosBaseModel);
}
