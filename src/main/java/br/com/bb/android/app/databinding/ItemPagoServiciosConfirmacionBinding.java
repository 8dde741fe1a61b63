/*
 * Binds an inflated item_pago_servicios_confirmacion layout, whose view ids match the comprobante
 * item, to typed fields for a LinearLayoutCompat root, two TextViews and a separator View. Callers
 * either inflate through one of the two inflate overloads or hand an existing view to bind. Both
 * paths end in bind, which finds every child before constructing the binding, so a returned
 * instance always has all fields set. The layoutComprobante field and the private root are the
 * same view.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemPagoServiciosConfirmacionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same reference as layoutComprobante.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutComprobante;

  @NonNull
  public final TextView pagoServiciosListasTitulo;

  @NonNull
  public final TextView pagoServiciosListasValue;

  @NonNull
  public final View separator;

  private ItemPagoServiciosConfirmacionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutComprobante, @NonNull TextView pagoServiciosListasTitulo,
      @NonNull TextView pagoServiciosListasValue, @NonNull View separator) {
    this.rootView = rootView;
    this.layoutComprobante = layoutComprobante;
    this.pagoServiciosListasTitulo = pagoServiciosListasTitulo;
    this.pagoServiciosListasValue = pagoServiciosListasValue;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagoServiciosConfirmacionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the root without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagoServiciosConfirmacionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attaching is decided only by the branch
    // below, while the parent is used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_pago_servicios_confirmacion, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagoServiciosConfirmacionBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayoutCompat throws ClassCastException
      // even if its children are present.
      LinearLayoutCompat layoutComprobante = (LinearLayoutCompat) rootView;

      id = R.id.pagoServiciosListasTitulo;
      TextView pagoServiciosListasTitulo = ViewBindings.findChildViewById(rootView, id);
      if (pagoServiciosListasTitulo == null) {
        break missingId;
      }

      id = R.id.pagoServiciosListasValue;
      TextView pagoServiciosListasValue = ViewBindings.findChildViewById(rootView, id);
      if (pagoServiciosListasValue == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemPagoServiciosConfirmacionBinding((LinearLayoutCompat) rootView,
          layoutComprobante, pagoServiciosListasTitulo, pagoServiciosListasValue, separator);
    }
    // getResourceName turns the failing int id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
