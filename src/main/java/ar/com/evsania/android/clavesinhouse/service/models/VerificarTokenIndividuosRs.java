/*
 * The response type returned by verificarTokenIndividuos in the connector. resultado is a
 * primitive boolean that defaults to false.
 */
package ar.com.evsania.android.clavesinhouse.service.models;

import com.fasterxml.jackson.annotation.JsonRootName;
import com.google.gson.annotations.SerializedName;

@JsonRootName("ar.com.bp.token.modelo.VerificarTokenIndividuosRs")
public class VerificarTokenIndividuosRs {
    @SerializedName("resultado")
    public boolean resultado;
}
