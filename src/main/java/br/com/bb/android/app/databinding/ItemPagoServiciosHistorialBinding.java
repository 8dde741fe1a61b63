/*
 * Binds an inflated item_pago_servicios_historial layout to typed fields: the LinearLayoutCompat
 * root, three TextViews and a separator View. The inflate overloads create the view from the
 * layout resource and pass it to bind. bind checks four child ids in order and returns an instance
 * only if all are present, throwing a NullPointerException that names the first absent id
 * otherwise. The root appears both as the private rootView and as the public
 * layoutIconServiceAfip.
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

public final class ItemPagoServiciosHistorialBinding implements ViewBinding {
  /**
   * Shares its reference with layoutIconServiceAfip; getRoot returns it with the narrower
   * LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat layoutIconServiceAfip;

  @NonNull
  public final TextView pagoServHistorialFechaTxt;

  @NonNull
  public final TextView pagoServHistorialHoraTxt;

  @NonNull
  public final TextView pagoServHistorialSaldoTxt;

  @NonNull
  public final View separator;

  private ItemPagoServiciosHistorialBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutIconServiceAfip,
      @NonNull TextView pagoServHistorialFechaTxt, @NonNull TextView pagoServHistorialHoraTxt,
      @NonNull TextView pagoServHistorialSaldoTxt, @NonNull View separator) {
    this.rootView = rootView;
    this.layoutIconServiceAfip = layoutIconServiceAfip;
    this.pagoServHistorialFechaTxt = pagoServHistorialFechaTxt;
    this.pagoServHistorialHoraTxt = pagoServHistorialHoraTxt;
    this.pagoServHistorialSaldoTxt = pagoServHistorialSaldoTxt;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagoServiciosHistorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagoServiciosHistorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater never adds the view itself; only the
    // branch below can attach it.
    View root = inflater.inflate(R.layout.item_pago_servicios_historial, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagoServiciosHistorialBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong type raises ClassCastException, not
      // the missing-view exception.
      LinearLayoutCompat layoutIconServiceAfip = (LinearLayoutCompat) rootView;

      // id is reassigned before each lookup so that the code after the block knows which one
      // failed.
      id = R.id.pagoServHistorialFechaTxt;
      TextView pagoServHistorialFechaTxt = ViewBindings.findChildViewById(rootView, id);
      if (pagoServHistorialFechaTxt == null) {
        break missingId;
      }

      id = R.id.pagoServHistorialHoraTxt;
      TextView pagoServHistorialHoraTxt = ViewBindings.findChildViewById(rootView, id);
      if (pagoServHistorialHoraTxt == null) {
        break missingId;
      }

      id = R.id.pagoServHistorialSaldoTxt;
      TextView pagoServHistorialSaldoTxt = ViewBindings.findChildViewById(rootView, id);
      if (pagoServHistorialSaldoTxt == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemPagoServiciosHistorialBinding((LinearLayoutCompat) rootView,
          layoutIconServiceAfip, pagoServHistorialFechaTxt, pagoServHistorialHoraTxt,
          pagoServHistorialSaldoTxt, separator);
    }
    // Example: if the fecha and hora views exist but the saldo view does not, the message names
    // pagoServHistorialSaldoTxt and the separator is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
