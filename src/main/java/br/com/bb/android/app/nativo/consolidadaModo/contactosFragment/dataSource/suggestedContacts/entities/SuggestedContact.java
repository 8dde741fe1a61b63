/*
 * Gson-mapped holder for a suggested contact's first name, last name and phone number. It has no
 * setters, so its values come only from deserialization.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.suggestedContacts.entities;

import com.google.gson.annotations.SerializedName;

/**
 * A contact the wallet suggests as a transfer target.
 */
public class SuggestedContact {

  @SerializedName("firstName")
  private String firstName;

  @SerializedName("lastName")
  private String lastName;

  @SerializedName("phoneNumber")
  private String phoneNumber;

  /**
   * Gson can build the object with this constructor and then fill the fields by reflection.
   */
  public SuggestedContact() {
  }

  public String getFirstName() {
    return this.firstName;
  }

  public String getLastName() {
    return this.lastName;
  }

  public String getPhoneNumber() {
    return this.phoneNumber;
  }
}
