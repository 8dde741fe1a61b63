/*
 * Binds row_save_location_phone, a RelativeLayout root with an ImageView and a TextView. The
 * inflate overloads build the tree and call bind. bind requires both children and throws with the
 * resource name of the first one it cannot find.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class RowSaveLocationPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconSaveLocation;

  @NonNull
  public final TextView labelSaveLocation;

  private RowSaveLocationPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconSaveLocation, @NonNull TextView labelSaveLocation) {
    this.rootView = rootView;
    this.iconSaveLocation = iconSaveLocation;
    this.labelSaveLocation = labelSaveLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSaveLocationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSaveLocationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated row; attaching, when asked for, happens separately below.
    View root = inflater.inflate(R.layout.row_save_location_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSaveLocationPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iconSaveLocation is checked first, so it is the view named when both are missing.
      id = R.id.iconSaveLocation;
      ImageView iconSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconSaveLocation == null) {
        break missingId;
      }

      id = R.id.labelSaveLocation;
      TextView labelSaveLocation = ViewBindings.findChildViewById(rootView, id);
      if (labelSaveLocation == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, and getRoot returns that same object.
      return new RowSaveLocationPhoneBinding((RelativeLayout) rootView, iconSaveLocation,
          labelSaveLocation);
    }
    // Only the break paths reach this line, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
