/*
 * Binds a layout that is inflated straight into a parent the caller supplies. The parent, not a
 * root from the layout, becomes the binding's root, and bind then finds btEditPencil among the
 * views under it.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class EditPencilTransactionalMenuBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btEditPencil;

  private EditPencilTransactionalMenuBinding(@NonNull View rootView,
      @NonNull ImageButton btEditPencil) {
    this.rootView = rootView;
    this.btEditPencil = btEditPencil;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPencilTransactionalMenuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, which is why the next line binds
    // parent itself.
    inflater.inflate(R.layout.edit_pencil_transactional_menu, parent);
    return bind(parent);
  }

  @NonNull
  public static EditPencilTransactionalMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btEditPencil;
      ImageButton btEditPencil = ViewBindings.findChildViewById(rootView, id);
      if (btEditPencil == null) {
        break missingId;
      }

      // No cast is done, so rootView can be any view that has btEditPencil under it.
      return new EditPencilTransactionalMenuBinding(rootView, btEditPencil);
    }
    // Reached only when btEditPencil was not found, and reports its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
