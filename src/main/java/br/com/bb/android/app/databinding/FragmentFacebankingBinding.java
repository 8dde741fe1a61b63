/*
 * Wraps the facebanking layout, which exposes no child views, so the binding carries only its
 * LinearLayout root. inflate builds the tree and bind wraps it.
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

public final class FragmentFacebankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentFacebankingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacebankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacebankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_facebanking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacebankingBinding bind(@NonNull View rootView) {
    // With no lookups to dereference rootView, a null would pass the cast and be stored silently.
    // It is therefore rejected here with a NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentFacebankingBinding((LinearLayout) rootView);
  }
}
