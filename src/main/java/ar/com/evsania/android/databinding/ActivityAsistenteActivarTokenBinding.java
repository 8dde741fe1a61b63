/*
 * Binds the activity_asistente_activar_token layout to typed references for one button and two
 * TextViews under a ConstraintLayout root. inflate creates the tree, and bind requires all three
 * children before it builds the binding. A missing child ends in NullPointerException naming its
 * id.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityAsistenteActivarTokenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camelCase forms of the underscored ids, such as cajero_bt_activar, and an
   * error message shows the id form.
   */
  @NonNull
  public final Button cajeroBtActivar;

  @NonNull
  public final TextView txtContentActivarCajero;

  @NonNull
  public final TextView txtTitle;

  private ActivityAsistenteActivarTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cajeroBtActivar, @NonNull TextView txtContentActivarCajero,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cajeroBtActivar = cajeroBtActivar;
    this.txtContentActivarCajero = txtContentActivarCajero;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAsistenteActivarTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching return a detached root that the caller must place itself, for
    // example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsistenteActivarTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_asistente_activar_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAsistenteActivarTokenBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Checks run in the order cajero_bt_activar, txt_content_activar_cajero, txt_title. If the
    // button is absent, the text views are never looked up and the message names
    // cajero_bt_activar.
    missingId: {
      id = R.id.cajero_bt_activar;
      Button cajeroBtActivar = ViewBindings.findChildViewById(rootView, id);
      if (cajeroBtActivar == null) {
        break missingId;
      }

      id = R.id.txt_content_activar_cajero;
      TextView txtContentActivarCajero = ViewBindings.findChildViewById(rootView, id);
      if (txtContentActivarCajero == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityAsistenteActivarTokenBinding((ConstraintLayout) rootView, cajeroBtActivar,
          txtContentActivarCajero, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
