/*
 * Maps the payment status layout to typed fields: inflate builds R.layout.fragment_payment_status
 * and bind finds seven children by id, stopping with an exception at the first one missing. One of
 * those children, include_info_card, is not kept as a raw view. It is handed to
 * IncludeCardSelectedBinding.bind, so callers reach the included layout's views through that
 * nested binding. The result is built once and its fields never change.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;
import com.cynorix.main.presentation.components.button.PrimaryButton;

public final class FragmentPaymentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton btRetry;

  @NonNull
  public final Button buttonSecondary;

  /**
   * Nested binding for the included card layout, built in bind from the view found under
   * include_info_card.
   */
  @NonNull
  public final IncludeCardSelectedBinding includeInfoCard;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentPaymentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton btRetry, @NonNull Button buttonSecondary,
      @NonNull IncludeCardSelectedBinding includeInfoCard, @NonNull ImageView ivStatus,
      @NonNull Space spaceBottom, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.buttonSecondary = buttonSecondary;
    this.includeInfoCard = includeInfoCard;
    this.ivStatus = ivStatus;
    this.spaceBottom = spaceBottom;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout's top view that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_payment_status, parent, false);
    // Attaching here needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bt_retry;
      PrimaryButton btRetry = ViewBindings.findChildViewById(rootView, id);
      if (btRetry == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.include_info_card;
      // Looked up as a plain View, since only the nested binding built from it is stored.
      View includeInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (includeInfoCard == null) {
        break missingId;
      }
      // Runs in the middle of the lookup sequence, so iv_status and the ids after it are checked
      // only once this nested binding has been created.
      IncludeCardSelectedBinding binding_includeInfoCard = IncludeCardSelectedBinding.bind(includeInfoCard);

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The top view is cast to ConstraintLayout only here, after all seven lookups passed; a top
      // view of another class throws ClassCastException rather than the missing-view error.
      return new FragmentPaymentStatusBinding((ConstraintLayout) rootView, btRetry, buttonSecondary,
          binding_includeInfoCard, ivStatus, spaceBottom, tvSubtitle, tvTitle);
    }
    // If bt_retry and tv_title are both absent, id still holds bt_retry's id here, since the first
    // failure ends the block; only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
