/*
 * Wraps the view tree inflated from layout activity_nueva_clave_claves_in_house and exposes twelve
 * of its descendants as typed final fields, so callers can reach them without looking them up.
 * Either inflate overload builds the tree and hands its root to bind. bind resolves each id in a
 * fixed order and calls the private constructor only when all of them are found. The first id that
 * cannot be resolved stops the search and is named in a NullPointerException, so a layout that
 * drops or renames one of these ids fails at binding time rather than on first use.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import br.com.bb.android.components.BPPasswordEditText2;

public final class ActivityNuevaClaveClavesInHouseBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the root to ConstraintLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button loginBtIngresar;

  @NonNull
  public final BPPasswordEditText2 loginEtClave;

  @NonNull
  public final BPPasswordEditText2 loginEtClave2;

  @NonNull
  public final BPPasswordEditText2 loginEtClave3;

  @NonNull
  public final LinearLayout loginIngresoClave;

  @NonNull
  public final LinearLayout loginIngresoClave2;

  @NonNull
  public final LinearLayout loginIngresoClaveExistente;

  @NonNull
  public final TextView proximosVencimientos;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView txtClave;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final LinearLayout userName;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ActivityNuevaClaveClavesInHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loginBtIngresar, @NonNull BPPasswordEditText2 loginEtClave,
      @NonNull BPPasswordEditText2 loginEtClave2, @NonNull BPPasswordEditText2 loginEtClave3,
      @NonNull LinearLayout loginIngresoClave, @NonNull LinearLayout loginIngresoClave2,
      @NonNull LinearLayout loginIngresoClaveExistente, @NonNull TextView proximosVencimientos,
      @NonNull TextView textView4, @NonNull TextView txtClave, @NonNull TextView txtTitle,
      @NonNull LinearLayout userName) {
    this.rootView = rootView;
    this.loginBtIngresar = loginBtIngresar;
    this.loginEtClave = loginEtClave;
    this.loginEtClave2 = loginEtClave2;
    this.loginEtClave3 = loginEtClave3;
    this.loginIngresoClave = loginIngresoClave;
    this.loginIngresoClave2 = loginIngresoClave2;
    this.loginIngresoClaveExistente = loginIngresoClaveExistente;
    this.proximosVencimientos = proximosVencimientos;
    this.textView4 = textView4;
    this.txtClave = txtClave;
    this.txtTitle = txtTitle;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNuevaClaveClavesInHouseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNuevaClaveClavesInHouseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the explicit addView below, so attachToParent true requires a non-null parent or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_nueva_clave_claves_in_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNuevaClaveClavesInHouseBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, and
    // only a full pass reaches the return inside.
    missingId: {
      // Lookups run in this order, and only the first missing id is reported; for example, if
      // login_et_clave2 and txt_title are both absent, the block breaks at the third step and the
      // message names login_et_clave2 alone.
      id = R.id.login_bt_ingresar;
      Button loginBtIngresar = ViewBindings.findChildViewById(rootView, id);
      if (loginBtIngresar == null) {
        break missingId;
      }

      id = R.id.login_et_clave;
      BPPasswordEditText2 loginEtClave = ViewBindings.findChildViewById(rootView, id);
      if (loginEtClave == null) {
        break missingId;
      }

      id = R.id.login_et_clave2;
      BPPasswordEditText2 loginEtClave2 = ViewBindings.findChildViewById(rootView, id);
      if (loginEtClave2 == null) {
        break missingId;
      }

      id = R.id.login_et_clave3;
      BPPasswordEditText2 loginEtClave3 = ViewBindings.findChildViewById(rootView, id);
      if (loginEtClave3 == null) {
        break missingId;
      }

      id = R.id.login_ingreso_clave;
      LinearLayout loginIngresoClave = ViewBindings.findChildViewById(rootView, id);
      if (loginIngresoClave == null) {
        break missingId;
      }

      id = R.id.login_ingreso_clave2;
      LinearLayout loginIngresoClave2 = ViewBindings.findChildViewById(rootView, id);
      if (loginIngresoClave2 == null) {
        break missingId;
      }

      id = R.id.login_ingreso_clave_existente;
      LinearLayout loginIngresoClaveExistente = ViewBindings.findChildViewById(rootView, id);
      if (loginIngresoClaveExistente == null) {
        break missingId;
      }

      id = R.id.proximosVencimientos;
      TextView proximosVencimientos = ViewBindings.findChildViewById(rootView, id);
      if (proximosVencimientos == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.txt_clave;
      TextView txtClave = ViewBindings.findChildViewById(rootView, id);
      if (txtClave == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.user_name;
      LinearLayout userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // This cast relies on the layout's root being a ConstraintLayout; no lookup checks that
      // before this point.
      return new ActivityNuevaClaveClavesInHouseBinding((ConstraintLayout) rootView, loginBtIngresar,
          loginEtClave, loginEtClave2, loginEtClave3, loginIngresoClave, loginIngresoClave2,
          loginIngresoClaveExistente, proximosVencimientos, textView4, txtClave, txtTitle,
          userName);
    }
    // Reached only through a break; getResourceName turns the raw int id into its full resource
    // name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
