/*
 * Binds the notificator layout, a LinearLayout root containing one ImageButton, notificatorPusher.
 * inflate builds the tree and passes it to bind, which requires that button to exist before
 * returning the binding.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class NotificatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton notificatorPusher;

  private NotificatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton notificatorPusher) {
    this.rootView = rootView;
    this.notificatorPusher = notificatorPusher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout root rather than parent.
    View root = inflater.inflate(R.layout.notificator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificatorBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a missing notificator_pusher is the only way to reach the exception,
    // so its message always names that id.
    missingId: {
      id = R.id.notificator_pusher;
      ImageButton notificatorPusher = ViewBindings.findChildViewById(rootView, id);
      if (notificatorPusher == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new NotificatorBinding((LinearLayout) rootView, notificatorPusher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
