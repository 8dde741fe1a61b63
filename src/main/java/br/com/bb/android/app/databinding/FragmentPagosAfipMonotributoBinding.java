/*
 * Holds the root FrameLayout of the fragment_pagos_afip_monotributo layout and binds no child
 * views, so bind only checks and casts the root. Calls flow from inflate to bind, which builds the
 * instance through the private constructor.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;

public final class FragmentPagosAfipMonotributoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPagosAfipMonotributoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagosAfipMonotributoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagosAfipMonotributoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pagos_afip_monotributo, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation has succeeded and only when asked; with
      // attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagosAfipMonotributoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPagosAfipMonotributoBinding((FrameLayout) rootView);
  }
}
