/*
 * Wraps the right_side_fragment layout, a LinearLayout root with one required ProgressBar. Both
 * inflate overloads go through bind, which looks up that single child and either returns the
 * binding or throws with the id's resource name.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class RightSideFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBarRightSideContainer;

  private RightSideFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBarRightSideContainer) {
    this.rootView = rootView;
    this.progressBarRightSideContainer = progressBarRightSideContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightSideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightSideFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, while a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.right_side_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightSideFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required view, this is the only value id can hold when the block is left by
      // break.
      id = R.id.progressBarRightSideContainer;
      ProgressBar progressBarRightSideContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRightSideContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new RightSideFragmentBinding((LinearLayout) rootView,
          progressBarRightSideContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
