/*
 * Exposes respuesta for reading only. It is a boxed Boolean, so it is null when unset, and callers
 * must check it before unboxing.
 */
package ar.com.evsania.android.clavesinhouse.service.models;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.google.gson.annotations.SerializedName;

@JsonRootName("ValidarTokenVirtual")
public class ValidarTokenRs {

    @SerializedName("respuesta")
    private Boolean respuesta;

    public Boolean getRespuesta() {
        return respuesta;
    }

}
