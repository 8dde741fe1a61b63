/*
 * Binds the fragment_ecommerce_start layout to its loading animation and to the root, which is
 * exposed again as rootConstraint. The inflate methods build the layout and delegate to bind. bind
 * performs one lookup and one cast, so at most one id can ever be reported.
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

public final class FragmentEcommerceStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView loadingLottie;

  @NonNull
  public final ConstraintLayout rootConstraint;

  private FragmentEcommerceStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView loadingLottie, @NonNull ConstraintLayout rootConstraint) {
    this.rootView = rootView;
    this.loadingLottie = loadingLottie;
    this.rootConstraint = rootConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcommerceStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcommerceStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent still shapes the root's layout params; when
    // attachToParent is true the root is added below, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ecommerce_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcommerceStartBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    // With a single lookup, id always holds R.id.loading_lottie when the block breaks, so the
    // exception message always names that id.
    missingId: {
      id = R.id.loading_lottie;
      LottieAnimationView loadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (loadingLottie == null) {
        break missingId;
      }

      // Reuses the root instead of looking it up, so rootConstraint and getRoot return the same
      // object; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rootConstraint = (ConstraintLayout) rootView;

      return new FragmentEcommerceStartBinding((ConstraintLayout) rootView, loadingLottie,
          rootConstraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
