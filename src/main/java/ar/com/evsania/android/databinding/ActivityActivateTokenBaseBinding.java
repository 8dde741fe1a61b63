/*
 * Inflates the activity_activate_token_base layout and keeps typed, final references to its root
 * ConstraintLayout, an inner ConstraintLayout, a NestedScrollView and a ProgressBar. Both inflate
 * overloads finish in bind, which resolves each child by id and only then calls the private
 * constructor, so a returned instance never holds a null view; a missing child makes bind throw
 * instead.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityActivateTokenBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseContainer;

  @NonNull
  public final NestedScrollView baseScroll;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityActivateTokenBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseContainer, @NonNull NestedScrollView baseScroll,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.baseContainer = baseContainer;
    this.baseScroll = baseScroll;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // still returning the layout's own root, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_activate_token_base, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.baseContainer;
      ConstraintLayout baseContainer = ViewBindings.findChildViewById(rootView, id);
      if (baseContainer == null) {
        break missingId;
      }

      id = R.id.baseScroll;
      NestedScrollView baseScroll = ViewBindings.findChildViewById(rootView, id);
      if (baseScroll == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The layout's root must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityActivateTokenBaseBinding((ConstraintLayout) rootView, baseContainer,
          baseScroll, progressBar);
    }
    // Only a break reaches here, so id is the failed lookup: if baseContainer and baseScroll
    // resolve but progressBar does not, the message names the progressBar resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
