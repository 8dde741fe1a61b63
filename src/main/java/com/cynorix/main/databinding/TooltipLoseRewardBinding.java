/*
 * Binds the tooltip_lose_reward layout: a background layout, a pointer image, a RecyclerView for
 * entries, two images and a title, all under a ConstraintLayout root. inflate passes the built
 * tree to bind, which finds five children by id in order and throws for the first one missing.
 * Unlike the other fields, containerTooltip is not looked up; it is the root itself. As a result,
 * containerTooltip and getRoot return the same object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

/**
 * Every field is final and set once in the private constructor, which only bind calls.
 */
public final class TooltipLoseRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final ConstraintLayout containerTooltip;

  @NonNull
  public final ImageView modoTooltipPointerDown;

  /**
   * Only the RecyclerView is exposed here, so whoever uses this holder must supply its adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView recyclerPrizeLoseReward;

  @NonNull
  public final ImageView scratchAndWinTooltipLoseBackground;

  @NonNull
  public final ImageView scratchAndWinTooltipLoseImg;

  @NonNull
  public final TextView titleScratchAndWinLose;

  private TooltipLoseRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull ConstraintLayout containerTooltip,
      @NonNull ImageView modoTooltipPointerDown, @NonNull RecyclerView recyclerPrizeLoseReward,
      @NonNull ImageView scratchAndWinTooltipLoseBackground,
      @NonNull ImageView scratchAndWinTooltipLoseImg, @NonNull TextView titleScratchAndWinLose) {
    this.rootView = rootView;
    this.bg = bg;
    this.containerTooltip = containerTooltip;
    this.modoTooltipPointerDown = modoTooltipPointerDown;
    this.recyclerPrizeLoseReward = recyclerPrizeLoseReward;
    this.scratchAndWinTooltipLoseBackground = scratchAndWinTooltipLoseBackground;
    this.scratchAndWinTooltipLoseImg = scratchAndWinTooltipLoseImg;
    this.titleScratchAndWinLose = titleScratchAndWinLose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipLoseRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipLoseRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters. The attach flag is handled
    // below, so bind always gets this layout's root.
    View root = inflater.inflate(R.layout.tooltip_lose_reward, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here, because addView is called on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipLoseRewardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // Checks run bg, modo_tooltip_pointer_down, recycler_prize_lose_reward, the two
    // scratch_and_win images, then the title. The first null stops the block with that id.
    missingId: {
      id = R.id.bg;
      ConstraintLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because findChildViewById looks only below
      // rootView. This step cannot fail, and it leaves id unchanged.
      ConstraintLayout containerTooltip = (ConstraintLayout) rootView;

      id = R.id.modo_tooltip_pointer_down;
      ImageView modoTooltipPointerDown = ViewBindings.findChildViewById(rootView, id);
      if (modoTooltipPointerDown == null) {
        break missingId;
      }

      id = R.id.recycler_prize_lose_reward;
      RecyclerView recyclerPrizeLoseReward = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPrizeLoseReward == null) {
        break missingId;
      }

      id = R.id.scratch_and_win_tooltip_lose_background;
      ImageView scratchAndWinTooltipLoseBackground = ViewBindings.findChildViewById(rootView, id);
      if (scratchAndWinTooltipLoseBackground == null) {
        break missingId;
      }

      id = R.id.scratch_and_win_tooltip_lose_img;
      ImageView scratchAndWinTooltipLoseImg = ViewBindings.findChildViewById(rootView, id);
      if (scratchAndWinTooltipLoseImg == null) {
        break missingId;
      }

      id = R.id.title_scratch_and_win_lose;
      TextView titleScratchAndWinLose = ViewBindings.findChildViewById(rootView, id);
      if (titleScratchAndWinLose == null) {
        break missingId;
      }

      // rootView and containerTooltip are passed the same object, so both the private root and the
      // public field point to it.
      return new TooltipLoseRewardBinding((ConstraintLayout) rootView, bg, containerTooltip,
          modoTooltipPointerDown, recyclerPrizeLoseReward, scratchAndWinTooltipLoseBackground,
          scratchAndWinTooltipLoseImg, titleScratchAndWinLose);
    }
    // The missing id is resolved to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
