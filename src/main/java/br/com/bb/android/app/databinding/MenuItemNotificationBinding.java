/*
 * Binds the menu_item_notification layout, rooted at a FrameLayout, to two children:
 * badgeNotification, kept as a plain View, and the ImageView imgNotification. inflate builds the
 * tree and passes it to bind, which finds both in order and throws a NullPointerException naming
 * the first one missing.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class MenuItemNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View badgeNotification;

  @NonNull
  public final ImageView imgNotification;

  private MenuItemNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull View badgeNotification, @NonNull ImageView imgNotification) {
    this.rootView = rootView;
    this.badgeNotification = badgeNotification;
    this.imgNotification = imgNotification;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters; the root is attached below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.menu_item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.badgeNotification;
      // Any view type is accepted for this id, so only a missing view makes this lookup fail. If
      // it is absent, imgNotification is never searched and the error names badgeNotification.
      View badgeNotification = ViewBindings.findChildViewById(rootView, id);
      if (badgeNotification == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      return new MenuItemNotificationBinding((FrameLayout) rootView, badgeNotification,
          imgNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
