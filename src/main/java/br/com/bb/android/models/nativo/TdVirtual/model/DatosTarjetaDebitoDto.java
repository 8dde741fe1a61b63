/*
 * Debit card data read from JSON, namely a card id, a debit card id and an apelido. Each one is
 * exposed through a plain getter and is null when its key is absent.
 */
package br.com.bb.android.models.nativo.TdVirtual.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatosTarjetaDebitoDto {
    @Expose
    @SerializedName("idTarjeta")
    private String idTarjeta;

    @Expose
    @SerializedName("idTarjetaDebito")
    String idTarjetaDebito;

    @Expose
    @SerializedName("apelido")
    String apelido;

    public String getIdTarjeta() {
        return this.idTarjeta;
    }

    public String getIdTarjetaDebito() {
        return idTarjetaDebito;
    }

    public String getApelido() {
        return apelido;
    }

}
