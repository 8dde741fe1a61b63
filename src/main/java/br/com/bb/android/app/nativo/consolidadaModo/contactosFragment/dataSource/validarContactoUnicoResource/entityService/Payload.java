package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.validarContactoUnicoResource.entityService;

import com.google.gson.annotations.SerializedName;

/**
 * The recipient found for a phone number: whether it is registered in the wallet, and its name.
 */
public class Payload {

  @SerializedName("registered")
  private boolean registered;

  @SerializedName("name")
  private String name;

  @SerializedName("surname")
  private String surname;

  @SerializedName("phoneNumber")
  private String phoneNumber;

  public Payload() {
  }

  public boolean isRegistered() {
    return this.registered;
  }

  public String getName() {
    return this.name;
  }

  public String getSurname() {
    return this.surname;
  }

  public String getPhoneNumber() {
    return this.phoneNumber;
  }
}
