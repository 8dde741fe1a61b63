/*
 * Binds modo_cell_account: a ConstraintLayout root, also exposed as cardDetalleUsuario, holding an
 * ImageView and two TextViews. bind looks up the image, the name and the phone in that order and
 * builds the binding only if all three exist. Otherwise it throws a NullPointerException naming
 * the first absent id. The inflate overloads create the tree, optionally attach it to a parent,
 * and always pass it to bind, so every instance has all its fields non-null.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

/**
 * A view binding for the modo_cell_account layout.
 */
public final class ModoCellAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * References the same object as rootView, reached through a second name.
   */
  @NonNull
  public final ConstraintLayout cardDetalleUsuario;

  @NonNull
  public final ImageView cardDetalleUsuarioImage;

  @NonNull
  public final TextView cardDetalleUsuarioTextName;

  @NonNull
  public final TextView cardDetalleUsuariotextPhone;

  private ModoCellAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardDetalleUsuario, @NonNull ImageView cardDetalleUsuarioImage,
      @NonNull TextView cardDetalleUsuarioTextName,
      @NonNull TextView cardDetalleUsuariotextPhone) {
    this.rootView = rootView;
    this.cardDetalleUsuario = cardDetalleUsuario;
    this.cardDetalleUsuarioImage = cardDetalleUsuarioImage;
    this.cardDetalleUsuarioTextName = cardDetalleUsuarioTextName;
    this.cardDetalleUsuariotextPhone = cardDetalleUsuariotextPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModoCellAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModoCellAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the explicit addView below attaches, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modo_cell_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModoCellAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before id is assigned, and no resource name is resolved.
      ConstraintLayout cardDetalleUsuario = (ConstraintLayout) rootView;

      id = R.id.cardDetalleUsuarioImage;
      ImageView cardDetalleUsuarioImage = ViewBindings.findChildViewById(rootView, id);
      if (cardDetalleUsuarioImage == null) {
        break missingId;
      }

      id = R.id.cardDetalleUsuarioTextName;
      // If both the name and phone views are absent, lookup stops here and the exception names
      // cardDetalleUsuarioTextName.
      TextView cardDetalleUsuarioTextName = ViewBindings.findChildViewById(rootView, id);
      if (cardDetalleUsuarioTextName == null) {
        break missingId;
      }

      id = R.id.cardDetalleUsuariotextPhone;
      TextView cardDetalleUsuariotextPhone = ViewBindings.findChildViewById(rootView, id);
      if (cardDetalleUsuariotextPhone == null) {
        break missingId;
      }

      // Both rootView and cardDetalleUsuario end up pointing at the same root passed into bind.
      return new ModoCellAccountBinding((ConstraintLayout) rootView, cardDetalleUsuario,
          cardDetalleUsuarioImage, cardDetalleUsuarioTextName, cardDetalleUsuariotextPhone);
    }
    // id holds the id of the lookup that broke out, which getResourceName turns into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
