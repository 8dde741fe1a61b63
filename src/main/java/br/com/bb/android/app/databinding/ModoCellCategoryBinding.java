/*
 * Binds modo_cell_category: a ConstraintLayout root, exposed also as cardDetalleCategory,
 * containing a title TextView and an ImageView. bind takes the root as the card, then looks up the
 * title and the icon in that order. It returns a binding only if both are found, otherwise it
 * throws a NullPointerException naming the first missing id. Both inflate overloads end in bind.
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
 * A view binding for the modo_cell_category layout.
 */
public final class ModoCellCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; it is taken straight from the root in bind, not found by lookup.
   */
  @NonNull
  public final ConstraintLayout cardDetalleCategory;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView iconOk;

  private ModoCellCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardDetalleCategory, @NonNull TextView categoryTitle,
      @NonNull ImageView iconOk) {
    this.rootView = rootView;
    this.cardDetalleCategory = cardDetalleCategory;
    this.categoryTitle = categoryTitle;
    this.iconOk = iconOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModoCellCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModoCellCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; attaching happens only through addView below, which fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.modo_cell_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModoCellCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails with ClassCastException here, before any id is
      // assigned.
      ConstraintLayout cardDetalleCategory = (ConstraintLayout) rootView;

      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // If categoryTitle was found but this lookup fails, id now holds R.id.icon_ok, and that is
      // the id the exception names.
      id = R.id.icon_ok;
      ImageView iconOk = ViewBindings.findChildViewById(rootView, id);
      if (iconOk == null) {
        break missingId;
      }

      return new ModoCellCategoryBinding((ConstraintLayout) rootView, cardDetalleCategory,
          categoryTitle, iconOk);
    }
    // Converts the failed id to its resource name for the message; with the title missing, lookup
    // never reaches icon_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
