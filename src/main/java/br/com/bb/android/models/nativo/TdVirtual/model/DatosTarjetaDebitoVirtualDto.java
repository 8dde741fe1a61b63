/*
 * Virtual debit card details mapped from JSON, namely card id, expiry date, CVV and name. isDataOk
 * checks that all four came back filled.
 */
package br.com.bb.android.models.nativo.TdVirtual.model;

import br.com.bb.android.utils.StringUtil;

import com.google.gson.annotations.SerializedName;

public class DatosTarjetaDebitoVirtualDto {
    @SerializedName("idTarjeta")
    private String idTarjeta;

    @SerializedName("fechaVencimiento")
    private String fechaVencimiento;

    @SerializedName("cvv")
    private String cvv;

    @SerializedName("nombre")
    private String nombre;

    public String getIdTarjeta() {
        return idTarjeta;
    }

    public String getFechaVencimiento() {
        return fechaVencimiento;
    }

    public String getCvv() {
        return cvv;
    }

    public String getNombre() {
        return nombre;
    }

    public boolean isDataOk() {
        // All four fields must be non-empty by StringUtil; a single empty one, such as a blank cvv
        // with the other three set, makes the result false.
        return !StringUtil.isEmptyString(idTarjeta) && !StringUtil.isEmptyString(fechaVencimiento)
                && !StringUtil.isEmptyString(cvv) && !StringUtil.isEmptyString(nombre);
    }
}
