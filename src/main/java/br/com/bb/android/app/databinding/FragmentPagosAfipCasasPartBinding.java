/*
 * Holds the root FrameLayout of the fragment_pagos_afip_casas_part layout with no child views
 * bound. The one-argument inflate delegates with no parent and no attach, and every path builds
 * the binding through bind.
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

public final class FragmentPagosAfipCasasPartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPagosAfipCasasPartBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagosAfipCasasPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagosAfipCasasPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pagos_afip_casas_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagosAfipCasasPartBinding bind(@NonNull View rootView) {
    // bind checks for null itself because the annotation is not enforced at runtime, and the cast
    // below throws ClassCastException if the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPagosAfipCasasPartBinding((FrameLayout) rootView);
  }
}
