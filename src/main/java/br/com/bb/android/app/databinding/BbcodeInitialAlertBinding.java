/*
 * Binds the bbcode_initial_alert layout, whose LinearLayout root holds one required button.
 * inflate creates the view tree, and bind looks for that button by id. bind builds the binding
 * only if the button is found; otherwise it throws a NullPointerException naming
 * app_bb_code_initial_alert_bt_ok.
 */
package br.com.bb.android.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.bb.android.app.R;

public final class BbcodeInitialAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view again under its layout name, identical to what getRoot returns.
   */
  @NonNull
  public final LinearLayout appBbCodeInitialAlert;

  @NonNull
  public final Button appBbCodeInitialAlertBtOk;

  private BbcodeInitialAlertBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appBbCodeInitialAlert, @NonNull Button appBbCodeInitialAlertBtOk) {
    this.rootView = rootView;
    this.appBbCodeInitialAlert = appBbCodeInitialAlert;
    this.appBbCodeInitialAlertBtOk = appBbCodeInitialAlertBtOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbcodeInitialAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Default path: there is no parent, so the root is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbcodeInitialAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bbcode_initial_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbcodeInitialAlertBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before the button
      // is looked up.
      LinearLayout appBbCodeInitialAlert = (LinearLayout) rootView;

      id = R.id.app_bb_code_initial_alert_bt_ok;
      Button appBbCodeInitialAlertBtOk = ViewBindings.findChildViewById(rootView, id);
      if (appBbCodeInitialAlertBtOk == null) {
        break missingId;
      }

      return new BbcodeInitialAlertBinding((LinearLayout) rootView, appBbCodeInitialAlert,
          appBbCodeInitialAlertBtOk);
    }
    // id still holds the button's id here, since the block has only one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
