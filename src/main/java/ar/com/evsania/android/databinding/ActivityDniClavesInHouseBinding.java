package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import br.com.bb.android.app.components.BPSpinner;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds typed references to the views of the activity_dni_claves_in_house layout. Once bind
 * returns, every field is non-null and all of them belong to the same inflated tree.
 */
public final class ActivityDniClavesInHouseBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The Token online exitoso controls.
   */
  public final LinearLayout TokenOnlineExitosoControls;

  /**
   * The Input_layout_codigo.
   */
  public final TextInputLayout inputLayoutCodigo;

  /**
   * The Login_bt_ingresar.
   */
  public final Button loginBtIngresar;

  /**
   * The Login_et_documento.
   */
  public final AppCompatEditText loginEtDocumento;

  /**
   * The Login_sp_tipo_documento.
   */
  public final BPSpinner loginSpTipoDocumento;

  /**
   * The Spinner arrow.
   */
  public final ImageView spinnerArrow;

  /**
   * The Txt_title.
   */
  public final TextView txtTitle;

  private ActivityDniClavesInHouseBinding(ConstraintLayout rootView,
      LinearLayout TokenOnlineExitosoControls, TextInputLayout inputLayoutCodigo,
      Button loginBtIngresar, AppCompatEditText loginEtDocumento,
      BPSpinner loginSpTipoDocumento, ImageView spinnerArrow, TextView txtTitle) {
    this.rootView = rootView;
    this.TokenOnlineExitosoControls = TokenOnlineExitosoControls;
    this.inputLayoutCodigo = inputLayoutCodigo;
    this.loginBtIngresar = loginBtIngresar;
    this.loginEtDocumento = loginEtDocumento;
    this.loginSpTipoDocumento = loginSpTipoDocumento;
    this.spinnerArrow = spinnerArrow;
    this.txtTitle = txtTitle;
  }

  /**
   * Gets root.
   *
   * @return the root
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate activity dni claves in house binding.
   *
   * @param inflater the inflater
   * @return the activity dni claves in house binding
   */
  public static ActivityDniClavesInHouseBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from. The root's own
    // layout attributes are therefore not applied until the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate activity dni claves in house binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the activity dni claves in house binding
   */
  public static ActivityDniClavesInHouseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by the explicit addView
    // below, so the returned root stays the layout's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dni_claves_in_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind activity dni claves in house binding.
   *
   * @param rootView the root view
   * @return the activity dni claves in house binding
   */
  public static ActivityDniClavesInHouseBinding bind(View rootView) {
    int id;
    // id is set before each lookup. When a view is missing, the break leaves id holding the first
    // absent view's id, which the message below then names.
    missingId: {
      id = R.id.TokenOnlineExitosoControls;
      // The found view's real class must match the declared type. A mismatch fails here with
      // ClassCastException rather than a missing-view error.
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

      id = R.id.login_et_documento;
      AppCompatEditText loginEtDocumento = ViewBindings.findChildViewById(rootView, id);
      if (loginEtDocumento == null) {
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

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new ActivityDniClavesInHouseBinding((ConstraintLayout) rootView, TokenOnlineExitosoControls,
          inputLayoutCodigo, loginBtIngresar, loginEtDocumento, loginSpTipoDocumento, spinnerArrow,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
