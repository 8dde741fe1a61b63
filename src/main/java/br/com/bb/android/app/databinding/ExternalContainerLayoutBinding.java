/*
 * Wraps the external_container_layout layout in typed view references: the root is a
 * RelativeLayout, and it holds a FrameLayout that is looked up by id. Both inflate overloads end
 * in bind. Callers can also pass an already inflated view straight to bind. bind checks the one
 * required child before it builds the object, so a returned binding never holds a null view.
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

public final class ExternalContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root view itself into this field
   * instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout externalContainerBackground;

  @NonNull
  public final FrameLayout flReplacementContainer;

  private ExternalContainerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout externalContainerBackground,
      @NonNull FrameLayout flReplacementContainer) {
    this.rootView = rootView;
    this.externalContainerBackground = externalContainerBackground;
    this.flReplacementContainer = flReplacementContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExternalContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExternalContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params apply, but attachment is left to the step
    // below. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.external_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExternalContainerLayoutBinding bind(@NonNull View rootView) {
    // This throws ClassCastException if the inflated root is not a RelativeLayout.
    RelativeLayout externalContainerBackground = (RelativeLayout) rootView;

    int id = R.id.flReplacementContainer;
    FrameLayout flReplacementContainer = ViewBindings.findChildViewById(rootView, id);
    if (flReplacementContainer == null) {
      // The resource name, not the raw int id, goes into the message so that the failing view can
      // be identified.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ExternalContainerLayoutBinding((RelativeLayout) rootView,
        externalContainerBackground, flReplacementContainer);
  }
}
