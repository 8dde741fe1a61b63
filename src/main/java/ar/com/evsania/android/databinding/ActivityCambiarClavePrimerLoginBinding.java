/*
 * Binds the activity_cambiar_clave_primer_login layout, a ScrollView root, to three EditTexts, a
 * Button and a TextView. inflate produces the tree, and bind resolves the five children by id,
 * stopping at the first that is absent. On success the root also fills RelativeLayout1, so the two
 * fields refer to one ScrollView.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityCambiarClavePrimerLoginBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final EditText currentPasswordEt;

  @NonNull
  public final Button emailYTycComenzarOperar;

  @NonNull
  public final EditText newPasswordConfirmEt;

  @NonNull
  public final EditText newPasswordEt;

  @NonNull
  public final TextView terminosCondicionesTv;

  private ActivityCambiarClavePrimerLoginBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull EditText currentPasswordEt,
      @NonNull Button emailYTycComenzarOperar, @NonNull EditText newPasswordConfirmEt,
      @NonNull EditText newPasswordEt, @NonNull TextView terminosCondicionesTv) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.currentPasswordEt = currentPasswordEt;
    this.emailYTycComenzarOperar = emailYTycComenzarOperar;
    this.newPasswordConfirmEt = newPasswordConfirmEt;
    this.newPasswordEt = newPasswordEt;
    this.terminosCondicionesTv = terminosCondicionesTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCambiarClavePrimerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCambiarClavePrimerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; the manual addView below keeps root as the
    // ScrollView rather than the parent.
    View root = inflater.inflate(R.layout.activity_cambiar_clave_primer_login, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCambiarClavePrimerLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both new_password_et and terminos_condiciones_tv are absent, the chain breaks at
    // new_password_et, so only that name appears in the message.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ScrollView fails with
      // ClassCastException rather than the missing-view exception.
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      id = R.id.current_password_et;
      // The type is inferred from the variable, so a view with this id that is not an EditText
      // fails with ClassCastException here.
      EditText currentPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEt == null) {
        break missingId;
      }

      id = R.id.email_y_tyc_comenzar_operar;
      Button emailYTycComenzarOperar = ViewBindings.findChildViewById(rootView, id);
      if (emailYTycComenzarOperar == null) {
        break missingId;
      }

      id = R.id.new_password_confirm_et;
      EditText newPasswordConfirmEt = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordConfirmEt == null) {
        break missingId;
      }

      id = R.id.new_password_et;
      EditText newPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEt == null) {
        break missingId;
      }

      id = R.id.terminos_condiciones_tv;
      TextView terminosCondicionesTv = ViewBindings.findChildViewById(rootView, id);
      if (terminosCondicionesTv == null) {
        break missingId;
      }

      return new ActivityCambiarClavePrimerLoginBinding((ScrollView) rootView, RelativeLayout1,
          currentPasswordEt, emailYTycComenzarOperar, newPasswordConfirmEt, newPasswordEt,
          terminosCondicionesTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
