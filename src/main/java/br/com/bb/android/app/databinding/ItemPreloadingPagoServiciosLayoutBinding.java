/*
 * Binds an inflated item_preloading_pago_servicios_layout to typed fields for a ConstraintLayout
 * root and one TextView. Both inflate overloads feed bind, which requires the informacionTxt child
 * and reuses the root as itemSinVencimientosLayout. If the child is missing, bind throws a
 * NullPointerException naming its id.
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

public final class ItemPreloadingPagoServiciosLayoutBinding implements ViewBinding {
  /**
   * Holds the same reference as itemSinVencimientosLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView informacionTxt;

  @NonNull
  public final ConstraintLayout itemSinVencimientosLayout;

  private ItemPreloadingPagoServiciosLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView informacionTxt, @NonNull ConstraintLayout itemSinVencimientosLayout) {
    this.rootView = rootView;
    this.informacionTxt = informacionTxt;
    this.itemSinVencimientosLayout = itemSinVencimientosLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreloadingPagoServiciosLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreloadingPagoServiciosLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_preloading_pago_servicios_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreloadingPagoServiciosLayoutBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The only required child lookup, so any missing-view exception from this bind names
      // informacionTxt.
      id = R.id.informacionTxt;
      TextView informacionTxt = ViewBindings.findChildViewById(rootView, id);
      if (informacionTxt == null) {
        break missingId;
      }

      // Cast after the lookup: a wrong root type with the child missing reports the missing id,
      // not a ClassCastException.
      ConstraintLayout itemSinVencimientosLayout = (ConstraintLayout) rootView;

      return new ItemPreloadingPagoServiciosLayoutBinding((ConstraintLayout) rootView,
          informacionTxt, itemSinVencimientosLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
