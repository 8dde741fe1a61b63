/*
 * Gives typed access to the views of the payment pending layout, whose top view is a FrameLayout
 * holding four Lottie animation views, a loading ConstraintLayout, a header view and two text
 * views. inflate creates the view tree and passes its top view to bind. bind checks each required
 * child by id and builds the binding only if all of them are found, otherwise it throws and names
 * the missing id.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.HeaderView;

public final class FragmentPaymentPendingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView brandingLottie;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final LottieAnimationView lottieInOut;

  @NonNull
  public final LottieAnimationView successLottie;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * present.
   */
  private FragmentPaymentPendingBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView brandingLottie, @NonNull ConstraintLayout clLoading,
      @NonNull HeaderView headerView, @NonNull LottieAnimationView loadingLottie,
      @NonNull LottieAnimationView lottieInOut, @NonNull LottieAnimationView successLottie,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brandingLottie = brandingLottie;
    this.clLoading = clLoading;
    this.headerView = headerView;
    this.loadingLottie = loadingLottie;
    this.lottieInOut = lottieInOut;
    this.successLottie = successLottie;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the returned tree is detached and the caller must add getRoot to a view
   * hierarchy.
   */
  @NonNull
  public static FragmentPaymentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout's own top view is returned for bind; the parent, if
    // any, is joined below only on request, and a null parent with attachToParent true throws in
    // addView.
    View root = inflater.inflate(R.layout.fragment_payment_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPendingBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If branding_lottie and cl_loading
    // are found but header_view is not, id is left at R.id.header_view and the four later views
    // are never looked up.
    missingId: {
      id = R.id.branding_lottie;
      LottieAnimationView brandingLottie = ViewBindings.findChildViewById(rootView, id);
      if (brandingLottie == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.lottie_inOut;
      LottieAnimationView lottieInOut = ViewBindings.findChildViewById(rootView, id);
      if (lottieInOut == null) {
        break missingId;
      }

      id = R.id.success_lottie;
      LottieAnimationView successLottie = ViewBindings.findChildViewById(rootView, id);
      if (successLottie == null) {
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

      // rootView is cast only after all lookups pass, so a top view that is not a FrameLayout
      // throws a ClassCastException here.
      return new FragmentPaymentPendingBinding((FrameLayout) rootView, brandingLottie, clLoading,
          headerView, loadingLottie, lottieInOut, successLottie, tvSubtitle, tvTitle);
    }
    // The numeric id from the failed lookup is turned into its resource name so the exception text
    // identifies the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
