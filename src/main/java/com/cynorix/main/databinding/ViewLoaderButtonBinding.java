/*
 * Binds the view_loader_button layout, whose only named child is a ContentLoadingProgressBar under
 * a ConstraintLayout root. inflate builds the tree and passes it to bind. bind returns the holder
 * or throws when the loader is absent.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

public final class ViewLoaderButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar loader;

  private ViewLoaderButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoaderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoaderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; when attachToParent is true, the attach on the
    // next line needs it to be non-null.
    View root = inflater.inflate(R.layout.view_loader_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoaderButtonBinding bind(@NonNull View rootView) {
    // With a single child, a plain if replaces the labelled block, and id is fixed when it is
    // reported.
    int id = R.id.loader;
    ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
    if (loader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root itself to be a ConstraintLayout.
    return new ViewLoaderButtonBinding((ConstraintLayout) rootView, loader);
  }
}
