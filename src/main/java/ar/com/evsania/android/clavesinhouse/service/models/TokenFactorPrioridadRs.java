/*
 * Holds four string values that can only be read through getters, with ObtenerFactoresYPrioridad
 * as the Jackson root name.
 */
package ar.com.evsania.android.clavesinhouse.service.models;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.google.gson.annotations.SerializedName;

@JsonRootName("ObtenerFactoresYPrioridad")
public class TokenFactorPrioridadRs {

    public String getPrioridad() {
        return prioridad;
    }

    public String getTarjetaCoordenadas() {
        return tarjetaCoordenadas;
    }

    public String getTokenSms() {
        return tokenSms;
    }

    public String getTokenVirtual() {
        return tokenVirtual;
    }

    /**
     * The JSON key is priordad while the field is prioridad. The annotation, not the field name,
     * sets the key that is matched.
     */
    @SerializedName("priordad")
    private String prioridad;

    @SerializedName("tokenSms")
    private String tokenSms;

    /**
     * The key tarjetaCoordenas differs from the field name tarjetaCoordenadas. Keep the annotation
     * in step with the payload.
     */
    @SerializedName("tarjetaCoordenas")
    private String tarjetaCoordenadas;

    @SerializedName("tokenVirtual")
    private String tokenVirtual;

}
