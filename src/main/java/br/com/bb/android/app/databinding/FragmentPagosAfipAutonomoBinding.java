/*
 * Holds the root FrameLayout of the fragment_pagos_afip_autonomo layout and exposes no child
 * views. Both inflate overloads end in bind, so getRoot returns the very view that was inflated or
 * handed to bind.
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

public final class FragmentPagosAfipAutonomoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPagosAfipAutonomoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagosAfipAutonomoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagosAfipAutonomoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated root, not the parent; the parent
    // still supplies layout params and is attached by hand below.
    View root = inflater.inflate(R.layout.fragment_pagos_afip_autonomo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagosAfipAutonomoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPagosAfipAutonomoBinding((FrameLayout) rootView);
  }
}
