/*
 * Holds the activity_servicios_adheridos layout, whose root FrameLayout also serves as
 * frameToReplace. inflate builds the tree, and bind wraps its root without searching for children.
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

public final class ActivityServiciosAdheridosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameToReplace;

  private ActivityServiciosAdheridosBinding(@NonNull FrameLayout rootView,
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
  public static ActivityServiciosAdheridosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiciosAdheridosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params during inflation. The root is added to it afterwards only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_servicios_adheridos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiciosAdheridosBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Besides the null check, the cast is the only point of failure: a root of another type throws
    // ClassCastException. The single view fills both fields.
    FrameLayout frameToReplace = (FrameLayout) rootView;
    return new ActivityServiciosAdheridosBinding(frameToReplace, frameToReplace);
  }
}
