/*
 * Binds row_easyfind, a LinearLayout root with one TextView, tvEasyfind, found under the id
 * tv_easyfind. Either inflate overload ends in bind, which returns the binding or throws if that
 * text view is missing.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class RowEasyfindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEasyfind;

  private RowEasyfindBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEasyfind) {
    this.rootView = rootView;
    this.tvEasyfind = tvEasyfind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEasyfindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEasyfindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_easyfind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEasyfindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout id uses underscores while the field is camel-case; only the id has to match the
      // layout.
      id = R.id.tv_easyfind;
      TextView tvEasyfind = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyfind == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new RowEasyfindBinding((LinearLayout) rootView, tvEasyfind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
