/*
 * Wraps the scratch_and_win_buttom_sheet_status_reward layout, giving typed access to a
 * PrimaryButton, two inner ConstraintLayout containers, an image and three text views. inflate
 * builds the tree and passes it to bind. bind finds each required child in a fixed order, throws
 * on the first one absent, and only then calls the private constructor, so no field of the result
 * is null. This binding is also created from ScratchAndWinSheetDialogFragmentBinding.bind, where
 * the layout is included inside the dialog fragment layout.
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

import com.cynorix.main.R;
import com.cynorix.main.presentation.components.button.PrimaryButton;

public final class ScratchAndWinButtomSheetStatusRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's PrimaryButton component. The view at bt_accepted must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PrimaryButton btAccepted;

  /**
   * An inner container, returned as a plain ConstraintLayout and not as a binding. Its children
   * that have IDs are exposed as separate fields, such as rewardSheetAmountTagText.
   */
  @NonNull
  public final ConstraintLayout rewardSheetAmountTagContainer;

  @NonNull
  public final TextView rewardSheetAmountTagText;

  @NonNull
  public final ConstraintLayout rewardSheetContainerText;

  @NonNull
  public final ImageView rewardSheetImg;

  @NonNull
  public final TextView rewardSheetTextMessage;

  @NonNull
  public final TextView rewardSheetTextTitle;

  private ScratchAndWinButtomSheetStatusRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton btAccepted,
      @NonNull ConstraintLayout rewardSheetAmountTagContainer,
      @NonNull TextView rewardSheetAmountTagText,
      @NonNull ConstraintLayout rewardSheetContainerText, @NonNull ImageView rewardSheetImg,
      @NonNull TextView rewardSheetTextMessage, @NonNull TextView rewardSheetTextTitle) {
    this.rootView = rootView;
    this.btAccepted = btAccepted;
    this.rewardSheetAmountTagContainer = rewardSheetAmountTagContainer;
    this.rewardSheetAmountTagText = rewardSheetAmountTagText;
    this.rewardSheetContainerText = rewardSheetContainerText;
    this.rewardSheetImg = rewardSheetImg;
    this.rewardSheetTextMessage = rewardSheetTextMessage;
    this.rewardSheetTextTitle = rewardSheetTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchAndWinButtomSheetStatusRewardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchAndWinButtomSheetStatusRewardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to get LayoutParams, then added by hand. This keeps
    // bind receiving the layout's own root. attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.scratch_and_win_buttom_sheet_status_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchAndWinButtomSheetStatusRewardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves it pointing at the absent view. If
      // reward_sheet_img is missing, for example, the first four checks pass and the exception
      // names reward_sheet_img.
      id = R.id.bt_accepted;
      PrimaryButton btAccepted = ViewBindings.findChildViewById(rootView, id);
      if (btAccepted == null) {
        break missingId;
      }

      id = R.id.reward_sheet_amount_tag_container;
      // The container is itself a child of rootView. The lookup searches beneath rootView, so text
      // views nested inside this container are still found by their own IDs below.
      ConstraintLayout rewardSheetAmountTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (rewardSheetAmountTagContainer == null) {
        break missingId;
      }

      id = R.id.reward_sheet_amount_tag_text;
      TextView rewardSheetAmountTagText = ViewBindings.findChildViewById(rootView, id);
      if (rewardSheetAmountTagText == null) {
        break missingId;
      }

      id = R.id.reward_sheet_container_text;
      ConstraintLayout rewardSheetContainerText = ViewBindings.findChildViewById(rootView, id);
      if (rewardSheetContainerText == null) {
        break missingId;
      }

      id = R.id.reward_sheet_img;
      ImageView rewardSheetImg = ViewBindings.findChildViewById(rootView, id);
      if (rewardSheetImg == null) {
        break missingId;
      }

      id = R.id.reward_sheet_text_message;
      TextView rewardSheetTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (rewardSheetTextMessage == null) {
        break missingId;
      }

      id = R.id.reward_sheet_text_title;
      TextView rewardSheetTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (rewardSheetTextTitle == null) {
        break missingId;
      }

      // The root cast runs last. A root that is not a ConstraintLayout throws ClassCastException
      // even when every child was found.
      return new ScratchAndWinButtomSheetStatusRewardBinding((ConstraintLayout) rootView, btAccepted,
          rewardSheetAmountTagContainer, rewardSheetAmountTagText, rewardSheetContainerText,
          rewardSheetImg, rewardSheetTextMessage, rewardSheetTextTitle);
    }
    // Only a break reaches this point. The numeric id becomes a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
