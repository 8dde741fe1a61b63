/*
 * Wraps an inflated mobile_draw view tree so callers reach its FrameLayout container as a typed
 * field instead of looking it up by id. Either inflate overload creates the tree and hands it to
 * bind. bind does the one child lookup and builds the immutable binding, and it can also be called
 * on a tree inflated elsewhere.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

/**
 * A view binding for the mobile_draw layout.
 */
public final class MobileDrawBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the given root to RelativeLayout, so a
   * root of another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMobileDrawContainer;

  private MobileDrawBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flMobileDrawContainer) {
    this.rootView = rootView;
    this.flMobileDrawContainer = flMobileDrawContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while saying false lets the inflater use the parent's layout parameters
    // without attaching; attaching happens below only when asked, so a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.mobile_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileDrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, skipping the
    // return and falling through to the throw.
    missingId: {
      id = R.id.flMobileDrawContainer;
      FrameLayout flMobileDrawContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMobileDrawContainer == null) {
        break missingId;
      }

      return new MobileDrawBinding((RelativeLayout) rootView, flMobileDrawContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as the app
    // package followed by id/flMobileDrawContainer, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
