/*
 * Binds ourocarde_selector_fragment, exposing its single ListView child while getRoot returns the
 * enclosing LinearLayout. inflate passes the new tree to bind, which throws a NullPointerException
 * naming ourocarde_options_list_view if that child is absent.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class OurocardeSelectorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView ourocardeOptionsListView;

  private OurocardeSelectorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ListView ourocardeOptionsListView) {
    this.rootView = rootView;
    this.ourocardeOptionsListView = ourocardeOptionsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OurocardeSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OurocardeSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the inflated LinearLayout; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.ourocarde_selector_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OurocardeSelectorFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only be ourocarde_options_list_view when the throw after the
      // block is reached.
      id = R.id.ourocarde_options_list_view;
      ListView ourocardeOptionsListView = ViewBindings.findChildViewById(rootView, id);
      if (ourocardeOptionsListView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new OurocardeSelectorFragmentBinding((LinearLayout) rootView,
          ourocardeOptionsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
