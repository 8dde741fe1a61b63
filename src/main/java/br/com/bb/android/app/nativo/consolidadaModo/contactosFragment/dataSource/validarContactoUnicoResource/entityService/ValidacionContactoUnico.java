package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.validarContactoUnicoResource.entityService;

import com.google.gson.annotations.SerializedName;

/**
 * Top-level wrapper keyed "Response" with a capital R. The nested object stays null when that key
 * is missing.
 */
public class ValidacionContactoUnico {

  @SerializedName("Response")
  private Response response;

  public ValidacionContactoUnico() {
  }

  public Response getResponse() {
    return this.response;
  }

}

/**
 *
 * Entity que manejaria el response del endpoint de
 * Validar Contactos Unico del Banco.
 *
 */
