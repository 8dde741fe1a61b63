/*
 * Wraps the view tree inflated from activity_nuevo_usuario_claves_in_house, exposing seven
 * descendants as typed final fields. The inflate overloads build the tree and pass its root to
 * bind. bind resolves the ids in order and constructs the binding only when every one is present;
 * otherwise it throws NullPointerException naming the first id it could not find.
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

public final class ActivityNuevoUsuarioClavesInHouseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to ConstraintLayout, so a layout with another root
   * type fails there with ClassCastException.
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
  public final LinearLayout loginIngresoClave;

  @NonNull
  public final LinearLayout loginIngresoClave2;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, once all seven lookups have succeeded.
   */
  private ActivityNuevoUsuarioClavesInHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loginBtIngresar, @NonNull BPPasswordEditText2 loginEtClave,
      @NonNull BPPasswordEditText2 loginEtClave2, @NonNull LinearLayout loginIngresoClave,
      @NonNull LinearLayout loginIngresoClave2, @NonNull TextView textView5,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.loginBtIngresar = loginBtIngresar;
    this.loginEtClave = loginEtClave;
    this.loginEtClave2 = loginEtClave2;
    this.loginIngresoClave = loginIngresoClave;
    this.loginIngresoClave2 = loginIngresoClave2;
    this.textView5 = textView5;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNuevoUsuarioClavesInHouseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNuevoUsuarioClavesInHouseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching; the manual addView that follows does
    // it instead, and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nuevo_usuario_claves_in_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNuevoUsuarioClavesInHouseBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id left at the failing id; the code after the
    // block runs only by break.
    missingId: {
      // Order matters for diagnostics: if both login_et_clave and textView5 are missing, the break
      // happens at the second lookup and only login_et_clave is reported.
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

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityNuevoUsuarioClavesInHouseBinding((ConstraintLayout) rootView,
          loginBtIngresar, loginEtClave, loginEtClave2, loginIngresoClave, loginIngresoClave2,
          textView5, txtTitle);
    }
    // getResourceName converts the raw int id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
