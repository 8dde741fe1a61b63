/*
 * Gives typed access to the views of the second version of the payment prisma layout: a header, a
 * Lottie view, a title and a subtitle text view, all under a ConstraintLayout top view. inflate
 * builds the tree and passes its top view to bind. bind looks up each child by id and either
 * builds the binding or throws, naming the first missing id.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.HeaderView;

public final class FragmentPaymentPrismaV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LottieAnimationView imageViewPaymentPrismaV2;

  /**
   * The same object as rootView; bind casts the top view instead of looking this up, so two fields
   * point to one layout.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView textViewSubtitleError;

  @NonNull
  public final TextView textViewTitleError;

  private FragmentPaymentPrismaV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderView headerView, @NonNull LottieAnimationView imageViewPaymentPrismaV2,
      @NonNull ConstraintLayout rootConstraint, @NonNull TextView textViewSubtitleError,
      @NonNull TextView textViewTitleError) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.imageViewPaymentPrismaV2 = imageViewPaymentPrismaV2;
    this.rootConstraint = rootConstraint;
    this.textViewSubtitleError = textViewSubtitleError;
    this.textViewTitleError = textViewTitleError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPrismaV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPrismaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's top view, not the parent, reaches bind; a
    // parent is added to only when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.fragment_payment_prisma_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPrismaV2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Each miss breaks out at once with id set to that view's id. If header_view is found but
    // image_view_payment_prisma_v2 is not, the error names the latter and the two text views are
    // skipped.
    missingId: {
      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.image_view_payment_prisma_v2;
      LottieAnimationView imageViewPaymentPrismaV2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPaymentPrismaV2 == null) {
        break missingId;
      }

      // The top view is cast here, before the text view lookups, so a top view of another type
      // fails with ClassCastException before any later missing id could be reported.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.text_view_subtitle_error;
      TextView textViewSubtitleError = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitleError == null) {
        break missingId;
      }

      id = R.id.text_view_title_error;
      TextView textViewTitleError = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleError == null) {
        break missingId;
      }

      return new FragmentPaymentPrismaV2Binding((ConstraintLayout) rootView, headerView,
          imageViewPaymentPrismaV2, rootConstraint, textViewSubtitleError, textViewTitleError);
    }
    // Turns the stored numeric id into its resource name so the NullPointerException message
    // identifies which layout view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
