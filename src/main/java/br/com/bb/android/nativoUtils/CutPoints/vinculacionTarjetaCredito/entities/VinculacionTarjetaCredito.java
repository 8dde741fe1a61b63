/*
 * Holds the card-linking answer. The defaults (false, empty redireccion, empty status) are what a
 * caller sees when parsing stops early.
 */
package br.com.bb.android.nativoUtils.CutPoints.vinculacionTarjetaCredito.entities;

import com.google.gson.annotations.SerializedName;

public class VinculacionTarjetaCredito {

    @SerializedName("debeVincular")
    private Boolean debeVincular = false;

    @SerializedName("redireccion")
    private String redireccion = "";

    @SerializedName("status")
    private String status = "";

    public void setStatus(String status) { this.status = status; }

    /**
     * The check is case-insensitive, so "OK" also passes, while the default empty status does not.
     */
    public boolean hasStatusOK(){
        return status.equalsIgnoreCase("ok");
    }

    public Boolean getDebeVincular() {
        return debeVincular;
    }

    public void setDebeVincular(Boolean debeVincular) {
        this.debeVincular = debeVincular;
    }

    public String getRedireccion() {
        return redireccion;
    }

    public void setRedireccion(String redireccion) {
        this.redireccion = redireccion;
    }
}
