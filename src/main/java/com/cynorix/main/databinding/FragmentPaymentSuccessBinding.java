/*
 * Exposes the views of the payment success layout as typed fields. inflate builds
 * R.layout.fragment_payment_success and passes its top view to bind. bind finds eight children by
 * id, wraps the paymentMethodInfo child in its own ViewPaymentMethodInfoBinding, and reuses the
 * top view as rootConstraint. Any missing child makes bind throw with that child's resource name,
 * so a returned binding always has every field set.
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
import com.cynorix.main.presentation.components.MerchantInfoView;
import com.cynorix.main.presentation.components.button.IconButtonView;
import com.cynorix.main.presentation.components.tooltip.TooltipScratchAndWin;

/**
 * Private constructor plus final fields: a binding is built once by bind and then only read.
 */
public final class FragmentPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LottieAnimationView lottieConfetti;

  @NonNull
  public final MerchantInfoView merchantInfo;

  /**
   * Nested binding for the included payment method layout; the raw included view is not stored.
   */
  @NonNull
  public final ViewPaymentMethodInfoBinding paymentMethodInfo;

  /**
   * Same object as rootView, obtained by casting in bind rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final IconButtonView shareIconButtonView;

  @NonNull
  public final TextView textviewLoanInstallmentsDebit;

  @NonNull
  public final TooltipScratchAndWin tooltipScratchAndWinView;

  @NonNull
  public final TextView tvHome;

  private FragmentPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSuccess, @NonNull LottieAnimationView lottieConfetti,
      @NonNull MerchantInfoView merchantInfo,
      @NonNull ViewPaymentMethodInfoBinding paymentMethodInfo,
      @NonNull ConstraintLayout rootConstraint, @NonNull IconButtonView shareIconButtonView,
      @NonNull TextView textviewLoanInstallmentsDebit,
      @NonNull TooltipScratchAndWin tooltipScratchAndWinView, @NonNull TextView tvHome) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.lottieConfetti = lottieConfetti;
    this.merchantInfo = merchantInfo;
    this.paymentMethodInfo = paymentMethodInfo;
    this.rootConstraint = rootConstraint;
    this.shareIconButtonView = shareIconButtonView;
    this.textviewLoanInstallmentsDebit = textviewLoanInstallmentsDebit;
    this.tooltipScratchAndWinView = tooltipScratchAndWinView;
    this.tvHome = tvHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; inflate returns the layout's own top view because
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_payment_success, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, so the order decides which id ends up in the error: the first
    // absent child is the one reported.
    missingId: {
      id = R.id.iv_success;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.lottie_confetti;
      LottieAnimationView lottieConfetti = ViewBindings.findChildViewById(rootView, id);
      if (lottieConfetti == null) {
        break missingId;
      }

      id = R.id.merchantInfo;
      MerchantInfoView merchantInfo = ViewBindings.findChildViewById(rootView, id);
      if (merchantInfo == null) {
        break missingId;
      }

      id = R.id.paymentMethodInfo;
      // Plain View here, as the only thing kept from it is the nested binding built on the next
      // line.
      View paymentMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodInfo == null) {
        break missingId;
      }
      // Built before share_icon_button_view and the remaining children are checked, so it is
      // created even when a later lookup then fails and bind throws.
      ViewPaymentMethodInfoBinding binding_paymentMethodInfo = ViewPaymentMethodInfoBinding.bind(paymentMethodInfo);

      // The cast comes before share_icon_button_view's lookup; a top view that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.share_icon_button_view;
      IconButtonView shareIconButtonView = ViewBindings.findChildViewById(rootView, id);
      if (shareIconButtonView == null) {
        break missingId;
      }

      id = R.id.textview_loan_installments_debit;
      TextView textviewLoanInstallmentsDebit = ViewBindings.findChildViewById(rootView, id);
      if (textviewLoanInstallmentsDebit == null) {
        break missingId;
      }

      id = R.id.tooltip_scratch_and_win_view;
      TooltipScratchAndWin tooltipScratchAndWinView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipScratchAndWinView == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      // Both rootView and rootConstraint receive the same ConstraintLayout, so getRoot and
      // rootConstraint return one object.
      return new FragmentPaymentSuccessBinding((ConstraintLayout) rootView, ivSuccess,
          lottieConfetti, merchantInfo, binding_paymentMethodInfo, root, shareIconButtonView,
          textviewLoanInstallmentsDebit, tooltipScratchAndWinView, tvHome);
    }
    // Maps the failed id to its resource name; with iv_success found but lottie_confetti absent,
    // the message names lottie_confetti and the remaining lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
