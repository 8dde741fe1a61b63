/*
 * Wrapper for the debit card reply: the card data sits under the JSON key BeanDatosTarjetaDebito
 * and is null when that key is absent.
 */
package br.com.bb.android.models.nativo.TdVirtual.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeanDatosTarjetaDebito {
    @Expose
    @SerializedName("BeanDatosTarjetaDebito")
    private DatosTarjetaDebitoDto datosTarjetaDebitoDto;

    public DatosTarjetaDebitoDto getDatosTarjetaDebito() {
        return datosTarjetaDebitoDto;
    }

}
