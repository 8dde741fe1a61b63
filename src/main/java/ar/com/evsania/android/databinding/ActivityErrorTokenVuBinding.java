/*
 * Binds the views of the activity_error_token_vu layout to typed fields: a ConstraintLayout root
 * holding one Button, one ImageView and two TextViews. The inflate overloads inflate the layout
 * and pass the root to bind. bind resolves the four ids in order and throws naming the first
 * absent one. Otherwise it builds an immutable instance whose getRoot returns that root.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ActivityErrorTokenVuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id, btn_error_gesture_vu, is the same one ActivityErrorGestureBinding binds.
   */
  @NonNull
  public final Button btnErrorGestureVu;

  @NonNull
  public final ImageView ivErrorInputCodToken;

  @NonNull
  public final TextView tvErrorSubtitle;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * Only bind builds instances, after every view has been found.
   */
  private ActivityErrorTokenVuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnErrorGestureVu, @NonNull ImageView ivErrorInputCodToken,
      @NonNull TextView tvErrorSubtitle, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnErrorGestureVu = btnErrorGestureVu;
    this.ivErrorInputCodToken = ivErrorInputCodToken;
    this.tvErrorSubtitle = tvErrorSubtitle;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorTokenVuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorTokenVuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false yields layout params for parent without attaching. Attachment
    // happens only on request and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_error_token_vu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorTokenVuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_error_gesture_vu;
      Button btnErrorGestureVu = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorGestureVu == null) {
        break missingId;
      }

      id = R.id.iv_error_input_cod_token;
      ImageView ivErrorInputCodToken = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorInputCodToken == null) {
        break missingId;
      }

      // Example: if tv_error_subtitle is absent, the button and image lookups pass and this one
      // returns null. The exception then names R.id.tv_error_subtitle via getResourceName.
      id = R.id.tv_error_subtitle;
      TextView tvErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // Casting requires the layout's top view to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ActivityErrorTokenVuBinding((ConstraintLayout) rootView, btnErrorGestureVu,
          ivErrorInputCodToken, tvErrorSubtitle, tvErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
