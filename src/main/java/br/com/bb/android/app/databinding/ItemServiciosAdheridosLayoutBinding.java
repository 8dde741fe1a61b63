/*
 * Binds an inflated item_servicios_adheridos_layout to typed fields: the ConstraintLayout root and
 * four TextViews. The inflate overloads create the view and pass it to bind. bind looks up
 * aliasTxt, identifLabelTextView, nombreServicioAdheridoTxt and nroIdentificacionTxt in that
 * order, with the root cast placed between the second and third lookups. A missing child ends in a
 * NullPointerException naming its id. The root is stored twice, as rootView and as
 * itemServiciosAdheridosLayout.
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

public final class ItemServiciosAdheridosLayoutBinding implements ViewBinding {
  /**
   * Points to the same view as itemServiciosAdheridosLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aliasTxt;

  @NonNull
  public final TextView identifLabelTextView;

  @NonNull
  public final ConstraintLayout itemServiciosAdheridosLayout;

  @NonNull
  public final TextView nombreServicioAdheridoTxt;

  @NonNull
  public final TextView nroIdentificacionTxt;

  private ItemServiciosAdheridosLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aliasTxt, @NonNull TextView identifLabelTextView,
      @NonNull ConstraintLayout itemServiciosAdheridosLayout,
      @NonNull TextView nombreServicioAdheridoTxt, @NonNull TextView nroIdentificacionTxt) {
    this.rootView = rootView;
    this.aliasTxt = aliasTxt;
    this.identifLabelTextView = identifLabelTextView;
    this.itemServiciosAdheridosLayout = itemServiciosAdheridosLayout;
    this.nombreServicioAdheridoTxt = nombreServicioAdheridoTxt;
    this.nroIdentificacionTxt = nroIdentificacionTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiciosAdheridosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiciosAdheridosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches; the parent only provides LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.item_servicios_adheridos_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiciosAdheridosLayoutBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in the order of the fields, so with both aliasTxt and nroIdentificacionTxt
      // missing, only aliasTxt is reported.
      id = R.id.aliasTxt;
      TextView aliasTxt = ViewBindings.findChildViewById(rootView, id);
      if (aliasTxt == null) {
        break missingId;
      }

      id = R.id.identifLabelTextView;
      TextView identifLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (identifLabelTextView == null) {
        break missingId;
      }

      // Because this cast follows the first two lookups, a wrong root type with aliasTxt missing
      // still reports the missing id, while a wrong root type with both of those children present
      // throws ClassCastException here.
      ConstraintLayout itemServiciosAdheridosLayout = (ConstraintLayout) rootView;

      id = R.id.nombreServicioAdheridoTxt;
      TextView nombreServicioAdheridoTxt = ViewBindings.findChildViewById(rootView, id);
      if (nombreServicioAdheridoTxt == null) {
        break missingId;
      }

      id = R.id.nroIdentificacionTxt;
      TextView nroIdentificacionTxt = ViewBindings.findChildViewById(rootView, id);
      if (nroIdentificacionTxt == null) {
        break missingId;
      }

      return new ItemServiciosAdheridosLayoutBinding((ConstraintLayout) rootView, aliasTxt,
          identifLabelTextView, itemServiciosAdheridosLayout, nombreServicioAdheridoTxt,
          nroIdentificacionTxt);
    }
    // id is the last value assigned before the break, which is the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
