/*
 * Binds the valoration_dialog layout to typed fields. inflate builds the view tree, adds it to the
 * parent only when asked, then hands the root to bind. bind finds three buttons and a LinearLayout
 * by ID beneath the root, which must be a ConstraintLayout. If any of the four views is absent, no
 * binding is built and the call fails with a NullPointerException that names the view's resource
 * ID.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

/**
 * Holds the root and the four views found under it; every field is final and is filled only
 * through bind.
 */
public final class ValorationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDespuesValorar;

  @NonNull
  public final Button btnNoValorar;

  @NonNull
  public final Button btnSiValorar;

  @NonNull
  public final LinearLayout primerPantallaValoracion;

  private ValorationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDespuesValorar, @NonNull Button btnNoValorar,
      @NonNull Button btnSiValorar, @NonNull LinearLayout primerPantallaValoracion) {
    this.rootView = rootView;
    this.btnDespuesValorar = btnDespuesValorar;
    this.btnNoValorar = btnNoValorar;
    this.btnSiValorar = btnSiValorar;
    this.primerPantallaValoracion = primerPantallaValoracion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValorationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValorationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from the
    // parent without adding the view, so attaching stays a separate step below.
    View root = inflater.inflate(R.layout.valoration_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValorationDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the view that failed; if
    // btn_siValorar is absent, id is R.id.btn_siValorar when control reaches the resource-name
    // lookup.
    missingId: {
      id = R.id.btn_despuesValorar;
      Button btnDespuesValorar = ViewBindings.findChildViewById(rootView, id);
      if (btnDespuesValorar == null) {
        break missingId;
      }

      id = R.id.btn_noValorar;
      Button btnNoValorar = ViewBindings.findChildViewById(rootView, id);
      if (btnNoValorar == null) {
        break missingId;
      }

      id = R.id.btn_siValorar;
      Button btnSiValorar = ViewBindings.findChildViewById(rootView, id);
      if (btnSiValorar == null) {
        break missingId;
      }

      id = R.id.primerPantallaValoracion;
      LinearLayout primerPantallaValoracion = ViewBindings.findChildViewById(rootView, id);
      if (primerPantallaValoracion == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ValorationDialogBinding((ConstraintLayout) rootView, btnDespuesValorar,
          btnNoValorar, btnSiValorar, primerPantallaValoracion);
    }
    // getResourceName gives the full package:type/entry name of the failed ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
