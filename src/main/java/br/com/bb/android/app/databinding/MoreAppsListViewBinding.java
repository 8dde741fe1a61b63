/*
 * Binds more_apps_list_view, a LinearLayout root holding an icon container, a description TextView
 * and an icon ImageView. The inflate overloads build the tree and pass it to bind, which finds the
 * three children in order and only then calls the private constructor. getRoot returns the root
 * LinearLayout.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class MoreAppsListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout distinct from the root; bind finds it by id below rootView.
   */
  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final TextView moreAppsDescription;

  @NonNull
  public final ImageView moreAppsIcon;

  private MoreAppsListViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iconContainer, @NonNull TextView moreAppsDescription,
      @NonNull ImageView moreAppsIcon) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.moreAppsDescription = moreAppsDescription;
    this.moreAppsIcon = moreAppsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreAppsListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreAppsListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the root LinearLayout itself, which bind
    // requires.
    View root = inflater.inflate(R.layout.more_apps_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreAppsListViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the exception below names whichever of
    // icon_container, more_apps_description or more_apps_icon was first found missing.
    missingId: {
      id = R.id.icon_container;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.more_apps_description;
      TextView moreAppsDescription = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsDescription == null) {
        break missingId;
      }

      id = R.id.more_apps_icon;
      ImageView moreAppsIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreAppsIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MoreAppsListViewBinding((LinearLayout) rootView, iconContainer,
          moreAppsDescription, moreAppsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
