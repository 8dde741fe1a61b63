/*
 * Binds an inflated item_pago_servicios_edit_alias layout to typed fields: its LinearLayoutCompat
 * root, an ImageView, two TextViews and a View named separator0. Both inflate overloads delegate
 * to bind, which looks up the four children in declaration order and builds the binding only when
 * every one is found. When a lookup fails, bind throws a NullPointerException whose message
 * carries the resource name of that id. The root is kept both as the private rootView and as the
 * public createAliasLayoutBtn.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemPagoServiciosEditAliasBinding implements ViewBinding {
  /**
   * The same object as createAliasLayoutBtn; getRoot exposes it through the ViewBinding interface.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat createAliasLayoutBtn;

  @NonNull
  public final ImageView pagoAfipBullet;

  @NonNull
  public final TextView pagoServiciosCrearAliasTitulo;

  @NonNull
  public final TextView pagoServiciosCrearAliasValue;

  @NonNull
  public final View separator0;

  private ItemPagoServiciosEditAliasBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat createAliasLayoutBtn, @NonNull ImageView pagoAfipBullet,
      @NonNull TextView pagoServiciosCrearAliasTitulo,
      @NonNull TextView pagoServiciosCrearAliasValue, @NonNull View separator0) {
    this.rootView = rootView;
    this.createAliasLayoutBtn = createAliasLayoutBtn;
    this.pagoAfipBullet = pagoAfipBullet;
    this.pagoServiciosCrearAliasTitulo = pagoServiciosCrearAliasTitulo;
    this.pagoServiciosCrearAliasValue = pagoServiciosCrearAliasValue;
    this.separator0 = separator0;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagoServiciosEditAliasBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item detached, with no parent to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagoServiciosEditAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater only reads the parent for LayoutParams, and
    // attaching is done by the branch below.
    View root = inflater.inflate(R.layout.item_pago_servicios_edit_alias, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagoServiciosEditAliasBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Fails with ClassCastException if the inflated root is not a LinearLayoutCompat.
      LinearLayoutCompat createAliasLayoutBtn = (LinearLayoutCompat) rootView;

      id = R.id.pagoAfipBullet;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id, which sends control out of the labeled block.
      ImageView pagoAfipBullet = ViewBindings.findChildViewById(rootView, id);
      if (pagoAfipBullet == null) {
        break missingId;
      }

      id = R.id.pagoServiciosCrearAliasTitulo;
      TextView pagoServiciosCrearAliasTitulo = ViewBindings.findChildViewById(rootView, id);
      if (pagoServiciosCrearAliasTitulo == null) {
        break missingId;
      }

      id = R.id.pagoServiciosCrearAliasValue;
      TextView pagoServiciosCrearAliasValue = ViewBindings.findChildViewById(rootView, id);
      if (pagoServiciosCrearAliasValue == null) {
        break missingId;
      }

      id = R.id.separator0;
      View separator0 = ViewBindings.findChildViewById(rootView, id);
      if (separator0 == null) {
        break missingId;
      }

      return new ItemPagoServiciosEditAliasBinding((LinearLayoutCompat) rootView,
          createAliasLayoutBtn, pagoAfipBullet, pagoServiciosCrearAliasTitulo,
          pagoServiciosCrearAliasValue, separator0);
    }
    // Reached only by a break, so id names the lookup that returned null; a missing separator0,
    // for example, is reported as separator0.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
