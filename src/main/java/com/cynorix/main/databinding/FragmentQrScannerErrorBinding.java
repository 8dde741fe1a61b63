/*
 * Gives typed access to the views of the QR scanner error layout: a primary error button, a
 * secondary button, a header, an error icon, a bottom spacer, and title and subtitle texts. Both
 * inflate methods build the view tree and pass its root to bind. bind looks up each required child
 * by ID and only then calls the private constructor. A missing child ends construction with a
 * NullPointerException that names the absent ID.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cynorix.main.R;
import com.cynorix.main.presentation.components.HeaderView;
import com.cynorix.main.presentation.components.button.PrimaryButton;

public final class FragmentQrScannerErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton buttonError;

  @NonNull
  public final Button buttonSecondary;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView imageViewIconError;

  /**
   * Same ConstraintLayout object as rootView; bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final TextView textViewSubtitleError;

  @NonNull
  public final TextView textViewTitleError;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private FragmentQrScannerErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton buttonError, @NonNull Button buttonSecondary,
      @NonNull HeaderView headerView, @NonNull ImageView imageViewIconError,
      @NonNull ConstraintLayout rootConstraint, @NonNull Space spaceBottom,
      @NonNull TextView textViewSubtitleError, @NonNull TextView textViewTitleError) {
    this.rootView = rootView;
    this.buttonError = buttonError;
    this.buttonSecondary = buttonSecondary;
    this.headerView = headerView;
    this.imageViewIconError = imageViewIconError;
    this.rootConstraint = rootConstraint;
    this.spaceBottom = spaceBottom;
    this.textViewSubtitleError = textViewSubtitleError;
    this.textViewTitleError = textViewTitleError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScannerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScannerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached; attaching happens below only when requested.
    View root = inflater.inflate(R.layout.fragment_qr_scanner_error, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScannerErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so on any break id names the view that was not
      // found; lookups run in this order, so the first missing one is reported.
      id = R.id.button_error;
      PrimaryButton buttonError = ViewBindings.findChildViewById(rootView, id);
      if (buttonError == null) {
        break missingId;
      }

      id = R.id.button_secondary;
      Button buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.image_view_icon_error;
      ImageView imageViewIconError = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIconError == null) {
        break missingId;
      }

      // The root is itself the rootConstraint view, so it is cast rather than searched for; a root
      // of another type fails here with a ClassCastException.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.space_bottom;
      Space spaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (spaceBottom == null) {
        break missingId;
      }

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

      return new FragmentQrScannerErrorBinding((ConstraintLayout) rootView, buttonError,
          buttonSecondary, headerView, imageViewIconError, rootConstraint, spaceBottom,
          textViewSubtitleError, textViewTitleError);
    }
    // For example, if button_error is found but button_secondary is not, id still holds
    // R.id.button_secondary and the message ends in id/button_secondary, in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
