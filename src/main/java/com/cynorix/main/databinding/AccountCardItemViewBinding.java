/*
 * Finds the twelve views of the account card item layout, either in an already inflated tree or by
 * inflating the layout, and exposes them as final fields. Both inflate overloads end in bind,
 * which resolves each id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names its resource. The layout's root must be a ConstraintLayout
 * because bind casts it.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.RewardOnPaymentMethodView;

/**
 * Holds the views of R.layout.account_card_item_view. Each field is set once, in bind, and none is ever null.
 */
public final class AccountCardItemViewBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final ImageButton ivShowAmount;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View background;

  @NonNull
  public final TextView tvAccountPoint;

  /**
   * A custom view type; the view under its id must be of that class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RewardOnPaymentMethodView rewardOnPaymentMethod;

  @NonNull
  public final LinearLayout tagNoAvailablePaymentMethod;

  @NonNull
  public final TextView textViewNameBank;

  @NonNull
  public final TextView tvAccountMoney;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLastDigits;

  @NonNull
  public final TextView tvNoAvailablePaymentMethod;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AccountCardItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBankLogo, @NonNull ImageButton ivShowAmount, @NonNull View background, @NonNull TextView tvAccountPoint, @NonNull RewardOnPaymentMethodView rewardOnPaymentMethod, @NonNull LinearLayout tagNoAvailablePaymentMethod, @NonNull TextView textViewNameBank, @NonNull TextView tvAccountMoney, @NonNull TextView tvAccountType, @NonNull TextView tvAmount, @NonNull TextView tvLastDigits, @NonNull TextView tvNoAvailablePaymentMethod) {
    this.rootView = rootView;
    this.ivBankLogo = ivBankLogo;
    this.ivShowAmount = ivShowAmount;
    this.background = background;
    this.tvAccountPoint = tvAccountPoint;
    this.rewardOnPaymentMethod = rewardOnPaymentMethod;
    this.tagNoAvailablePaymentMethod = tagNoAvailablePaymentMethod;
    this.textViewNameBank = textViewNameBank;
    this.tvAccountMoney = tvAccountMoney;
    this.tvAccountType = tvAccountType;
    this.tvAmount = tvAmount;
    this.tvLastDigits = tvLastDigits;
    this.tvNoAvailablePaymentMethod = tvNoAvailablePaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the returned View is the layout root rather than the
    // parent, while the parent still supplies layout params; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.account_card_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountCardItemViewBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the error names exactly the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block; reaching the return at its end means
    // all twelve views were found.
    missingId: {
      id = R.id.iv_bank_logo;
      // findChildViewById searches rootView's descendants for the id and gives null when none
      // matches.
      ImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.iv_show_amount;
      ImageButton ivShowAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivShowAmount == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tv_account_point;
      TextView tvAccountPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPoint == null) {
        break missingId;
      }

      id = R.id.reward_on_payment_method;
      RewardOnPaymentMethodView rewardOnPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rewardOnPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tag_no_available_payment_method;
      LinearLayout tagNoAvailablePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tagNoAvailablePaymentMethod == null) {
        break missingId;
      }

      id = R.id.text_view_name_bank;
      TextView textViewNameBank = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameBank == null) {
        break missingId;
      }

      id = R.id.tv_account_money;
      TextView tvAccountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountMoney == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_last_digits;
      TextView tvLastDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDigits == null) {
        break missingId;
      }

      id = R.id.tv_no_available_payment_method;
      TextView tvNoAvailablePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAvailablePaymentMethod == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a layout with another root type throws
      // ClassCastException.
      return new AccountCardItemViewBinding((ConstraintLayout) rootView, ivBankLogo, ivShowAmount, background, tvAccountPoint, rewardOnPaymentMethod, tagNoAvailablePaymentMethod, textViewNameBank, tvAccountMoney, tvAccountType, tvAmount, tvLastDigits, tvNoAvailablePaymentMethod);
    }
    // id is the last one tried: if tv_amount is absent, the message names its resource and the
    // views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
