/*
 * Binds the activity_ingreso_credenciales_token layout, exposing its control container, button,
 * document field, password field, document type spinner, text input layout and spinner arrow as
 * typed final fields. The inflate overloads create the view tree, and both hand its root to bind.
 * bind looks up each child in a fixed order and builds the binding only when all seven are
 * present. If any lookup comes back null, construction stops and bind throws an exception naming
 * the first ID that was missing.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;
import br.com.bb.android.app.components.BPSpinner;
import br.com.bb.android.components.BPPasswordEditText2;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityIngresoCredencialesTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout LoginControls;

  @NonNull
  public final Button credTokenBtnSiguiente;

  @NonNull
  public final AppCompatEditText credTokenDocumento;

  @NonNull
  public final BPPasswordEditText2 credTokenPwd;

  @NonNull
  public final BPSpinner credTokenTipoDocumento;

  @NonNull
  public final TextInputLayout inputLayoutDocumentoToken;

  @NonNull
  public final ImageView spinnerArrow;

  /**
   * Only bind calls this, and only after every lookup succeeded, which keeps the NonNull promises
   * on the fields true.
   */
  private ActivityIngresoCredencialesTokenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LoginControls, @NonNull Button credTokenBtnSiguiente,
      @NonNull AppCompatEditText credTokenDocumento, @NonNull BPPasswordEditText2 credTokenPwd,
      @NonNull BPSpinner credTokenTipoDocumento,
      @NonNull TextInputLayout inputLayoutDocumentoToken, @NonNull ImageView spinnerArrow) {
    this.rootView = rootView;
    this.LoginControls = LoginControls;
    this.credTokenBtnSiguiente = credTokenBtnSiguiente;
    this.credTokenDocumento = credTokenDocumento;
    this.credTokenPwd = credTokenPwd;
    this.credTokenTipoDocumento = credTokenTipoDocumento;
    this.inputLayoutDocumentoToken = inputLayoutDocumentoToken;
    this.spinnerArrow = spinnerArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngresoCredencialesTokenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for a caller with no parent; the root stays detached and carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngresoCredencialesTokenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater apply parent's layout params without attaching;
    // attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ingreso_credenciales_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngresoCredencialesTokenBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block and is reported by its ID.
    int id;
    // Checks run in field order, so if both cred_token_pwd and spinner_arrow are absent, only
    // cred_token_pwd is reported.
    missingId: {
      id = R.id.LoginControls;
      // findChildViewById searches the root's children, not the root itself, so an ID placed on
      // the root would not be found.
      LinearLayout LoginControls = ViewBindings.findChildViewById(rootView, id);
      if (LoginControls == null) {
        break missingId;
      }

      id = R.id.cred_token_btn_siguiente;
      Button credTokenBtnSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (credTokenBtnSiguiente == null) {
        break missingId;
      }

      id = R.id.cred_token_documento;
      AppCompatEditText credTokenDocumento = ViewBindings.findChildViewById(rootView, id);
      if (credTokenDocumento == null) {
        break missingId;
      }

      id = R.id.cred_token_pwd;
      // The lookup returns whatever view has this ID; if that view is not a BPPasswordEditText2,
      // the assignment throws ClassCastException rather than the missing-view error.
      BPPasswordEditText2 credTokenPwd = ViewBindings.findChildViewById(rootView, id);
      if (credTokenPwd == null) {
        break missingId;
      }

      id = R.id.cred_token_tipo_documento;
      BPSpinner credTokenTipoDocumento = ViewBindings.findChildViewById(rootView, id);
      if (credTokenTipoDocumento == null) {
        break missingId;
      }

      id = R.id.input_layout_documento_token;
      TextInputLayout inputLayoutDocumentoToken = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDocumentoToken == null) {
        break missingId;
      }

      id = R.id.spinner_arrow;
      ImageView spinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrow == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's top element to be one; any other
      // root type fails here.
      return new ActivityIngresoCredencialesTokenBinding((LinearLayout) rootView, LoginControls,
          credTokenBtnSiguiente, credTokenDocumento, credTokenPwd, credTokenTipoDocumento,
          inputLayoutDocumentoToken, spinnerArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers catching that type also catch a layout that
    // lacks a required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
