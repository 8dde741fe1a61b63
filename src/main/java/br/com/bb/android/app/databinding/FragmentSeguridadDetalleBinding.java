/*
 * Gives typed access to the views of the fragment_seguridad_detalle layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and hands it to bind. bind can also
 * wrap a tree that was inflated elsewhere. bind looks up every required child by id and only then
 * calls the private constructor, so no binding ever exists with one of its views missing. All
 * fields are final and set once, so a binding stays tied to the single tree it was built from, and
 * a fresh inflation needs a fresh binding.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentSeguridadDetalleBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the layout. It is kept private and reached only through getRoot,
   * which is the root that the ViewBinding interface exposes.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDesvincularDevice;

  @NonNull
  public final LinearLayout containerErrorDevicesDetalles;

  @NonNull
  public final ImageView icBackDetailsVu;

  @NonNull
  public final ImageView imHomeDetailsVu;

  @NonNull
  public final FrameLayout layoutDetalleDispositivo;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final RelativeLayout progressBarResponseTokenVU;

  @NonNull
  public final TextView titleDetailsVu;

  @NonNull
  public final ConstraintLayout toolbarVU;

  @NonNull
  public final TextView tvDateDevice;

  @NonNull
  public final TextView tvMarcaDevice;

  @NonNull
  public final TextView tvNameDevice;

  @NonNull
  public final TextView tvTitleCurrentDevice;

  @NonNull
  public final TextView tvTitleDateDevice;

  @NonNull
  public final TextView tvTitleDevice;

  @NonNull
  public final TextView tvTitleMarcaDevice;

  @NonNull
  public final TextView tvTitleNameDevice;

  @NonNull
  public final TextView tvTitleVersionSoDevice;

  @NonNull
  public final TextView tvVersionSoDevice;

  /**
   * Private so that instances come only from bind, which has already checked all twenty arguments;
   * the constructor just stores references and performs no lookups of its own.
   */
  private FragmentSeguridadDetalleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDesvincularDevice, @NonNull LinearLayout containerErrorDevicesDetalles,
      @NonNull ImageView icBackDetailsVu, @NonNull ImageView imHomeDetailsVu,
      @NonNull FrameLayout layoutDetalleDispositivo, @NonNull LinearLayout linearLayout4,
      @NonNull RelativeLayout progressBarResponseTokenVU, @NonNull TextView titleDetailsVu,
      @NonNull ConstraintLayout toolbarVU, @NonNull TextView tvDateDevice,
      @NonNull TextView tvMarcaDevice, @NonNull TextView tvNameDevice,
      @NonNull TextView tvTitleCurrentDevice, @NonNull TextView tvTitleDateDevice,
      @NonNull TextView tvTitleDevice, @NonNull TextView tvTitleMarcaDevice,
      @NonNull TextView tvTitleNameDevice, @NonNull TextView tvTitleVersionSoDevice,
      @NonNull TextView tvVersionSoDevice) {
    this.rootView = rootView;
    this.btnDesvincularDevice = btnDesvincularDevice;
    this.containerErrorDevicesDetalles = containerErrorDevicesDetalles;
    this.icBackDetailsVu = icBackDetailsVu;
    this.imHomeDetailsVu = imHomeDetailsVu;
    this.layoutDetalleDispositivo = layoutDetalleDispositivo;
    this.linearLayout4 = linearLayout4;
    this.progressBarResponseTokenVU = progressBarResponseTokenVU;
    this.titleDetailsVu = titleDetailsVu;
    this.toolbarVU = toolbarVU;
    this.tvDateDevice = tvDateDevice;
    this.tvMarcaDevice = tvMarcaDevice;
    this.tvNameDevice = tvNameDevice;
    this.tvTitleCurrentDevice = tvTitleCurrentDevice;
    this.tvTitleDateDevice = tvTitleDateDevice;
    this.tvTitleDevice = tvTitleDevice;
    this.tvTitleMarcaDevice = tvTitleMarcaDevice;
    this.tvTitleNameDevice = tvTitleNameDevice;
    this.tvTitleVersionSoDevice = tvTitleVersionSoDevice;
    this.tvVersionSoDevice = tvVersionSoDevice;
  }

  /**
   * Returns the same LinearLayout that bind received, typed as LinearLayout rather than View so
   * callers need no cast to use LinearLayout methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's parent-dependent layout attributes are not turned into
   * LayoutParams and the new tree is attached to nothing.
   */
  @NonNull
  public static FragmentSeguridadDetalleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is always passed to LayoutInflater and any attaching is done by hand afterwards; passing
   * parent still lets the inflater build LayoutParams that suit that parent.
   */
  @NonNull
  public static FragmentSeguridadDetalleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_seguridad_detalle, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after any attach, so if bind throws here, the inflated root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Searches the views below rootView, since ViewBindings.findChildViewById does not match
   * rootView itself, and returns a binding only when all nineteen ids are found; rootView must be
   * a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentSeguridadDetalleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.btn_desvincular_device;
      // The local's declared type fixes the generic result of findChildViewById, so a view that
      // has the right id but a different class fails with ClassCastException here instead of
      // returning null.
      Button btnDesvincularDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnDesvincularDevice == null) {
        break missingId;
      }

      id = R.id.containerErrorDevicesDetalles;
      LinearLayout containerErrorDevicesDetalles = ViewBindings.findChildViewById(rootView, id);
      if (containerErrorDevicesDetalles == null) {
        break missingId;
      }

      id = R.id.ic_back_details_vu;
      ImageView icBackDetailsVu = ViewBindings.findChildViewById(rootView, id);
      if (icBackDetailsVu == null) {
        break missingId;
      }

      id = R.id.im_home_details_vu;
      ImageView imHomeDetailsVu = ViewBindings.findChildViewById(rootView, id);
      if (imHomeDetailsVu == null) {
        break missingId;
      }

      // Worked case: if this lookup returns null, the break leaves id at
      // R.id.layout_detalle_dispositivo, the exception names that id, and none of the fourteen
      // lookups after it run.
      id = R.id.layout_detalle_dispositivo;
      FrameLayout layoutDetalleDispositivo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetalleDispositivo == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.progressBarResponseTokenVU;
      RelativeLayout progressBarResponseTokenVU = ViewBindings.findChildViewById(rootView, id);
      if (progressBarResponseTokenVU == null) {
        break missingId;
      }

      id = R.id.title_details_vu;
      TextView titleDetailsVu = ViewBindings.findChildViewById(rootView, id);
      if (titleDetailsVu == null) {
        break missingId;
      }

      id = R.id.toolbarVU;
      ConstraintLayout toolbarVU = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVU == null) {
        break missingId;
      }

      id = R.id.tv_date_device;
      TextView tvDateDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDateDevice == null) {
        break missingId;
      }

      id = R.id.tv_marca_device;
      TextView tvMarcaDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarcaDevice == null) {
        break missingId;
      }

      id = R.id.tv_name_device;
      TextView tvNameDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDevice == null) {
        break missingId;
      }

      id = R.id.tv_title_current_device;
      TextView tvTitleCurrentDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCurrentDevice == null) {
        break missingId;
      }

      id = R.id.tv_title_date_device;
      TextView tvTitleDateDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDateDevice == null) {
        break missingId;
      }

      id = R.id.tv_title_device;
      TextView tvTitleDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDevice == null) {
        break missingId;
      }

      id = R.id.tv_title_marca_device;
      TextView tvTitleMarcaDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMarcaDevice == null) {
        break missingId;
      }

      id = R.id.tv_title_name_device;
      TextView tvTitleNameDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNameDevice == null) {
        break missingId;
      }

      id = R.id.tv_title_version_so_device;
      TextView tvTitleVersionSoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVersionSoDevice == null) {
        break missingId;
      }

      id = R.id.tv_version_so_device;
      TextView tvVersionSoDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionSoDevice == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded; the cast requires the layout's root to
      // be a LinearLayout.
      return new FragmentSeguridadDetalleBinding((LinearLayout) rootView, btnDesvincularDevice,
          containerErrorDevicesDetalles, icBackDetailsVu, imHomeDetailsVu,
          layoutDetalleDispositivo, linearLayout4, progressBarResponseTokenVU, titleDetailsVu,
          toolbarVU, tvDateDevice, tvMarcaDevice, tvNameDevice, tvTitleCurrentDevice,
          tvTitleDateDevice, tvTitleDevice, tvTitleMarcaDevice, tvTitleNameDevice,
          tvTitleVersionSoDevice, tvVersionSoDevice);
    }
    // id still holds the value that was set just before the failing lookup, so getResourceName
    // yields that view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at once as a NullPointerException carrying its resource name,
    // rather than surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
