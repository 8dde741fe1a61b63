/*
 * Binds the item_action_pago_servicios layout, rooted in a ConstraintLayout, to a button field and
 * a text field. Inflating goes through bind, which takes the root as layoutIconService and then
 * looks up pagoServicioButton and pagoServicioTxt in that order. The first missing one stops the
 * lookup, and its id is turned into the exception message.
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

public final class ItemActionPagoServiciosBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout layoutIconService;

  @NonNull
  public final ImageButton pagoServicioButton;

  @NonNull
  public final TextView pagoServicioTxt;

  private ItemActionPagoServiciosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutIconService, @NonNull ImageButton pagoServicioButton,
      @NonNull TextView pagoServicioTxt) {
    this.rootView = rootView;
    this.layoutIconService = layoutIconService;
    this.pagoServicioButton = pagoServicioButton;
    this.pagoServicioTxt = pagoServicioTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static ItemActionPagoServiciosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionPagoServiciosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params from that parent, while attaching is left to
    // the check below so the returned binding always wraps the item root.
    View root = inflater.inflate(R.layout.item_action_pago_servicios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionPagoServiciosBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view reports its own id.
    int id;
    missingId: {
      ConstraintLayout layoutIconService = (ConstraintLayout) rootView;

      // Checked before pagoServicioTxt, so if both are missing the error names pagoServicioButton.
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

      return new ItemActionPagoServiciosBinding((ConstraintLayout) rootView, layoutIconService,
          pagoServicioButton, pagoServicioTxt);
    }
    // Example: a missing pagoServicioTxt leaves id at R.id.pagoServicioTxt, and getResourceName
    // gives its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
