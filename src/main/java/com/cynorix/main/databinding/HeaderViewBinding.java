/*
 * Holds the views of the header layout: a back-button image, a branding icon and a title text. The
 * ConstraintLayout root is exposed twice, privately as rootView and publicly as
 * headerViewConstraint. bind looks up the three children in order and casts the root for the
 * constraint field. Any missing child ends in a NullPointerException that names it.
 */
package com.cynorix.main.databinding;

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

import com.cynorix.main.R;

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButtonImageView;

  /**
   * Same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout headerViewConstraint;

  @NonNull
  public final ImageView iconBranding;

  @NonNull
  public final TextView textViewTitleHeader;

  private HeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButtonImageView, @NonNull ConstraintLayout headerViewConstraint,
      @NonNull ImageView iconBranding, @NonNull TextView textViewTitleHeader) {
    this.rootView = rootView;
    this.backButtonImageView = backButtonImageView;
    this.headerViewConstraint = headerViewConstraint;
    this.iconBranding = iconBranding;
    this.textViewTitleHeader = textViewTitleHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_button_image_view;
      ImageView backButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (backButtonImageView == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a ConstraintLayout, it throws
      // ClassCastException here before icon_branding and text_view_title_header are checked, so a
      // missing later view would not be reported.
      ConstraintLayout headerViewConstraint = (ConstraintLayout) rootView;

      id = R.id.icon_branding;
      ImageView iconBranding = ViewBindings.findChildViewById(rootView, id);
      if (iconBranding == null) {
        break missingId;
      }

      id = R.id.text_view_title_header;
      TextView textViewTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleHeader == null) {
        break missingId;
      }

      return new HeaderViewBinding((ConstraintLayout) rootView, backButtonImageView,
          headerViewConstraint, iconBranding, textViewTitleHeader);
    }
    // Example: if back_button_image_view is missing, the block exits at the first check with id
    // set to R.id.back_button_image_view. getResourceName then turns that into a name ending in
    // id/back_button_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
