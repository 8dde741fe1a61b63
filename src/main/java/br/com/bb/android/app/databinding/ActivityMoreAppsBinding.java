/*
 * Gives typed access to the views of the activity_more_apps layout. inflate builds the tree and
 * calls bind, which uses the LinearLayout root as bbAppsContainer and looks up one required
 * ListView by id.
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

public final class ActivityMoreAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root, not by id.
   */
  @NonNull
  public final LinearLayout bbAppsContainer;

  @NonNull
  public final ListView moreAppsListView;

  private ActivityMoreAppsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bbAppsContainer, @NonNull ListView moreAppsListView) {
    this.rootView = rootView;
    this.bbAppsContainer = bbAppsContainer;
    this.moreAppsListView = moreAppsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a true attachToParent then calls addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreAppsBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with ClassCastException before the list lookup.
    LinearLayout bbAppsContainer = (LinearLayout) rootView;

    int id = R.id.more_apps_list_view;
    // A view found under this id that is not a ListView fails with ClassCastException here; when
    // none is found, the message below names the id.
    ListView moreAppsListView = ViewBindings.findChildViewById(rootView, id);
    if (moreAppsListView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityMoreAppsBinding((LinearLayout) rootView, bbAppsContainer,
        moreAppsListView);
  }
}
