/*
 * Wraps the merchant_info_view layout, exposing nine directly found views and three included
 * layouts through typed final fields. The inflate overloads create the tree and hand it to bind.
 * bind walks the required IDs in a fixed order, fails on the first one absent, and only then
 * builds the instance, so no field of a returned binding is null. The three included layouts are
 * bound through PurchaseRewardViewBinding, AmountIncludeViewBinding and WithdrawCashViewBinding
 * while this bind runs, so their own missing views surface as exceptions from here too.
 */
package com.cynorix.main.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;

public final class MerchantInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView diamonds;

  /**
   * A plain View, found by R.id.divider_totalAmount. Field names drop the underscores of their
   * IDs, so searches in the layout must use the ID form.
   */
  @NonNull
  public final View dividerTotalAmount;

  /**
   * Holds a nested binding, not a View. The reward section's children are reached through its
   * fields, such as includeRewardView.tvReward.
   */
  @NonNull
  public final PurchaseRewardViewBinding includeRewardView;

  @NonNull
  public final AmountIncludeViewBinding includeTotalAmount;

  @NonNull
  public final WithdrawCashViewBinding includeWithdrawCash;

  @NonNull
  public final TextView installments;

  @NonNull
  public final ImageView ivMerchantLogo;

  @NonNull
  public final TextView textViewTeaTna;

  @NonNull
  public final TextView textviewCftea;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvPaying;

  @NonNull
  public final TextView tvTotalAmountLabel;

  private MerchantInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView diamonds, @NonNull View dividerTotalAmount,
      @NonNull PurchaseRewardViewBinding includeRewardView,
      @NonNull AmountIncludeViewBinding includeTotalAmount,
      @NonNull WithdrawCashViewBinding includeWithdrawCash, @NonNull TextView installments,
      @NonNull ImageView ivMerchantLogo, @NonNull TextView textViewTeaTna,
      @NonNull TextView textviewCftea, @NonNull TextView tvMerchantName,
      @NonNull TextView tvPaying, @NonNull TextView tvTotalAmountLabel) {
    this.rootView = rootView;
    this.diamonds = diamonds;
    this.dividerTotalAmount = dividerTotalAmount;
    this.includeRewardView = includeRewardView;
    this.includeTotalAmount = includeTotalAmount;
    this.includeWithdrawCash = includeWithdrawCash;
    this.installments = installments;
    this.ivMerchantLogo = ivMerchantLogo;
    this.textViewTeaTna = textViewTeaTna;
    this.textviewCftea = textviewCftea;
    this.tvMerchantName = tvMerchantName;
    this.tvPaying = tvPaying;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not turned into LayoutParams. Use the
    // three-argument form when the view will live in a known container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for LayoutParams, and the root is attached by hand
    // afterwards. This is because inflating with attachToRoot true would return parent instead of
    // the layout's root. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.merchant_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantInfoViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id always holds the ID being looked up, so whichever check breaks out leaves the failing
      // ID behind. A layout lacking tv_paying, for example, passes the first ten checks and
      // reports tv_paying.
      id = R.id.diamonds;
      LottieAnimationView diamonds = ViewBindings.findChildViewById(rootView, id);
      if (diamonds == null) {
        break missingId;
      }

      id = R.id.divider_totalAmount;
      View dividerTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (dividerTotalAmount == null) {
        break missingId;
      }

      id = R.id.include_rewardView;
      View includeRewardView = ViewBindings.findChildViewById(rootView, id);
      if (includeRewardView == null) {
        break missingId;
      }
      // The included view is bound at once. A missing child inside purchase_reward_view therefore
      // throws from PurchaseRewardViewBinding.bind, and the later IDs here are never checked.
      PurchaseRewardViewBinding binding_includeRewardView = PurchaseRewardViewBinding.bind(includeRewardView);

      id = R.id.include_totalAmount;
      View includeTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (includeTotalAmount == null) {
        break missingId;
      }
      AmountIncludeViewBinding binding_includeTotalAmount = AmountIncludeViewBinding.bind(includeTotalAmount);

      id = R.id.include_withdrawCash;
      View includeWithdrawCash = ViewBindings.findChildViewById(rootView, id);
      if (includeWithdrawCash == null) {
        break missingId;
      }
      WithdrawCashViewBinding binding_includeWithdrawCash = WithdrawCashViewBinding.bind(includeWithdrawCash);

      id = R.id.installments;
      TextView installments = ViewBindings.findChildViewById(rootView, id);
      if (installments == null) {
        break missingId;
      }

      id = R.id.iv_merchantLogo;
      ImageView ivMerchantLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantLogo == null) {
        break missingId;
      }

      id = R.id.textView_tea_tna;
      TextView textViewTeaTna = ViewBindings.findChildViewById(rootView, id);
      if (textViewTeaTna == null) {
        break missingId;
      }

      id = R.id.textview_cftea;
      TextView textviewCftea = ViewBindings.findChildViewById(rootView, id);
      if (textviewCftea == null) {
        break missingId;
      }

      id = R.id.tv_merchantName;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_paying;
      TextView tvPaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPaying == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountLabel;
      TextView tvTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all twelve lookups succeed. A different
      // root type fails with ClassCastException rather than the missing-view message.
      return new MerchantInfoViewBinding((ConstraintLayout) rootView, diamonds, dividerTotalAmount,
          binding_includeRewardView, binding_includeTotalAmount, binding_includeWithdrawCash,
          installments, ivMerchantLogo, textViewTeaTna, textviewCftea, tvMerchantName, tvPaying,
          tvTotalAmountLabel);
    }
    // Only a break reaches this point. The numeric id is turned into its resource name so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
