/*
 * Carries a Usuario plus two flags, ingresoClaveATM and requiereCambioClave. Being boxed Booleans,
 * each flag is null rather than false when unset.
 */
package ar.com.evsania.android.clavesinhouse.service.models;

import br.com.bb.android.models.Usuario;

import com.google.gson.annotations.SerializedName;

public class VerificarUsuarioExistenteLoginRs {
    @SerializedName("usuario")
    public Usuario usuario;

    @SerializedName("ingresoClaveATM")
    public Boolean ingresoClaveATM;

    @SerializedName("requiereCambioClave")
    public Boolean requiereCambioClave;
}
