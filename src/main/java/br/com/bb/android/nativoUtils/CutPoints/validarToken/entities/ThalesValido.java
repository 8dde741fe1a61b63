/*
 * Holds one string that Gson reads from the JSON key "string", exposed read-only.
 */
package br.com.bb.android.nativoUtils.CutPoints.validarToken.entities;

import com.google.gson.annotations.SerializedName;

public class ThalesValido {

    @SerializedName("string")
    private String jwtThales;

    public String getJwtThales() { return jwtThales; }
}
