/*
 * Describes one debit account read from JSON, with read-only accessors. toTelaParams flattens part
 * of it into a query-style string of key=value pairs.
 */
package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import br.com.bb.android.models.nativo.PagoDeServicios.ServiciosBaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CuentasDebitoDto implements ServiciosBaseModel{

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("numeroCuenta")
    @Expose
    private String numeroCuenta;
    @SerializedName("numeroCuentaFormateado")
    @Expose
    private String numeroCuentaFormateado;
    @SerializedName("tipoCuenta")
    @Expose
    private String tipoCuenta;
    @SerializedName("saldo")
    @Expose
    private String saldo;


    public String getId() {
        return id;
    }

    public String getNumeroCuenta() {
        return numeroCuenta;
    }

    public String getSaldo() {
        return saldo;
    }

    public String getNumeroCuentaFormateado() {
        return numeroCuentaFormateado;
    }

    public String getTipoCuenta() {
        return tipoCuenta;
    }

    /**
     * Joins four fields as key=value pairs separated by &, without URL encoding, and leaves out
     * tipoCuenta. For example, id 7, numeroCuenta 123, saldo 10.5 and numeroCuentaFormateado 1-23
     * give id=7&numeroCuenta=123&saldo=10.5&numeroCuentaFormateado=1-23. A null field prints as
     * the text null.
     */
    @Override
    public String toTelaParams() {
        return "id=" + id + "&numeroCuenta=" + numeroCuenta + "&saldo=" + saldo +
                "&numeroCuentaFormateado=" + numeroCuentaFormateado;
    }
}
