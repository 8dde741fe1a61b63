/*
 * Binds activity_olvido_usuario, exposing the root ScrollView, also under the field
 * RelativeLayout1, and five descendants: a TextInputLayout, an AppCompatEditText, a BPSpinner, a
 * Button and an ImageView. The inflate overloads build the tree and pass the root to bind. bind
 * casts the root, then looks up the five ids in order and builds the binding only if each one is
 * found. A missing id stops the lookup and is reported by name in a NullPointerException.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import br.com.bb.android.app.components.BPSpinner;

import com.google.android.material.textfield.TextInputLayout;

public final class ActivityOlvidoUsuarioBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Refers to the same ScrollView as rootView.
   */
  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final TextInputLayout inputLayoutCodigo;

  @NonNull
  public final AppCompatEditText loginEtDocNr;

  @NonNull
  public final BPSpinner loginSpTipoDocumento;

  @NonNull
  public final Button olvidoUsuarioBtnSiguiente;

  @NonNull
  public final ImageView spinnerArrow;

  /**
   * Private; bind is the only caller, after all lookups succeed.
   */
  private ActivityOlvidoUsuarioBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull TextInputLayout inputLayoutCodigo,
      @NonNull AppCompatEditText loginEtDocNr, @NonNull BPSpinner loginSpTipoDocumento,
      @NonNull Button olvidoUsuarioBtnSiguiente, @NonNull ImageView spinnerArrow) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.inputLayoutCodigo = inputLayoutCodigo;
    this.loginEtDocNr = loginEtDocNr;
    this.loginSpTipoDocumento = loginSpTipoDocumento;
    this.olvidoUsuarioBtnSiguiente = olvidoUsuarioBtnSiguiente;
    this.spinnerArrow = spinnerArrow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOlvidoUsuarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOlvidoUsuarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment is done by addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_olvido_usuario, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOlvidoUsuarioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, before any id is set, so a root that is not a ScrollView fails with
      // ClassCastException instead of the missing-id message.
      ScrollView RelativeLayout1 = (ScrollView) rootView;
      // Each lookup assigns id before searching, so a break leaves the failing id in place; for
      // example, a layout without spinner_arrow passes four lookups and reports spinner_arrow.
      id = R.id.input_layout_codigo;
      TextInputLayout inputLayoutCodigo = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCodigo == null) {
        break missingId;
      }

      id = R.id.login_et_doc_nr;
      AppCompatEditText loginEtDocNr = ViewBindings.findChildViewById(rootView, id);
      if (loginEtDocNr == null) {
        break missingId;
      }

      id = R.id.login_sp_tipo_documento;
      BPSpinner loginSpTipoDocumento = ViewBindings.findChildViewById(rootView, id);
      if (loginSpTipoDocumento == null) {
        break missingId;
      }

      id = R.id.olvido_usuario_btn_siguiente;
      Button olvidoUsuarioBtnSiguiente = ViewBindings.findChildViewById(rootView, id);
      if (olvidoUsuarioBtnSiguiente == null) {
        break missingId;
      }

      id = R.id.spinner_arrow;
      ImageView spinnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArrow == null) {
        break missingId;
      }

      return new ActivityOlvidoUsuarioBinding((ScrollView) rootView, RelativeLayout1,
          inputLayoutCodigo, loginEtDocNr, loginSpTipoDocumento, olvidoUsuarioBtnSiguiente,
          spinnerArrow);
    }
    // Reached only by break; the resource name of the failing id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
