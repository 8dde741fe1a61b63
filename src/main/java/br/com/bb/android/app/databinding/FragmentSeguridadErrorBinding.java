/*
 * Binds the fragment_seguridad_error layout, whose only bound view is its root LinearLayout;
 * inflate builds the tree and bind wraps it without any child lookup.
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

public final class FragmentSeguridadErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerErrorDevices;

  private FragmentSeguridadErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerErrorDevices) {
    this.rootView = rootView;
    this.containerErrorDevices = containerErrorDevices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeguridadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeguridadErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_seguridad_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeguridadErrorBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null rootView would pass both casts below and
    // yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // containerErrorDevices is the root itself, so this field and getRoot() give the same
    // LinearLayout; a root of any other class throws ClassCastException here.
    LinearLayout containerErrorDevices = (LinearLayout) rootView;

    return new FragmentSeguridadErrorBinding((LinearLayout) rootView, containerErrorDevices);
  }
}
