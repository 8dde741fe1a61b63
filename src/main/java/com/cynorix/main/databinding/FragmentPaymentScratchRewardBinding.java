/*
 * Binds the scratch-card reward layout to typed fields. The two inflate methods build the view
 * tree from R.layout.fragment_payment_scratch_reward and pass its top view to bind. bind finds
 * fifteen children by id and stores them, with the top view, in one object whose fields never
 * change afterwards. The top view must be a ConstraintLayout and each of the fifteen children must
 * be present. Otherwise bind throws and no binding is returned, so a caller never receives a
 * partly filled instance.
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
import com.cynorix.main.presentation.components.HeaderView;
import com.cynorix.main.presentation.components.scratch.ScratchCardView;
import com.cynorix.main.presentation.components.tooltip.TooltipLoseReward;

/**
 * Instances come only from bind, because the constructor is private, and every field is final, so
 * a binding keeps the same view objects for its whole life.
 */
public final class FragmentPaymentScratchRewardBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; the public root field points at the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView confettiScratch;

  @NonNull
  public final ConstraintLayout handContainer;

  @NonNull
  public final LottieAnimationView handScratch;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView helpButton;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * Filled by casting the top view in bind, not by an id lookup, so it is always the same object
   * as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared as plain View, so the lookup accepts whatever view class carries the rootLotties id.
   */
  @NonNull
  public final View rootLotties;

  @NonNull
  public final ImageView scratchConfettiImg;

  @NonNull
  public final TextView scratchHandDescription;

  @NonNull
  public final TextView scratchRewardGoHome;

  @NonNull
  public final TextView scratchSubtitleWinReward;

  @NonNull
  public final TextView scratchTitleWinReward;

  @NonNull
  public final ScratchCardView scratchView;

  @NonNull
  public final ConstraintLayout scratchWinRewardContainer;

  @NonNull
  public final TooltipLoseReward tooltipLoseReward;

  /**
   * Only stores references; every check for a missing view happens in bind before this runs.
   */
  private FragmentPaymentScratchRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView confettiScratch, @NonNull ConstraintLayout handContainer,
      @NonNull LottieAnimationView handScratch, @NonNull HeaderView headerView,
      @NonNull ImageView helpButton, @NonNull LottieAnimationView loadingLottie,
      @NonNull ConstraintLayout root, @NonNull View rootLotties,
      @NonNull ImageView scratchConfettiImg, @NonNull TextView scratchHandDescription,
      @NonNull TextView scratchRewardGoHome, @NonNull TextView scratchSubtitleWinReward,
      @NonNull TextView scratchTitleWinReward, @NonNull ScratchCardView scratchView,
      @NonNull ConstraintLayout scratchWinRewardContainer,
      @NonNull TooltipLoseReward tooltipLoseReward) {
    this.rootView = rootView;
    this.confettiScratch = confettiScratch;
    this.handContainer = handContainer;
    this.handScratch = handScratch;
    this.headerView = headerView;
    this.helpButton = helpButton;
    this.loadingLottie = loadingLottie;
    this.root = root;
    this.rootLotties = rootLotties;
    this.scratchConfettiImg = scratchConfettiImg;
    this.scratchHandDescription = scratchHandDescription;
    this.scratchRewardGoHome = scratchRewardGoHome;
    this.scratchSubtitleWinReward = scratchSubtitleWinReward;
    this.scratchTitleWinReward = scratchTitleWinReward;
    this.scratchView = scratchView;
    this.scratchWinRewardContainer = scratchWinRewardContainer;
    this.tooltipLoseReward = tooltipLoseReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentScratchRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the top view gets no LayoutParams from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentScratchRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's own top view rather than the
    // parent, which is what bind must receive; a given parent still supplies LayoutParams for that
    // view.
    View root = inflater.inflate(R.layout.fragment_payment_scratch_reward, parent, false);
    // A true attachToParent needs a non-null parent, because the view is added to it here before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentScratchRewardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return and landing on the
    // error code with id still set to the child that failed.
    missingId: {
      id = R.id.confetti_scratch;
      LottieAnimationView confettiScratch = ViewBindings.findChildViewById(rootView, id);
      if (confettiScratch == null) {
        break missingId;
      }

      id = R.id.hand_container;
      ConstraintLayout handContainer = ViewBindings.findChildViewById(rootView, id);
      if (handContainer == null) {
        break missingId;
      }

      id = R.id.hand_scratch;
      LottieAnimationView handScratch = ViewBindings.findChildViewById(rootView, id);
      if (handScratch == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.help_button;
      ImageView helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      // The top view itself is used as root; if it is not a ConstraintLayout this cast throws
      // ClassCastException, and the later lookups never run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rootLotties;
      View rootLotties = ViewBindings.findChildViewById(rootView, id);
      if (rootLotties == null) {
        break missingId;
      }

      id = R.id.scratch_confetti_img;
      ImageView scratchConfettiImg = ViewBindings.findChildViewById(rootView, id);
      if (scratchConfettiImg == null) {
        break missingId;
      }

      id = R.id.scratch_hand_description;
      TextView scratchHandDescription = ViewBindings.findChildViewById(rootView, id);
      if (scratchHandDescription == null) {
        break missingId;
      }

      id = R.id.scratch_reward_go_home;
      TextView scratchRewardGoHome = ViewBindings.findChildViewById(rootView, id);
      if (scratchRewardGoHome == null) {
        break missingId;
      }

      id = R.id.scratch_subtitle_win_reward;
      TextView scratchSubtitleWinReward = ViewBindings.findChildViewById(rootView, id);
      if (scratchSubtitleWinReward == null) {
        break missingId;
      }

      id = R.id.scratch_title_win_reward;
      TextView scratchTitleWinReward = ViewBindings.findChildViewById(rootView, id);
      if (scratchTitleWinReward == null) {
        break missingId;
      }

      id = R.id.scratch_view;
      ScratchCardView scratchView = ViewBindings.findChildViewById(rootView, id);
      if (scratchView == null) {
        break missingId;
      }

      id = R.id.scratch_win_reward_container;
      ConstraintLayout scratchWinRewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (scratchWinRewardContainer == null) {
        break missingId;
      }

      id = R.id.tooltip_lose_reward;
      TooltipLoseReward tooltipLoseReward = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLoseReward == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups found a view, so no argument here is null.
      return new FragmentPaymentScratchRewardBinding((ConstraintLayout) rootView, confettiScratch,
          handContainer, handScratch, headerView, helpButton, loadingLottie, root, rootLotties,
          scratchConfettiImg, scratchHandDescription, scratchRewardGoHome, scratchSubtitleWinReward,
          scratchTitleWinReward, scratchView, scratchWinRewardContainer, tooltipLoseReward);
    }
    // Turns the numeric id of the first failed lookup into its resource name; for example, with
    // confetti_scratch present but hand_container absent, the name ends in id/hand_container, and
    // any later missing ids are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException carrying that name, instead of returning a
    // binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
