/*
 * Binds the views of the activity_error_try_again_vu layout to typed fields: a ConstraintLayout
 * root with one Button, one ImageView and two TextViews. It looks up the same four ids as
 * ActivityErrorTokenVuBinding, in the same order, so either binding throws at the same first
 * missing id. The inflate overloads end in bind, which either returns a fully populated instance
 * or throws.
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

public final class ActivityErrorTryAgainVuBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it to satisfy ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnErrorGestureVu;

  @NonNull
  public final ImageView ivErrorInputCodToken;

  @NonNull
  public final TextView tvErrorSubtitle;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * Invoked only from bind, once all four lookups are non-null.
   */
  private ActivityErrorTryAgainVuBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityErrorTryAgainVuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorTryAgainVuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params. The addView below
    // runs only when attachToParent is true and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_error_try_again_vu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorTryAgainVuBinding bind(@NonNull View rootView) {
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

      return new ActivityErrorTryAgainVuBinding((ConstraintLayout) rootView, btnErrorGestureVu,
          ivErrorInputCodToken, tvErrorSubtitle, tvErrorTitle);
    }
    // Example: with btn_error_gesture_vu missing, the very first lookup breaks. getResourceName
    // renders that id as a name like package:id/btn_error_gesture_vu for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
