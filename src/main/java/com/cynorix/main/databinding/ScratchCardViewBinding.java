/*
 * Wraps the scratch_card_view layout in a holder with typed fields for its prize-result views, its
 * overview image and a Lottie animation view. Both inflate overloads end in bind. bind checks nine
 * child ids in order and either returns the finished holder or throws, naming the first id it
 * could not find. The holder keeps no state beyond these final references, and getRoot returns the
 * same ConstraintLayout the lookups ran against.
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

public final class ScratchCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView prizeResultAmount;

  @NonNull
  public final ConstraintLayout prizeResultContainerReward;

  @NonNull
  public final ImageView prizeResultImg;

  @NonNull
  public final TextView prizeResultLoseWording;

  @NonNull
  public final TextView prizeResultWinTitle;

  @NonNull
  public final TextView prizeSimbol;

  @NonNull
  public final ConstraintLayout scratchComponentPrizeResultContainer;

  @NonNull
  public final ImageView scratchOverview;

  /**
   * Typed as the Lottie view, so callers can drive its animation without casting.
   */
  @NonNull
  public final LottieAnimationView scratchShining;

  private ScratchCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView prizeResultAmount, @NonNull ConstraintLayout prizeResultContainerReward,
      @NonNull ImageView prizeResultImg, @NonNull TextView prizeResultLoseWording,
      @NonNull TextView prizeResultWinTitle, @NonNull TextView prizeSimbol,
      @NonNull ConstraintLayout scratchComponentPrizeResultContainer,
      @NonNull ImageView scratchOverview, @NonNull LottieAnimationView scratchShining) {
    this.rootView = rootView;
    this.prizeResultAmount = prizeResultAmount;
    this.prizeResultContainerReward = prizeResultContainerReward;
    this.prizeResultImg = prizeResultImg;
    this.prizeResultLoseWording = prizeResultLoseWording;
    this.prizeResultWinTitle = prizeResultWinTitle;
    this.prizeSimbol = prizeSimbol;
    this.scratchComponentPrizeResultContainer = scratchComponentPrizeResultContainer;
    this.scratchOverview = scratchOverview;
    this.scratchShining = scratchShining;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is a shortcut for inflating with no parent and no attach, which leaves the
    // root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Attaching is done by hand below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.scratch_card_view, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a true flag needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchCardViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // Each step overwrites id before its lookup. A break therefore carries exactly the id that
    // failed; for example, if only scratch_overview is missing, the first six lookups pass and id
    // holds R.id.scratch_overview.
    missingId: {
      id = R.id.prize_result_amount;
      TextView prizeResultAmount = ViewBindings.findChildViewById(rootView, id);
      if (prizeResultAmount == null) {
        break missingId;
      }

      id = R.id.prize_result_container_reward;
      ConstraintLayout prizeResultContainerReward = ViewBindings.findChildViewById(rootView, id);
      if (prizeResultContainerReward == null) {
        break missingId;
      }

      id = R.id.prize_result_img;
      ImageView prizeResultImg = ViewBindings.findChildViewById(rootView, id);
      if (prizeResultImg == null) {
        break missingId;
      }

      id = R.id.prize_result_lose_wording;
      TextView prizeResultLoseWording = ViewBindings.findChildViewById(rootView, id);
      if (prizeResultLoseWording == null) {
        break missingId;
      }

      id = R.id.prize_result_win_title;
      TextView prizeResultWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeResultWinTitle == null) {
        break missingId;
      }

      id = R.id.prize_simbol;
      TextView prizeSimbol = ViewBindings.findChildViewById(rootView, id);
      if (prizeSimbol == null) {
        break missingId;
      }

      id = R.id.scratch_component_prize_result_container;
      ConstraintLayout scratchComponentPrizeResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (scratchComponentPrizeResultContainer == null) {
        break missingId;
      }

      id = R.id.scratch_overview;
      ImageView scratchOverview = ViewBindings.findChildViewById(rootView, id);
      if (scratchOverview == null) {
        break missingId;
      }

      id = R.id.scratch_shining;
      LottieAnimationView scratchShining = ViewBindings.findChildViewById(rootView, id);
      if (scratchShining == null) {
        break missingId;
      }

      // All nine views are non-null here, which matches the @NonNull fields. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ScratchCardViewBinding((ConstraintLayout) rootView, prizeResultAmount,
          prizeResultContainerReward, prizeResultImg, prizeResultLoseWording, prizeResultWinTitle,
          prizeSimbol, scratchComponentPrizeResultContainer, scratchOverview, scratchShining);
    }
    // The label block falls through to here only by a break, so this line is reached only for a
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
