/*
 * Wraps one Usuario under the key usuario. The field is null unless it is set.
 */
package ar.com.evsania.android.clavesinhouse.service.models;

import br.com.bb.android.models.Usuario;

import com.google.gson.annotations.SerializedName;

public class VerificarUsuarioExistenteRs {

    @SerializedName("usuario")
    public Usuario usuario;

}
