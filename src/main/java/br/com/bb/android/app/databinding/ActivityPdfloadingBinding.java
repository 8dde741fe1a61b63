/*
 * Binds the activity_pdfloading layout to typed fields. inflate builds the view tree and passes it
 * to bind, which finds the logoBB image and the photo_progressbar progress bar under the root
 * RelativeLayout. The lookups run in a fixed order and stop at the first one that is missing.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityPdfloadingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logoBB;

  @NonNull
  public final ProgressBar photoProgressbar;

  private ActivityPdfloadingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logoBB,
      @NonNull ProgressBar photoProgressbar) {
    this.rootView = rootView;
    this.logoBB = logoBB;
    this.photoProgressbar = photoProgressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdfloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfloadingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below.
    int id;
    missingId: {
      // Each lookup sets id before it searches, so when a break fires, id is the one that failed.
      // For example, if logoBB is found but photo_progressbar is not, the message names
      // photo_progressbar.
      id = R.id.logoBB;
      ImageView logoBB = ViewBindings.findChildViewById(rootView, id);
      if (logoBB == null) {
        break missingId;
      }

      id = R.id.photo_progressbar;
      ProgressBar photoProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (photoProgressbar == null) {
        break missingId;
      }

      // Both views are non-null at this point. The root is cast unchecked, so a layout with a
      // different top element type throws ClassCastException here.
      return new ActivityPdfloadingBinding((RelativeLayout) rootView, logoBB, photoProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
