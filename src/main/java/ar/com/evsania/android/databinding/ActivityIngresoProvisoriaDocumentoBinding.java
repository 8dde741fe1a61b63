/*
 * Holds typed references to the views of layout activity_ingreso_provisoria_documento under a
 * ScrollView root: two EditText fields, a DocumentTypePicker, a button and three text views.
 * inflate inflates the layout and passes the root to bind. bind takes the root itself as
 * RelativeLayout1, then resolves seven IDs in a fixed order. It constructs the instance only when
 * every one is found; otherwise it throws a NullPointerException naming the first absent ID.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

import br.com.bb.android.app.components.DocumentTypePicker;

public final class ActivityIngresoProvisoriaDocumentoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Same object as rootView; bind assigns the root here instead of looking it up by ID.
   */
  @NonNull
  public final ScrollView RelativeLayout1;

  @NonNull
  public final Button ingresoProvisoriaDocumentoSeguiente;

  @NonNull
  public final EditText loginEtDocNr;

  @NonNull
  public final EditText loginEtPwd;

  /**
   * Declared with a component type from another package; bind only confirms, through the cast,
   * that the view under this ID has that type.
   */
  @NonNull
  public final DocumentTypePicker loginSpTipoDocumento;

  @NonNull
  public final TextView loginTvDni;

  @NonNull
  public final TextView loginTvDniDescription;

  @NonNull
  public final TextView loginTvPwd;

  private ActivityIngresoProvisoriaDocumentoBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView RelativeLayout1, @NonNull Button ingresoProvisoriaDocumentoSeguiente,
      @NonNull EditText loginEtDocNr, @NonNull EditText loginEtPwd,
      @NonNull DocumentTypePicker loginSpTipoDocumento, @NonNull TextView loginTvDni,
      @NonNull TextView loginTvDniDescription, @NonNull TextView loginTvPwd) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.ingresoProvisoriaDocumentoSeguiente = ingresoProvisoriaDocumentoSeguiente;
    this.loginEtDocNr = loginEtDocNr;
    this.loginEtPwd = loginEtPwd;
    this.loginSpTipoDocumento = loginSpTipoDocumento;
    this.loginTvDni = loginTvDni;
    this.loginTvDniDescription = loginTvDniDescription;
    this.loginTvPwd = loginTvPwd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIngresoProvisoriaDocumentoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIngresoProvisoriaDocumentoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, which keeps bind working on this layout's
    // root; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_ingreso_provisoria_documento, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIngresoProvisoriaDocumentoBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    missingId: {
      // A root that is not a ScrollView fails here with ClassCastException, before any child
      // lookup.
      ScrollView RelativeLayout1 = (ScrollView) rootView;

      id = R.id.ingreso_provisoria_documento_seguiente;
      Button ingresoProvisoriaDocumentoSeguiente = ViewBindings.findChildViewById(rootView, id);
      if (ingresoProvisoriaDocumentoSeguiente == null) {
        break missingId;
      }

      id = R.id.login_et_doc_nr;
      EditText loginEtDocNr = ViewBindings.findChildViewById(rootView, id);
      if (loginEtDocNr == null) {
        break missingId;
      }

      id = R.id.login_et_pwd;
      EditText loginEtPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginEtPwd == null) {
        break missingId;
      }

      id = R.id.login_sp_tipo_documento;
      // Generic lookup: a view with this ID of a different type throws ClassCastException at this
      // assignment rather than reaching the null check.
      DocumentTypePicker loginSpTipoDocumento = ViewBindings.findChildViewById(rootView, id);
      if (loginSpTipoDocumento == null) {
        break missingId;
      }

      id = R.id.login_tv_dni;
      TextView loginTvDni = ViewBindings.findChildViewById(rootView, id);
      if (loginTvDni == null) {
        break missingId;
      }

      id = R.id.login_tv_dni_description;
      TextView loginTvDniDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginTvDniDescription == null) {
        break missingId;
      }

      id = R.id.login_tv_pwd;
      TextView loginTvPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginTvPwd == null) {
        break missingId;
      }

      // All seven lookups succeeded; the root is handed over twice, as rootView and as
      // RelativeLayout1.
      return new ActivityIngresoProvisoriaDocumentoBinding((ScrollView) rootView, RelativeLayout1,
          ingresoProvisoriaDocumentoSeguiente, loginEtDocNr, loginEtPwd, loginSpTipoDocumento,
          loginTvDni, loginTvDniDescription, loginTvPwd);
    }
    // id holds the ID whose lookup returned null. For example, if login_et_doc_nr was found but
    // login_et_pwd was not, id is login_et_pwd and the four later lookups never ran;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
