/*
 * Binds component_document_type_picker to its Spinner login_sp_tipo_documento. The layout's views
 * are inflated straight into a caller-supplied parent. That parent serves as the root, so getRoot
 * returns the container passed to inflate, not a newly created view.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ComponentDocumentTypePickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Spinner loginSpTipoDocumento;

  private ComponentDocumentTypePickerBinding(@NonNull View rootView,
      @NonNull Spinner loginSpTipoDocumento) {
    this.rootView = rootView;
    this.loginSpTipoDocumento = loginSpTipoDocumento;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDocumentTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected
    // explicitly; there is no overload without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent at once, and bind then
    // searches parent's children for the spinner.
    inflater.inflate(R.layout.component_document_type_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentDocumentTypePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_sp_tipo_documento;
      Spinner loginSpTipoDocumento = ViewBindings.findChildViewById(rootView, id);
      if (loginSpTipoDocumento == null) {
        break missingId;
      }

      return new ComponentDocumentTypePickerBinding(rootView, loginSpTipoDocumento);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
