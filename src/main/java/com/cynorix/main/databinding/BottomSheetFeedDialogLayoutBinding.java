/*
 * Binds the views of the feed bottom sheet, including an included activity row that gets its own
 * ItemActivityBinding. bind looks the ids up in order and throws a NullPointerException on the
 * first missing one. The root ConstraintLayout is exposed twice, as the private root and as the
 * public rootLL.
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

/**
 * Holds the views of R.layout.bottom_sheet_feed_dialog_layout. Each field is set once, in bind, and none is ever null.
 */
public final class BottomSheetFeedDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRefund;

  @NonNull
  public final ImageView imageViewArrowRight;

  @NonNull
  public final ImageView imageViewRefund;

  /**
   * A nested binding rather than a view; its fields come from ItemActivityBinding.bind on the
   * included layout's root.
   */
  @NonNull
  public final ItemActivityBinding itemActivity;

  /**
   * The same object as the root, so bind needs no lookup for it.
   */
  @NonNull
  public final ConstraintLayout rootLL;

  @NonNull
  public final TextView textViewRefund;

  private BottomSheetFeedDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRefund, @NonNull ImageView imageViewArrowRight, @NonNull ImageView imageViewRefund, @NonNull ItemActivityBinding itemActivity, @NonNull ConstraintLayout rootLL, @NonNull TextView textViewRefund) {
    this.rootView = rootView;
    this.clRefund = clRefund;
    this.imageViewArrowRight = imageViewArrowRight;
    this.imageViewRefund = imageViewRefund;
    this.itemActivity = itemActivity;
    this.rootLL = rootLL;
    this.textViewRefund = textViewRefund;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFeedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFeedDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_feed_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFeedDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_refund;
      ConstraintLayout clRefund = ViewBindings.findChildViewById(rootView, id);
      if (clRefund == null) {
        break missingId;
      }

      id = R.id.image_view_arrow_right;
      ImageView imageViewArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowRight == null) {
        break missingId;
      }

      id = R.id.image_view_refund;
      ImageView imageViewRefund = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRefund == null) {
        break missingId;
      }

      id = R.id.item_activity;
      // Found as a plain View first, since only the include's root carries this id; its children
      // are bound in the next step.
      View itemActivity = ViewBindings.findChildViewById(rootView, id);
      if (itemActivity == null) {
        break missingId;
      }
      // The include's own children are resolved by ItemActivityBinding.bind, outside this block's
      // missing-id handling.
      ItemActivityBinding binding_itemActivity = ItemActivityBinding.bind(itemActivity);

      id = R.id.text_view_refund;
      TextView textViewRefund = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefund == null) {
        break missingId;
      }

      // The root is cast once for rootLL and again for the root argument below; both refer to the
      // same ConstraintLayout.
      ConstraintLayout rootLL = (ConstraintLayout) rootView;

      return new BottomSheetFeedDialogLayoutBinding((ConstraintLayout) rootView, clRefund, imageViewArrowRight, imageViewRefund, binding_itemActivity, rootLL, textViewRefund);
    }
    // If image_view_refund is missing, id still holds that id and the message names it; the
    // lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
