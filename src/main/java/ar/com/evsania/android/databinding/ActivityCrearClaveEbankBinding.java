/*
 * Binds the activity_crear_clave_ebank layout to two EditText fields and a Button. Its ScrollView
 * root doubles as the RelativeLayout1 field. The inflate methods build the layout and pass its
 * root to bind, which checks three ids in order and throws a NullPointerException naming the first
 * one missing; otherwise every field is non-null.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityCrearClaveEbankBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Despite its name, this is a ScrollView and the same object as rootView.
   */
  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final EditText emailAddressEt;

  @NonNull
  public final Button emailYTycComenzarOperar;

  @NonNull
  public final EditText newPasswordEt;

  private ActivityCrearClaveEbankBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull EditText emailAddressEt,
      @NonNull Button emailYTycComenzarOperar, @NonNull EditText newPasswordEt) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.emailAddressEt = emailAddressEt;
    this.emailYTycComenzarOperar = emailYTycComenzarOperar;
    this.newPasswordEt = newPasswordEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrearClaveEbankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrearClaveEbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; with attachToParent true, the root
    // is added below, and a null parent then fails.
    View root = inflater.inflate(R.layout.activity_crear_clave_ebank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrearClaveEbankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by a cast, so id is still unassigned at this point; every break below
      // follows an assignment to id, which keeps its use after the block valid. A root that is not
      // a ScrollView throws ClassCastException here, before any lookup.
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      id = R.id.email_address_et;
      EditText emailAddressEt = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressEt == null) {
        break missingId;
      }

      id = R.id.email_y_tyc_comenzar_operar;
      Button emailYTycComenzarOperar = ViewBindings.findChildViewById(rootView, id);
      if (emailYTycComenzarOperar == null) {
        break missingId;
      }

      id = R.id.new_password_et;
      EditText newPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEt == null) {
        break missingId;
      }

      return new ActivityCrearClaveEbankBinding((ScrollView) rootView, RelativeLayout1,
          emailAddressEt, emailYTycComenzarOperar, newPasswordEt);
    }
    // For example, if only new_password_et is absent, both earlier lookups pass and the message
    // ends in id/new_password_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
