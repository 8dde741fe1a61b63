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
        // Uses string concatenation, so a missing wrapped response prints "null".
        // ServiciosPendientes prints "null" as well.
        return "ServiciosAdheridos{" +
                "beanServiciosAdheridosResponse=" + serviciosAdheridosResponse +
                '}';
    }
}
