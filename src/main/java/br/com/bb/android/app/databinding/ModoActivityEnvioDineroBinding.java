/*
 * Binds modo_activity_envio_dinero, whose only exposed view, frameToReplace, is the FrameLayout
 * root itself. bind does no child lookups, so it never raises the missing-view error. It only
 * rejects a null root and needs the root to be a FrameLayout.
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

/**
 * A view binding for the modo_activity_envio_dinero layout.
 */
public final class ModoActivityEnvioDineroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; any view placed into it goes directly into the layout root.
   */
  @NonNull
  public final FrameLayout frameToReplace;

  private ModoActivityEnvioDineroBinding(@NonNull FrameLayout rootView,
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
  public static ModoActivityEnvioDineroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModoActivityEnvioDineroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach; attaching happens below, and only then is a non-null parent
    // needed.
    View root = inflater.inflate(R.layout.modo_activity_envio_dinero, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModoActivityEnvioDineroBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, because casting null succeeds, and
    // produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    FrameLayout frameToReplace = (FrameLayout) rootView;
    return new ModoActivityEnvioDineroBinding((FrameLayout) rootView, frameToReplace);
  }
}
