/*
 * Binds the views of the activity_error_token_user_without_email layout to typed fields: a
 * ConstraintLayout root with one ImageView and five TextViews, and no Button. Either inflate
 * method inflates the layout and then calls bind. bind checks six ids in a fixed order and throws
 * on the first one it cannot resolve. Since the constructor is private and reached only after all
 * checks pass, each instance holds six non-null child views for its lifetime.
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

public final class ActivityErrorTokenUserWithoutEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Shares the id iv_error_input_cod_token with the ImageView in ActivityErrorGestureBinding and
   * ActivityErrorTokenVuBinding.
   */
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
   * Takes the root plus six views already checked by bind; no other caller exists because it is
   * private.
   */
  private ActivityErrorTokenUserWithoutEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivErrorInputCodToken, @NonNull TextView tvErrorBody,
      @NonNull TextView tvErrorFirstItem, @NonNull TextView tvErrorSecondItem,
      @NonNull TextView tvErrorThirdItem, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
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
  public static ActivityErrorTokenUserWithoutEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorTokenUserWithoutEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to create fitting layout params. The view is added afterwards,
    // and only when asked, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_error_token_user_without_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorTokenUserWithoutEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.tv_error_second_item;
      TextView tvErrorSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSecondItem == null) {
        break missingId;
      }

      // Example: a layout lacking tv_error_third_item passes the first four lookups, fails here,
      // and the thrown message names that id; tv_error_title is then never checked.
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

      // The cast requires a ConstraintLayout root; a different type throws ClassCastException.
      return new ActivityErrorTokenUserWithoutEmailBinding((ConstraintLayout) rootView,
          ivErrorInputCodToken, tvErrorBody, tvErrorFirstItem, tvErrorSecondItem, tvErrorThirdItem,
          tvErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
