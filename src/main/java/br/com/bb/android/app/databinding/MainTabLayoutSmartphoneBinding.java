/*
 * Gives typed access to main_tab_layout_smartphone: inflate creates the LinearLayout-rooted tree,
 * and bind finds the single required ImageView, tabImageViewIcon, and returns it with the root.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class MainTabLayoutSmartphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabImageViewIcon;

  private MainTabLayoutSmartphoneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tabImageViewIcon) {
    this.rootView = rootView;
    this.tabImageViewIcon = tabImageViewIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabLayoutSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabLayoutSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters only; addView below attaches the root, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.main_tab_layout_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabLayoutSmartphoneBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tab_imageView_icon;
      // The lookup searches beneath rootView. When it returns null, id still holds
      // R.id.tab_imageView_icon, and the code after the block turns that into the resource name in
      // the exception message.
      ImageView tabImageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabImageViewIcon == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when it is not a LinearLayout.
      return new MainTabLayoutSmartphoneBinding((LinearLayout) rootView, tabImageViewIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
