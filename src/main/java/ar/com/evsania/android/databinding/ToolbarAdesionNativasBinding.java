/*
 * Wraps the toolbar_adesion_nativas layout, whose root view is the toolbar itself. inflate
 * inflates the layout and optionally attaches it to a parent, then calls bind. bind does no child
 * lookups; it exposes the same Toolbar both as getRoot() and as toolbarClavesInHouse.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import ar.com.evsania.android.R;

public final class ToolbarAdesionNativasBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbarClavesInHouse;

  private ToolbarAdesionNativasBinding(@NonNull Toolbar rootView,
      @NonNull Toolbar toolbarClavesInHouse) {
    this.rootView = rootView;
    this.toolbarClavesInHouse = toolbarClavesInHouse;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAdesionNativasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAdesionNativasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_adesion_nativas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAdesionNativasBinding bind(@NonNull View rootView) {
    // This check fails fast with a named message, because no child lookup would otherwise touch
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to this one object; a root that is not a Toolbar fails here with a
    // ClassCastException.
    Toolbar toolbarClavesInHouse = (Toolbar) rootView;

    return new ToolbarAdesionNativasBinding((Toolbar) rootView, toolbarClavesInHouse);
  }
}
