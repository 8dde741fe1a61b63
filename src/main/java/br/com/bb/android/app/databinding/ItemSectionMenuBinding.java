/*
 * Binds an inflated item_section_menu layout to typed fields: a ConstraintLayout root, a
 * LinearLayoutCompat container and a title TextView. The inflate overloads inflate the layout and
 * hand the view to bind. bind looks up both children and builds the binding only if both exist,
 * throwing a NullPointerException naming the missing id otherwise. Unlike items whose root doubles
 * as a public field, here the root is reachable only through getRoot.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ItemSectionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat optionSectionMenuContainer;

  @NonNull
  public final TextView titleSectionMenuTextview;

  private ItemSectionMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat optionSectionMenuContainer,
      @NonNull TextView titleSectionMenuTextview) {
    this.rootView = rootView;
    this.optionSectionMenuContainer = optionSectionMenuContainer;
    this.titleSectionMenuTextview = titleSectionMenuTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater never attaches; the parent is used only to build
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_section_menu, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionMenuBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // No root cast comes before the lookups, so a root of the wrong type is detected only at
      // construction below.
      id = R.id.optionSectionMenuContainer;
      LinearLayoutCompat optionSectionMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionSectionMenuContainer == null) {
        break missingId;
      }

      id = R.id.titleSectionMenuTextview;
      TextView titleSectionMenuTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleSectionMenuTextview == null) {
        break missingId;
      }

      // The cast here throws ClassCastException if the root is not a ConstraintLayout, and only
      // after both children were found.
      return new ItemSectionMenuBinding((ConstraintLayout) rootView, optionSectionMenuContainer,
          titleSectionMenuTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
