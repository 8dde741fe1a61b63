/*
 * Binds component_document_type_picker_without_user to its Spinner. It uses the same id
 * login_sp_tipo_documento as ComponentDocumentTypePickerBinding. The layout's views are inflated
 * directly into a caller's parent, and getRoot returns that parent, since no separate root is
 * created.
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

public final class ComponentDocumentTypePickerWithoutUserBinding implements ViewBinding {
  /**
   * Kept as a plain View, so bind needs no cast and accepts any parent type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Spinner loginSpTipoDocumento;

  private ComponentDocumentTypePickerWithoutUserBinding(@NonNull View rootView,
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
  public static ComponentDocumentTypePickerWithoutUserBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Annotations do not stop a null at run time, so a missing parent fails here with the message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null root attaches immediately; bind(parent) then looks for the spinner
    // among parent's children and throws if it is not found.
    inflater.inflate(R.layout.component_document_type_picker_without_user, parent);
    return bind(parent);
  }

  @NonNull
  public static ComponentDocumentTypePickerWithoutUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_sp_tipo_documento;
      Spinner loginSpTipoDocumento = ViewBindings.findChildViewById(rootView, id);
      if (loginSpTipoDocumento == null) {
        break missingId;
      }

      return new ComponentDocumentTypePickerWithoutUserBinding(rootView, loginSpTipoDocumento);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
