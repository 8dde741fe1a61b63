/*
 * Binds activity_olvido_usuario_ya_genere_clave, exposing the root ScrollView, also as
 * RelativeLayout1, and seven descendants: a LinearLayout, a TextInputLayout, a Button, a
 * BPPasswordEditText2, an AppCompatEditText, a BPSpinner and an ImageView. The inflate overloads
 * build the tree and hand the root to bind. bind resolves LoginControls first, then casts the
 * root, then resolves the remaining ids in order. The binding is constructed only if all lookups
 * succeed; otherwise a NullPointerException names the first missing id.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import br.com.bb.android.app.components.BPSpinner;
import br.com.bb.android.components.BPPasswordEditText2;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityOlvidoUsuarioYaGenereClaveBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LoginControls;

  /**
   * Same reference as rootView; bind assigns both from one cast.
   */
  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final TextInputLayout inputLayoutCodigo;

  @NonNull
  public final Button loginBtIngresar;

  @NonNull
  public final BPPasswordEditText2 loginEtClave;

  @NonNull
  public final AppCompatEditText loginEtDocumento;

  @NonNull
  public final BPSpinner loginSpTipoDocumento;

  @NonNull
  public final ImageView spinnerArrow;

  /**
   * Private; only bind calls it, once every view is found.
   */
  private ActivityOlvidoUsuarioYaGenereClaveBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LoginControls, @NonNull ScrollView RelativeLayout1,
      @NonNull TextInputLayout inputLayoutCodigo, @NonNull Button loginBtIngresar,
      @NonNull BPPasswordEditText2 loginEtClave, @NonNull AppCompatEditText loginEtDocumento,
      @NonNull BPSpinner loginSpTipoDocumento, @NonNull ImageView spinnerArrow) {
    this.rootView = rootView;
    this.LoginControls = LoginControls;
    this.RelativeLayout1 = RelativeLayout1;
    this.inputLayoutCodigo = inputLayoutCodigo;
    this.loginBtIngresar = loginBtIngresar;
    this.loginEtClave = loginEtClave;
    this.loginEtDocumento = loginEtDocumento;
    this.loginSpTipoDocumento = loginSpTipoDocumento;
    this.spinnerArrow = spinnerArrow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOlvidoUsuarioYaGenereClaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOlvidoUsuarioYaGenereClaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_olvido_usuario_ya_genere_clave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOlvidoUsuarioYaGenereClaveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // LoginControls is resolved before the root is cast, so a missing LoginControls is reported
      // even when the root is not a ScrollView. If LoginControls is found but the root is not a
      // ScrollView, the cast below throws ClassCastException.
      id = R.id.LoginControls;
      LinearLayout LoginControls = ViewBindings.findChildViewById(rootView, id);
      if (LoginControls == null) {
        break missingId;
      }

      ScrollView RelativeLayout1 = (ScrollView) rootView;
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

      // Example of the order rule: if login_et_clave and spinner_arrow are both missing, the break
      // happens here and only login_et_clave is named.
      id = R.id.login_et_clave;
      BPPasswordEditText2 loginEtClave = ViewBindings.findChildViewById(rootView, id);
      if (loginEtClave == null) {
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

      return new ActivityOlvidoUsuarioYaGenereClaveBinding((ScrollView) rootView, LoginControls,
          RelativeLayout1, inputLayoutCodigo, loginBtIngresar, loginEtClave, loginEtDocumento,
          loginSpTipoDocumento, spinnerArrow);
    }
    // Reached only by break; id still holds the last id tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
