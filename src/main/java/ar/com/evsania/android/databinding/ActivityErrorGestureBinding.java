/*
 * Binds the views of the activity_error_gesture layout to typed fields: a ConstraintLayout root
 * holding one Button, one ImageView and five TextViews. The one-argument inflate delegates to the
 * three-argument one, which inflates and then calls bind; bind can also be called directly on a
 * root inflated elsewhere. bind looks the seven views up in a fixed order and stops at the first
 * absent one. So only a fully populated layout yields an instance, and every public field is then
 * non-null and final.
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

public final class ActivityErrorGestureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.btn_error_gesture_vu, an id also bound by ActivityErrorTokenVuBinding and
   * ActivityErrorTryAgainVuBinding.
   */
  @NonNull
  public final Button btnErrorGestureVu;

  @NonNull
  public final ImageView ivErrorInputCodToken;

  @NonNull
  public final TextView tvErrorBody;

  @NonNull
  public final TextView tvErrorFirstItem;

  @NonNull
  public final TextView tvErrorSecondItem;

  @NonNull
  public final TextView tvErrorThirdItem;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private ActivityErrorGestureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnErrorGestureVu, @NonNull ImageView ivErrorInputCodToken,
      @NonNull TextView tvErrorBody, @NonNull TextView tvErrorFirstItem,
      @NonNull TextView tvErrorSecondItem, @NonNull TextView tvErrorThirdItem,
      @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnErrorGestureVu = btnErrorGestureVu;
    this.ivErrorInputCodToken = ivErrorInputCodToken;
    this.tvErrorBody = tvErrorBody;
    this.tvErrorFirstItem = tvErrorFirstItem;
    this.tvErrorSecondItem = tvErrorSecondItem;
    this.tvErrorThirdItem = tvErrorThirdItem;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorGestureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorGestureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, while parent still supplies the layout
    // params. Attachment follows only when attachToParent is true, which then requires parent to
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_error_gesture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorGestureBinding bind(@NonNull View rootView) {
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

      id = R.id.tv_error_body;
      TextView tvErrorBody = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorBody == null) {
        break missingId;
      }

      id = R.id.tv_error_first_item;
      TextView tvErrorFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorFirstItem == null) {
        break missingId;
      }

      // Example: with tv_error_second_item absent from the layout, the four lookups before it
      // succeed and this one returns null. The break then leaves id holding
      // R.id.tv_error_second_item for the message below.
      id = R.id.tv_error_second_item;
      TextView tvErrorSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSecondItem == null) {
        break missingId;
      }

      id = R.id.tv_error_third_item;
      TextView tvErrorThirdItem = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorThirdItem == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      return new ActivityErrorGestureBinding((ConstraintLayout) rootView, btnErrorGestureVu,
          ivErrorInputCodToken, tvErrorBody, tvErrorFirstItem, tvErrorSecondItem, tvErrorThirdItem,
          tvErrorTitle);
    }
    // getResourceName gives a readable name of the form package:id/entry, so the exception names
    // the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
