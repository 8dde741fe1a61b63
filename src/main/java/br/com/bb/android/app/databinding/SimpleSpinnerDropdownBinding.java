/*
 * Binds the simple_spinner_dropdown layout, whose only view is its root CheckedTextView. That same
 * view is exposed both as the root and as text1, so bind has nothing to search for and never fails
 * on a missing child.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.bb.android.app.R;

public final class SimpleSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SimpleSpinnerDropdownBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSpinnerDropdownBinding bind(@NonNull View rootView) {
    // An explicit check, so a null argument fails here with the message rootView instead of later
    // inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself; a root of another type throws ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;
    return new SimpleSpinnerDropdownBinding((CheckedTextView) rootView, text1);
  }
}
