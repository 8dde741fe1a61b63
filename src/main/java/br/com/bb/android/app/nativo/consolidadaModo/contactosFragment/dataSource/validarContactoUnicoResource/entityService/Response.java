/*
 * Gson data holder for the unique-contact validation envelope, pairing this package's Payload with
 * the success flag, which stays false when the key is absent.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.validarContactoUnicoResource.entityService;

import com.google.gson.annotations.SerializedName;

public class Response {

  @SerializedName("payload")
  private Payload payload;

  @SerializedName("success")
  private boolean success;

  public Response() {
  }

  public Payload getPayload() {
    return this.payload;
  }

  public boolean isSuccess() {
    return this.success;
  }
}
