/*
 * Wraps the activity_card_virtual layout, whose root is a FrameLayout, in a binding. The layout's
 * only bound view is the root itself, so bind does no child lookup.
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

public final class ActivityCardVirtualBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout frameToReplace;

  private ActivityCardVirtualBinding(@NonNull FrameLayout rootView,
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
  public static ActivityCardVirtualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardVirtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_card_virtual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardVirtualBinding bind(@NonNull View rootView) {
    // This check is what rejects a null root, since casting null succeeds and no child lookup
    // would otherwise touch rootView. The cast below throws ClassCastException if the root is not
    // a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameToReplace = (FrameLayout) rootView;

    return new ActivityCardVirtualBinding((FrameLayout) rootView, frameToReplace);
  }
}
