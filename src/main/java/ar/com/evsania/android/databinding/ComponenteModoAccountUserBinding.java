/*
 * Binds componente_modo_account_user, whose root is a ConstraintLayout with two TextViews and an
 * ImageView. inflate creates the tree, optionally adds it to a parent, then calls bind. bind
 * checks accountDetail, accountName and icon in that order and throws on the first one that is
 * absent. getRoot returns the same ConstraintLayout given to the constructor, so callers add that
 * view to a container themselves when attachToParent was false.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class ComponenteModoAccountUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountDetail;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final ImageView icon;

  private ComponenteModoAccountUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountDetail, @NonNull TextView accountName, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.accountDetail = accountDetail;
    this.accountName = accountName;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created without a parent and is not
   * attached.
   */
  @NonNull
  public static ComponenteModoAccountUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponenteModoAccountUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.componente_modo_account_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponenteModoAccountUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If accountName and icon were both missing, id would be R.id.accountName when the block is
    // left, and only that name would appear in the message.
    missingId: {
      id = R.id.accountDetail;
      TextView accountDetail = ViewBindings.findChildViewById(rootView, id);
      if (accountDetail == null) {
        break missingId;
      }

      id = R.id.accountName;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      // Only reached once both TextViews were found; a missing icon alone leaves id set to
      // R.id.icon.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires the layout's root to be that type; any other root
      // throws ClassCastException.
      return new ComponenteModoAccountUserBinding((ConstraintLayout) rootView, accountDetail,
          accountName, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
