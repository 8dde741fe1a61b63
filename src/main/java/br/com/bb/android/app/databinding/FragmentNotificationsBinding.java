/*
 * Binds fragment_notifications, a FrameLayout root holding an empty-state TextView and a
 * SwipeListView. bind checks the two children in that order and throws NullPointerException with
 * the resource name of the first one absent. The root is also published as notificationContainer,
 * so that field and getRoot() return the same view.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.accountmanager.ui.swipe.SwipeListView;
import br.com.bb.android.app.R;

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noNotificationText;

  @NonNull
  public final FrameLayout notificationContainer;

  @NonNull
  public final SwipeListView notificationsListView;

  private FragmentNotificationsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView noNotificationText, @NonNull FrameLayout notificationContainer,
      @NonNull SwipeListView notificationsListView) {
    this.rootView = rootView;
    this.noNotificationText = noNotificationText;
    this.notificationContainer = notificationContainer;
    this.notificationsListView = notificationsListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached and with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so the throw below reports the right view.
      id = R.id.no_notification_text;
      TextView noNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (noNotificationText == null) {
        break missingId;
      }

      // No lookup for the container: it is the root itself, cast directly, and a root that is not
      // a FrameLayout throws ClassCastException.
      FrameLayout notificationContainer = (FrameLayout) rootView;

      id = R.id.notifications_list_view;
      SwipeListView notificationsListView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsListView == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((FrameLayout) rootView, noNotificationText,
          notificationContainer, notificationsListView);
    }
    // getResourceName turns the numeric ID held in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
