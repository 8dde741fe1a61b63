/*
 * Binds the credit_card_item_view layout to fourteen public view fields plus its root. The inflate
 * methods build the layout and delegate to bind. bind looks up thirteen children by id in a fixed
 * order, and stops at the first one that is absent. The fourteenth field,
 * relativeLayoutBackgroundCard, is not looked up but is the root itself, so it and getRoot return
 * one object. Every field is final and set only by the private constructor, which bind alone
 * calls.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class CreditCardItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView ivBankLogo;

  @NonNull
  public final ImageView ivIssuerBackground;

  @NonNull
  public final ImageView ivIssuerLogo;

  @NonNull
  public final ImageView ivNoAvailablePaymentMethod;

  @NonNull
  public final LinearLayout llCardNumber;

  /**
   * Both this field and rewardOnPaymentMethod have the project's RewardOnPaymentMethodView type
   * but come from separate ids, so each must exist in the layout independently.
   */
  @NonNull
  public final RewardOnPaymentMethodView maxInstallmentAvailable;

  /**
   * Holds the same object as rootView, so layout changes made through this field show on the view
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout relativeLayoutBackgroundCard;

  @NonNull
  public final RewardOnPaymentMethodView rewardOnPaymentMethod;

  @NonNull
  public final ConstraintLayout tagNoAvailablePaymentMethod;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvLastDigits;

  @NonNull
  public final TextView tvNoAvailablePaymentMethod;

  /**
   * Only stores references; every non-null guarantee comes from bind, which is the only caller.
   */
  private CreditCardItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView ivBankLogo,
      @NonNull ImageView ivIssuerBackground, @NonNull ImageView ivIssuerLogo,
      @NonNull ImageView ivNoAvailablePaymentMethod, @NonNull LinearLayout llCardNumber,
      @NonNull RewardOnPaymentMethodView maxInstallmentAvailable,
      @NonNull ConstraintLayout relativeLayoutBackgroundCard,
      @NonNull RewardOnPaymentMethodView rewardOnPaymentMethod,
      @NonNull ConstraintLayout tagNoAvailablePaymentMethod, @NonNull TextView tvCardType,
      @NonNull TextView tvExpiry, @NonNull TextView tvLastDigits,
      @NonNull TextView tvNoAvailablePaymentMethod) {
    this.rootView = rootView;
    this.background = background;
    this.ivBankLogo = ivBankLogo;
    this.ivIssuerBackground = ivIssuerBackground;
    this.ivIssuerLogo = ivIssuerLogo;
    this.ivNoAvailablePaymentMethod = ivNoAvailablePaymentMethod;
    this.llCardNumber = llCardNumber;
    this.maxInstallmentAvailable = maxInstallmentAvailable;
    this.relativeLayoutBackgroundCard = relativeLayoutBackgroundCard;
    this.rewardOnPaymentMethod = rewardOnPaymentMethod;
    this.tagNoAvailablePaymentMethod = tagNoAvailablePaymentMethod;
    this.tvCardType = tvCardType;
    this.tvExpiry = tvExpiry;
    this.tvLastDigits = tvLastDigits;
    this.tvNoAvailablePaymentMethod = tvNoAvailablePaymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root; it is added to the parent
    // separately when attachToParent is true, and in that case a null parent makes addView throw.
    View root = inflater.inflate(R.layout.credit_card_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardItemViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so the first absent id is the one reported: if both tv_expiry
      // and tv_last_digits are missing, the tv_expiry check breaks out first and the message names
      // tv_expiry. ViewBindings.findChildViewById searches only below a ViewGroup root, so a root
      // that is not a ViewGroup fails here at background.
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_bank_logo;
      ImageView ivBankLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankLogo == null) {
        break missingId;
      }

      id = R.id.iv_issuer_background;
      ImageView ivIssuerBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuerBackground == null) {
        break missingId;
      }

      id = R.id.iv_issuer_logo;
      ImageView ivIssuerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivIssuerLogo == null) {
        break missingId;
      }

      id = R.id.iv_no_available_payment_method;
      ImageView ivNoAvailablePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAvailablePaymentMethod == null) {
        break missingId;
      }

      id = R.id.ll_card_number;
      LinearLayout llCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCardNumber == null) {
        break missingId;
      }

      id = R.id.maxInstallmentAvailable;
      RewardOnPaymentMethodView maxInstallmentAvailable = ViewBindings.findChildViewById(rootView, id);
      if (maxInstallmentAvailable == null) {
        break missingId;
      }

      // The root has no lookup because the child search does not match the root view itself; the
      // cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      ConstraintLayout relativeLayoutBackgroundCard = (ConstraintLayout) rootView;

      id = R.id.rewardOnPaymentMethod;
      RewardOnPaymentMethodView rewardOnPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rewardOnPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tag_no_available_payment_method;
      ConstraintLayout tagNoAvailablePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tagNoAvailablePaymentMethod == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_expiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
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

      // The root is passed twice, once as rootView and once as relativeLayoutBackgroundCard, which
      // is why the two fields are the same object.
      return new CreditCardItemViewBinding((ConstraintLayout) rootView, background, ivBankLogo,
          ivIssuerBackground, ivIssuerLogo, ivNoAvailablePaymentMethod, llCardNumber,
          maxInstallmentAvailable, relativeLayoutBackgroundCard, rewardOnPaymentMethod,
          tagNoAvailablePaymentMethod, tvCardType, tvExpiry, tvLastDigits,
          tvNoAvailablePaymentMethod);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns that
    // number into its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
