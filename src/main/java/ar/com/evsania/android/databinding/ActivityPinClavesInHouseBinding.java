/*
 * Holds direct references to the root and eight child views of the activity_pin_claves_in_house
 * layout, so callers do not repeat id lookups. Both inflate overloads end in bind, which finds
 * every view by id and throws a NullPointerException naming the first id it cannot find. The
 * one-argument inflate passes no parent. The three-argument one inflates detached and attaches
 * afterwards, so bind always receives the layout's own root. Instances come only from bind, so
 * every public field of an existing binding is set and non-null.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityPinClavesInHouseBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout TokenOnlineExitosoControls;

  @NonNull
  public final TextView generarNuevoPin;

  @NonNull
  public final TextInputLayout inputLayoutCodigo;

  @NonNull
  public final Button loginBtIngresar;

  @NonNull
  public final AppCompatEditText loginEtDocumento;

  @NonNull
  public final TextView prefijolbl;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to build an instance; that is what guarantees each field was
   * found before it is assigned here.
   */
  private ActivityPinClavesInHouseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout TokenOnlineExitosoControls, @NonNull TextView generarNuevoPin,
      @NonNull TextInputLayout inputLayoutCodigo, @NonNull Button loginBtIngresar,
      @NonNull AppCompatEditText loginEtDocumento, @NonNull TextView prefijolbl,
      @NonNull TextView textView5, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.TokenOnlineExitosoControls = TokenOnlineExitosoControls;
    this.generarNuevoPin = generarNuevoPin;
    this.inputLayoutCodigo = inputLayoutCodigo;
    this.loginBtIngresar = loginBtIngresar;
    this.loginEtDocumento = loginEtDocumento;
    this.prefijolbl = prefijolbl;
    this.textView5 = textView5;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinClavesInHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and attachToParent is
    // false, so nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinClavesInHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is the view bind needs. The parent is still passed so it can supply the root's layout
    // params. Calling with attachToParent true and a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_pin_claves_in_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinClavesInHouseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so after a break id still holds the missing
    // view's id. Lookups run in field order, and the first miss skips all later ones.
    missingId: {
      id = R.id.TokenOnlineExitosoControls;
      LinearLayout TokenOnlineExitosoControls = ViewBindings.findChildViewById(rootView, id);
      if (TokenOnlineExitosoControls == null) {
        break missingId;
      }

      id = R.id.generar_nuevo_pin;
      TextView generarNuevoPin = ViewBindings.findChildViewById(rootView, id);
      if (generarNuevoPin == null) {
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

      id = R.id.prefijolbl;
      TextView prefijolbl = ViewBindings.findChildViewById(rootView, id);
      if (prefijolbl == null) {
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityPinClavesInHouseBinding((ConstraintLayout) rootView,
          TokenOnlineExitosoControls, generarNuevoPin, inputLayoutCodigo, loginBtIngresar,
          loginEtDocumento, prefijolbl, textView5, txtTitle);
    }
    // This yields the full resource name, for example "ar.com.evsania.android:id/txt_title",
    // so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
