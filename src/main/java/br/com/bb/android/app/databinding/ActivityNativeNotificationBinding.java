/*
 * Binds the activity_native_notification layout to typed fields. inflate builds the view tree and
 * hands it to bind, which finds the one required TextView and wraps it, together with the root
 * LinearLayout, in an immutable holder. bind also accepts a view tree inflated elsewhere.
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

public final class ActivityNativeNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationText;

  private ActivityNativeNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationText) {
    this.rootView = rootView;
    this.notificationText = notificationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNativeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNativeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the root to it. Attaching happens in the next step only when asked, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_native_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNativeNotificationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the shared error below.
    int id;
    missingId: {
      id = R.id.notification_text;
      TextView notificationText = ViewBindings.findChildViewById(rootView, id);
      if (notificationText == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose top element is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityNativeNotificationBinding((LinearLayout) rootView, notificationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
