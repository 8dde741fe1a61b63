/*
 * Wraps a single Cliente under the key cliente. The field is null unless it is set.
 */
package ar.com.evsania.android.clavesinhouse.service.models;

import br.com.bb.android.models.Cliente;

import com.google.gson.annotations.SerializedName;

public class VerificarClienteActivoRs {

    @SerializedName("cliente")
    public Cliente cliente;

}
