/*
 * Binds the activity_login_container_smartphone layout: inflate builds the tree, and bind takes
 * the root as loginContainerSmartphone. bind then finds two required views by id below the root
 * and passes all three, with the root, to the private constructor. A missing id makes bind throw
 * an exception naming that id.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class ActivityLoginContainerSmartphoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout loginContainerSmartphone;

  @NonNull
  public final TextView loginContainerTitle;

  @NonNull
  public final RelativeLayout mainLoginContainerSmartphone;

  private ActivityLoginContainerSmartphoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout loginContainerSmartphone, @NonNull TextView loginContainerTitle,
      @NonNull RelativeLayout mainLoginContainerSmartphone) {
    this.rootView = rootView;
    this.loginContainerSmartphone = loginContainerSmartphone;
    this.loginContainerTitle = loginContainerTitle;
    this.mainLoginContainerSmartphone = mainLoginContainerSmartphone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginContainerSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginContainerSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps root as the layout's own view; attachToParent true then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_login_container_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginContainerSmartphoneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout fails at once with
      // ClassCastException, ahead of the missing-view check. id is still unassigned here, which
      // compiles because every break follows an assignment.
      RelativeLayout loginContainerSmartphone = (RelativeLayout) rootView;

      id = R.id.login_container_title;
      TextView loginContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginContainerTitle == null) {
        break missingId;
      }

      id = R.id.mainLoginContainerSmartphone;
      RelativeLayout mainLoginContainerSmartphone = ViewBindings.findChildViewById(rootView, id);
      if (mainLoginContainerSmartphone == null) {
        break missingId;
      }

      return new ActivityLoginContainerSmartphoneBinding((RelativeLayout) rootView,
          loginContainerSmartphone, loginContainerTitle, mainLoginContainerSmartphone);
    }
    // Reports only the first failed lookup, so when both views are missing the message names the
    // title view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
