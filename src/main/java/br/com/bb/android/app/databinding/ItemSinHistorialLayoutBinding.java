/*
 * Wraps the views of the item_sin_historial_layout resource: inflate builds the view tree from
 * that layout, may add it to a parent, and hands the root to bind, which finds the one required
 * TextView and returns an object holding typed references. The root must be a ConstraintLayout and
 * is exposed both through getRoot and through the itemSinVencimientosLayout field. A missing child
 * ends in a NullPointerException naming its resource.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemSinHistorialLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView informacionTxt;

  @NonNull
  public final ConstraintLayout itemSinVencimientosLayout;

  private ItemSinHistorialLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView informacionTxt, @NonNull ConstraintLayout itemSinVencimientosLayout) {
    this.rootView = rootView;
    this.informacionTxt = informacionTxt;
    this.itemSinVencimientosLayout = itemSinVencimientosLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSinHistorialLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSinHistorialLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout parameters. Attaching happens explicitly below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sin_historial_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSinHistorialLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.informacionTxt;
      TextView informacionTxt = ViewBindings.findChildViewById(rootView, id);
      if (informacionTxt == null) {
        break missingId;
      }

      // The root itself fills this field with no lookup, so it can't take the missing-view path,
      // but the cast throws ClassCastException if the root isn't a ConstraintLayout.
      ConstraintLayout itemSinVencimientosLayout = (ConstraintLayout) rootView;

      return new ItemSinHistorialLayoutBinding((ConstraintLayout) rootView, informacionTxt,
          itemSinVencimientosLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
