/*
 * Binds the item_error_pago_servicios_layout layout, a ConstraintLayout root with an information
 * text and an image. bind first finds informacionTxt, then takes the root as
 * itemErrorPagoServiciosLayout, then finds pagoServErrImg. The first missing child ends the
 * lookup, and its resource name goes into a NullPointerException.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemErrorPagoServiciosLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView informacionTxt;

  /**
   * Refers to the root view itself, not to a child; it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout itemErrorPagoServiciosLayout;

  @NonNull
  public final ImageView pagoServErrImg;

  private ItemErrorPagoServiciosLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView informacionTxt,
      @NonNull ConstraintLayout itemErrorPagoServiciosLayout, @NonNull ImageView pagoServErrImg) {
    this.rootView = rootView;
    this.informacionTxt = informacionTxt;
    this.itemErrorPagoServiciosLayout = itemErrorPagoServiciosLayout;
    this.pagoServErrImg = pagoServErrImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErrorPagoServiciosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErrorPagoServiciosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the item root, which bind needs;
    // attachToParent then adds it to parent, failing with a null parent.
    View root = inflater.inflate(R.layout.item_error_pago_servicios_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErrorPagoServiciosLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view reports its own id.
    int id;
    missingId: {
      id = R.id.informacionTxt;
      TextView informacionTxt = ViewBindings.findChildViewById(rootView, id);
      if (informacionTxt == null) {
        break missingId;
      }

      ConstraintLayout itemErrorPagoServiciosLayout = (ConstraintLayout) rootView;

      id = R.id.pagoServErrImg;
      ImageView pagoServErrImg = ViewBindings.findChildViewById(rootView, id);
      if (pagoServErrImg == null) {
        break missingId;
      }

      // Every lookup succeeded to get here, so all constructor arguments are non-null as the field
      // annotations state.
      return new ItemErrorPagoServiciosLayoutBinding((ConstraintLayout) rootView, informacionTxt,
          itemErrorPagoServiciosLayout, pagoServErrImg);
    }
    // Example: if both children are missing, informacionTxt is checked first, so the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
