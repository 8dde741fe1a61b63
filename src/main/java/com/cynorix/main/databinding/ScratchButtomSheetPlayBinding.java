/*
 * Inflates or binds the scratch_buttom_sheet_play layout and holds typed references to its eight
 * named children. inflate turns the layout resource into a view tree and passes the root to bind.
 * bind looks up each child by id and throws at the first one it cannot find; otherwise it builds
 * one holder whose fields never change. Callers then reach the children through the public fields
 * and the root through getRoot.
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

/**
 * Instances come only from bind, so each field points at a view that was actually found under the
 * root.
 */
public final class ScratchButtomSheetPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton btAccepted;

  @NonNull
  public final TextView btSkip;

  @NonNull
  public final ConstraintLayout playContainerText;

  @NonNull
  public final ImageView playSheetImg;

  @NonNull
  public final ConstraintLayout playTagContainer;

  @NonNull
  public final TextView playTagText;

  @NonNull
  public final TextView playTextMessage;

  @NonNull
  public final TextView playTextTitle;

  private ScratchButtomSheetPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton btAccepted, @NonNull TextView btSkip,
      @NonNull ConstraintLayout playContainerText, @NonNull ImageView playSheetImg,
      @NonNull ConstraintLayout playTagContainer, @NonNull TextView playTagText,
      @NonNull TextView playTextMessage, @NonNull TextView playTextTitle) {
    this.rootView = rootView;
    this.btAccepted = btAccepted;
    this.btSkip = btSkip;
    this.playContainerText = playContainerText;
    this.playSheetImg = playSheetImg;
    this.playTagContainer = playTagContainer;
    this.playTagText = playTagText;
    this.playTextMessage = playTextMessage;
    this.playTextTitle = playTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScratchButtomSheetPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScratchButtomSheetPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can use it to build the
    // root's layout parameters while the insertion happens on the next line. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.scratch_buttom_sheet_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ScratchButtomSheetPlayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in id.
    int id;
    // findChildViewById searches below rootView, and the lookups run in a fixed order. If both
    // bt_skip and play_tag_text are absent, the message names bt_skip.
    missingId: {
      id = R.id.bt_accepted;
      PrimaryButton btAccepted = ViewBindings.findChildViewById(rootView, id);
      if (btAccepted == null) {
        break missingId;
      }

      id = R.id.bt_skip;
      TextView btSkip = ViewBindings.findChildViewById(rootView, id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.play_container_text;
      ConstraintLayout playContainerText = ViewBindings.findChildViewById(rootView, id);
      if (playContainerText == null) {
        break missingId;
      }

      id = R.id.play_sheet_img;
      ImageView playSheetImg = ViewBindings.findChildViewById(rootView, id);
      if (playSheetImg == null) {
        break missingId;
      }

      id = R.id.play_tag_container;
      ConstraintLayout playTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (playTagContainer == null) {
        break missingId;
      }

      id = R.id.play_tag_text;
      TextView playTagText = ViewBindings.findChildViewById(rootView, id);
      if (playTagText == null) {
        break missingId;
      }

      id = R.id.play_text_message;
      TextView playTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (playTextMessage == null) {
        break missingId;
      }

      id = R.id.play_text_title;
      TextView playTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (playTextTitle == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. The cast requires the bound root
      // itself to be a ConstraintLayout.
      return new ScratchButtomSheetPlayBinding((ConstraintLayout) rootView, btAccepted, btSkip,
          playContainerText, playSheetImg, playTagContainer, playTagText, playTextMessage,
          playTextTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the error says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
