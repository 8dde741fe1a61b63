/*
 * Binds the item_vencimientos_layout tree to typed fields: inflate turns the layout into views and
 * calls bind, which looks up five TextView children by id and wraps them with the root
 * ConstraintLayout. The itemVencimientosLayout field is filled with the root itself rather than a
 * looked-up child. Callers receive either a fully populated binding or a NullPointerException,
 * with no field left null.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemVencimientosLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fechaVencimientoTxt;

  @NonNull
  public final TextView informacionTxt;

  @NonNull
  public final ConstraintLayout itemVencimientosLayout;

  @NonNull
  public final TextView nombreServicioTxt;

  @NonNull
  public final TextView saldoServicioTxt;

  @NonNull
  public final TextView textView19;

  private ItemVencimientosLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fechaVencimientoTxt, @NonNull TextView informacionTxt,
      @NonNull ConstraintLayout itemVencimientosLayout, @NonNull TextView nombreServicioTxt,
      @NonNull TextView saldoServicioTxt, @NonNull TextView textView19) {
    this.rootView = rootView;
    this.fechaVencimientoTxt = fechaVencimientoTxt;
    this.informacionTxt = informacionTxt;
    this.itemVencimientosLayout = itemVencimientosLayout;
    this.nombreServicioTxt = nombreServicioTxt;
    this.saldoServicioTxt = saldoServicioTxt;
    this.textView19 = textView19;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVencimientosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVencimientosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout parameters from
    // the parent without adding it. A null parent works only while attachToParent is false, since
    // otherwise addView is called on it.
    View root = inflater.inflate(R.layout.item_vencimientos_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVencimientosLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // All five TextViews are required, and the block exits at the first null. For example, with
    // fechaVencimientoTxt and informacionTxt present but nombreServicioTxt absent, id ends as
    // R.id.nombreServicioTxt and saldoServicioTxt and textView19 are never searched.
    missingId: {
      id = R.id.fechaVencimientoTxt;
      TextView fechaVencimientoTxt = ViewBindings.findChildViewById(rootView, id);
      if (fechaVencimientoTxt == null) {
        break missingId;
      }

      id = R.id.informacionTxt;
      TextView informacionTxt = ViewBindings.findChildViewById(rootView, id);
      if (informacionTxt == null) {
        break missingId;
      }

      // Needs no lookup and can't trigger the missing-view path; the cast throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout itemVencimientosLayout = (ConstraintLayout) rootView;

      id = R.id.nombreServicioTxt;
      TextView nombreServicioTxt = ViewBindings.findChildViewById(rootView, id);
      if (nombreServicioTxt == null) {
        break missingId;
      }

      id = R.id.saldoServicioTxt;
      TextView saldoServicioTxt = ViewBindings.findChildViewById(rootView, id);
      if (saldoServicioTxt == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      return new ItemVencimientosLayoutBinding((ConstraintLayout) rootView, fechaVencimientoTxt,
          informacionTxt, itemVencimientosLayout, nombreServicioTxt, saldoServicioTxt, textView19);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
