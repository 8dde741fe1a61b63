/*
 * Binds other_app_container, whose only bound view is its root LinearLayout, so bind does no child
 * lookups and exposes that root both through getRoot and as the container field.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;

public final class OtherAppContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private OtherAppContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherAppContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherAppContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params, and it must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.other_app_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherAppContainerBinding bind(@NonNull View rootView) {
    // With no ID lookups there is no missing-ID path, so a null root is rejected explicitly here
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout's root is not a LinearLayout; container
    // and rootView then refer to the same object.
    LinearLayout container = (LinearLayout) rootView;

    return new OtherAppContainerBinding((LinearLayout) rootView, container);
  }
}
