/*
 * Binds the views of the item_action_pago_servicios_afip layout to typed final fields, either by
 * inflating the layout or by wrapping a root that is already inflated. Both inflate overloads end
 * in bind. bind casts the root to LinearLayoutCompat, looks up four children by id in a fixed
 * order and throws on the first one it cannot find. The root is exposed both through getRoot and
 * through layoutIconServiceAfip, so the two refer to the same view.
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

public final class ItemActionPagoServiciosAfipBinding implements ViewBinding {

  /**
   * Same object as the root view; bind assigns it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayoutCompat layoutIconServiceAfip;
  @NonNull
  public final ImageView pagoAfipBullet;
  @NonNull
  public final ImageView pagoAfipIcon;
  @NonNull
  public final TextView pagoAfipTxt;
  @NonNull
  public final View separator;

  private ItemActionPagoServiciosAfipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat layoutIconServiceAfip, @NonNull ImageView pagoAfipBullet,
      @NonNull ImageView pagoAfipIcon, @NonNull TextView pagoAfipTxt, @NonNull View separator) {
    this.rootView = rootView;
    this.layoutIconServiceAfip = layoutIconServiceAfip;
    this.pagoAfipBullet = pagoAfipBullet;
    this.pagoAfipIcon = pagoAfipIcon;
    this.pagoAfipTxt = pagoAfipTxt;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public static ItemActionPagoServiciosAfipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActionPagoServiciosAfipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand, so bind gets the item root and
    // not the parent that inflate would return on attach; attachToParent true needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.item_action_pago_servicios_afip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActionPagoServiciosAfipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view reports its own id.
    int id;
    missingId: {
      // Throws ClassCastException if the given root is not a LinearLayoutCompat, before any child
      // lookup runs.
      LinearLayoutCompat layoutIconServiceAfip = (LinearLayoutCompat) rootView;

      id = R.id.pagoAfipBullet;
      ImageView pagoAfipBullet = ViewBindings.findChildViewById(rootView, id);
      if (pagoAfipBullet == null) {
        break missingId;
      }

      id = R.id.pagoAfipIcon;
      ImageView pagoAfipIcon = ViewBindings.findChildViewById(rootView, id);
      if (pagoAfipIcon == null) {
        break missingId;
      }

      id = R.id.pagoAfipTxt;
      TextView pagoAfipTxt = ViewBindings.findChildViewById(rootView, id);
      if (pagoAfipTxt == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemActionPagoServiciosAfipBinding((LinearLayoutCompat) rootView,
          layoutIconServiceAfip, pagoAfipBullet, pagoAfipIcon, pagoAfipTxt, separator);
    }
    // Example: with pagoAfipIcon absent, id still holds R.id.pagoAfipIcon, and getResourceName
    // gives its full package:type/entry name, ending in id/pagoAfipIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
