/*
 * Wrapper for the nested beanServiciosPendientesResponse object, which its getter returns
 * unchanged, or null when the key is absent.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiciosPendientes {
    @SerializedName("beanServiciosPendientesResponse")
    @Expose
    private ServiciosPendientesResponse serviciosPendientesResponse;

    public ServiciosPendientesResponse getServiciosPendientesResponse() {
        return serviciosPendientesResponse;
    }

    /**
     * String concatenation turns a missing nested response into the text null instead of throwing.
     */
    @Override
    public String toString() {
        return "ServiciosPendientes{" +
                "serviciosPendientesResponse=" + serviciosPendientesResponse +
                '}';
    }
}
