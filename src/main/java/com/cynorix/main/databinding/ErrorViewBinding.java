/*
 * Binds the error_view layout to an image, a description text and rootErrorView. rootErrorView is
 * the root layout itself, not a child. The inflate methods delegate to bind. bind checks drawable
 * and then tv_description, and throws a NullPointerException naming whichever is absent first.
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

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView drawable;

  @NonNull
  public final ConstraintLayout rootErrorView;

  @NonNull
  public final TextView tvDescription;

  private ErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView drawable,
      @NonNull ConstraintLayout rootErrorView, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.drawable = drawable;
    this.rootErrorView = rootErrorView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that layout params still come from the parent;
    // when attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.drawable;
      ImageView drawable = ViewBindings.findChildViewById(rootView, id);
      if (drawable == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing drawable is therefore reported first,
      // but with drawable present and a root that is not a ConstraintLayout, ClassCastException is
      // thrown before tv_description is checked.
      ConstraintLayout rootErrorView = (ConstraintLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ErrorViewBinding((ConstraintLayout) rootView, drawable, rootErrorView,
          tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
