/*
 * Binds the item_action_pago_servicios_adheridos_detail layout, a ConstraintLayout root holding an
 * ImageButton and a TextView. inflate produces the root, then bind takes the root itself as
 * layoutIconServiceAdheridos and finds the two children by id. Because that field is the root, it
 * and getRoot return the same object. A missing child makes bind throw a NullPointerException
 * naming that child's id.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemActionPagoServiciosAdheridosDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not through a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutIconServiceAdheridos;

  @NonNull
  public final ImageButton pagoServicioButton;

  @NonNull
  public final TextView pagoServicioTxt;

  private ItemActionPagoServiciosAdheridosDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutIconServiceAdheridos,
      @NonNull ImageButton pagoServicioButton, @NonNull TextView pagoServicioTxt) {
    this.rootView = rootView;
    this.layoutIconServiceAdheridos = layoutIconServiceAdheridos;
    this.pagoServicioButton = pagoServicioButton;
    this.pagoServicioTxt = pagoServicioTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActionPagoServiciosAdheridosDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionPagoServiciosAdheridosDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root is returned for bind; addView attaches it
    // separately, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_action_pago_servicios_adheridos_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionPagoServiciosAdheridosDetailBinding bind(@NonNull View rootView) {
    // id is first assigned only after the root cast, which is allowed because every break follows
    // an assignment, so id is always set when the error message is built.
    int id;
    missingId: {
      // The root needs no null check since it is the argument itself; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout layoutIconServiceAdheridos = (ConstraintLayout) rootView;

      id = R.id.pagoServicioButton;
      ImageButton pagoServicioButton = ViewBindings.findChildViewById(rootView, id);
      if (pagoServicioButton == null) {
        break missingId;
      }

      id = R.id.pagoServicioTxt;
      TextView pagoServicioTxt = ViewBindings.findChildViewById(rootView, id);
      if (pagoServicioTxt == null) {
        break missingId;
      }

      return new ItemActionPagoServiciosAdheridosDetailBinding((ConstraintLayout) rootView,
          layoutIconServiceAdheridos, pagoServicioButton, pagoServicioTxt);
    }
    // getResourceName gives the full name of the id that failed, pagoServicioButton or
    // pagoServicioTxt, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
