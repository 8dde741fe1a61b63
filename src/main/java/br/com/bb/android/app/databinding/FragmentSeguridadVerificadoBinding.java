/*
 * Gives typed access to the views of the fragment_seguridad_verificado layout, rooted in a
 * LinearLayout. Both inflate overloads create the tree and delegate to bind. bind resolves sixteen
 * child ids in a fixed order and builds the binding only if every one of them is present. Because
 * each field is final and non-null once built, callers can use any view straight after inflate or
 * bind returns.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class FragmentSeguridadVerificadoBinding implements ViewBinding {
  /**
   * Private root that getRoot returns; bind receives it as a View and casts it to LinearLayout
   * when it builds the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this one is assigned once in the constructor and is never null,
   * because bind refuses to construct the binding while any view is absent.
   */
  @NonNull
  public final Button btnVolverDeviceVerfied;

  @NonNull
  public final ConstraintLayout constraintDeviceVerified;

  @NonNull
  public final LinearLayout containerErrorDevicesDispositivosVerified;

  @NonNull
  public final ImageView icBackVerifiedVu;

  @NonNull
  public final ImageView imHomeVerifiedVu;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout progressBarResponseTokenVUVerified;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView titleDevice;

  @NonNull
  public final TextView titleNameDevice;

  @NonNull
  public final TextView titleSoDevice;

  @NonNull
  public final TextView titleVerifiedVu;

  @NonNull
  public final ConstraintLayout toolbarVU;

  @NonNull
  public final TextView tvNameDeviceVerfied;

  @NonNull
  public final TextView tvSoDeviceVerfied;

  /**
   * Declared as plain View, so the matching lookup accepts a view of any class under this id.
   */
  @NonNull
  public final View viewLineDevice;

  /**
   * Only bind calls this constructor, after checking each view; parameter order must match the
   * argument order in bind's return statement, since several parameters share a type and a swap
   * would not fail to compile.
   */
  private FragmentSeguridadVerificadoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVolverDeviceVerfied, @NonNull ConstraintLayout constraintDeviceVerified,
      @NonNull LinearLayout containerErrorDevicesDispositivosVerified,
      @NonNull ImageView icBackVerifiedVu, @NonNull ImageView imHomeVerifiedVu,
      @NonNull ImageView img, @NonNull RelativeLayout progressBarResponseTokenVUVerified,
      @NonNull TextView textView8, @NonNull TextView titleDevice, @NonNull TextView titleNameDevice,
      @NonNull TextView titleSoDevice, @NonNull TextView titleVerifiedVu,
      @NonNull ConstraintLayout toolbarVU, @NonNull TextView tvNameDeviceVerfied,
      @NonNull TextView tvSoDeviceVerfied, @NonNull View viewLineDevice) {
    this.rootView = rootView;
    this.btnVolverDeviceVerfied = btnVolverDeviceVerfied;
    this.constraintDeviceVerified = constraintDeviceVerified;
    this.containerErrorDevicesDispositivosVerified = containerErrorDevicesDispositivosVerified;
    this.icBackVerifiedVu = icBackVerifiedVu;
    this.imHomeVerifiedVu = imHomeVerifiedVu;
    this.img = img;
    this.progressBarResponseTokenVUVerified = progressBarResponseTokenVUVerified;
    this.textView8 = textView8;
    this.titleDevice = titleDevice;
    this.titleNameDevice = titleNameDevice;
    this.titleSoDevice = titleSoDevice;
    this.titleVerifiedVu = titleVerifiedVu;
    this.toolbarVU = toolbarVU;
    this.tvNameDeviceVerfied = tvNameDeviceVerfied;
    this.tvSoDeviceVerfied = tvSoDeviceVerfied;
    this.viewLineDevice = viewLineDevice;
  }

  /**
   * Returns the LinearLayout given to bind, keeping its concrete type for the caller.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's parent-dependent layout attributes are dropped and the view is left
   * unattached.
   */
  @NonNull
  public static FragmentSeguridadVerificadoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; parent is used only to create fitting LayoutParams,
   * and attaching happens below when requested.
   */
  @NonNull
  public static FragmentSeguridadVerificadoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_seguridad_verificado, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before the lookup, so a failure in bind leaves the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Succeeds only if all sixteen ids resolve to descendants of rootView; each view must also match
   * the class of its local, otherwise ClassCastException is thrown instead of the missing-view
   * error.
   */
  @NonNull
  public static FragmentSeguridadVerificadoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.btn_volver_deviceVerfied;
      Button btnVolverDeviceVerfied = ViewBindings.findChildViewById(rootView, id);
      if (btnVolverDeviceVerfied == null) {
        break missingId;
      }

      id = R.id.constraint_device_verified;
      ConstraintLayout constraintDeviceVerified = ViewBindings.findChildViewById(rootView, id);
      if (constraintDeviceVerified == null) {
        break missingId;
      }

      id = R.id.containerErrorDevicesDispositivosVerified;
      LinearLayout containerErrorDevicesDispositivosVerified = ViewBindings.findChildViewById(rootView, id);
      if (containerErrorDevicesDispositivosVerified == null) {
        break missingId;
      }

      id = R.id.ic_back_verified_vu;
      ImageView icBackVerifiedVu = ViewBindings.findChildViewById(rootView, id);
      if (icBackVerifiedVu == null) {
        break missingId;
      }

      id = R.id.im_home_verified_vu;
      ImageView imHomeVerifiedVu = ViewBindings.findChildViewById(rootView, id);
      if (imHomeVerifiedVu == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Worked case: when this id is absent, id stays at R.id.progressBarResponseTokenVUVerified,
      // the message names it, and the remaining nine ids are never looked up.
      id = R.id.progressBarResponseTokenVUVerified;
      RelativeLayout progressBarResponseTokenVUVerified = ViewBindings.findChildViewById(rootView, id);
      if (progressBarResponseTokenVUVerified == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.titleDevice;
      TextView titleDevice = ViewBindings.findChildViewById(rootView, id);
      if (titleDevice == null) {
        break missingId;
      }

      id = R.id.title_name_device;
      TextView titleNameDevice = ViewBindings.findChildViewById(rootView, id);
      if (titleNameDevice == null) {
        break missingId;
      }

      id = R.id.title_so_device;
      TextView titleSoDevice = ViewBindings.findChildViewById(rootView, id);
      if (titleSoDevice == null) {
        break missingId;
      }

      id = R.id.title_verified_vu;
      TextView titleVerifiedVu = ViewBindings.findChildViewById(rootView, id);
      if (titleVerifiedVu == null) {
        break missingId;
      }

      id = R.id.toolbarVU;
      ConstraintLayout toolbarVU = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVU == null) {
        break missingId;
      }

      id = R.id.tv_name_device_verfied;
      TextView tvNameDeviceVerfied = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDeviceVerfied == null) {
        break missingId;
      }

      id = R.id.tv_so_device_verfied;
      TextView tvSoDeviceVerfied = ViewBindings.findChildViewById(rootView, id);
      if (tvSoDeviceVerfied == null) {
        break missingId;
      }

      id = R.id.viewLineDevice;
      // Because the local is typed View, this lookup's result needs no narrowing and cannot fail a
      // class check.
      View viewLineDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewLineDevice == null) {
        break missingId;
      }

      // Only reachable after every lookup succeeds; rootView is cast to LinearLayout, which throws
      // if the layout root has another class.
      return new FragmentSeguridadVerificadoBinding((LinearLayout) rootView, btnVolverDeviceVerfied,
          constraintDeviceVerified, containerErrorDevicesDispositivosVerified, icBackVerifiedVu,
          imHomeVerifiedVu, img, progressBarResponseTokenVUVerified, textView8, titleDevice,
          titleNameDevice, titleSoDevice, titleVerifiedVu, toolbarVU, tvNameDeviceVerfied,
          tvSoDeviceVerfied, viewLineDevice);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null,
    // and it is turned into its resource name here.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException whose message carries that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
