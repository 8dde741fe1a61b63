/*
 * Reply wrapper holding the receipt under the JSON key comprobanteNativo; getComprobanteNativo
 * returns null when that key is absent.
 */
package br.com.bb.android.models.nativo.comprobante.dto;

import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeanComprobanteNativoResponse implements ServiciosBaseModel {

    /**
     * {@link ComprobanteNativoDto}
     */
    @SerializedName("comprobanteNativo")
    @Expose
    private ComprobanteNativoDto comprobanteNativo;

    public ComprobanteNativoDto getComprobanteNativo() {
        return comprobanteNativo;
    }

}
