/*
 * Binds option_menu_smartphone_layout, a LinearLayout root with three children that are looked up
 * by ID. inflate delegates to bind, which checks btnPerfil, btnPersonalizado and switch_show_saldo
 * in that order and throws a NullPointerException naming the first one missing. configSmartphone
 * needs no lookup because it is the root view itself, so getRoot and configSmartphone return the
 * same object.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class OptionMenuSmartphoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnPerfil;

  @NonNull
  public final LinearLayout btnPersonalizado;

  @NonNull
  public final LinearLayout configSmartphone;

  @NonNull
  public final Switch switchShowSaldo;

  private OptionMenuSmartphoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnPerfil, @NonNull LinearLayout btnPersonalizado,
      @NonNull LinearLayout configSmartphone, @NonNull Switch switchShowSaldo) {
    this.rootView = rootView;
    this.btnPerfil = btnPerfil;
    this.btnPersonalizado = btnPersonalizado;
    this.configSmartphone = configSmartphone;
    this.switchShowSaldo = switchShowSaldo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionMenuSmartphoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionMenuSmartphoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflated LinearLayout, and not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.option_menu_smartphone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionMenuSmartphoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPerfil;
      LinearLayout btnPerfil = ViewBindings.findChildViewById(rootView, id);
      if (btnPerfil == null) {
        break missingId;
      }

      id = R.id.btnPersonalizado;
      LinearLayout btnPersonalizado = ViewBindings.findChildViewById(rootView, id);
      if (btnPersonalizado == null) {
        break missingId;
      }

      // The root is cast here, between the lookups; if it is not a LinearLayout, this throws
      // ClassCastException before switch_show_saldo is ever checked.
      LinearLayout configSmartphone = (LinearLayout) rootView;

      id = R.id.switch_show_saldo;
      Switch switchShowSaldo = ViewBindings.findChildViewById(rootView, id);
      if (switchShowSaldo == null) {
        break missingId;
      }

      return new OptionMenuSmartphoneLayoutBinding((LinearLayout) rootView, btnPerfil, btnPersonalizado, configSmartphone,
          switchShowSaldo);
    }
    // Reached only on a break, with id holding the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
