/*
 * Inflates the activity_activate_token_dni_number_error layout and exposes its root
 * ConstraintLayout, an ImageView and a TextView as final fields. inflate creates the tree and
 * passes it to bind, which looks up both children by id. It builds the binding only if each is
 * found, otherwise throwing a NullPointerException with the missing id's name.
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

public final class ActivityActivateTokenDniNumberErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final TextView tvSubtitleDniLanding;

  private ActivityActivateTokenDniNumberErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivErrorIcon, @NonNull TextView tvSubtitleDniLanding) {
    this.rootView = rootView;
    this.ivErrorIcon = ivErrorIcon;
    this.tvSubtitleDniLanding = tvSubtitleDniLanding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateTokenDniNumberErrorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateTokenDniNumberErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind needs; parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_activate_token_dni_number_error, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivateTokenDniNumberErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.iv_error_icon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_dni_landing;
      TextView tvSubtitleDniLanding = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleDniLanding == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityActivateTokenDniNumberErrorBinding((ConstraintLayout) rootView, ivErrorIcon,
          tvSubtitleDniLanding);
    }
    // Example: if iv_error_icon resolves but tv_subtitle_dni_landing does not, id is still
    // R.id.tv_subtitle_dni_landing and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
