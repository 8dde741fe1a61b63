/*
 * Binds the fragment_activity_feed layout to a header, a loading animation, a plain view, a
 * recycler list and the root. The inflate methods build the layout and pass it to bind. bind
 * checks four ids in order, then casts the root. The root is stored twice: in private rootView_,
 * which getRoot returns, and in public rootView, and both hold the same object.
 */
package com.cynorix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cynorix.main.R;
import com.cynorix.main.presentation.components.HeaderView;

public final class FragmentActivityFeedBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field, which
   * refers to the same layout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LottieAnimationView loadingLottie;

  /**
   * Typed as a plain View, so only View methods are available through this field without a cast,
   * unlike loadingLottie.
   */
  @NonNull
  public final View lottieView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  private FragmentActivityFeedBinding(@NonNull ConstraintLayout rootView_,
      @NonNull HeaderView headerView, @NonNull LottieAnimationView loadingLottie,
      @NonNull View lottieView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.headerView = headerView;
    this.loadingLottie = loadingLottie;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentActivityFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below instead of by the inflater; a true value with a
    // null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_activity_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityFeedBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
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

      // This is the last lookup; once it passes, the only failure left is the cast below, which
      // throws ClassCastException instead of the NullPointerException that names an id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is reused rather than looked up, because the child search does not match the root
      // view itself; the same object then fills both rootView_ and rootView.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new FragmentActivityFeedBinding((ConstraintLayout) rootView, headerView, loadingLottie,
          lottieView, recyclerView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
