/*
 * Gives typed access to the views of the first version of the payment prisma layout: a header, a
 * Lottie icon view, a title and a subtitle text view inside a ConstraintLayout top view. inflate
 * creates the tree and passes its top view to bind. bind resolves each child by id and throws with
 * the missing id's resource name when one is absent.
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

public final class FragmentPaymentPrismaV1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LottieAnimationView imageViewIconError;

  /**
   * Refers to the same object as rootView, since bind takes it from the top view itself rather
   * than searching for it by id.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView textViewSubtitleError;

  @NonNull
  public final TextView textViewTitleError;

  private FragmentPaymentPrismaV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderView headerView, @NonNull LottieAnimationView imageViewIconError,
      @NonNull ConstraintLayout rootConstraint, @NonNull TextView textViewSubtitleError,
      @NonNull TextView textViewTitleError) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.imageViewIconError = imageViewIconError;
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
  public static FragmentPaymentPrismaV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPrismaV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own top view; attachToParent with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_payment_prisma_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPrismaV1Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Children are looked up in order and the block is left at the first one not found; if the
    // icon view is missing, id holds R.id.image_view_icon_error and neither text view is searched.
    missingId: {
      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.image_view_icon_error;
      LottieAnimationView imageViewIconError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconError == null) {
        break missingId;
      }

      // No id lookup is done, so this step cannot report a missing view, but the cast runs before
      // the text view checks. A top view that is not a ConstraintLayout therefore throws a
      // ClassCastException even when a text view is also missing.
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

      return new FragmentPaymentPrismaV1Binding((ConstraintLayout) rootView, headerView,
          imageViewIconError, rootConstraint, textViewSubtitleError, textViewTitleError);
    }
    // Only reached by breaking out of the block; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
