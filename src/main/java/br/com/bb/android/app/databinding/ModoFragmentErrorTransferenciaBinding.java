/*
 * Gives typed access to the modo_fragment_error_transferencia layout. Both inflate overloads build
 * the tree and pass its root to bind, which looks up a Button, an ImageView and three TextViews by
 * id. It stores them, with the ConstraintLayout root, in a new instance, or throws a
 * NullPointerException naming the first id it could not find.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ModoFragmentErrorTransferenciaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonVolver;

  @NonNull
  public final TextView detalle;

  @NonNull
  public final TextView errorTitulo;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final TextView subDetalle;

  /**
   * Private, so instances come only from bind, after all five lookups have returned non-null
   * views.
   */
  private ModoFragmentErrorTransferenciaBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonVolver, @NonNull TextView detalle, @NonNull TextView errorTitulo,
      @NonNull ImageView iconError, @NonNull TextView subDetalle) {
    this.rootView = rootView;
    this.buttonVolver = buttonVolver;
    this.detalle = detalle;
    this.errorTitulo = errorTitulo;
    this.iconError = iconError;
    this.subDetalle = subDetalle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModoFragmentErrorTransferenciaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false and uses parent only for layout params; addView attaches afterwards
   * and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ModoFragmentErrorTransferenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modo_fragment_error_transferencia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModoFragmentErrorTransferenciaBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    // A break from any check skips the constructor call, leaving id set to the view that was not
    // found.
    missingId: {
      id = R.id.button_volver;
      Button buttonVolver = ViewBindings.findChildViewById(rootView, id);
      if (buttonVolver == null) {
        break missingId;
      }

      id = R.id.detalle;
      TextView detalle = ViewBindings.findChildViewById(rootView, id);
      if (detalle == null) {
        break missingId;
      }

      id = R.id.error_titulo;
      TextView errorTitulo = ViewBindings.findChildViewById(rootView, id);
      if (errorTitulo == null) {
        break missingId;
      }

      id = R.id.icon_error;
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.subDetalle;
      TextView subDetalle = ViewBindings.findChildViewById(rootView, id);
      if (subDetalle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root of any other class throws
      // ClassCastException here.
      return new ModoFragmentErrorTransferenciaBinding((ConstraintLayout) rootView, buttonVolver,
          detalle, errorTitulo, iconError, subDetalle);
    }
    // Reached only through a break. For example, if detalle and subDetalle are both missing, the
    // message names detalle, because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
