/*
 * Binds the activity_recargas layout, a root FrameLayout holding a FragmentContainerView with the
 * id frame_to_replace. inflate produces the tree, and bind checks for that container before
 * building the holder.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityRecargasBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView frameToReplace;

  private ActivityRecargasBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView frameToReplace) {
    this.rootView = rootView;
    this.frameToReplace = frameToReplace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecargasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecargasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params during inflation. Attaching is a separate step below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_recargas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecargasBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below.
    int id;
    missingId: {
      // frame_to_replace is the only required child, so it is the only id the error can report.
      id = R.id.frame_to_replace;
      FragmentContainerView frameToReplace = ViewBindings.findChildViewById(rootView, id);
      if (frameToReplace == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose top element is not a FrameLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityRecargasBinding((FrameLayout) rootView, frameToReplace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
