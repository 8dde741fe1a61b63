/*
 * Wraps the activity_seguridad layout, where the frameToReplace field is the root FrameLayout
 * itself. bind therefore does no child lookups and cannot raise the missing-view error.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;

public final class ActivitySeguridadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameToReplace;

  private ActivitySeguridadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameToReplace) {
    this.rootView = rootView;
    this.frameToReplace = frameToReplace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeguridadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeguridadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_seguridad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeguridadBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with the message rootView. Without it, a
    // null root would pass the cast and produce a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameToReplace = (FrameLayout) rootView;
    // The same view is passed for both constructor arguments, so frameToReplace and getRoot return
    // one object.
    return new ActivitySeguridadBinding(frameToReplace, frameToReplace);
  }
}
