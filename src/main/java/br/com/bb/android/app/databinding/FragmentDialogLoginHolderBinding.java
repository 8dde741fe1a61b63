/*
 * Binds the login-holder dialog layout. inflate builds the tree from its layout resource, and bind
 * looks up the list, the checkbox and two text views, throwing if any is absent. Only then does
 * the private constructor store them with the LinearLayout root.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class FragmentDialogLoginHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView holderList;

  @NonNull
  public final CheckBox loginHolderCheckbox;

  @NonNull
  public final TextView loginHolderSelect;

  @NonNull
  public final TextView loginHolderTitle;

  private FragmentDialogLoginHolderBinding(@NonNull LinearLayout rootView,
      @NonNull ListView holderList, @NonNull CheckBox loginHolderCheckbox,
      @NonNull TextView loginHolderSelect, @NonNull TextView loginHolderTitle) {
    this.rootView = rootView;
    this.holderList = holderList;
    this.loginHolderCheckbox = loginHolderCheckbox;
    this.loginHolderSelect = loginHolderSelect;
    this.loginHolderTitle = loginHolderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLoginHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLoginHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_login_holder, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLoginHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The four ids are checked in this order, and the first one not found is the one reported.
      // For example, if both holder_list and login_holder_title are missing, the message names
      // holder_list.
      id = R.id.holder_list;
      ListView holderList = ViewBindings.findChildViewById(rootView, id);
      if (holderList == null) {
        break missingId;
      }

      id = R.id.login_holder_checkbox;
      CheckBox loginHolderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loginHolderCheckbox == null) {
        break missingId;
      }

      id = R.id.login_holder_select;
      TextView loginHolderSelect = ViewBindings.findChildViewById(rootView, id);
      if (loginHolderSelect == null) {
        break missingId;
      }

      id = R.id.login_holder_title;
      TextView loginHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginHolderTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new FragmentDialogLoginHolderBinding((LinearLayout) rootView, holderList,
          loginHolderCheckbox, loginHolderSelect, loginHolderTitle);
    }
    // Resolves the failing id to its resource name, so the exception message shows the view's name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
