/*
 * Binds the activity_dni_clave_claves_in_house layout, whose root is a ConstraintLayout, to nine
 * typed child views drawn from the platform, the Material and AppCompat libraries and the
 * BPSpinner and BPPasswordEditText2 classes. The inflate methods produce the layout and call bind,
 * which resolves each id in field order and stops at the first absent one with a
 * NullPointerException naming it. As a result, the private constructor only ever receives non-null
 * views, and the instance never changes after construction.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import br.com.bb.android.app.components.BPSpinner;
import br.com.bb.android.components.BPPasswordEditText2;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDniClaveClavesInHouseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Matches the id TokenOnlineExitosoControls letter for letter, capital included, while the other
   * fields turn underscored ids into camel case.
   */
  @NonNull
  public final LinearLayout TokenOnlineExitosoControls;

  @NonNull
  public final TextInputLayout inputLayoutCodigo;

  @NonNull
  public final Button loginBtIngresar;

  @NonNull
  public final BPPasswordEditText2 loginEtClave;

  @NonNull
  public final AppCompatEditText loginEtDocumento;

  @NonNull
  public final LinearLayout loginIngresoClave;

  @NonNull
  public final BPSpinner loginSpTipoDocumento;

  @NonNull
  public final ImageView spinnerArrow;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind once all nine lookups have succeeded; the arguments follow the field
   * order.
   */
  private ActivityDniClaveClavesInHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout TokenOnlineExitosoControls,
      @NonNull TextInputLayout inputLayoutCodigo, @NonNull Button loginBtIngresar,
      @NonNull BPPasswordEditText2 loginEtClave, @NonNull AppCompatEditText loginEtDocumento,
      @NonNull LinearLayout loginIngresoClave, @NonNull BPSpinner loginSpTipoDocumento,
      @NonNull ImageView spinnerArrow, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.TokenOnlineExitosoControls = TokenOnlineExitosoControls;
    this.inputLayoutCodigo = inputLayoutCodigo;
    this.loginBtIngresar = loginBtIngresar;
    this.loginEtClave = loginEtClave;
    this.loginEtDocumento = loginEtDocumento;
    this.loginIngresoClave = loginIngresoClave;
    this.loginSpTipoDocumento = loginSpTipoDocumento;
    this.spinnerArrow = spinnerArrow;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDniClaveClavesInHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDniClaveClavesInHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create the root's layout parameters; adding the
    // root to it is handled by the check below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dni_clave_claves_in_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDniClaveClavesInHouseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here carries the failing id out of the block to the error code after it; a
    // successful pass returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.TokenOnlineExitosoControls;
      LinearLayout TokenOnlineExitosoControls = ViewBindings.findChildViewById(rootView, id);
      if (TokenOnlineExitosoControls == null) {
        break missingId;
      }

      id = R.id.input_layout_codigo;
      TextInputLayout inputLayoutCodigo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCodigo == null) {
        break missingId;
      }

      id = R.id.login_bt_ingresar;
      Button loginBtIngresar = ViewBindings.findChildViewById(rootView, id);
      if (loginBtIngresar == null) {
        break missingId;
      }

      id = R.id.login_et_clave;
      // findChildViewById returns its result through a generic cast, so a view of another class
      // under this id fails with ClassCastException at this assignment rather than giving null.
      BPPasswordEditText2 loginEtClave = ViewBindings.findChildViewById(rootView, id);
      if (loginEtClave == null) {
        break missingId;
      }

      id = R.id.login_et_documento;
      AppCompatEditText loginEtDocumento = ViewBindings.findChildViewById(rootView, id);
      if (loginEtDocumento == null) {
        break missingId;
      }

      id = R.id.login_ingreso_clave;
      LinearLayout loginIngresoClave = ViewBindings.findChildViewById(rootView, id);
      if (loginIngresoClave == null) {
        break missingId;
      }

      id = R.id.login_sp_tipo_documento;
      BPSpinner loginSpTipoDocumento = ViewBindings.findChildViewById(rootView, id);
      if (loginSpTipoDocumento == null) {
        break missingId;
      }

      id = R.id.spinner_arrow;
      ImageView spinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrow == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // lookup has passed.
      return new ActivityDniClaveClavesInHouseBinding((ConstraintLayout) rootView,
          TokenOnlineExitosoControls, inputLayoutCodigo, loginBtIngresar, loginEtClave,
          loginEtDocumento, loginIngresoClave, loginSpTipoDocumento, spinnerArrow, txtTitle);
    }
    // The ids are checked in order, so with both login_et_clave and txt_title absent, the message
    // ends in id/login_et_clave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
