package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope around the "beanConsolidadaPagoServicios" object. The getter returns null when that key
 * is absent.
 */
public class MostrarConsolidadaPagoServicios {

    @SerializedName("beanConsolidadaPagoServicios")
    @Expose
    private BeanConsolidadaPagoServicios beanconsolidadaPagoServicios;

    public BeanConsolidadaPagoServicios getBeanconsolidadaPagoServicios() {
        return beanconsolidadaPagoServicios;
    }
}
