/*
 * Binds the views of the login screen layout to typed fields: inflate builds the view tree from
 * R.layout.activity_login and hands its root to bind. bind looks up forty required views by id
 * below that root, adds the root itself, and passes all of them to the private constructor. The
 * resulting object holds only final references, so it reflects the tree as found at bind time and
 * is not refreshed if views are later added or removed. The root must be a LinearLayout, and any
 * required id that cannot be found makes bind throw instead of returning a partial binding.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;
import br.com.bb.android.app.components.BPSpinner;
import br.com.bb.android.components.BPPasswordEditText2;
import br.com.bb.android.components.BPPasswordEditText3;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Each public field is non-null once construction finishes, because bind reaches the private
 * constructor only after every lookup has succeeded, so callers can use the fields without null
 * checks.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as RelativeLayout1, since both
   * come from the one rootView passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ChkGuardarUsuario;

  @NonNull
  public final CheckBox Chkfingerprint;

  @NonNull
  public final LinearLayout LLFingerprint;

  @NonNull
  public final LinearLayout LLGuardarUsuario;

  @NonNull
  public final TextView LabelChkGuardarUsuario;

  @NonNull
  public final TextView LabelChkfingerprint;

  @NonNull
  public final LinearLayout LinearLayout1;

  @NonNull
  public final TextView LnkCambiarUsuario;

  @NonNull
  public final LinearLayout LoginControls;

  @NonNull
  public final LinearLayout LoginDatosUsuario;

  @NonNull
  public final RelativeLayout RelLayoutLogin;

  /**
   * Holds the root LinearLayout itself rather than a child found by id, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout RelativeLayout1;

  @NonNull
  public final TextView TextWelcome;

  @NonNull
  public final LinearLayout TokenOnlineExitosoControls;

  @NonNull
  public final TextView ingresoToken;

  @NonNull
  public final TextInputLayout inputLayoutCodigo;

  @NonNull
  public final TextView javaVersionTextView;

  @NonNull
  public final LinearLayout loginBottomOptions;

  @NonNull
  public final Button loginBtIngresar;

  @NonNull
  public final AppCompatTextView loginBtProblemasAcceso;

  @NonNull
  public final BPPasswordEditText2 loginEtClave;

  @NonNull
  public final AppCompatEditText loginEtDocumento;

  @NonNull
  public final BPPasswordEditText3 loginEtUsuario;

  @NonNull
  public final LinearLayout loginIngresoClave;

  @NonNull
  public final ImageView loginIvAyuda;

  @NonNull
  public final LinearLayout loginIvEntorno;

  @NonNull
  public final LinearLayout loginIvLogo;

  @NonNull
  public final LinearLayout loginLlAhorrosBeneficios;

  @NonNull
  public final LinearLayout loginLlAyuda;

  @NonNull
  public final LinearLayout loginLlSucursalesCajeros;

  @NonNull
  public final LinearLayout loginLlToken;

  @NonNull
  public final LinearLayout loginLlTurnos;

  @NonNull
  public final BPSpinner loginSpTipoDocumento;

  @NonNull
  public final TextView loginTextEntorno;

  @NonNull
  public final TextView loginTextVersion;

  @NonNull
  public final TextView loginTvAhorrosBeneficios;

  @NonNull
  public final View loginViewGradientBar;

  @NonNull
  public final ImageView spinnerArrow;

  @NonNull
  public final ImageView tokenIcon;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final TextView txtPolicyPrivacy;

  /**
   * Only bind calls this, so the parameter order must match the argument order in that call; two
   * neighbouring parameters of the same type swapped there would still compile but wire fields to
   * the wrong views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ChkGuardarUsuario,
      @NonNull CheckBox Chkfingerprint, @NonNull LinearLayout LLFingerprint,
      @NonNull LinearLayout LLGuardarUsuario, @NonNull TextView LabelChkGuardarUsuario,
      @NonNull TextView LabelChkfingerprint, @NonNull LinearLayout LinearLayout1,
      @NonNull TextView LnkCambiarUsuario, @NonNull LinearLayout LoginControls,
      @NonNull LinearLayout LoginDatosUsuario, @NonNull RelativeLayout RelLayoutLogin,
      @NonNull LinearLayout RelativeLayout1, @NonNull TextView TextWelcome,
      @NonNull LinearLayout TokenOnlineExitosoControls, @NonNull TextView ingresoToken,
      @NonNull TextInputLayout inputLayoutCodigo, @NonNull TextView javaVersionTextView,
      @NonNull LinearLayout loginBottomOptions, @NonNull Button loginBtIngresar,
      @NonNull AppCompatTextView loginBtProblemasAcceso, @NonNull BPPasswordEditText2 loginEtClave,
      @NonNull AppCompatEditText loginEtDocumento, @NonNull BPPasswordEditText3 loginEtUsuario,
      @NonNull LinearLayout loginIngresoClave, @NonNull ImageView loginIvAyuda,
      @NonNull LinearLayout loginIvEntorno, @NonNull LinearLayout loginIvLogo,
      @NonNull LinearLayout loginLlAhorrosBeneficios, @NonNull LinearLayout loginLlAyuda,
      @NonNull LinearLayout loginLlSucursalesCajeros, @NonNull LinearLayout loginLlToken,
      @NonNull LinearLayout loginLlTurnos, @NonNull BPSpinner loginSpTipoDocumento,
      @NonNull TextView loginTextEntorno, @NonNull TextView loginTextVersion,
      @NonNull TextView loginTvAhorrosBeneficios, @NonNull View loginViewGradientBar,
      @NonNull ImageView spinnerArrow, @NonNull ImageView tokenIcon,
      @NonNull AppCompatTextView tvVersion, @NonNull TextView txtPolicyPrivacy) {
    this.rootView = rootView;
    this.ChkGuardarUsuario = ChkGuardarUsuario;
    this.Chkfingerprint = Chkfingerprint;
    this.LLFingerprint = LLFingerprint;
    this.LLGuardarUsuario = LLGuardarUsuario;
    this.LabelChkGuardarUsuario = LabelChkGuardarUsuario;
    this.LabelChkfingerprint = LabelChkfingerprint;
    this.LinearLayout1 = LinearLayout1;
    this.LnkCambiarUsuario = LnkCambiarUsuario;
    this.LoginControls = LoginControls;
    this.LoginDatosUsuario = LoginDatosUsuario;
    this.RelLayoutLogin = RelLayoutLogin;
    this.RelativeLayout1 = RelativeLayout1;
    this.TextWelcome = TextWelcome;
    this.TokenOnlineExitosoControls = TokenOnlineExitosoControls;
    this.ingresoToken = ingresoToken;
    this.inputLayoutCodigo = inputLayoutCodigo;
    this.javaVersionTextView = javaVersionTextView;
    this.loginBottomOptions = loginBottomOptions;
    this.loginBtIngresar = loginBtIngresar;
    this.loginBtProblemasAcceso = loginBtProblemasAcceso;
    this.loginEtClave = loginEtClave;
    this.loginEtDocumento = loginEtDocumento;
    this.loginEtUsuario = loginEtUsuario;
    this.loginIngresoClave = loginIngresoClave;
    this.loginIvAyuda = loginIvAyuda;
    this.loginIvEntorno = loginIvEntorno;
    this.loginIvLogo = loginIvLogo;
    this.loginLlAhorrosBeneficios = loginLlAhorrosBeneficios;
    this.loginLlAyuda = loginLlAyuda;
    this.loginLlSucursalesCajeros = loginLlSucursalesCajeros;
    this.loginLlToken = loginLlToken;
    this.loginLlTurnos = loginLlTurnos;
    this.loginSpTipoDocumento = loginSpTipoDocumento;
    this.loginTextEntorno = loginTextEntorno;
    this.loginTextVersion = loginTextVersion;
    this.loginTvAhorrosBeneficios = loginTvAhorrosBeneficios;
    this.loginViewGradientBar = loginViewGradientBar;
    this.spinnerArrow = spinnerArrow;
    this.tokenIcon = tokenIcon;
    this.tvVersion = tvVersion;
    this.txtPolicyPrivacy = txtPolicyPrivacy;
  }

  /**
   * Returns the root held since bind; after the no-parent inflate it stays detached until the
   * caller places it in a window or parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root receives no layout params from a parent and
   * must be placed by the caller.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater derive the root's layout params from it even though
   * attaching is done separately; attachToParent true requires a non-null parent, because
   * parent.addView is then called on it.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater returns the layout's own root rather than
    // the parent; inflating with attach true would return the parent and break the LinearLayout
    // cast in bind.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if binding then throws, the new view tree stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, as long as its root is a LinearLayout
   * containing every required id; the lookups search the descendants of rootView, not rootView
   * itself.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Every break below follows an assignment to id, so after the block id names exactly the view
    // that was missing; the success path returns from inside the block, so falling out of it
    // always leads to the throw.
    missingId: {
      id = R.id.ChkGuardarUsuario;
      // findChildViewById casts its result to the declared type, so a view with this id but of
      // another class raises ClassCastException here rather than the missing-view error.
      CheckBox ChkGuardarUsuario = ViewBindings.findChildViewById(rootView, id);
      if (ChkGuardarUsuario == null) {
        break missingId;
      }

      id = R.id.Chkfingerprint;
      CheckBox Chkfingerprint = ViewBindings.findChildViewById(rootView, id);
      if (Chkfingerprint == null) {
        break missingId;
      }

      id = R.id.LLFingerprint;
      LinearLayout LLFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (LLFingerprint == null) {
        break missingId;
      }

      id = R.id.LLGuardarUsuario;
      LinearLayout LLGuardarUsuario = ViewBindings.findChildViewById(rootView, id);
      if (LLGuardarUsuario == null) {
        break missingId;
      }

      id = R.id.LabelChkGuardarUsuario;
      TextView LabelChkGuardarUsuario = ViewBindings.findChildViewById(rootView, id);
      if (LabelChkGuardarUsuario == null) {
        break missingId;
      }

      id = R.id.LabelChkfingerprint;
      TextView LabelChkfingerprint = ViewBindings.findChildViewById(rootView, id);
      if (LabelChkfingerprint == null) {
        break missingId;
      }

      id = R.id.LinearLayout1;
      LinearLayout LinearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout1 == null) {
        break missingId;
      }

      id = R.id.LnkCambiarUsuario;
      TextView LnkCambiarUsuario = ViewBindings.findChildViewById(rootView, id);
      if (LnkCambiarUsuario == null) {
        break missingId;
      }

      id = R.id.LoginControls;
      LinearLayout LoginControls = ViewBindings.findChildViewById(rootView, id);
      if (LoginControls == null) {
        break missingId;
      }

      id = R.id.LoginDatosUsuario;
      LinearLayout LoginDatosUsuario = ViewBindings.findChildViewById(rootView, id);
      if (LoginDatosUsuario == null) {
        break missingId;
      }

      id = R.id.RelLayoutLogin;
      RelativeLayout RelLayoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (RelLayoutLogin == null) {
        break missingId;
      }

      // Not looked up, because the child search skips the root; this field is filled by casting
      // rootView instead. A root that is not a LinearLayout throws ClassCastException here, but
      // only after the eleven lookups above have succeeded.
      LinearLayout RelativeLayout1 = (LinearLayout) rootView;

      id = R.id.TextWelcome;
      TextView TextWelcome = ViewBindings.findChildViewById(rootView, id);
      if (TextWelcome == null) {
        break missingId;
      }

      id = R.id.TokenOnlineExitosoControls;
      LinearLayout TokenOnlineExitosoControls = ViewBindings.findChildViewById(rootView, id);
      if (TokenOnlineExitosoControls == null) {
        break missingId;
      }

      // From here on most ids use underscores, so R.id.ingreso_token fills the field ingresoToken;
      // the two names are tied together only by this pairing and must be renamed together.
      id = R.id.ingreso_token;
      TextView ingresoToken = ViewBindings.findChildViewById(rootView, id);
      if (ingresoToken == null) {
        break missingId;
      }

      id = R.id.input_layout_codigo;
      TextInputLayout inputLayoutCodigo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCodigo == null) {
        break missingId;
      }

      id = R.id.javaVersionTextView;
      TextView javaVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (javaVersionTextView == null) {
        break missingId;
      }

      id = R.id.login_bottom_options;
      LinearLayout loginBottomOptions = ViewBindings.findChildViewById(rootView, id);
      if (loginBottomOptions == null) {
        break missingId;
      }

      id = R.id.login_bt_ingresar;
      Button loginBtIngresar = ViewBindings.findChildViewById(rootView, id);
      if (loginBtIngresar == null) {
        break missingId;
      }

      id = R.id.login_bt_problemas_acceso;
      AppCompatTextView loginBtProblemasAcceso = ViewBindings.findChildViewById(rootView, id);
      if (loginBtProblemasAcceso == null) {
        break missingId;
      }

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

      id = R.id.login_et_usuario;
      BPPasswordEditText3 loginEtUsuario = ViewBindings.findChildViewById(rootView, id);
      if (loginEtUsuario == null) {
        break missingId;
      }

      id = R.id.login_ingreso_clave;
      LinearLayout loginIngresoClave = ViewBindings.findChildViewById(rootView, id);
      if (loginIngresoClave == null) {
        break missingId;
      }

      id = R.id.login_iv_ayuda;
      ImageView loginIvAyuda = ViewBindings.findChildViewById(rootView, id);
      if (loginIvAyuda == null) {
        break missingId;
      }

      id = R.id.login_iv_entorno;
      LinearLayout loginIvEntorno = ViewBindings.findChildViewById(rootView, id);
      if (loginIvEntorno == null) {
        break missingId;
      }

      id = R.id.login_iv_logo;
      LinearLayout loginIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginIvLogo == null) {
        break missingId;
      }

      id = R.id.login_ll_ahorros_beneficios;
      LinearLayout loginLlAhorrosBeneficios = ViewBindings.findChildViewById(rootView, id);
      if (loginLlAhorrosBeneficios == null) {
        break missingId;
      }

      id = R.id.login_ll_ayuda;
      LinearLayout loginLlAyuda = ViewBindings.findChildViewById(rootView, id);
      if (loginLlAyuda == null) {
        break missingId;
      }

      id = R.id.login_ll_sucursales_cajeros;
      LinearLayout loginLlSucursalesCajeros = ViewBindings.findChildViewById(rootView, id);
      if (loginLlSucursalesCajeros == null) {
        break missingId;
      }

      id = R.id.login_ll_token;
      LinearLayout loginLlToken = ViewBindings.findChildViewById(rootView, id);
      if (loginLlToken == null) {
        break missingId;
      }

      id = R.id.login_ll_turnos;
      LinearLayout loginLlTurnos = ViewBindings.findChildViewById(rootView, id);
      if (loginLlTurnos == null) {
        break missingId;
      }

      id = R.id.login_sp_tipo_documento;
      BPSpinner loginSpTipoDocumento = ViewBindings.findChildViewById(rootView, id);
      if (loginSpTipoDocumento == null) {
        break missingId;
      }

      id = R.id.login_text_entorno;
      TextView loginTextEntorno = ViewBindings.findChildViewById(rootView, id);
      if (loginTextEntorno == null) {
        break missingId;
      }

      id = R.id.login_text_version;
      TextView loginTextVersion = ViewBindings.findChildViewById(rootView, id);
      if (loginTextVersion == null) {
        break missingId;
      }

      id = R.id.login_tv_ahorros_beneficios;
      TextView loginTvAhorrosBeneficios = ViewBindings.findChildViewById(rootView, id);
      if (loginTvAhorrosBeneficios == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id is accepted and the cast cannot
      // fail.
      id = R.id.login_view_gradient_bar;
      View loginViewGradientBar = ViewBindings.findChildViewById(rootView, id);
      if (loginViewGradientBar == null) {
        break missingId;
      }

      id = R.id.spinner_arrow;
      ImageView spinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrow == null) {
        break missingId;
      }

      id = R.id.token_icon;
      ImageView tokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (tokenIcon == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.txtPolicyPrivacy;
      TextView txtPolicyPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPolicyPrivacy == null) {
        break missingId;
      }

      // Reached only when all forty lookups succeeded; rootView is cast again for the private root
      // field, which is the same object as RelativeLayout1.
      return new ActivityLoginBinding((LinearLayout) rootView, ChkGuardarUsuario, Chkfingerprint,
          LLFingerprint, LLGuardarUsuario, LabelChkGuardarUsuario, LabelChkfingerprint,
          LinearLayout1, LnkCambiarUsuario, LoginControls, LoginDatosUsuario, RelLayoutLogin,
          RelativeLayout1, TextWelcome, TokenOnlineExitosoControls, ingresoToken,
          inputLayoutCodigo, javaVersionTextView, loginBottomOptions, loginBtIngresar,
          loginBtProblemasAcceso, loginEtClave, loginEtDocumento, loginEtUsuario,
          loginIngresoClave, loginIvAyuda, loginIvEntorno, loginIvLogo, loginLlAhorrosBeneficios,
          loginLlAyuda, loginLlSucursalesCajeros, loginLlToken, loginLlTurnos, loginSpTipoDocumento,
          loginTextEntorno, loginTextVersion, loginTvAhorrosBeneficios, loginViewGradientBar,
          spinnerArrow, tokenIcon, tvVersion, txtPolicyPrivacy);
    }
    // Turns the numeric id into its full resource name, for example <package>:id/LnkCambiarUsuario
    // when that view is absent. Only the first missing id is reported, even if later ones are
    // absent too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's non-null contract; a layout variant
    // lacking any required view therefore fails at bind time, not at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
