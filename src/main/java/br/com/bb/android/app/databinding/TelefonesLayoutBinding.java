/*
 * Binds the telefones_layout layout, exposing the FrameLayout child flReplacementContainer under a
 * RelativeLayout root. The structure and failure rules match the other single-container bindings;
 * only the inflated layout differs. bind throws if the container is absent, so a returned binding
 * never holds null.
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

public final class TelefonesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flReplacementContainer;

  private TelefonesLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static TelefonesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TelefonesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attaching happens on the next step, and only when requested.
    View root = inflater.inflate(R.layout.telefones_layout, parent, false);
    // parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TelefonesLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.flReplacementContainer;
      // Searched only among descendants of rootView, not on rootView itself.
      FrameLayout flReplacementContainer = ViewBindings.findChildViewById(rootView, id);
      if (flReplacementContainer == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a RelativeLayout throws ClassCastException.
      return new TelefonesLayoutBinding((RelativeLayout) rootView, flReplacementContainer);
    }
    // The message names flReplacementContainer, the only ID this bind looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
