/*
 * Binds an activity item layout: an image and four texts for amount, date, merchant and status,
 * under a ConstraintLayout root. bind checks the five children in that order and builds the holder
 * only when all are present; the first absent one is named in a NullPointerException. The
 * single-argument inflate creates a detached view. The three-argument form lets a parent supply
 * layout params and optionally adds the view to it.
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

public final class ItemActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView textviewAmount;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewMerchant;

  @NonNull
  public final TextView textviewStatus;

  /**
   * Private, so a holder exists only after bind has found all five children.
   */
  private ItemActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageview,
      @NonNull TextView textviewAmount, @NonNull TextView textviewDate,
      @NonNull TextView textviewMerchant, @NonNull TextView textviewStatus) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.textviewAmount = textviewAmount;
    this.textviewDate = textviewDate;
    this.textviewMerchant = textviewMerchant;
    this.textviewStatus = textviewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from parent without being added
    // to it; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The image is checked first, so a layout missing both the image and a text reports only
      // imageview.
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.textview_amount;
      TextView textviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewAmount == null) {
        break missingId;
      }

      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textview_merchant;
      TextView textviewMerchant = ViewBindings.findChildViewById(rootView, id);
      if (textviewMerchant == null) {
        break missingId;
      }

      id = R.id.textview_status;
      TextView textviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textviewStatus == null) {
        break missingId;
      }

      // The root is cast only at this point; a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ItemActivityBinding((ConstraintLayout) rootView, imageview, textviewAmount,
          textviewDate, textviewMerchant, textviewStatus);
    }
    // Example: if imageview, textview_amount and textview_date are found but textview_merchant is
    // not, id holds R.id.textview_merchant and textview_status is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
