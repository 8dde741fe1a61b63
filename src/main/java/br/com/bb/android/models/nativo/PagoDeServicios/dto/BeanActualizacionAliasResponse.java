package br.com.bb.android.models.nativo.PagoDeServicios.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the alias update of an adhered service.
 */
public class BeanActualizacionAliasResponse {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }
}
