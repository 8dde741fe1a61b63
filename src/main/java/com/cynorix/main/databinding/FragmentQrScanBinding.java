/*
 * Wraps the views of the QR scan layout in one typed object. inflate builds
 * R.layout.fragment_qr_scan and hands its top view to bind, which finds thirteen children by id
 * and stops with an exception at the first one missing. Two of them, brandView and
 * view_simulate_read_qr, are wrapped in their own nested bindings, and the top view is reused as
 * rootConstraint. Besides visible widgets, the binding exposes ConstraintLayout helpers, a Group
 * and two Guidelines.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.HeaderView;
import com.cynorix.main.presentation.components.RippleBackground;

public final class FragmentQrScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included brand layout; callers go through it to reach that layout's
   * views.
   */
  @NonNull
  public final BrandViewBinding brandView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView flashlightImageview;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references, so one call can
   * show or hide them together.
   */
  @NonNull
  public final Group groupScan;

  /**
   * Guidelines are invisible views that other views are constrained to; moving one moves
   * everything anchored to it.
   */
  @NonNull
  public final Guideline guidelineBrandView;

  @NonNull
  public final Guideline guidelineTextviewMessage;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * Declared as plain View, so any view class with the lottie_view id satisfies the lookup.
   */
  @NonNull
  public final View lottieView;

  @NonNull
  public final RippleBackground rippleButton;

  /**
   * Same object as rootView, taken by casting the top view in bind.
   */
  @NonNull
  public final ConstraintLayout rootConstraint;

  @NonNull
  public final TextView textViewMessage;

  /**
   * Nested binding for the included simulated-reading layout, built from the view under
   * view_simulate_read_qr.
   */
  @NonNull
  public final SimulateQrReadingViewBinding viewSimulateReadQr;

  private FragmentQrScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandViewBinding brandView, @NonNull PreviewView cameraPreview,
      @NonNull ImageView flashlightImageview, @NonNull FrameLayout frameLayout,
      @NonNull Group groupScan, @NonNull Guideline guidelineBrandView,
      @NonNull Guideline guidelineTextviewMessage, @NonNull HeaderView headerView,
      @NonNull LottieAnimationView loadingLottie, @NonNull View lottieView,
      @NonNull RippleBackground rippleButton, @NonNull ConstraintLayout rootConstraint,
      @NonNull TextView textViewMessage, @NonNull SimulateQrReadingViewBinding viewSimulateReadQr) {
    this.rootView = rootView;
    this.brandView = brandView;
    this.cameraPreview = cameraPreview;
    this.flashlightImageview = flashlightImageview;
    this.frameLayout = frameLayout;
    this.groupScan = groupScan;
    this.guidelineBrandView = guidelineBrandView;
    this.guidelineTextviewMessage = guidelineTextviewMessage;
    this.headerView = headerView;
    this.loadingLottie = loadingLottie;
    this.lottieView = lottieView;
    this.rippleButton = rippleButton;
    this.rootConstraint = rootConstraint;
    this.textViewMessage = textViewMessage;
    this.viewSimulateReadQr = viewSimulateReadQr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so inflate returns the layout's own top view for bind; the
    // parent, if given, still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_qr_scan, parent, false);
    // Needs a non-null parent when true, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every null lookup breaks out of this block to the error code, leaving id set to the child
    // that failed.
    missingId: {
      id = R.id.brandView;
      View brandView = ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }
      // Built right after its lookup, so the nested binding exists before camera_preview and the
      // rest are checked.
      BrandViewBinding binding_brandView = BrandViewBinding.bind(brandView);

      id = R.id.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.flashlight_imageview;
      ImageView flashlightImageview = ViewBindings.findChildViewById(rootView, id);
      if (flashlightImageview == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.group_scan;
      Group groupScan = ViewBindings.findChildViewById(rootView, id);
      if (groupScan == null) {
        break missingId;
      }

      id = R.id.guidelineBrandView;
      Guideline guidelineBrandView = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBrandView == null) {
        break missingId;
      }

      id = R.id.guideline_textview_message;
      Guideline guidelineTextviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextviewMessage == null) {
        break missingId;
      }

      id = R.id.header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      View lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.ripple_button;
      RippleBackground rippleButton = ViewBindings.findChildViewById(rootView, id);
      if (rippleButton == null) {
        break missingId;
      }

      // Not looked up: the top view itself, cast to ConstraintLayout; another root class throws
      // ClassCastException here, ahead of text_view_message's lookup.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      id = R.id.text_view_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.view_simulate_read_qr;
      View viewSimulateReadQr = ViewBindings.findChildViewById(rootView, id);
      if (viewSimulateReadQr == null) {
        break missingId;
      }
      // Only the nested binding is kept; the raw view found above is not stored.
      SimulateQrReadingViewBinding binding_viewSimulateReadQr = SimulateQrReadingViewBinding.bind(viewSimulateReadQr);

      // Reached only when all thirteen lookups succeeded; the top view is passed both as rootView
      // and as rootConstraint.
      return new FragmentQrScanBinding((ConstraintLayout) rootView, binding_brandView, cameraPreview,
          flashlightImageview, frameLayout, groupScan, guidelineBrandView, guidelineTextviewMessage,
          headerView, loadingLottie, lottieView, rippleButton, rootConstraint, textViewMessage,
          binding_viewSimulateReadQr);
    }
    // Names the first failed id; for example, with brandView present but camera_preview absent,
    // the message ends in id/camera_preview and later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
