/*
 * Binds the ourocarde layout, a LinearLayout root holding two buttons with the IDs
 * bt_ourocard_consultar and bt_ourocard_wallet. inflate builds the tree and passes the root to
 * bind. bind finds both buttons in that order and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class OurocardeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btOurocardConsultar;

  @NonNull
  public final Button btOurocardWallet;

  private OurocardeBinding(@NonNull LinearLayout rootView, @NonNull Button btOurocardConsultar,
      @NonNull Button btOurocardWallet) {
    this.rootView = rootView;
    this.btOurocardConsultar = btOurocardConsultar;
    this.btOurocardWallet = btOurocardWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OurocardeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OurocardeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true, the root is added below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.ourocarde, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OurocardeBinding bind(@NonNull View rootView) {
    int id;
    // If bt_ourocard_consultar is missing, bt_ourocard_wallet is never looked up, so the message
    // names only the first.
    missingId: {
      id = R.id.bt_ourocard_consultar;
      Button btOurocardConsultar = ViewBindings.findChildViewById(rootView, id);
      if (btOurocardConsultar == null) {
        break missingId;
      }

      id = R.id.bt_ourocard_wallet;
      Button btOurocardWallet = ViewBindings.findChildViewById(rootView, id);
      if (btOurocardWallet == null) {
        break missingId;
      }

      // Both buttons are non-null at this point; the cast still requires the layout's root to be a
      // LinearLayout.
      return new OurocardeBinding((LinearLayout) rootView, btOurocardConsultar, btOurocardWallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
