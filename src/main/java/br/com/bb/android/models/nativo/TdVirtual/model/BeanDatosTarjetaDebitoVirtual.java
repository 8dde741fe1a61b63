/*
 * Wrapper for the virtual debit card reply, holding the object under the JSON key
 * BeanDatosTarjetaDebitoVirtual; the getter returns null when the key is missing.
 */
package br.com.bb.android.models.nativo.TdVirtual.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BeanDatosTarjetaDebitoVirtual {

    @Expose
    @SerializedName("BeanDatosTarjetaDebitoVirtual")
    private DatosTarjetaDebitoVirtualDto datosTarjetaDebitoVirtualDto;

    public DatosTarjetaDebitoVirtualDto getTarjetaDebitoVirtualDTO() {
        return datosTarjetaDebitoVirtualDto;
    }

}
