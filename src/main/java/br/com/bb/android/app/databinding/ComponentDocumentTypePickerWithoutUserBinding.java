/*
 * Binds a layout that is inflated straight into a caller-supplied parent, so the parent itself
 * becomes the binding's root and the single Spinner is found beneath it. Unlike the other bindings
 * here, there is no inflate without a parent and no cast of the root.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ComponentDocumentTypePickerWithoutUserBinding implements ViewBinding {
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
        // Rejects null with an exception naming the parameter before inflating, because the
        // layout's views have no other place to go.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches to parent, so the inflated views become parent's
        // children and bind(parent) finds the Spinner among them.
        inflater.inflate(R.layout.component_document_type_picker_without_user, parent);
        return bind(parent);
    }

    @NonNull
    public static ComponentDocumentTypePickerWithoutUserBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the view that is not found.
        int id;
        missingId: {
            id = R.id.login_sp_tipo_documento;
            Spinner loginSpTipoDocumento = ViewBindings.findChildViewById(rootView, id);
            if (loginSpTipoDocumento == null) {
                break missingId;
            }

            return new ComponentDocumentTypePickerWithoutUserBinding(rootView,
                    loginSpTipoDocumento);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
