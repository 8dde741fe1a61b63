/*
 * Wraps the scratch_and_win_buttom_sheet_warning_close layout. Its typed fields cover an accept
 * PrimaryButton, a skip control that is a plain TextView, a text container, an image and title and
 * message text. inflate creates the tree and calls bind. bind checks the six required children in
 * a fixed order, throws on the first absent, and only then constructs the instance, so every field
 * is non-null. ScratchAndWinSheetDialogFragmentBinding.bind also builds one of these from the
 * included copy of this layout.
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

public final class ScratchAndWinButtomSheetWarningCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton warningBtAccepted;

  /**
   * A TextView rather than a PrimaryButton. Click handling is attached to it as to any view, and
   * button-specific methods of PrimaryButton are not available.
   */
  @NonNull
  public final TextView warningBtSkip;

  /**
   * Exposed as a plain ConstraintLayout, not a nested binding. Views inside it that have IDs, such
   * as the title and message, have their own fields here.
   */
  @NonNull
  public final ConstraintLayout warningContainerText;

  @NonNull
  public final ImageView warningSheetImg;

  @NonNull
  public final TextView warningTextMessage;

  @NonNull
  public final TextView warningTextTitle;

  private ScratchAndWinButtomSheetWarningCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton warningBtAccepted, @NonNull TextView warningBtSkip,
      @NonNull ConstraintLayout warningContainerText, @NonNull ImageView warningSheetImg,
      @NonNull TextView warningTextMessage, @NonNull TextView warningTextTitle) {
    this.rootView = rootView;
    this.warningBtAccepted = warningBtAccepted;
    this.warningBtSkip = warningBtSkip;
    this.warningContainerText = warningContainerText;
    this.warningSheetImg = warningSheetImg;
    this.warningTextMessage = warningTextMessage;
    this.warningTextTitle = warningTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchAndWinButtomSheetWarningCloseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchAndWinButtomSheetWarningCloseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while the root stays detached, then it is added by hand. This
    // way bind gets the layout root and not parent. A true attachToParent needs a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.scratch_and_win_buttom_sheet_warning_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScratchAndWinButtomSheetWarningCloseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Setting id before each lookup lets the final throw name the view that failed. A layout
      // without warning_bt_skip, for example, passes the first check and reports warning_bt_skip.
      id = R.id.warning_bt_accepted;
      PrimaryButton warningBtAccepted = ViewBindings.findChildViewById(rootView, id);
      if (warningBtAccepted == null) {
        break missingId;
      }

      id = R.id.warning_bt_skip;
      TextView warningBtSkip = ViewBindings.findChildViewById(rootView, id);
      if (warningBtSkip == null) {
        break missingId;
      }

      id = R.id.warning_container_text;
      ConstraintLayout warningContainerText = ViewBindings.findChildViewById(rootView, id);
      if (warningContainerText == null) {
        break missingId;
      }

      id = R.id.warning_sheet_img;
      ImageView warningSheetImg = ViewBindings.findChildViewById(rootView, id);
      if (warningSheetImg == null) {
        break missingId;
      }

      id = R.id.warning_text_message;
      TextView warningTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (warningTextMessage == null) {
        break missingId;
      }

      id = R.id.warning_text_title;
      TextView warningTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTextTitle == null) {
        break missingId;
      }

      // The cast is reached only after all six lookups succeed. A root of another type throws
      // ClassCastException here.
      return new ScratchAndWinButtomSheetWarningCloseBinding((ConstraintLayout) rootView,
          warningBtAccepted, warningBtSkip, warningContainerText, warningSheetImg,
          warningTextMessage, warningTextTitle);
    }
    // Only a break leads here. The resource name of the failing id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
