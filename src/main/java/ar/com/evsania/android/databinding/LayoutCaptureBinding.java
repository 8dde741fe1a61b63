/*
 * Binds the layout_capture views (a title, a description and an image) to typed fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the three children
 * by id and throws a NullPointerException naming the first missing one; otherwise it builds the
 * instance. The container field is not a child lookup: it is the root itself, so container and
 * getRoot() return the same object.
 */
package ar.com.evsania.android.databinding;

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

import ar.com.evsania.android.R;

public final class LayoutCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captureDesc;

  @NonNull
  public final ImageView captureImage;

  @NonNull
  public final TextView captureTitle;

  @NonNull
  public final ConstraintLayout container;

  private LayoutCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView captureDesc,
      @NonNull ImageView captureImage, @NonNull TextView captureTitle,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.captureDesc = captureDesc;
    this.captureImage = captureImage;
    this.captureTitle = captureTitle;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand afterwards keeps the return value as the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCaptureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each break leaves id set to the lookup that failed, which the code after the block turns
    // into a resource name.
    missingId: {
      id = R.id.captureDesc;
      TextView captureDesc = ViewBindings.findChildViewById(rootView, id);
      if (captureDesc == null) {
        break missingId;
      }

      id = R.id.captureImage;
      ImageView captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.captureTitle;
      TextView captureTitle = ViewBindings.findChildViewById(rootView, id);
      if (captureTitle == null) {
        break missingId;
      }

      // The root view carries the container id, so no child search is done; if the root is not a
      // ConstraintLayout, this cast fails.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new LayoutCaptureBinding((ConstraintLayout) rootView, captureDesc, captureImage,
          captureTitle, container);
    }
    // Reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
