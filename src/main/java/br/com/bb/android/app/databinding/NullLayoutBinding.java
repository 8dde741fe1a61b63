package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;

/**
 * A view binding for resource layout {@code R.layout.null_layout}.
 * <p>This class provides direct and null-safe access to the views of the
 * layout.</p>
 * <h3>Using this Binding:</h3>
 * <pre>{@code
 * // Setup the content view in your Activity#onCreate(Bundle)/Fragment#onViewCreated()
 * NullLayoutBinding viewBinding = NullLayoutBinding.inflate(getLayoutInflater());
 * setContentView(viewBinding.getRoot());
 * // or NullLayoutBinding viewBinding = NullLayoutBinding.inflate(getLayoutInflater(), parentView, false);
 * }</pre>
 */
public final class NullLayoutBinding implements ViewBinding {
  /**
   * The layout has no bound child views, so this binding holds only its root.
   */
  @NonNull
  private final LinearLayout rootView;

  private NullLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NullLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.null_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NullLayoutBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check is the only guard. Casting null succeeds in Java, so
    // without it getRoot could return null despite @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new NullLayoutBinding((LinearLayout) rootView);
  }
}
