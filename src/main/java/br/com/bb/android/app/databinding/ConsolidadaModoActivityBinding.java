/*
 * Wraps the single FrameLayout of consolidada_modo_activity, which has no child views to resolve.
 * bind only casts the root and exposes it both through getRoot and as frameToReplace. inflate
 * creates the layout and delegates to bind.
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

public final class ConsolidadaModoActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameToReplace;

  private ConsolidadaModoActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameToReplace) {
    this.rootView = rootView;
    this.frameToReplace = frameToReplace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsolidadaModoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsolidadaModoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens afterwards so that bind gets the
    // FrameLayout itself. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.consolidada_modo_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsolidadaModoActivityBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a binding with
    // null fields. A non-null root that is not a FrameLayout throws ClassCastException at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout frameToReplace = (FrameLayout) rootView;

    return new ConsolidadaModoActivityBinding((FrameLayout) rootView, frameToReplace);
  }
}
