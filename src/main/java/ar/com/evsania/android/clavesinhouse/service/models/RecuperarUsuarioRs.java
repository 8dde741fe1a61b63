/*
 * Holds the success flag. A primitive boolean stays false unless it is set.
 */
package ar.com.evsania.android.clavesinhouse.service.models;

import com.google.gson.annotations.SerializedName;

public class RecuperarUsuarioRs {
    @SerializedName("success")
    public boolean success;
}
