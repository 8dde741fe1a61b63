/*
 * Binds phone_list_row, a LinearLayout with two TextViews, one for a number and one for a title.
 * Both inflate overloads end in bind, which finds id_phonelist_number first and id_phonelist_title
 * second. A missing view stops the search and is reported by name in a NullPointerException.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class PhoneListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idPhonelistNumber;

  @NonNull
  public final TextView idPhonelistTitle;

  private PhoneListRowBinding(@NonNull LinearLayout rootView, @NonNull TextView idPhonelistNumber,
      @NonNull TextView idPhonelistTitle) {
    this.rootView = rootView;
    this.idPhonelistNumber = idPhonelistNumber;
    this.idPhonelistTitle = idPhonelistTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it is attached below, and only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.phone_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneListRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which ID is reported: if both TextViews are missing, the message names
    // id_phonelist_number.
    missingId: {
      id = R.id.id_phonelist_number;
      TextView idPhonelistNumber = ViewBindings.findChildViewById(rootView, id);
      if (idPhonelistNumber == null) {
        break missingId;
      }

      id = R.id.id_phonelist_title;
      TextView idPhonelistTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPhonelistTitle == null) {
        break missingId;
      }

      // Both TextViews are non-null here; the cast requires the row's root to be a LinearLayout.
      return new PhoneListRowBinding((LinearLayout) rootView, idPhonelistNumber, idPhonelistTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
