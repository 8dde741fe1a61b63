/*
 * Wraps an inflated item_pago_servicios_comprobante layout and exposes its LinearLayoutCompat root
 * and three required child views as final fields. Both inflate overloads end in bind, which checks
 * the children in a fixed order and constructs the instance only when all of them exist; otherwise
 * it throws a NullPointerException naming the missing id. The root view is stored twice, as
 * rootView for getRoot and as layoutComprobante. The binding holds no state beyond these view
 * references.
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

public final class ItemPagoServiciosComprobanteBinding implements ViewBinding {
  /**
   * Refers to the same object as layoutComprobante, because bind passes the root view into both
   * constructor arguments.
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

  private ItemPagoServiciosComprobanteBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ItemPagoServiciosComprobanteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater builds no parent LayoutParams for
    // the root, so the caller must add and size the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagoServiciosComprobanteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here so that attaching happens only through the explicit
    // addView below; the parent is still passed so the inflater can build matching LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.item_pago_servicios_comprobante, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagoServiciosComprobanteBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root itself is the layoutComprobante view; a root of any other type fails this cast
      // with ClassCastException before any child is checked.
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

      return new ItemPagoServiciosComprobanteBinding((LinearLayoutCompat) rootView, layoutComprobante,
          pagoServiciosListasTitulo, pagoServiciosListasValue, separator);
    }
    // id still holds the lookup that failed; a missing separator, for example, yields its full
    // resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
