/*
 * Wraps the fragment_transactional layout, whose root is a FrameLayout, in a binding that needs no
 * child lookups. Both inflate overloads end in bind, which only validates and casts the root.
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

public final class FragmentTransactionalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout linearLayoutTransactional;

  private FragmentTransactionalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout linearLayoutTransactional) {
    this.rootView = rootView;
    this.linearLayoutTransactional = linearLayoutTransactional;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not parent, is returned; addView then attaches it only
    // on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transactional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionalBinding bind(@NonNull View rootView) {
    // No child lookup runs here, so a null root is rejected explicitly with the message rootView
    // instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only field is the root itself, so linearLayoutTransactional and getRoot return the same
    // FrameLayout; a non-FrameLayout root fails this cast.
    FrameLayout linearLayoutTransactional = (FrameLayout) rootView;

    return new FragmentTransactionalBinding((FrameLayout) rootView, linearLayoutTransactional);
  }
}
