/*
 * Binds fragment_update_app_dialog, a RelativeLayout root with two Buttons, a plain View and a
 * TextView. editName is not searched for like the children: bind takes the root itself, so
 * editName and getRoot() return the same RelativeLayout. inflate creates the tree and calls bind.
 * bind checks the four child IDs in order and throws NullPointerException naming the first one
 * absent.
 */
package ar.com.evsania.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ar.com.evsania.android.R;

public final class FragmentUpdateAppDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout editName;

  @NonNull
  public final Button fragmentUpdateAppDialogCancel;

  @NonNull
  public final Button fragmentUpdateAppDialogOk;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View fragmentUpdateAppDialogSeparator;

  @NonNull
  public final TextView fragmentUpdateAppDialogText;

  private FragmentUpdateAppDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout editName, @NonNull Button fragmentUpdateAppDialogCancel,
      @NonNull Button fragmentUpdateAppDialogOk, @NonNull View fragmentUpdateAppDialogSeparator,
      @NonNull TextView fragmentUpdateAppDialogText) {
    this.rootView = rootView;
    this.editName = editName;
    this.fragmentUpdateAppDialogCancel = fragmentUpdateAppDialogCancel;
    this.fragmentUpdateAppDialogOk = fragmentUpdateAppDialogOk;
    this.fragmentUpdateAppDialogSeparator = fragmentUpdateAppDialogSeparator;
    this.fragmentUpdateAppDialogText = fragmentUpdateAppDialogText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it otherwise.
   */
  @NonNull
  public static FragmentUpdateAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_app_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateAppDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // No lookup is needed because editName is the root. If the root is not a RelativeLayout,
      // this cast throws ClassCastException before any child is checked.
      RelativeLayout editName = (RelativeLayout) rootView;

      // The first child lookup: if both Buttons are missing, the message names the cancel Button.
      id = R.id.fragment_update_app_dialog_cancel;
      Button fragmentUpdateAppDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateAppDialogCancel == null) {
        break missingId;
      }

      id = R.id.fragment_update_app_dialog_ok;
      Button fragmentUpdateAppDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateAppDialogOk == null) {
        break missingId;
      }

      id = R.id.fragment_update_app_dialog_separator;
      // Assigning to View accepts whatever widget class carries this ID, so this lookup can fail
      // only by returning null.
      View fragmentUpdateAppDialogSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateAppDialogSeparator == null) {
        break missingId;
      }

      id = R.id.fragment_update_app_dialog_text;
      TextView fragmentUpdateAppDialogText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentUpdateAppDialogText == null) {
        break missingId;
      }

      // rootView is cast again here; the first two constructor arguments are the same
      // RelativeLayout instance.
      return new FragmentUpdateAppDialogBinding((RelativeLayout) rootView, editName,
          fragmentUpdateAppDialogCancel, fragmentUpdateAppDialogOk, fragmentUpdateAppDialogSeparator,
          fragmentUpdateAppDialogText);
    }
    // id holds the child ID that failed; editName can never be reported here because it is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
