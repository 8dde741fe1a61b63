/*
 * Wraps the purchase_reward_view layout in typed fields, including two ConstraintLayout Group
 * views that toggle visibility for the views they reference. inflate creates the tree and defers
 * to bind. bind checks each required child in order and throws on the first one absent, so a
 * returned binding has no null field. One child is itself an included layout, bound through
 * AmountIncludeViewBinding during this bind. The root appears twice: as rootView behind getRoot
 * and as the public field root.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

public final class PurchaseRewardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group. Setting its visibility changes every view it references, so hiding
   * amountGroup can hide several views at once.
   */
  @NonNull
  public final Group amountGroup;

  @NonNull
  public final Group rewardsGroup;

  /**
   * The same object as rootView, exposed as a public field. bind assigns it by casting, without a
   * lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textViewMsgDiscount;

  @NonNull
  public final TextView textViewMsgToolTip;

  @NonNull
  public final View topDivider;

  /**
   * Despite the tv prefix, this is a nested binding for an included layout, not a TextView. Its
   * children are reached through its own fields.
   */
  @NonNull
  public final AmountIncludeViewBinding tvPartialityAmount;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvYourPurchase;

  private PurchaseRewardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group amountGroup, @NonNull Group rewardsGroup, @NonNull ConstraintLayout root,
      @NonNull TextView textViewMsgDiscount, @NonNull TextView textViewMsgToolTip,
      @NonNull View topDivider, @NonNull AmountIncludeViewBinding tvPartialityAmount,
      @NonNull TextView tvReward, @NonNull TextView tvYourPurchase) {
    this.rootView = rootView;
    this.amountGroup = amountGroup;
    this.rewardsGroup = rewardsGroup;
    this.root = root;
    this.textViewMsgDiscount = textViewMsgDiscount;
    this.textViewMsgToolTip = textViewMsgToolTip;
    this.topDivider = topDivider;
    this.tvPartialityAmount = tvPartialityAmount;
    this.tvReward = tvReward;
    this.tvYourPurchase = tvYourPurchase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseRewardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseRewardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so bind always gets the layout root
    // rather than parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.purchase_reward_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseRewardViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.amountGroup;
      Group amountGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountGroup == null) {
        break missingId;
      }

      id = R.id.rewardsGroup;
      Group rewardsGroup = ViewBindings.findChildViewById(rootView, id);
      if (rewardsGroup == null) {
        break missingId;
      }

      // The cast happens here, between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException before text_view_msg_discount is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_view_msg_discount;
      TextView textViewMsgDiscount = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsgDiscount == null) {
        break missingId;
      }

      id = R.id.text_view_msg_tool_tip;
      TextView textViewMsgToolTip = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsgToolTip == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_partialityAmount;
      View tvPartialityAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPartialityAmount == null) {
        break missingId;
      }
      // Binding the included layout now means a view missing inside it throws from
      // AmountIncludeViewBinding.bind before tv_reward and tv_yourPurchase are checked.
      AmountIncludeViewBinding binding_tvPartialityAmount = AmountIncludeViewBinding.bind(tvPartialityAmount);

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_yourPurchase;
      TextView tvYourPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvYourPurchase == null) {
        break missingId;
      }

      return new PurchaseRewardViewBinding((ConstraintLayout) rootView, amountGroup, rewardsGroup,
          root, textViewMsgDiscount, textViewMsgToolTip, topDivider, binding_tvPartialityAmount,
          tvReward, tvYourPurchase);
    }
    // Only a break leads here, with id still set to the lookup that failed. For example, a missing
    // top_divider is reported by that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
