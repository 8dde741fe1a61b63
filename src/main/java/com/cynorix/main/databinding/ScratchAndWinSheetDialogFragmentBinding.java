/*
 * Wraps the scratch_and_win_sheet_dialog_fragment layout, whose three required children are
 * included layouts, each exposed as its own binding. bind finds each include's root by ID and
 * immediately passes it to that layout's bind. A missing include is reported here, while a view
 * missing inside an include throws from the nested bind. The order play, status reward, warning
 * close decides which failure surfaces first. Callers reach the inner views through the nested
 * fields, for example scratchButtomSheetStatusReward.btAccepted.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;

public final class ScratchAndWinSheetDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the play section. Its own fields and checks belong to
   * ScratchButtomSheetPlayBinding.
   */
  @NonNull
  public final ScratchButtomSheetPlayBinding scratchButtomSheetPlay;

  @NonNull
  public final ScratchAndWinButtomSheetStatusRewardBinding scratchButtomSheetStatusReward;

  @NonNull
  public final ScratchAndWinButtomSheetWarningCloseBinding scratchButtomSheetWarningClose;

  private ScratchAndWinSheetDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScratchButtomSheetPlayBinding scratchButtomSheetPlay,
      @NonNull ScratchAndWinButtomSheetStatusRewardBinding scratchButtomSheetStatusReward,
      @NonNull ScratchAndWinButtomSheetWarningCloseBinding scratchButtomSheetWarningClose) {
    this.rootView = rootView;
    this.scratchButtomSheetPlay = scratchButtomSheetPlay;
    this.scratchButtomSheetStatusReward = scratchButtomSheetStatusReward;
    this.scratchButtomSheetWarningClose = scratchButtomSheetWarningClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchAndWinSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchAndWinSheetDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by hand, so bind receives the layout root rather
    // than parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.scratch_and_win_sheet_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchAndWinSheetDialogFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id tracks the current lookup so that a break reports the include that was not found. For
      // example, a missing scratch_buttom_sheet_warning_close leaves id at that value.
      id = R.id.scratch_buttom_sheet_play;
      View scratchButtomSheetPlay = ViewBindings.findChildViewById(rootView, id);
      if (scratchButtomSheetPlay == null) {
        break missingId;
      }
      // The play section is bound before the next include is looked up. A failure inside it stops
      // bind before the status reward and warning close are checked.
      ScratchButtomSheetPlayBinding binding_scratchButtomSheetPlay = ScratchButtomSheetPlayBinding.bind(scratchButtomSheetPlay);

      id = R.id.scratch_buttom_sheet_status_reward;
      View scratchButtomSheetStatusReward = ViewBindings.findChildViewById(rootView, id);
      if (scratchButtomSheetStatusReward == null) {
        break missingId;
      }
      // The found view is the root of the included layout, so
      // ScratchAndWinButtomSheetStatusRewardBinding.bind validates its seven children and casts it
      // to ConstraintLayout.
      ScratchAndWinButtomSheetStatusRewardBinding binding_scratchButtomSheetStatusReward = ScratchAndWinButtomSheetStatusRewardBinding.bind(scratchButtomSheetStatusReward);

      id = R.id.scratch_buttom_sheet_warning_close;
      View scratchButtomSheetWarningClose = ViewBindings.findChildViewById(rootView, id);
      if (scratchButtomSheetWarningClose == null) {
        break missingId;
      }
      ScratchAndWinButtomSheetWarningCloseBinding binding_scratchButtomSheetWarningClose = ScratchAndWinButtomSheetWarningCloseBinding.bind(scratchButtomSheetWarningClose);

      // The outer root is cast only after all three nested bindings were built. A different root
      // type throws ClassCastException here.
      return new ScratchAndWinSheetDialogFragmentBinding((ConstraintLayout) rootView,
          binding_scratchButtomSheetPlay, binding_scratchButtomSheetStatusReward,
          binding_scratchButtomSheetWarningClose);
    }
    // Reached only by a break, which happens only for a missing include root. Errors inside nested
    // layouts are thrown by their own bind methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
