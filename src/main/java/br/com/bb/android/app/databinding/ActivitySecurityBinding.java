/*
 * Binds the activity_security layout, whose root is a ConstraintLayout containing a FrameLayout
 * with the id frame_to_replace_vu. inflate produces the tree, and bind turns that one child into
 * the holder.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivitySecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameToReplaceVu;

  private ActivitySecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameToReplaceVu) {
    this.rootView = rootView;
    this.frameToReplaceVu = frameToReplaceVu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by hand below, and a call
    // with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below.
    int id;
    missingId: {
      // This is the only required id, so a failed lookup always reports frame_to_replace_vu. A
      // root that is not a ConstraintLayout fails at the cast in the constructor call instead.
      id = R.id.frame_to_replace_vu;
      FrameLayout frameToReplaceVu = ViewBindings.findChildViewById(rootView, id);
      if (frameToReplaceVu == null) {
        break missingId;
      }

      return new ActivitySecurityBinding((ConstraintLayout) rootView, frameToReplaceVu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
