/*
 * Binds the view_modo_lottie_swipeup layout to typed fields. inflate loads the layout, optionally
 * attaches it to a parent, and hands the root to bind. bind looks up the two Lottie animation
 * children by resource id and builds an immutable holder. The root view is a ConstraintLayout that
 * serves both as getRoot() and as layoutViewLottieSwipe. If either child id is absent, bind throws
 * a NullPointerException naming that id rather than returning a partly filled binding.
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

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;

public final class ViewModoLottieSwipeupBinding implements ViewBinding {
  /**
   * This is the same object as layoutViewLottieSwipe, because bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutViewLottieSwipe;

  @NonNull
  public final LottieAnimationView lottieAnimationButtonStart;

  @NonNull
  public final LottieAnimationView lottieAnimationSwipeUp;

  private ViewModoLottieSwipeupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutViewLottieSwipe,
      @NonNull LottieAnimationView lottieAnimationButtonStart,
      @NonNull LottieAnimationView lottieAnimationSwipeUp) {
    this.rootView = rootView;
    this.layoutViewLottieSwipe = layoutViewLottieSwipe;
    this.lottieAnimationButtonStart = lottieAnimationButtonStart;
    this.lottieAnimationSwipeUp = lottieAnimationSwipeUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModoLottieSwipeupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater drops the root's layout_ attributes and the view
    // comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModoLottieSwipeupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the view is added by hand afterwards, so parent only
    // supplies layout params here. When attachToParent is true, parent must be non-null or addView
    // cannot be reached.
    View root = inflater.inflate(R.layout.view_modo_lottie_swipeup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModoLottieSwipeupBinding bind(@NonNull View rootView) {
    // On a missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // The root doubles as layoutViewLottieSwipe, and this cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout layoutViewLottieSwipe = (ConstraintLayout) rootView;

      id = R.id.lottie_animation_button_start;
      LottieAnimationView lottieAnimationButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationButtonStart == null) {
        break missingId;
      }

      id = R.id.lottie_animation_swipe_up;
      LottieAnimationView lottieAnimationSwipeUp = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationSwipeUp == null) {
        break missingId;
      }

      return new ViewModoLottieSwipeupBinding((ConstraintLayout) rootView, layoutViewLottieSwipe,
          lottieAnimationButtonStart, lottieAnimationSwipeUp);
    }
    // This line is reached only through a break, so id still holds the first child that was not
    // found. For example, if the button was found but the swipe animation was not, id is
    // R.id.lottie_animation_swipe_up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
