/*
 * Holds the resultado flag. A primitive boolean stays false unless it is set.
 */
package ar.com.evsania.android.clavesinhouse.service.models;

import com.google.gson.annotations.SerializedName;

public class RegistrarNuevoUsuarioRs {
    @SerializedName("resultado")
    public boolean resultado;
}
