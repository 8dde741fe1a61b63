/*
 * Binds the single_fragment_activity_layout layout, exposing its FrameLayout child
 * flReplacementContainer beside the RelativeLayout root. inflate creates the tree detached and
 * attaches it only when asked. bind then requires the one child and throws if it is absent, so a
 * returned binding always holds a non-null container.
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

public final class SingleFragmentActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flReplacementContainer;

  private SingleFragmentActivityLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flReplacementContainer) {
    this.rootView = rootView;
    this.flReplacementContainer = flReplacementContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleFragmentActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_fragment_activity_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleFragmentActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.flReplacementContainer;
      // Searched among the root's descendants only; if the ID were on the root view itself, this
      // lookup would return null.
      FrameLayout flReplacementContainer = ViewBindings.findChildViewById(rootView, id);
      if (flReplacementContainer == null) {
        break missingId;
      }

      // The root is cast unchecked; a top view that is not a RelativeLayout gives
      // ClassCastException.
      return new SingleFragmentActivityLayoutBinding((RelativeLayout) rootView,
          flReplacementContainer);
    }
    // id still holds R.id.flReplacementContainer, the only ID tried, so that is the name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
