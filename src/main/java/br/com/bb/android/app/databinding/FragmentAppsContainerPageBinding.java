/*
 * Wraps the fragment_apps_container_page layout, whose only bound view is its LinearLayout root.
 * There are no children to look up, so bind only checks for null and casts.
 * fragmentAppsContainerPage and getRoot return the same object.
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

public final class FragmentAppsContainerPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentAppsContainerPage;

  private FragmentAppsContainerPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentAppsContainerPage) {
    this.rootView = rootView;
    this.fragmentAppsContainerPage = fragmentAppsContainerPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppsContainerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppsContainerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_apps_container_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppsContainerPageBinding bind(@NonNull View rootView) {
    // A null root is rejected with a message naming the argument, even though the parameter is
    // annotated @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The id field is the root itself, cast once for the field and once for rootView, so both hold
    // one instance. A root that is not a LinearLayout throws ClassCastException.
    LinearLayout fragmentAppsContainerPage = (LinearLayout) rootView;

    return new FragmentAppsContainerPageBinding((LinearLayout) rootView,
        fragmentAppsContainerPage);
  }
}
