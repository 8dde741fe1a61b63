/*
 * Gson data holder for the suggested-contacts payload: the JSON array under "suggestedContacts" is
 * read into a list exposed by a getter only.
 */
package br.com.bb.android.app.nativo.consolidadaModo.contactosFragment.dataSource.suggestedContacts.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

  @SerializedName("suggestedContacts")
  private List<SuggestedContact> suggestedContacts;

  public Payload() {
  }

  public List<SuggestedContact> getSuggestedContacts() {
    return this.suggestedContacts;
  }
}
