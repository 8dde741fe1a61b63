package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiciosAdheridos {
    @SerializedName("beanServiciosAdheridosResponse")
    @Expose
    private ServiciosAdheridosResponse serviciosAdheridosResponse;

    public ServiciosAdheridosResponse getBeanServiciosAdheridosResponse() {
        return serviciosAdheridosResponse;
    }

    @Override
    public String toString() {
        // Calls toString() directly, so the wrapped response must be non-null here.
        // ServiciosPendientes prints "null" instead.
        return "ServiciosAdheridos{" +
                "beanServiciosAdheridosResponse=" + serviciosAdheridosResponse.toString() +
                '}';
    }
}
