/*
 * Binds notifications_swipe_list_view: a FrameLayout root over six child views. These are two
 * LinearLayouts (front_notification and colored_container), a RelativeLayout (textContent) and
 * three TextViews (back_notification, tvDate and tvTitle). The inflate overloads build the tree
 * and pass its root to bind, which finds all six by id before constructing the binding. Every
 * public field is therefore set once and stays final. getRoot hands the FrameLayout to the caller.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class NotificationsSwipeListViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backNotification;

  @NonNull
  public final LinearLayout coloredContainer;

  @NonNull
  public final LinearLayout frontNotification;

  @NonNull
  public final RelativeLayout textContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private NotificationsSwipeListViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView backNotification, @NonNull LinearLayout coloredContainer,
      @NonNull LinearLayout frontNotification, @NonNull RelativeLayout textContent,
      @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backNotification = backNotification;
    this.coloredContainer = coloredContainer;
    this.frontNotification = frontNotification;
    this.textContent = textContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsSwipeListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsSwipeListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so inflate returns the FrameLayout root that bind casts. parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.notifications_swipe_list_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsSwipeListViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back_notification, colored_container, front_notification, textContent, tvDate,
    // tvTitle. For example, with tvDate absent the first four succeed and the exception reports
    // tvDate, and tvTitle is never checked even if it is also absent.
    missingId: {
      id = R.id.back_notification;
      TextView backNotification = ViewBindings.findChildViewById(rootView, id);
      if (backNotification == null) {
        break missingId;
      }

      id = R.id.colored_container;
      LinearLayout coloredContainer = ViewBindings.findChildViewById(rootView, id);
      if (coloredContainer == null) {
        break missingId;
      }

      id = R.id.front_notification;
      LinearLayout frontNotification = ViewBindings.findChildViewById(rootView, id);
      if (frontNotification == null) {
        break missingId;
      }

      id = R.id.textContent;
      RelativeLayout textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new NotificationsSwipeListViewBinding((FrameLayout) rootView, backNotification,
          coloredContainer, frontNotification, textContent, tvDate, tvTitle);
    }
    // getResourceName converts the stored id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
